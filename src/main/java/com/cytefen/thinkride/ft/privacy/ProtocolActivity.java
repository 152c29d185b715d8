/*
 * Shows a web page in a WebView for a numeric page type from the launch intent, either a bundled
 * help or policy path or a URL supplied by the caller. onCreate reads the intent extras, binds
 * views, builds the top bar, configures the WebView and then loads the page chosen by loadByType.
 * Links clicked inside the page either open new instances of this screen or load in place and are
 * pushed onto urlHistory, which the back button walks back through before finishing. EventBus
 * messages can close the screen, start a file download or set the orientation used for full-screen
 * video. When a usage guide is passed, a collect button toggles its state through the presenter.
 */
package com.cytefen.thinkride.ft.privacy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.PhoneSystemUtils;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.userguide.UseGuide;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.mine.permission.CheckPermissionsActivity;
import com.cytefen.thinkride.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AndroidJsInterface;
import unnamed.ServiceHotlineDialog;
import unnamed.StatusView;
import unnamed.ThinkRideApp;
import unnamed.UrlUtil;
import unnamed.UsageGuidePresenter;
import unnamed.VideoDownloader;
import unnamed.MallDelegateHolder;

public class ProtocolActivity extends BaseActivity<UsageGuidePresenter> implements StatusView {
	private static final String TAG = ProtocolActivity.class.getSimpleName();
	private QMUITopBarLayout topBar;
	private WebView webView;
	private LinearLayout webContainer;
	private TextView titleView;
	private UseGuide useGuide;
	private Button collectButton;
	/**
	 * Set from the launch intent; when true, initTopBar adds a right-hand button that opens the
	 * permission help page (type 5).
	 */
	private boolean permissionCheck;
	/**
	 * URLs the user navigated to inside the page, in order, appended only by
	 * shouldOverrideUrlLoading for links it does not redirect elsewhere. The back button pops
	 * entries from the end.
	 */
	private List<String> urlHistory = new ArrayList<>();
	/**
	 * The full-screen view handed over by the WebChromeClient, kept so that setCustomView can
	 * remove it from the container when full screen ends.
	 */
	private View customView;
	/**
	 * Selects the page in loadByType; types 33 and 34 also keep the page title out of the top bar.
	 */
	private int pageType = 0;
	/**
	 * Any value other than 1 makes setCustomView request landscape; 1 requests portrait. EventBus
	 * code 439 overwrites it.
	 */
	private int videoOrientation = 2; // 视频模式默认横屏
	/**
	 * Created when the activity is constructed, so posted tasks run on the thread that built it;
	 * downloadFile uses this to move its permission result back before touching files and toasts.
	 */
	private Handler handler = new Handler();
	/**
	 * Static, so the one-second throttle in start is shared by every caller in the process.
	 */
	private static long lastClickTime;

	@Override
	public UsageGuidePresenter setPresenter() {
		return new UsageGuidePresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View viewContent = LayoutInflater.from(this).inflate(R.layout.activity_protocol, null);
		setContentView(viewContent);

		// The extras are read before bindViews because bindViews decides from useGuide whether to
		// inflate the collect button.
		pageType = getIntent().getIntExtra("type", 0);
		useGuide = getIntent().getParcelableExtra("usage_guide");
		permissionCheck = getIntent().getBooleanExtra("permission_check", false);
		String url = getIntent().getStringExtra("url");
		LogWrapper.e(TAG, "load url::" + url);
		// bindViews and initTopBar must run before configureWebView, because the title callback
		// writes into titleView, which getTitleView creates inside initTopBar.
		bindViews();
		EventBus.getDefault().register(this);
		initTopBar();
		configureWebView();
		// The page is loaded last, after the WebView has its clients and JavaScript interface, so
		// the first page already uses them.
		loadByType();
	}

