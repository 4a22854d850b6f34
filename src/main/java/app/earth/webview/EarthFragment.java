/*
 * Hosts a full-screen WebView that loads the earth home page, shows an empty/retry view when there
 * is no network, and feeds the page a JSON state of login, VIP, free-trial and coordinates. Page
 * scripts call back through the JsBridge methods, which navigate with ARouter, log analytics and
 * hand location requests to the main-side handler. Sticky EventBus messages connect this fragment
 * to other screens: errors and retries post them, and the subscriber reacts by refreshing,
 * toggling visibility or re-sending page state. The static eventContent carries street-view
 * coordinates between a bridge call and the next page-state push. initView must run before
 * initData, because initData touches the views that initView binds.
 */
package app.earth.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.MyApplication;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.AndroidEventContent;
import com.jalradex.commonbase.bean.EventBusBean;
import com.jalradex.commonbase.bean.UserLocation;
import com.jalradex.commonbase.http.HttpConstant;
import com.jalradex.commonbase.view.NumberProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.scenic.data.StringDecoder;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.JsonUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.NetworkUtils;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.ToastUtil;
import app.resources.DebugFlags;
import app.resources.AppContext;
import app.common.lib.location.LocationServiceUtil;
import app.lib.common.base.BaseFragment;
import app.user.UserSession;

public class EarthFragment extends BaseFragment {


    public static final String ARG_URL = StringDecoder.decrypt("");

    /**
     * HOME_URL is both the page loaded at startup and the reference origin that isHomeOrigin
     * compares against when deciding geolocation grants.
     */
    public static final String HOME_URL = HttpConstant.BASE_URL + StringDecoder.decrypt("");

    /**
     * Static, so it is shared by every instance; lookStreetViewEvent writes coordinates here and
     * loadPageWithState reads them back while updateNow is set.
     */
    public static AndroidEventContent eventContent = new AndroidEventContent();
    public Activity activity;
    public NumberProgressBar progressBar;// 进度条
    public WebView webView;

    public LinearLayout emptyLayout;
    public TextView retryView;

