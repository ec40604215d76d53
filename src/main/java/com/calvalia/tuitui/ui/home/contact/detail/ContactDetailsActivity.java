/*
 * Shows a contact's detail page as web content inside an AgentWeb view under a native title bar.
 * initData reads the "type" and "url" extras to build mUrl, then creates the AgentWeb with its own
 * page and chrome clients. It exposes a JsBridgeInterface to page scripts under the name
 * Native_TuiTui. The web client keeps links on the base host or on mUrl's host inside the view and
 * sends tel links and other addresses out as ACTION_VIEW intents. The chrome client copies page
 * titles, shortened to 8 characters, into the title bar, while lifecycle and key events are
 * forwarded to AgentWeb and activity results go to UMShareAPI.
 */
package com.calvalia.tuitui.ui.home.contact.detail;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.JsBridgeInterface;
import com.calvalia.tuitui.widget.MJTitleBar;
import com.umeng.socialize.UMShareAPI;

public class ContactDetailsActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title_bar;
    @BindView(R.id.layout)
    LinearLayout linearLayout;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    @BindView(R.id.title_bar)
    MJTitleBar titleBar;

    private AgentWeb mAgentWeb;

    /**
     * Type "1" URLs are relative paths appended to this base, and isTrustedHost always accepts
     * this base's host.
     */
    String baseUrl = "https://app.example/h5-tui/";
    /**
     * The final page address; isTrustedHost also reads it to allow links on the same host.
     */
    private String mUrl;


    @Override
    protected void initView() {
        // ImmersionBar.setTitleBar adjusts the MJTitleBar so it is not covered by the status bar.
        ImmersionBar.setTitleBar(this, titleBar);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        String type = bundle == null ? null : bundle.getString("type");
        String url = bundle == null ? null : bundle.getString("url");

        // A missing bundle or type ends setup here, so mAgentWeb stays null; the lifecycle and key
        // handlers check for that.
        if (TextUtils.isEmpty(type)) {
            ToastUtils.show("数据错误,请稍后重试!");
            return;
        }

        switch (type) {
            // Type "1" carries a path under baseUrl; for example, a url extra of "detail?id=5"
            // becomes baseUrl followed by "detail?id=5".
            case "1":
                mUrl = baseUrl + url;
                break;
            // Type "2" carries a complete address, which is used as it is.
            case "2":
                mUrl = url;
                break;
        }

        MyWebViewClient client = new MyWebViewClient();
        //带进度条
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.mainColor), 3)
                .setWebViewClient(client)
                .setWebChromeClient(new MyChromeWebClient())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(mUrl);

        // Page scripts reach JsBridgeInterface, built with this activity, through the name
        // Native_TuiTui.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("Native_TuiTui", new JsBridgeInterface(this));
        //缩放居中
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort ( true );
        mAgentWeb.getWebCreator().getWebView().getSettings().setAllowFileAccess ( true );

    }

    private class MyChromeWebClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);

            // A title that appears inside the current URL is not shown. Longer titles are cut to 8
            // characters, so a 12-character title shows its first 8 characters followed by "...".
            if (s != null) {
                if (!webView.getUrl().contains(s)) {
                    if (s.length() > 8) s = s.substring(0, 8) + "...";
                    if (title_bar != null) {
                        title_bar.setText(s);
                    }
                }
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时不继续加载
            handler.cancel();
        }


        /**
         * Every URL is handled here and true is always returned, so the WebView never follows a
         * link on its own; trusted hosts are loaded explicitly with loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String uri;
            //适配android5.0以下
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                uri = request.getUrl().toString().trim();
            } else {
                uri = request.toString();
            }

            // 如果是跳转到拨号界面
            if (uri.startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                startActivity(intent);
            } else if (isTrustedHost(uri)) {
                // Links on the base host or on mUrl's host stay in this view.
                view.loadUrl(uri);
            } else {
                try {
                    // Any other address, including other schemes, goes to whatever app handles it;
                    // if no app does, the exception is swallowed and the tap does nothing.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
                } catch (ActivityNotFoundException e) {
                    // 无可处理的应用
                }
            }
            return true;
        }

    }

    /**
     * Compares the link's host with the hosts of baseUrl and mUrl, ignoring case. A URL with no
     * host, such as a mailto address, gives a null host and returns false, so it is sent to an
     * external app.
     */
    private boolean isTrustedHost(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(baseUrl).getHost())
                || (mUrl != null && host.equalsIgnoreCase(Uri.parse(mUrl).getHost())));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If AgentWeb consumes the key event, the activity does not handle it; mAgentWeb is null
        // when initData stopped early.
        if (mAgentWeb != null && mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // AgentWeb lifecycle calls are made only if the web view was actually created.
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mAgentWeb != null) mAgentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to UMShareAPI so that share operations started from this screen
        // receive their outcome.
        UMShareAPI.get(ContactDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets up the immersive status bar around the view with id toolbar, with keyboard
        // adjustment turned off.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_contact_details;
    }
}