	@Override
	public void onDestroy() {
		// The check avoids unregistering a subscriber that was never registered, for example if
		// onCreate failed before registration.
		if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
		// Stops a download that downloadFile may have started through the shared downloader
		// instance, so its callbacks do not arrive after this screen is gone.
		VideoDownloader.getInstance().cancel();
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent messageEvent) {
		// Codes not listed here are ignored. For 424 and 439 the event data is cast to int, so
		// those events must carry an Integer.
		switch (messageEvent.getCode()) {
			case 305:
				finish();
				break;
			case 424:
				MallDelegateHolder.getDelegate().handle(this, (int) messageEvent.getData());
				break;
			case 438:
				ServiceHotlineDialog.show(this);
				break;
			case 308:
				String url = messageEvent.getMessage(); // 下载文件地址
				downloadFile(url);
				break;
			case 439:
				videoOrientation = (int) messageEvent.getData();
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void loadUrl(String ul) {
		// Every load goes through UrlUtil.resolveUrl, which is why loadByType can pass short paths
		// such as "question/index.html".
		String url = UrlUtil.resolveUrl(ul);
		webView.loadUrl(url);
	}

	private void bindViews() {
		webContainer = findViewById(R.id.ll_web_container);
		topBar = findViewById(R.id.top_bar);
		webView = findViewById(R.id.details);
		// The guide panel sits in a ViewStub and is inflated only when a guide was passed;
		// otherwise collectButton stays null and updateCollectButton must not be called.
		if (useGuide != null) {
			ViewStub viewStub = findViewById(R.id.vs_usage_guide);
			viewStub.inflate();
			collectButton = findViewById(R.id.bt_usage_guide_collect);
			updateCollectButton(useGuide.isCollect() == 1);
			collectButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The action sent depends on the current collect flag, which
					// updateCollectButton keeps in useGuide, so each click asks for the opposite
					// state. The reply arrives in onFlagsChanged.
					if (useGuide.isCollect() == 1) {
						mPresenter.loadUsageGuide(useGuide.getId(), 99);
					} else {
						mPresenter.loadUsageGuide(useGuide.getId(), 11);
					}
				}
			});
		}
	}

	private void initTopBar() {
		topBar.setBottomDividerAlpha(0);
		topBar.setCenterView(getTitleView());
		topBar.updateBottomSeparatorColor(0xFFFFFFFF);
		topBar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId())
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Back steps through urlHistory before leaving the screen. With history
						// [A, B], a press loads A and leaves [A]. The next press empties the list
						// and reloads the page for pageType, and a press with an empty list
						// finishes.
						if (webView == null) {
							finish();
						} else if (urlHistory.size() == 0) {
							finish();
						} else if (urlHistory.size() == 1) {
							urlHistory.remove(urlHistory.size() - 1);
							reloadContent();
						} else {
							String url = urlHistory.get(urlHistory.size() - 2);
							urlHistory.remove(urlHistory.size() - 1);
							loadUrl(url);
						}

					}
				});

		if (permissionCheck) {
			topBar.addRightTextButton(R.string.permissions_set_help, QMUIViewHelper.generateViewId())
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Opens a new instance of this screen for the permission help page
							// (type 5); the 1000 ms throttle in start also applies here.
							ThinkRideApp.toProtocol(ProtocolActivity.this, 5, null, false, null);
						}
					});
		}
	}

	/**
	 * 更新收藏按钮
	 */
	private void updateCollectButton(boolean isCollect) {
		String value = getString(isCollect ? R.string.guide_collect_cancel : R.string.guide_collect_enjoy);
		collectButton.setText(value);
		// The flag is stored back into the guide so that the next click and the event posted in
		// onFlagsChanged both see the new state.
		useGuide.setCollect(isCollect ? 1 : 0);
		collectButton.setSelected(isCollect);
	}

	@Override
	public void onFlagsChanged(boolean isSuccess, boolean flag) {
		// A failed request leaves the button and the guide unchanged and posts no event.
		if (!isSuccess) return;
		updateCollectButton(flag);
		// Posts the guide id as a string together with the updated collect flag (1 or 0), for
		// other subscribers to update their copies.
		EventBus.getDefault().post(new MessageEvent(437, useGuide.getId() + ""
				, useGuide.isCollect()));
	}

	private void loadByType() {
		// Types without a case here (for example 25, 27 or anything above 35) load nothing,
		// leaving the WebView empty. Types -1, 13, 17, 21, 33 and 34 load the URL extra supplied
		// by the caller.
		switch (pageType) {
			case -1:
				// 自定义链接
				String url = getIntent().getStringExtra("url");
				loadUrl(url);
				break;
			case 0:
				// 隐私策略
				loadUrl("lorrilin/privacyPolicy.html");
				break;
			case 1:
				// 用户政策/条例
				loadUrl("lorrilin/userPolicy.html");
				break;
			case 2:
				loadUrl("instructions/bk.html");
				break;
			case 3:
				// 帮助中心
				loadUrl("question/index.html");
				break;
			case 4:
				loadUrl("instructions/zh.html");
				break;
			case 5:
				// 权限设置帮助
				loadUrl(getAuthHelpPage());
				break;
			case 6:
				// 蓝牙帮助
				loadUrl("question/mobile/bluetooth.html");
				break;
			case 7:
				// 设置帮助
				loadUrl(getIndexPage());
				break;
			case 8:
				// 定位帮助
				loadUrl(getDeviceLocationPage());
				break;
			case 9:
				// 后台运行帮助
				loadUrl(getBackgroundPage());
				break;
			case 10:
				loadUrl("instructions/dr.html");
				break;
			case 11:
				// WIFI
				loadUrl("question/mobile/wifi.html");
				break;
			case 12:
				loadUrl("question/mobile/connect.html");
				break;
			case 13:
			case 17:
				loadUrl(getIntent().getStringExtra("url"));
				break;
			case 14:
				// 安卓手机无法连接
				loadUrl("question/mobile/else_android.html");
				break;
			case 15:
				// 账号登录不上
				loadUrl("question/mobile/account.html");
				break;
			case 16:
				loadUrl("question/mobile/tr.html");
				break;
			case 18:
				loadUrl("instructions/wechat.html");
				break;
			case 19:
				// AiDR
				loadUrl("instructions/aidr.html");
				break;
			case 20:
				// AiMT
				loadUrl("instructions/aimt.html");
				break;
			case 21:
				loadUrl(getIntent().getStringExtra("url"));
				break;
			case 22:
				loadUrl("instructions/sa1.html");
				break;
			case 23:
				loadUrl("instructions/edr.html");
				break;
			case 24:
				// DR500X
				loadUrl("instructions/dr500x.html");
				break;
			case 26:
				// YDR-MT
				loadUrl("instructions/ydrmt.html");
				break;
			case 28:
				// 车辆品牌和型号
				loadUrl("motobike/brand.html");
				break;
			case 29:
				loadUrl("instructions/wechat.html");
				break;
			case 30:
				// 购车说明
				loadUrl("motobike/purchasenote.html");
				break;
			case 31:
				// 免责说明
				loadUrl("motobike/disclaimer.html");
				break;
			case 32:
				// 免责说明
				loadUrl("tpms/disclaimer.html");
				break;
			case 33:
				loadUrl(getIntent().getStringExtra("url"));
				break;
			case 34:
				loadUrl(getIntent().getStringExtra("url"));
				break;
			case 35:
				loadUrl("instructions/goods_parts_refund_instructions.html");
				break;
		}
	}

	private void configureWebView() {
		WebSettings settings = webView.getSettings();
		// Adds a marker to the default user agent so pages can tell they run inside this app.
		settings.setUserAgentString(settings.getUserAgentString() + ";lorrilin");
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		settings.setLoadWithOverviewMode(true);
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		// Pages can call into AndroidJsInterface through the JavaScript object named androidjs;
		// JavaScript is enabled in the settings above.
		webView.addJavascriptInterface(new AndroidJsInterface(), "androidjs");
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// For types 33 and 34 the top bar title stays as it was set, because getTitleView
				// creates it empty.
				if (pageType != 33 && pageType != 34) {
					titleView.setText(title);
				}
			}

			@Override
			public void onShowCustomView(View view, CustomViewCallback callback) {
				super.onShowCustomView(view, callback);
				// Full-screen content such as video is shown through setCustomView, which swaps
				// out the normal views until onHideCustomView arrives.
				setCustomView(view, true);
			}

			@Override
			public void onHideCustomView() {
				super.onHideCustomView();
				setCustomView(null, false);
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogWrapper.e("加载网页", "地址：" + url);

				// Returning true stops the WebView from loading the URL. An empty URL is dropped
				// and not recorded in history.
				if (TextUtils.isEmpty(url)) return true;
				// Links ending in "check" open the permission check screen instead of a page.
				if (url.endsWith("check")) {
					// 检测权限
					CheckPermissionsActivity.start(getContext());
					return true;
				}
				// These help paths must match exactly. Each one opens a new instance of this
				// screen with the matching type instead of loading in place, so it never enters
				// urlHistory.
				if (url.equals("question/mobile/connect.html")) {
					ThinkRideApp.toProtocol(ProtocolActivity.this, 12, url, false, null);
					return true;
				}
				if (url.startsWith("question/mobile/auth/")) {
					ThinkRideApp.toProtocol(ProtocolActivity.this, 13, url, false, null);
					return true;
				}
				if (url.equals("question/mobile/account.html")) {
					ThinkRideApp.toProtocol(ProtocolActivity.this, 15, null, false, null);
					return true;
				}
				if (url.equals("question/mobile/else_android.html")) {
					ThinkRideApp.toProtocol(ProtocolActivity.this, 14, null, false, null);
					return true;
				}
				if (url.equals("question/mobile/tr.html")) {
					ThinkRideApp.toProtocol(ProtocolActivity.this, 16, null, false, null);
					return true;
				}
				// Only links that reach this point load in place, and only these are recorded for
				// the back button.
				urlHistory.add(url);
				return false;
			}
		});
	}

	private void setCustomView(View view, boolean isShow) {
		LogWrapper.e(TAG, "视频模式::" + videoOrientation + " - " + isShow);
		if (isShow) {
			// Uses the orientation last received through EventBus code 439, which defaults to
			// landscape.
			if (videoOrientation == 1) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			topBar.setVisibility(View.GONE);
			webView.setVisibility(View.GONE);
			this.customView = view;
			// The top bar and WebView are hidden rather than removed, so the hide branch can
			// restore them by making them visible again.
			webContainer.addView(view);
		} else {
			// Leaving full screen always returns to portrait, whatever orientation was used during
			// playback.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			topBar.setVisibility(View.VISIBLE);
			webView.setVisibility(View.VISIBLE);
			webContainer.removeView(customView);
		}
	}

	private String getAuthHelpPage() {
		// Maps the device brand string to a brand-specific help path. For the brand "Default", an
		// English locale picks its own page, and any other locale falls through into the next
		// case. Unrecognised brands give null.
		String device = PhoneSystemUtils.getDeviceBrand();
		String brand = null;
		switch (device) {
			case "xiaomi":
				brand = "question/mobile/authhelp/xiaomi.html";
				break;
			case "Default":
				if (isEnglish()) {
					brand = "question/mobile/authhelp/samsung.html";
					break;
				}
				// 非英文环境使用华为页面
			case "Huawei":
				brand = "question/mobile/authhelp/huawei.html";
				break;
			case "vivo":
				brand = "question/mobile/authhelp/vivo.html";
				break;
			case "OPPO":
				brand = "question/mobile/authhelp/oppo.html";
				break;
			case "Google":
				brand = "question/mobile/authhelp/google.html";
				break;
			case "samsung":
				brand = "question/mobile/authhelp/samsung.html";
				break;
			case "OnePlus":
				brand = "question/mobile/authhelp/oneplus.html";
				break;
			default:
				brand = null;
				break;
		}
		// Appends the app flavour code as a query. For the brand string "vivo" the result is
		// "question/mobile/authhelp/vivo.html?firm=" followed by that code.
		return brand + "?firm=" + ThinkRideApp.getInstance().getFlavorCode();
	}

	/**
	 * Same brand mapping as getAuthHelpPage, but under the index folder and without a query
	 * string.
	 */
	private String getIndexPage() {
		String device = PhoneSystemUtils.getDeviceBrand();
		String brand = null;
		switch (device) {
			case "xiaomi":
				brand = "question/mobile/index/xiaomi.html";
				break;
			case "Default":
				if (isEnglish()) {
					brand = "question/mobile/index/samsung.html";
					break;
				}
				// 非英文环境使用华为页面
			case "Huawei":
				brand = "question/mobile/index/huawei.html";
				break;
			case "vivo":
				brand = "question/mobile/index/vivo.html";
				break;
			case "OPPO":
				brand = "question/mobile/index/oppo.html";
				break;
			case "Google":
				brand = "question/mobile/index/google.html";
				break;
			case "samsung":
				brand = "question/mobile/index/samsung.html";
				break;
			case "OnePlus":
				brand = "question/mobile/index/oneplus.html";
				break;
			default:
				brand = null;
				break;
		}
		return brand;
	}

	/**
	 * Same brand mapping, under the background folder; returns the bare path.
	 */
	private String getBackgroundPage() {
		String device = PhoneSystemUtils.getDeviceBrand();
		String brand = null;
		switch (device) {
			case "xiaomi":
				brand = "question/mobile/background/xiaomi.html";
				break;
			case "Default":
				if (isEnglish()) {
					brand = "question/mobile/background/samsung.html";
					break;
				}
				// 非英文环境使用华为页面
			case "Huawei":
				brand = "question/mobile/background/huawei.html";
				break;
			case "vivo":
				brand = "question/mobile/background/vivo.html";
				break;
			case "OPPO":
				brand = "question/mobile/background/oppo.html";
				break;
			case "Google":
				brand = "question/mobile/background/google.html";
				break;
			case "samsung":
				brand = "question/mobile/background/samsung.html";
				break;
			case "OnePlus":
				brand = "question/mobile/background/oneplus.html";
				break;
			default:
				brand = null;
				break;
		}
		return brand;
	}

	/**
	 * Same brand mapping, under the location folder; returns the bare path.
	 */
	private String getDeviceLocationPage() {
		String device = PhoneSystemUtils.getDeviceBrand();
		String brand = null;
		switch (device) {
			case "xiaomi":
				brand = "question/mobile/location/xiaomi.html";
				break;
			case "Default":
				if (isEnglish()) {
					brand = "question/mobile/location/samsung.html";
					break;
				}
				// 非英文环境使用华为页面
			case "Huawei":
				brand = "question/mobile/location/huawei.html";
				break;
			case "vivo":
				brand = "question/mobile/location/vivo.html";
				break;
			case "OPPO":
				brand = "question/mobile/location/oppo.html";
				break;
			case "Google":
				brand = "question/mobile/location/google.html";
				break;
			case "samsung":
				brand = "question/mobile/location/samsung.html";
				break;
			case "OnePlus":
				brand = "question/mobile/location/oneplus.html";
				break;
			default:
				brand = null;
				break;
		}
		return brand;
	}

	private boolean isEnglish() {
		return LocaleUtils.isEnglishLocale(this);
	}

	private Handler getHandler() {
		return handler;
	}

	private TextView getTitleView() {
		// Also stores the new view in titleView, which the WebChromeClient later writes page
		// titles into; the title is one line, ellipsized at the end.
		titleView = new TextView(this);
		int titleSize = getResources().getDimensionPixelSize(R.dimen.font_toolbar_title);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
		titleView.setTextColor(getResources().getColor(R.color.textColor));
		titleView.setMaxEms(7);
		titleView.setMaxLines(1);
		titleView.setEllipsize(TextUtils.TruncateAt.END);
		return titleView;
	}

	/**
	 * Reloads the starting page for pageType; back navigation calls this once urlHistory is
	 * emptied.
	 */
	private void reloadContent() {
		loadByType();
	}

	public static void start(Context context, int type) {
		start(context, type, null, false, null);
	}

	public static void start(Context context, int type, String url) {
		start(context, type, url, false, null);
	}

	// 是否连续点击 快速点击间隔
	public static void start(Context context, int type, String url, boolean permissionCheck, UseGuide guide) {
		// Launches are throttled. A call less than 1000 ms after the last accepted one returns
		// without starting anything and without moving lastClickTime. With an accepted call at
		// 5000, a call at 5600 is dropped and one at 6100 starts the screen.
		long time = System.currentTimeMillis();
		long timeInterval = time - lastClickTime;

		LogWrapper.e(TAG, "interval time===>>> " + timeInterval);

		if (timeInterval < 1000L) {
			return;
		}
		lastClickTime = time;
		Intent intent = new Intent(context, ProtocolActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("url", url);
		intent.putExtra("permission_check", permissionCheck);
		intent.putExtra("usage_guide", guide);
		// The extras written here are the ones onCreate reads back; a null url or guide is passed
		// through as-is.
		context.startActivity(intent);
	}

	/**
	 * 下载文件
	 */
	private void downloadFile(String url) {

		VideoDownloader.getInstance().download(url, new VideoDownloader.DownloadListener() {

			@Override
			public void onDownloadFailed() {
				LogWrapper.e(getTag(), "下载失败:: " + url);
			}

			@Override
			public void onDownloading(int progress) {
				// Progress is only logged and not shown to the user.
				LogWrapper.e(getTag(), "下载中:: " + url);
			}

			@Override
			public void onDownloadSuccess(String path) {
				// Storage permission is requested only after the download succeeds. The result is
				// posted to handler before the file is moved into media storage and the downloaded
				// copy is deleted.
				PermissionHelper.requestStoragePermission(ProtocolActivity.this, (permissions, allGranted) -> {
					getHandler().post(() -> {
						if (allGranted) {
							FileUtil.moveToMedia(ProtocolActivity.this, path);
							FileUtil.deleteFile(path);
							showToast(getString(R.string.saved_successfully));
						} else {
							showToast(getString(R.string.saved_failed));
						}
					});
				});
			}
		});
	}

	public static String getTag() {
		return TAG;
	}
}