    /**
     * Stores the url in the fragment arguments under ARG_URL, so it survives re-creation by the
     * framework.
     */
    public static EarthFragment newInstance(String url) {
        EarthFragment fragment = new EarthFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 接收 EventBus 发送过来的消息
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(EventBusBean msg) {
        // The subscription is sticky, so registering in initData immediately replays the last
        // posted EventBusBean; each branch compares the message with a decoded key, and the first
        // match wins.
        String message = msg.getMessage();
        if (message.equals(StringDecoder.decrypt(""))) {
            refreshEmptyState();
        } else if (message.equals(StringDecoder.decrypt(""))) {
            setVisibleToUser(msg.getContent().equals(StringDecoder.decrypt("")));
        } else if (message.equals(StringDecoder.decrypt(""))) {
            loadPageWithState();
        }
    }

    @Override
    public Context getContext() {
        // Falls back to the application instance while activity is null, so callers always receive
        // a non-null Context.
        return activity == null ? MyApplication.getInstance() : activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This guard lets unregister run only if initData actually registered the fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume apply the same CollectionUtils check to webView before forwarding
        // visibility.
        if (!CollectionUtils.isEmpty(webView)) {
            setVisibleToUser(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!CollectionUtils.isEmpty(webView)) {
            setVisibleToUser(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aazj_fragment_earth_3d;
    }

    @Override
    public void initData() {
        // The order matters: the empty view and WebView are prepared first, and the fragment
        // registers last, so a replayed sticky event finds emptyLayout and webView already set up.
        initEmptyView();
        initWebView();
        EventBus.getDefault().register(this);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        progressBar = getRootView().findViewById(R.id.progressBar);
        webView = getRootView().findViewById(R.id.webView);
        // A fresh object here replaces the shared static state, which clears any updateNow flag
        // left by an earlier instance.
        eventContent = new AndroidEventContent();
    }

    public final void initEmptyView() {
        emptyLayout = getRootView().findViewById(R.id.net_data_empty_show);
        retryView = getRootView().findViewById(R.id.chat_retry);
        // The layout starts visible; refreshEmptyState on the last line of this method hides it
        // when the network is available.
        emptyLayout.setVisibility(View.VISIBLE);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNotFastClick debounces repeated taps, so one burst of clicks triggers a single
                // reload and a single sticky post.
                if (AppState.isNotFastClick()) {
                    refreshEmptyState();
                    EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
                }
            }
        });
        refreshEmptyState();
    }


    // 配置 WebView 并加载页面
    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    public final void initWebView() {
        String url = HOME_URL;
        webView.getSettings().setJavaScriptEnabled(true);  // 支持Javascript
        webView.setWebViewClient(new WebViewClient());  // 不使用系统浏览器
        webView.loadUrl(url);  // 加载H5网页
        webView.setWebChromeClient(chromeClient);

        // 不处理下载行为
        webView.setDownloadListener(null);

        webView.setBackgroundColor(2);
        // This replaces the plain WebViewClient installed above, so the page-finished and error
        // callbacks below are the ones in effect.
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        //设置自适应屏幕，两者合用
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setSupportZoom(true);   //支持缩放
        webSettings.setLoadWithOverviewMode(true);  //自适应屏幕
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 gives an 8,388,608-byte application cache limit, stored in the
        // activity's cache directory.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getActivity().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // Settings apply in call order, so this false overrides the earlier setSupportZoom(true)
        // calls.
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // webView  设置适配屏幕
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Exact matches only: 240 dpi (HIGH), 320 (XHIGH) and 213 (TV) get FAR, 160 gets MEDIUM
        // and 120 gets CLOSE; any other density, such as 480, leaves the default zoom unchanged.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

        webSettings.setJavaScriptEnabled(true);
        // Exposes the JsBridge methods to page scripts under a decoded object name; only the
        // methods marked @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(new JsBridge(), StringDecoder.decrypt(""));
    }

    /**
     * 保存标记，并携带已保存的值打开路由页面
     */
    public final void openFreeTrial() {
        // Sets a stored flag to true before navigating, then reads a stored string (falling back
        // to dest) and passes it as the route extra.
        PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);
        String dest = StringDecoder.decrypt("");
        String destination = PreferenceUtils.getString(AppContext.getContext(), StringDecoder.decrypt(""), dest);
        ARouter.getInstance().build(StringDecoder.decrypt(""))
                .withString(StringDecoder.decrypt(""), destination).navigation();

    }

    /**
     * 刷新空视图：判断网络连接，有网络时 reload web view 并隐藏空视图
     */
    public final void refreshEmptyState() {
        // With no network, the empty view stays visible and nothing is reloaded; otherwise the
        // page reloads first and then the empty view is hidden.
        if (!NetworkUtils.isNetworkAvailable(getHostContext())) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            reloadWebView();
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * web view reload
     */
    public void reloadWebView() {
        if (!CollectionUtils.isEmpty(webView)) {
            webView.reload();
        }
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, including reloads, so the page receives fresh state
            // each time it loads.
            loadPageWithState();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // The error is not handled here; it is broadcast as a sticky event, so any subscriber
            // registered later still sees it.
            EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
        }
    };

    public WebChromeClient chromeClient = new WebChromeClient() {
        // Passing the same WebView back through the transport makes a window opened by the page
        // load in this view; returning true reports that the window was created.
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        /*取消提示窗*/
        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();

        }

        /* 不弹出定位提示弹窗 ，首页来源自动定位 */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants geolocation only to origins that match HOME_URL, and passes false for retain,
            // so the grant is not remembered and each prompt is decided again.
            callback.invoke(origin, isHomeOrigin(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /*获取网页载入进度*/
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar hides; any lower value, for example 40, shows the bar and sets it to
            // 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.log(title);
        }
    };

