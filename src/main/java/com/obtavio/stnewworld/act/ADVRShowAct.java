/*
 * Shows a routed web page in a WebView with a progress bar, a title and a VIP popup fragment, and
 * keeps the user on screen by ignoring Back. initView fills url and title through ARouter and
 * finds the views; initData depends on that having run, since it uses titleView, url and webView.
 * Each finished page load calls startPolling, which issues three script loads and starts a thread
 * that has reloadHandler load a further address on the main thread every 100 ms. The paused flag,
 * set in onPause and cleared in onResume, is shared with that thread and is what stops it early.
 */
package com.obtavio.stnewworld.act;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentManager;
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
import app.dialog.LoadingDialog;
import app.ui.popup.VipPopupFragment;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.NetworkUtils;
import app.common.base.util.ToastUtil;

@Route(path = "/stnewworld/vr/show")
public class ADVRShowAct extends CommonActivity {
    public WebView webView;
    @Autowired
    public String url;
    @Autowired
    public String title;
    public NumberProgressBar progressBar;
    public TitleView titleView;
    public LoadingDialog loadingDialog;
    /**
     * Written on the main thread and read by the polling thread; once true, that thread returns at
     * its next check instead of sending another message.
     */
    public boolean paused = false;

    @Override
    public int getLayoutId() {
        return R.layout.zm_activity_v_r_show;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Must run before initData reads url and title, because it is what fills them from the
        // intent extras.
        ARouter.getInstance().inject(this);
        webView = findViewById(R.id.vr_h5);
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.titleView);


    }

    @Override
    public void onPause() {

        // Set before anything else in onPause so a running polling thread stops at its next 100 ms
        // tick.
        paused = true;
        webView.reload();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // With no network, the activity shows a toast and closes before the login check runs.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.show(StringDecoder.decrypt(""));
            finish();
            return;
        }

        // A true result from the login check reloads the page and closes the activity.
        if (WorldConstant.redirectIfNotLoggedIn()) {
            webView.reload();
            finish();
            return;
        }

    }

    /**
     * Created on the main thread, so handleMessage and its loadUrl run on the thread that owns the
     * WebView while the polling thread only posts empty messages.
     */
    @SuppressLint("HandlerLeak")
    public Handler reloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            webView.loadUrl(StringDecoder.decrypt(""));
        }
    };

    public WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            WorldConstant.askGeolocation(ADVRShowAct.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // Hands the new-window request back to the same WebView, so a page that opens a window
            // loads in place and no second WebView is created.
            WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
            webViewTransport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden; any other value shows it at that percent, so 40 shows the
            // bar at 40.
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

    public WebViewClient viewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs on every page-finished callback, so each further finished load starts another
            // polling thread alongside any still running.
            startPolling();//初始化轮询
            // The dialog exists here because initData creates it before initWebView starts the
            // first load.
            loadingDialog.dismiss();
        }
    };

    /**
     * With this empty override, the screen is left only through the popup's close action or the
     * finish calls in onResume.
     */
    @Override
    public void onBackPressed() {
        //禁止返回
    }

    @Override
    public void initData() {
        titleView.setTitle(title);
        loadingDialog = new LoadingDialog(this);
        initWebView();
        showVipPopup();
    }

    /**
     * Uses replace on popup_vip_show, so calling this again swaps the popup rather than stacking a
     * second one. onTrialEnd reloads the page and onClose finishes the activity.
     */
    public final void showVipPopup() {
        VipPopupFragment fragment = VipPopupFragment.newInstance(StringDecoder.decrypt(""));
        fragment.setListener(new VipPopupFragment.PopupListener() {
            @Override
            public void onTrialEnd() {
                // The reload happens only when CollectionUtils.isNotEmpty accepts the webView
                // field.
                if (CollectionUtils.isNotEmpty(webView)) {
                    webView.reload();
                }
            }

            @Override
            public void onClose() {
                finish();
            }
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.popup_vip_show, fragment);
        transaction.commit();
    }

    public final void initWebView() {
        WebSettings localSettings = webView.getSettings();
        localSettings.setJavaScriptEnabled(true);
        // loadUrl only starts loading, so the chrome and view clients set right after it are the
        // ones that receive the first load's callbacks.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(viewClient);
        webView.setDownloadListener(null);
        localSettings.setSupportZoom(true);
        localSettings.setLoadWithOverviewMode(true);
        localSettings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes.
        localSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        localSettings.setAppCachePath(this.getCacheDir().getAbsolutePath());
        localSettings.setAllowFileAccess(true);
        localSettings.setAppCacheEnabled(true);
        localSettings.setJavaScriptEnabled(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // High, extra-high and TV densities get FAR, medium gets MEDIUM and low gets CLOSE; any
        // other density, such as 480 dpi, keeps the WebView's default zoom.
        int densityDpi = metrics.densityDpi;
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            localSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            localSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == DisplayMetrics.DENSITY_LOW) {
            localSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            localSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_TV) {
            localSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

        // Shown here and dismissed in viewClient's onPageFinished.
        loadingDialog.show();
    }

    public final void startPolling() {
        // These three loads are issued in order on the main thread before the polling thread
        // starts.
        webView.loadUrl(StringDecoder.decrypt(""));
        webView.loadUrl(StringDecoder.decrypt(""));
        webView.loadUrl(StringDecoder.decrypt(""));
        // Re-sends the reload message every 100 ms, up to 300 times, until the activity is paused
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 300 ticks of 100 ms cap the thread at about 30 seconds. An interrupted sleep
                // skips that tick's paused check and message, but the tick still counts.
                int i = 0;
                while (i < 300) {
                    try {
                        Thread.sleep(100);
                        if (paused) {
                            return;
                        }
                        reloadHandler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    i++;
                }
            }
        }).start();
    }

}
