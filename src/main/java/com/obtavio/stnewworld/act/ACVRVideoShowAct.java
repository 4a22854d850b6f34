/*
 * Shows a web page in a WebView with a progress bar, a title and a one-time swipe hint. initView
 * injects the intent extras and binds the views. initData then sets the title, creates the loading
 * dialog and calls initWebView, which starts the load and shows the dialog. Each finished page
 * goes to webViewClient.onPageFinished. That issues the follow-up loads in loadUrlsWithDelay,
 * dismisses the dialog and may show the tip. delayElapsed is the only state carried between
 * finished pages.
 */
package com.obtavio.stnewworld.act;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.view.NumberProgressBar;
import com.jalradex.commonbase.view.TitleView;
import com.jalradex.commonbase.view.roundview.RoundLinearLayout;

import app.resources.AppContext;
import app.dialog.LoadingDialog;
import app.common.base.util.LogUtils;
import app.common.base.util.NetworkUtils;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.ToastUtil;
import app.scenic.data.StringDecoder;

@Route(path = "/stnewworld/vr/video/show")
public class ACVRVideoShowAct extends CommonActivity {
    /**
     * Filled by the generated injector called from initView. Stays null when the intent carries no
     * matching extra.
     */
    @Autowired
    public String url;
    @Autowired
    public String title;
    public WebView webView;
    public NumberProgressBar progressBar;
    public TitleView titleView;
    public WebChromeClient webChromeClient = new WebChromeClient() {

        // Hands the same WebView back through the transport instead of creating a window, so a
        // page that asks for a popup loads in place. Returning true reports the request as
        // handled.
        @Override
        public boolean onCreateWindow(WebView view,
                                      boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The choice is delegated to WorldConstant.askGeolocation, and the base implementation
            // still runs afterwards.
            WorldConstant.askGeolocation(ACVRVideoShowAct.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }


        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.log( title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At exactly 100 the bar is hidden. Any lower value, such as 40, shows it at that
            // position, so it reappears when a new load begins.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);

            }

        }
    };
    public LoadingDialog loadingDialog;
    public WebViewClient webViewClient = new WebViewClient() {

        // Runs after each completed page load, including the reload from onPause, so the follow-up
        // loads and the tip check repeat each time.
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            loadUrlsWithDelay();
            loadingDialog.dismiss();
            showTip();
        }
    };
    /**
     * Becomes true once the 10000 ms delayed load has run. After that, the fourth load in
     * loadUrlsWithDelay is issued immediately.
     */
    public boolean delayElapsed = false;
    public RoundLinearLayout tipContent;
    public ImageView tipFinger;

    @Override
    public void onPause() {
        // Reloads the page whenever the activity pauses. The resulting onPageFinished runs
        // loadUrlsWithDelay and showTip again.
        webView.reload();
        super.onPause();
    }

    /**
     * Not calling super keeps the back key from finishing this activity.
     */
    @Override
    public void onBackPressed() {
        // Back presses are ignored
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, including the first one. With no network the user gets a toast
        // and the activity closes.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.show(StringDecoder.decrypt(""));
            this.finish();
        }
    }

    @Override
    public void initData() {
        // Relies on titleView and the injected title from initView. loadingDialog must exist
        // before initWebView, which shows it.
        titleView.setTitle(title);
        loadingDialog = new LoadingDialog(this);
        initWebView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection runs before anything reads url or title.
        ARouter.getInstance().inject(this);
        webView =findViewById(com.obtavio.stnewworld.R.id.vr_h5);
        progressBar = findViewById(com.obtavio.stnewworld.R.id.progressBar);
        titleView = findViewById(com.obtavio.stnewworld.R.id.titleView);
        tipContent = findViewById(R.id.vr_video_show_tip_content);
        tipFinger = findViewById(R.id.vr_video_show_tip_finger);
        tipContent.setVisibility(View.GONE);
        // Both listeners return false, so touches are not consumed and reach the views beneath the
        // tip.
        tipContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        tipFinger.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    public final void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The plain client is replaced by webViewClient right after loadUrl. Loading is
        // asynchronous, so onPageFinished for this load reaches the custom client.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.setDownloadListener(null);

        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        //设置缓存
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        //设置js
        webSettings.setJavaScriptEnabled(true);
        // Pick the default zoom from the screen density
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int densityDpi = metrics.densityDpi;

        // Only these five exact densities choose a zoom. Any other value, such as 480 dpi, keeps
        // the WebView default.
        if (densityDpi == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == DisplayMetrics.DENSITY_TV  ) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

        // Shown after the load has started, and dismissed in onPageFinished.
        loadingDialog.show();
    }

    /**
     * The first three loads run on every finished page. The fourth waits 10000 ms until
     * delayElapsed is set and then runs straight away. Pages that finish before the delay ends
     * each post another delayed load.
     */
    public final void loadUrlsWithDelay() {
        webView.loadUrl(StringDecoder.decrypt(""));
        webView.loadUrl(StringDecoder.decrypt(""));
        webView.loadUrl(StringDecoder.decrypt(""));
        if (delayElapsed) {
            webView.loadUrl(StringDecoder.decrypt(""));
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(StringDecoder.decrypt(""));
                    delayElapsed = true;
                }
            }, 10000);
        }

    }

    public final void showTip() {
        // The flag is written as true before the tip appears, so the tip shows at most once while
        // the stored preference remains.
        boolean tipShown = PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false);
        if (tipShown) {
            return;
        }

        PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);

        tipContent.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.view_left_right_move);

        tipFinger.setAnimation(animation);
        tipFinger.startAnimation(animation);

        // After 3000 ms the finger animation stops and the tip is hidden again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tipFinger.clearAnimation();
                tipContent.setVisibility(View.GONE);
            }
        }, 3000);

    }

    @Override
    public int getLayoutId() {
        return R.layout.zn_activity_vr_video_show;
    }
}