    /**
     * A null origin returns false before parsing.
     */
    private static boolean isHomeOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        Uri home = Uri.parse(HOME_URL);
        Uri requested = Uri.parse(origin);
        // Scheme and host are compared ignoring case, but ports must be equal; Uri.getPort returns
        // -1 when no port is written, so an origin with an explicit :443 does not match a home URL
        // that has no port, even over https.
        return home.getScheme() != null && home.getScheme().equalsIgnoreCase(requested.getScheme())
                && home.getHost() != null && home.getHost().equalsIgnoreCase(requested.getHost())
                && home.getPort() == requested.getPort();
    }

    /**
     * 根据当前用户状态和位置生成参数并传给网页
     */
    public void loadPageWithState() {
        // Builds the payload from the current session. For example, a logged-in user where VIP is
        // required and the level is 2 gives loginstate 1, vipstate 2 and freestate 0.
        int loginstate = UserSession.isLoggedIn() ? 1 : 0; // 0 未登录 1 已登录
        int vipLevel = UserSession.getVipLevel();
        int vipstate = UserSession.isVipRequired() ? vipLevel : 0;
        // freestate is 1 only when VIP is not required and the stored boolean is true; otherwise
        // it is 0.
        int freestate = (!UserSession.isVipRequired()) && PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false) ? 1 : 0;
        UserLocation userLocation = PreferenceUtils.getObject(AppContext.getContext(), UserLocation.class);
        AndroidEventContent eventContent = new AndroidEventContent();
        eventContent.loginstate = loginstate;
        eventContent.vipstate = vipstate;
        eventContent.freestate = freestate;
        // this.eventContent resolves to the static field, while the bare name in this method is
        // the local payload. Coordinates from the last street-view event take priority over the
        // stored UserLocation.
        if (this.eventContent.updateNow) {
            eventContent.longitude = this.eventContent.longitude;
            eventContent.latitude = this.eventContent.latitude;
        } else {
            eventContent.longitude = userLocation.longitude;
            eventContent.latitude = userLocation.latitude;
        }

        LogUtils.log(StringDecoder.decrypt("") + JsonUtils.toJson(eventContent));
        // Each of the four loads wraps the same JSON payload between a decoded prefix and a
        // decoded suffix.
        webView.loadUrl(StringDecoder.decrypt("") + JsonUtils.toJson(eventContent) + StringDecoder.decrypt(""));
        webView.loadUrl(StringDecoder.decrypt("") + JsonUtils.toJson(eventContent) + StringDecoder.decrypt(""));
        webView.loadUrl(StringDecoder.decrypt("") + JsonUtils.toJson(eventContent) + StringDecoder.decrypt(""));
        webView.loadUrl(StringDecoder.decrypt("") + JsonUtils.toJson(eventContent) + StringDecoder.decrypt(""));
    }

    public class JsBridge {
        @JavascriptInterface
        public void earthSmallEvent(String s) {
        }

        @JavascriptInterface
        public void clickPositionEvent(String s) {
            if (DebugFlags.analyticsEnabled) {
                Map<String, String> param = new HashMap<>();
                String value = StringDecoder.decrypt("");
                param.put(StringDecoder.decrypt(""), value);
                MobclickAgent.onEvent(EarthFragment.this.getHostContext(), StringDecoder.decrypt(""), param);
            }
            // The Runnable waits 100 ms, then sends message 0, so the location work runs in
            // handleMessage on the thread that handler is bound to.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 100);

        }

        @JavascriptInterface
        public void lookStreetViewEvent(String s) {
            AndroidEventContent eventContent = JsonUtils.fromJson(s, AndroidEventContent.class);
            // Saves the tapped coordinates and sets updateNow, so the next loadPageWithState sends
            // these coordinates instead of the stored location.
            EarthFragment.eventContent.updateNow = true;
            EarthFragment.eventContent.latitude = eventContent.latitude;
            EarthFragment.eventContent.longitude = eventContent.longitude;
            // When VIP is required, the route carries the url from the page's JSON; otherwise it
            // carries a fixed decoded value.
            if (UserSession.isVipRequired()) {
                ARouter.getInstance().build(StringDecoder.decrypt(""))
                        .withString(StringDecoder.decrypt(""), eventContent.url).navigation();
            } else {
                ARouter.getInstance().build(StringDecoder.decrypt(""))
                        .withString(StringDecoder.decrypt(""), StringDecoder.decrypt("")).navigation();
            }
            LogUtils.log(StringDecoder.decrypt("") + s);
        }

        @JavascriptInterface
        public void clickLoginEvent(String s) {
            // Analytics and navigation happen only for a user who is not logged in; calls for a
            // logged-in user do nothing.
            if (!UserSession.isLoggedIn()) {
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> param = new HashMap<>();
                    String value = StringDecoder.decrypt("");
                    param.put(StringDecoder.decrypt(""), value);
                    MobclickAgent.onEvent(EarthFragment.this.getHostContext(), StringDecoder.decrypt(""), param);
                }
                ARouter.getInstance().build(StringDecoder.decrypt("")).navigation();
            }
        }

        @JavascriptInterface
        public void clickFreeTrialEvent(String s) {
            // This is debounced like the retry button; the analytics event is sent only when
            // DebugFlags.analyticsEnabled is set, and openFreeTrial runs either way.
            if (AppState.isNotFastClick()) {
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> param = new HashMap<>();
                    String value = StringDecoder.decrypt("");
                    param.put(StringDecoder.decrypt(""), value);
                    MobclickAgent.onEvent(EarthFragment.this.getHostContext(), StringDecoder.decrypt(""), param);
                }
                openFreeTrial();

            }
        }

        @JavascriptInterface
        public void earthBigEvent(String s) {

        }

        @JavascriptInterface
        public void resetStateEvent(String s) {

        }

        @JavascriptInterface
        public void openStreetViewEvent(String s) {
            AndroidEventContent content = JsonUtils.fromJson(s, AndroidEventContent.class);
            // The toast text depends on whether the page's tag matches the decoded value; the tag
            // is also appended to the analytics value below.
            if (content.tag.equals(StringDecoder.decrypt(""))) {
                ToastUtil.show(StringDecoder.decrypt(""));
            } else {
                ToastUtil.show(StringDecoder.decrypt(""));
            }
            LogUtils.log(StringDecoder.decrypt("") + content.tag);
            if (DebugFlags.analyticsEnabled) {
                Map<String, String> param = new HashMap<>();
                String value = StringDecoder.decrypt("") + content.tag;
                param.put(StringDecoder.decrypt(""), value);
                MobclickAgent.onEvent(EarthFragment.this.getHostContext(), StringDecoder.decrypt(""), param);
            }
        }

        @JavascriptInterface
        public void streetViewSearchEvent(String s) {
            if (AppState.isNotFastClick()) {
                // The debounce keeps quick repeat taps from pushing the same route more than once.
                ARouter.getInstance().build(StringDecoder.decrypt("")).withString(StringDecoder.decrypt(""), StringDecoder.decrypt("")).navigation();
            }
        }
    }

    public void setVisibleToUser(boolean visible) {
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // If the stored boolean is false, the fragment posts a sticky event instead of sending
            // coordinates and stops.
            if (!PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false)) {
                EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
                return;
            }
            UserLocation userLocation = PreferenceUtils.getObject(AppContext.getContext(), UserLocation.class);
            String longitude = "";
            String latitude = "";
            // The stored location is used when its latitude is present; otherwise the last
            // location from LocationServiceUtil is used. If neither is available, both strings
            // stay empty.
            if (CollectionUtils.isEmpty(userLocation.latitude)) {
                Location location = LocationServiceUtil.getLastLocation();
                if (!CollectionUtils.isEmpty(location)) {
                    longitude = location.getLongitude() + "";
                    latitude = location.getLatitude() + "";
                }

            } else {
                longitude = userLocation.longitude + "";
                latitude = userLocation.latitude + "";
            }

            AndroidEventContent eventContent = new AndroidEventContent();
            eventContent.latitude = latitude;
            eventContent.longitude = longitude;
            LogUtils.log(StringDecoder.decrypt("") + JsonUtils.toJson(eventContent));
            // Only the longitude is checked: an empty longitude posts a sticky event, and any
            // other value sends the coordinates to the page.
            if (CollectionUtils.isEmpty(longitude)) {
                EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
            } else {
                webView.loadUrl(StringDecoder.decrypt("") + JsonUtils.toJson(eventContent) + StringDecoder.decrypt(""));
            }
        }
    };

}
