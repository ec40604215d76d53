/*
 * Hosts a web page in an AgentWeb-managed WebView, builds its address from the launching intent's
 * "type" and "url" extras, and keeps navigation on the start page's host while sending tel links
 * and other hosts to outside apps. Events 16 and 9 from receiveEvent store their data in action
 * and go through AgentWebActivityPermissionsDispatcher before SystemProgramUtils opens the picker
 * or the camera. The result returns in onActivityResult, where action decides whether the image is
 * cropped first. The final image is base64-encoded on a pool thread and passed to the page's
 * getNativePhotoCallBack on the WebView's thread. Activity lifecycle calls are forwarded to
 * AgentWeb's web lifecycle.
 */
package com.calvalia.tuitui.ui.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.calvalia.tuitui.R;
import com.calvalia.tuitui.base.BaseActivity;
import com.calvalia.tuitui.base.JsBridgeInterface;
import com.calvalia.tuitui.event.MessageEvent;
import com.calvalia.tuitui.utils.BitmapUtil;
import com.calvalia.tuitui.utils.FileProviderUtils;
import com.calvalia.tuitui.utils.SDCardUtils;
import com.calvalia.tuitui.utils.SystemProgramUtils;
import com.calvalia.tuitui.utils.ThreadPoolManager;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AgentWebActivity extends BaseActivity {
	public static final String TAG = AgentWebActivity.class.getSimpleName();
	/**
	 * Camera target file: requestCameraPermission hands it to takePicture, and the
	 * REQUEST_CODE_PAIZHAO branch reads it back, so both places depend on this one path.
	 */
	private final String savePath = SDCardUtils.getPath() + "tuitui.jpg";
	/**
	 * Crop output file: cropPic is given it, and the REQUEST_CODE_CAIQIE branch decodes it; it
	 * only matters when action is "cut".
	 */
	private final String savePath2 = SDCardUtils.getPath() + "tuitui_out.jpg";
	@BindView(R.id.layout)
	LinearLayout linearLayout;
	@BindView(R.id.title)
	TextView     tvTitle;
	@BindView(R.id.toolbar)
	Toolbar      toolBar;
	@BindView(R.id.back_layout)
	LinearLayout backLayout;
	/**
	 * Prefix for type "1" addresses in getUrl; the "url" extra is appended to it as a relative
	 * path.
	 */
	String       baseUrl = "https://h5.example/h5-page/";
	private AgentWeb mAgentWeb;
	/**
	 * Data of the last photo event (code 16 or 9); the value "cut" makes onActivityResult crop the
	 * image before sending it to the page.
	 */
	private String   action;

	@Override
	protected void initData() {
	}

	@Override
	protected void initView() {
		// Places the WebView in linearLayout at full size (-1 is MATCH_PARENT) with a 3-high green
		// progress indicator, and starts loading getUrl() at the end of the chain.
		mAgentWeb = AgentWeb.with(this)
				.setAgentWebParent(linearLayout,
						new LinearLayout.LayoutParams(-1, -1))
				.useDefaultIndicator(getResources().getColor(R.color.wechat_green_bg), 3)
				.setWebViewClient(mWebViewClient)
				.setWebChromeClient(mWebChromeClient)
				.setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
				.setMainFrameErrorView(R.layout.agentweb_error_page, -1)
				.setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
				.interceptUnkownUrl()
				.createAgentWeb()
				.ready()
				.go(getUrl());

		// File access stays allowed, but pages loaded from file URLs may not read other files or
		// reach any other origin.
		WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);  //取消webView中滚动或拖动到边缘的执行的效果"水波纹"
		mAgentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
		mAgentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
		mAgentWeb.getJsInterfaceHolder().addJavaObject("Native_TuiTui", new JsBridgeInterface(this));
		mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);  //取消webView中滚动或拖动到边缘的执行的效果"水波纹"


	}

	@Override
	protected int initLayoutId() {
		return R.layout.activity_agent_web;
	}

	/**
	 * 计算当前页面加载时间
	 */
	protected WebViewClient mWebViewClient = new WebViewClient() {

		// Start time in milliseconds per URL, written by onPageStarted and read by onPageFinished;
		// entries are never removed, and reloading a URL overwrites its start time.
		private HashMap<String, Long> timer = new HashMap<>();

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
		}

		@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Forwards the request's URL text to the String overload below, so both API paths
			// share one routing rule.
			return shouldOverrideUrlLoading(view, request.getUrl() + "");
		}

		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
			return shouldInterceptRequest(view, request.getUrl().toString());
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Any URL starting with "tel" goes to whichever app handles ACTION_VIEW for it,
			// typically the dialer.
			if (url.startsWith("tel")) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				startActivity(intent);
			}
			else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getUrl()).getHost())) {
				view.loadUrl(url);
			}
			else {
				// A page on another host opens outside, away from the Native_TuiTui bridge.
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
			// Returning true in every branch means the WebView never loads a URL on its own;
			// same-host pages load only through the explicit loadUrl above.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Log.i(AgentWebActivity.TAG, "mUrl:" + url + " onPageStarted  target:" + getUrl());
			timer.put(url, System.currentTimeMillis());
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Skips pages with no recorded start, such as when onPageStarted saw a different URL
			// string; without the check, unboxing the null Long would throw.
			if (timer.get(url) != null) {
				long overTime = System.currentTimeMillis();
				Long startTime = timer.get(url);
				Log.i(AgentWebActivity.TAG, "  page mUrl:" + url + "  used time:" + (overTime - startTime));
			}

		}

		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			return null;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// 证书校验失败时取消加载
			super.onReceivedSslError(view, handler, error);
		}

		@Override
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			super.onReceivedHttpError(view, request, errorResponse);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

		}


	};
	protected WebChromeClient mWebChromeClient = new WebChromeClient() {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			Log.i(TAG, "onProgressChanged:" + newProgress + "  view:" + view);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Ignores titles contained in the current URL, such as the address the WebView shows
			// as the title before a real one arrives, so the toolbar keeps its last real title.
			if (title != null && !view.getUrl().contains(title)) {
				String txt = title;
				// A 12-character title shows its first 8 characters plus "...", 11 characters in
				// all; a title of exactly 8 is shown whole.
				if (title.length() > 8) {
					txt = title.substring(0, 8) + "...";
				}
				tvTitle.setText(txt);
			}
		}
	};

	/**
	 * 获取页面链接
	 */
	public String getUrl() {
		// Also called on every navigation check and page start, so the intent is read each time.
		// For example, type "1" with url "a.html" gives baseUrl followed by "a.html", and type "2"
		// uses url unchanged. An empty type returns "", and any other type skips the switch and
		// also returns "".
		String url = "";
		Bundle extras = getIntent().getExtras();
		String type = extras.getString("type");
		String toUrl = extras.getString("url");
		if (TextUtils.isEmpty(type))
			return "";
		switch (type) {
			case "1": {
				url = baseUrl + toUrl;
			}
			break;
			case "2": {
				url = toUrl;
			}
			break;
		}
		return url;
	}

	@OnClick({R.id.back_layout})
	public void click(View view) {
		switch (view.getId()) {
			case R.id.back_layout:
				// The back button steps back through the WebView history first and leaves through
				// backActivity only when there is no earlier page.
				if (mAgentWeb.getWebCreator().getWebView() != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
					mAgentWeb.getWebCreator().getWebView().goBack();
				}
				else {
					backActivity();
				}
				break;
		}
	}

	@Override
	protected void receiveEvent(MessageEvent event) {
		// Codes 16 and 9 store the event data in action before the permission check, because
		// onActivityResult reads it after the picker or camera returns; code 33 calls getVideo
		// with no permission check and leaves action unchanged.
		switch (event.getCode()) {
			case 16:
				action = event.getData().toString();
				AgentWebActivityPermissionsDispatcher.requestSDPermissionWithPermissionCheck(this);
				break;
			case 9:
				action = event.getData().toString();
				AgentWebActivityPermissionsDispatcher.requestCameraPermissionWithPermissionCheck(this);
				break;
			case 33:
				SystemProgramUtils.getVideo(this);
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// AgentWeb sees the key first, e.g. back steps through page history; only keys it does not
		// consume reach the default activity handling.
		return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Called before the RESULT_OK check, so the share SDK also receives cancelled results.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		File file = new File(savePath2);

		switch (requestCode) {
			//拍照
			case SystemProgramUtils.REQUEST_CODE_PAIZHAO:
				// Reads the photo back through a content URI for savePath, the same file
				// requestCameraPermission passed to takePicture.
				Uri uri = FileProviderUtils.uriFromFile(this, new File(savePath));
				// For "cut", cropPic is given savePath2 and the cropped result returns later under
				// REQUEST_CODE_CAIQIE; any other action sends the photo to the page directly.
				if ("cut".equals(action)) {
					SystemProgramUtils.cropPic(this, uri, file);
				}
				else {
					// Decoding and encoding run on a pool thread, off the main thread. The data
					// URL is then posted back to the WebView, whose methods must run on its own
					// thread, and passed as a single-quoted argument to getNativePhotoCallBack. A
					// decode failure is only logged, and the page gets no call.
					ThreadPoolManager.getInstance().execute(() -> {
						Bitmap bitmap = null;
						try {
							bitmap = BitmapUtil.getBitmapFromUri(uri, mContext);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (bitmap != null) {
							String base64Url = "data:image/png;base64," + ImageUtil.bitmapToBase64NONseal(bitmap);
							mAgentWeb.getWebCreator().getWebView().post(() -> {
								mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:getNativePhotoCallBack('" + base64Url + "')");
							});
						}
					});
				}
				break;
			//相册
			case SystemProgramUtils.REQUEST_CODE_ZHAOPIAN:
				if (intent == null || intent.getData() == null) return;
				Uri data = intent.getData();
				if ("cut".equals(action)) {
					SystemProgramUtils.cropPic(this, data, file);
				}
				else {
					ThreadPoolManager.getInstance().execute(() -> {
						Bitmap bitmap = null;
						try {
							bitmap = BitmapUtil.getBitmapFromUri(data, mContext);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (bitmap != null) {
							String base64Url = "data:image/png;base64," + ImageUtil.bitmapToBase64NONseal(bitmap);
							mAgentWeb.getWebCreator().getWebView().post(() -> {
								mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:getNativePhotoCallBack('" + base64Url + "')");
							});
						}
					});
				}
				break;
			//裁剪
			case SystemProgramUtils.REQUEST_CODE_CAIQIE:
				try {
					// Decodes the crop output from savePath2 as a file URI, then follows the same
					// encode-and-callback path as the camera branch.
					Uri cropUri = Uri.fromFile(file);
					ThreadPoolManager.getInstance().execute(() -> {
						Bitmap bitmap = null;
						try {
							bitmap = BitmapUtil.getBitmapFromUri(cropUri, mContext);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (bitmap != null) {
							String base64Url = "data:image/png;base64," + ImageUtil.bitmapToBase64NONseal(bitmap);
							mAgentWeb.getWebCreator().getWebView().post(() -> {
								mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:getNativePhotoCallBack('" + base64Url + "')");

							});
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case SystemProgramUtils.REQUEST_CODE_VIDEO:
				Uri videoUri = intent.getData();
				// Queries only the file-path column of the picked video; handling stops if the
				// cursor is null, the column is missing, there is no row or the path is null.
				Cursor cursor = managedQuery(videoUri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
				if (cursor == null) break;
				int column_index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
				if (column_index < 0 || !cursor.moveToFirst()) break;
				String videoFilePath = cursor.getString(column_index);
				if (videoFilePath == null) break;
				File videoFile = new File(videoFilePath);
				// Passes Gson's JSON form of the File object, not encoded image data, to the same
				// getNativePhotoCallBack function.
				String url = new Gson().toJson(videoFile);
				mAgentWeb.getWebCreator().getWebView().post(() -> {
					mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:getNativePhotoCallBack('" + url + "')");

				});
				break;
			default:
				break;
		}
	}

	/**
	 * Reads the first row of a video URI with all columns and fetches its ID, title, path,
	 * duration, size and a micro thumbnail, but the page receives only the File JSON of the path.
	 * getColumnIndexOrThrow throws if a column is absent, and the cursor is closed whether or not
	 * a row exists.
	 */
	private void getVideoPath(Uri uri) {
		ContentResolver cr = getContentResolver();
		// 这里可以无参，也可以传入查询条件
		final Cursor videoCursor = cr.query(uri, null, null, null, null);
		if (videoCursor != null) {
			if (videoCursor.moveToFirst()) {
				// 视频ID
				int videoId = videoCursor.getInt(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
				// 视频名称
				String videoTitle = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
				// 视频路径
				String videoPath = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				// 视频时长
				int videoDuration = videoCursor.getInt(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
				// 视频大小
				long videoSize = videoCursor.getLong(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
				String thumbPath = videoCursor.getString(videoCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				//缩略图类型Thumbnails.MICRO_KIND
				Bitmap thumBitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, videoCursor.getInt(videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)), MediaStore.Video.Thumbnails.MICRO_KIND, null);
				File videoFile = new File(videoPath);
				String url = new Gson().toJson(videoFile);
				mAgentWeb.getWebCreator().getWebView().post(() -> {
					mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:getNativePhotoCallBack('" + url + "')");
				});
			}
			videoCursor.close();
		}
	}

	@Override
	protected void onDestroy() {
		// AgentWeb is torn down before super.onDestroy, while the activity is still intact.
		mAgentWeb.getWebLifeCycle().onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mAgentWeb.getWebLifeCycle().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mAgentWeb.getWebLifeCycle().onResume();
	}

	@SuppressLint("NeedOnRequestPermissionsResult")
	@NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE})
	void requestSDPermission() {
		// Runs only with storage permission granted, either directly from the check or after the
		// dispatcher handles the permission result; the chosen image returns through
		// onActivityResult.
		SystemProgramUtils.openPic(this);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the result to the dispatcher, which matches its own request codes and calls the
		// granted, denied or never-ask-again method below.
		AgentWebActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	@OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
	void requestSDPermissionRationale(final PermissionRequest request) {
		// Next re-requests the permission through request.proceed, and Cancel ends in
		// requestSDPermissionDenied.
		new AlertDialog.Builder(this)
				.setMessage("使用此功能需要存储权限，下一步将继续请求权限")
				.setPositiveButton("下一步", (dialog, which) -> request.proceed())
				.setNegativeButton("取消", (dialog, which) -> request.cancel())
				.show();
	}

	@OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE})
	void requestSDPermissionDenied() {

	}

	@OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE})
	void requestSDPermissionNeverAskAgain() {
		// Reached when a denial comes with no rationale due, so the system dialog will not appear
		// again; the toast points the user to settings.
		ToastUtils.show("请在设置中手动打开存储权限!");
	}

	@SuppressLint("NeedOnRequestPermissionsResult")
	@NeedsPermission({Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE})
	void requestCameraPermission() {
		// Needs both camera and storage permission; passes savePath as the photo's target file,
		// which the REQUEST_CODE_PAIZHAO branch later reads.
		SystemProgramUtils.takePicture(this, new File(savePath));
	}

	@OnShowRationale({Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE})
	void requestCameraPermissionRationale(final PermissionRequest request) {
		new AlertDialog.Builder(this)
				.setMessage("使用此功能需要拍照权限和存储权限，下一步将继续请求权限")
				.setPositiveButton("下一步", (dialog, which) -> request.proceed())
				.setNegativeButton("取消", (dialog, which) -> request.cancel())
				.show();
	}

	@OnPermissionDenied({Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE})
	void requestCameraPermissionDenied() {

	}

	@OnNeverAskAgain({Manifest.permission.CAMERA,
			Manifest.permission.WRITE_EXTERNAL_STORAGE})
	void requestCameraPermissionNeverAskAgain() {
		ToastUtils.show("请在设置中手动打开拍照权限和存储权限!");
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		ImmersionBar.with(this)
				.titleBar(R.id.toolbar)
				.keyboardEnable(true)
				.init();
	}
}
