/*
 * Shows one message's content in a WebView, loading the URL that the launching Intent carries
 * under the extra "informContent". initData reads that extra, enables JavaScript and DOM storage,
 * turns caching off, attaches the two client classes and starts the load. onDestroy stops and
 * destroys the WebView before the base teardown. Links followed inside the page load in the same
 * WebView, except links starting with "tel", which go to the system as an ACTION_VIEW intent. An
 * SSL certificate error cancels the load.
 */
package com.calvalia.tuitui.ui.home.msg.detail;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;

public class MessageDetailActivity extends BaseActivity{
    @BindView(R.id.wv_content)
    WebView wvContent;
    /**
     * Read in initData, so the Intent must carry an extras bundle containing this key.
     */
    private String mUrl;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mUrl = getIntent().getExtras().getString("informContent");
        WebSettings settings = wvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes every load fetch from the network, so each opening shows current
        // content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);//设置webview是否采用自适应屏幕大小的外观
        settings.setLoadWithOverviewMode(true);//缩放页面以适应屏幕宽度
        wvContent.setVerticalScrollBarEnabled(false);
        wvContent.setHorizontalScrollBarEnabled(false);
        // The clients are set before loadUrl so the first navigation already passes through them.
        wvContent.setWebViewClient(new MyWebViewClient());
        wvContent.setWebChromeClient(new MyChromeWebClient());
        wvContent.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        // Stopping first ends any pending load before the WebView is released.
        wvContent.stopLoading();
        wvContent.destroy();
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(R.id.toolbar).keyboardEnable(false).init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills wvContent from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Asks the base class to register this activity for event-bus delivery.
        return true;
    }

    /**
     * Each callback defers to the default WebChromeClient behaviour, so the file chooser gets the
     * default result.
     */
    private class MyChromeWebClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (title != null) {
                view.getUrl().contains(title);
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
            handler.cancel();  //证书校验失败时不继续加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url;
            // getUrl() on WebResourceRequest needs API 21, which is why the version is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString().trim();
            } else {
                url = request.toString();
            }
            // Any URL beginning with "tel", for example "tel:12345", leaves the app through an
            // ACTION_VIEW intent.
            if (url.startsWith("tel")) {//电话链接交给系统处理
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            // Returning true tells the WebView that the app has handled the navigation, since both
            // branches already act on the URL.
            return true;
        }

    }
}
