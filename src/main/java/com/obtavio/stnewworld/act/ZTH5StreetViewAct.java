/*
 * A routed activity that shows the injected url in a WebView, with a progress bar, a loading
 * dialog and a VIP popup fragment on top. initView injects url and binds the views; initData then
 * creates the dialog, and configureWebView loads the page and shows the dialog before showVipPopup
 * adds the fragment. When a page finishes, viewClient loads the extra URLs and dismisses the
 * dialog. The page reloads on pause, and on resume the activity closes if the network is down or
 * the login redirect fires. The back key is ignored, so the popup's close callback or those resume
 * checks end the screen.
 */
package com.obtavio.stnewworld.act;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.view.NumberProgressBar;
import com.jalradex.commonbase.view.TitleView;

import app.scenic.data.StringDecoder;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.NetworkUtils;
import app.common.base.util.ToastUtil;
import app.dialog.LoadingDialog;
import app.ui.popup.VipPopupFragment;

@Route(path = "/stnewworld/street/view")
public class ZTH5StreetViewAct extends CommonActivity {
    /**
     * Set by the generated injector; it stays null when no matching extra is supplied.
     */
    @Autowired
    public String url;

    public NumberProgressBar progressBar;
    public WebView webView;
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.zu_activity_h5_street_view;
    }

    /**
     * 页面暂停时重新加载网页
     */
    @Override
    public void onPause() {
        // Reloads before super.onPause on every pause.
        webView.reload();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a network the screen shows a toast and closes, and the return skips the login
        // check.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.show(StringDecoder.decrypt(""));
            finish();
            return;
        }
       // When the redirect helper returns true, the page reloads and the activity closes.
       if(WorldConstant.redirectIfNotLoggedIn()){
           webView.reload();
           finish();
       }
    }

    //屏蔽返回键
    @Override
    public void onBackPressed() {

    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(this);
        configureWebView();
        // Runs after configureWebView, so the popup fragment is added once loading has already
        // begun.
        showVipPopup();
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // Fills url through the generated injector before configureWebView passes it to loadUrl.
        ARouter.getInstance().inject(this);
        webView = findViewById(R.id.h5_street_view);
        progressBar = findViewById(R.id.progressBar);
        TitleView titleView = findViewById(R.id.titleView);

    }

    /**
     * Created with the activity instance, before initView; its callbacks only touch progressBar
     * later, once it is bound.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Hands the same WebView back to the transport, so pages that open a new window load
            // into the current view; returning true reports that the window was provided.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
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

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar hides; any lower value, such as 40, shows it and sets that progress.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                progressBar.setProgress(newProgress);//设置进度值
            }
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        //用户允许后授予网页定位权限
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Delegates the prompt to WorldConstant.askGeolocation with this activity and the
            // callback, then still calls the base implementation.
            WorldConstant.askGeolocation(ZTH5StreetViewAct.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    };

    public WebViewClient viewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page finish, loading the extra URLs and dismissing the dialog that
            // configureWebView showed.
            loadExtraUrls();
            loadingDialog.dismiss();
        }
    };

    public final void showVipPopup() {
        VipPopupFragment popupFragment = VipPopupFragment.newInstance(StringDecoder.decrypt(""));
        popupFragment.setListener(new VipPopupFragment.PopupListener() {
            @Override
            public void onTrialEnd() {
                // When the trial ends the page reloads; closing the popup closes the whole
                // activity.
                if (CollectionUtils.isNotEmpty(webView)) {
                    webView.reload();
                }
            }

            @Override
            public void onClose() {
                finish();
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The popup fills the popup_vip_show container above the WebView.
        transaction.replace(R.id.popup_vip_show, popupFragment);
        transaction.commit();
    }

    public final void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        webView.setWebChromeClient(chromeClient);
        // Replaces the plain WebViewClient set above, so page-finish events reach viewClient.
        webView.setWebViewClient(viewClient);
        //不处理下载链接
        webView.setDownloadListener(null);
        webView.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")));
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        //8M缓存
        webSettings.setAppCacheMaxSize(8192L * 1024);
        //缓存路径
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        //不开放对文件系统的访问，缓存由上面的缓存路径管理
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //开启缓存功能
        webSettings.setAppCacheEnabled(true);
        //打开javascript支持
        webSettings.setJavaScriptEnabled(true);

        // The screen density selects the default zoom: 240 (HIGH), 320 (XHIGH) and TV densities
        // get FAR, 160 gets MEDIUM and 120 gets CLOSE; any other value, such as 480, leaves the
        // default unchanged.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int densityDpi = dm.densityDpi;
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {    //屏幕密度dpi:240,密度density:1.5
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }else if (densityDpi == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        }else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }else if (densityDpi == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        // Shown last; viewClient dismisses it in onPageFinished.
        loadingDialog.show();
    }

    public final void loadExtraUrls() {
        final String firstUrl = StringDecoder.decrypt("");
        // Issues two loadUrl calls in a row on the same WebView, and each call starts a new
        // navigation.
        webView.loadUrl(firstUrl);
        webView.loadUrl(StringDecoder.decrypt(""));
    }
}
