/*
 * Hosts a payment web page. After a login check it loads a pay URL into a WebView and exposes a
 * JavaScript bridge named "adwebkit" that opens policy pages, shows a service notice or starts
 * payment, and it plays a looping promo video once the page finishes. A payment first refreshes
 * user info, then by pay type asks the server for a WeChat or Alipay order, stores its id under
 * "pay_order_id" and "pay_order_id_now", and opens a separate activity with the returned URL. When
 * the screen resumes with a stored "pay_order_id", a popup appears and, on close, the order is
 * queried to report success or failure. "pay_order_id_now" together with "pay_push_umeng" lets
 * checkPendingOrder send the paid-order analytics once per order.
 */
package com.jalradex.login.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.bean.AndroidJsBean;
import com.jalradex.commonbase.http.HttpConstant;
import com.jalradex.commonbase.view.NumberProgressBar;
import com.jalradex.commonbase.view.TitleView;
import com.jalradex.commonbase.view.video.JZMediaSystemAssertFolder;
import com.jalradex.commonbase.view.video.MyJzvdStdNoTitleNoClarity;
import com.jalradex.login.net.bean.GetOrderInfoResult;
import com.jalradex.login.net.bean.GoodsListResult;
import com.jalradex.login.net.bean.PullGoodsResult;
import com.jalradex.login.net.bean.VipInfoResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.resources.AppContext;
import app.resources.DebugFlags;
import app.dialog.ConfirmListener;
import app.dialog.LoadingDialog;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.DeviceUtils;
import app.common.base.util.JsonUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.NetworkUtils;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.ToastUtil;
import app.modules.login.R;
import app.res.ids.DrawableIds;
import app.resource.LayoutRes;
import app.resource.PayStore;
import app.core.resource.dialog.ExitDialog;
import app.core.resource.dialog.PayPopupDialog;
import app.core.resource.dialog.VipExpireDialog;
import app.core.resource.dialog.VipSuccessDialog;
import app.user.StreetApi;
import app.user.UrlConstants;
import app.user.UserSession;

@Route(path = "/login/zf")
public class H5PayAct extends CommonActivity {

    public WebView webView;
    public NumberProgressBar progressBar;
    public TitleView titleView;
    /**
     * Filled by the generated injector from the "into_vip_tip" extra; when non-empty it is sent as
     * the click value of the entry analytics event.
     */
    @Autowired
    public String intoVipTip = "";
    public MyJzvdStdNoTitleNoClarity videoPlayer;
    public LoadingDialog loadingDialog;
    /**
     * Set when the page finishes loading; onResume checks it so the video is only rebuilt after
     * the first onPageFinished has set it up.
     */
    public boolean pageFinished = false;
    public ImageView musicIcon;
    public Animation animation;
    public LinearLayout touchLayout;
    /**
     * Holds the URL built in initView. isPayOrigin compares geolocation requesters with its host
     * and scheme, and every check fails while it is still null.
     */
    private String payUrl;

    {
        new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                webView.reload();
            }
        };
    }

    /**
     * Refreshes the stored user record after a paid order. The "user" tag passed last comes back
     * as requestTag, and only a successful reply with that tag is saved.
     */
    public final void loadUserInfo() {
        StreetApi.fetchUserInfo(PayStore.getToken(), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object requestTag) {
                if (response.isSucceed() && requestTag.equals("user")) {
                    VipInfoResult r = (VipInfoResult) response;
                    UserSession.saveUserInfo(r);
                }
            }
        }, "user");
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.act_h5_pay_dozen;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection runs first so intoVipTip already holds the extra when the analytics check
        // below reads it.
        ARouter.getInstance().inject(this);
        // A user who must log in is sent to the one-key login route, and this screen closes before
        // any view is bound.
        if (UserSession.needsLogin()) {
            ARouter.getInstance().build("/login/login/one/key").navigation();
            finish();
            return;
        }
        titleView = findViewById(R.id.titleView);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        // Clears an order id left from an earlier visit so onResume does not open the result popup
        // for an old order; the pay requests set it again.
        PreferenceUtils.putString(this, "pay_order_id", "");
        String userId = PreferenceUtils.getString(this, "user_id", "");
        // The pay URL is built from the token, device id, channel and the stored user id, which is
        // an empty string when none is saved.
        String pay_url = StreetApi.buildPayUrl(PayStore.getToken(), DeviceUtils.getDeviceId(this), PayStore.channel, userId);
        payUrl = pay_url;
        if (DebugFlags.analyticsEnabled && !CollectionUtils.isEmpty(intoVipTip)) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("click", intoVipTip);
            MobclickAgent.onEvent(this, "get_into_vip_view", map);
        }
        LogUtils.log("pay_url=" + pay_url);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("Referer", HttpConstant.referer);
        // The page is requested with a Referer header. The plain client set above is replaced
        // right after by webClient, which is the client that reports page finish.
        webView.loadUrl(pay_url, extraHeaders);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webClient);
        webView.setBackgroundColor(2);
        settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes of app cache, kept under the app's cache directory.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCachePath);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setJavaScriptEnabled(true);
        // Page scripts reach JsBridge as window.adwebkit; only its @JavascriptInterface methods
        // can be called from JavaScript.
        webView.addJavascriptInterface(new JsBridge(), "adwebkit");
        titleView.setLeftBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.isNotFastClick()) //连点保护
                    showExitDialog();
            }
        });
        musicIcon = titleView.findViewById(R.id.iv_right_picture);
        titleView.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.isNotFastClick()) { //连点保护
                    // Toggling is skipped until setupVideo has created the player, because
                    // refreshMusicState calls into it.
                    if (!CollectionUtils.isEmpty(videoPlayer)) {
                        MyJzvdStdNoTitleNoClarity.isMusicState = !MyJzvdStdNoTitleNoClarity.isMusicState;
                        refreshMusicState();
                    }
                }
            }
        });
        // The loaded animation is attached to the title's right icon, and refreshMusicState starts
        // or clears it.
        animation = AnimationUtils.loadAnimation(this, R.anim.loading_animation);
        musicIcon.setAnimation(animation);
    }

    /**
     * Syncs the title icon, its animation and the player's sound to the shared static isMusicState
     * flag. It must only run once videoPlayer is set, since it calls setMusic on it.
     */
    public final void refreshMusicState() {
        if (MyJzvdStdNoTitleNoClarity.isMusicState) {
            titleView.setRightImageBtn(DrawableIds.music_icon_white);
            musicIcon.startAnimation(animation);
        } else {
            titleView.setRightImageBtn(DrawableIds.music_icon_white_stop);
            musicIcon.clearAnimation();
        }
        videoPlayer.setMusic(MyJzvdStdNoTitleNoClarity.isMusicState);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public final void showExitDialog() {
        // When UserSession.isVipRequired() holds, the screen closes at once. Otherwise the dialog
        // lets the user leave, retry payment through loadGoods, or cancel, which does nothing.
        if (UserSession.isVipRequired()) {
            finish();
        } else {
            ExitDialog dialog = new ExitDialog(this);
            dialog.setConfirmListener(new ConfirmListener() {
                @Override
                public void onLeave() {
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("click", "1");
                        MobclickAgent.onEvent(H5PayAct.this, "click_leave_cold", map);
                    }
                    finish();
                }

                @Override
                public void onOpenNow() {
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("click", "1");
                        MobclickAgent.onEvent(H5PayAct.this, "click_go_to_open_now", map);
                    }
                    H5PayAct.this.loadGoods();
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // Saved playback positions are dropped and every player is released here; onResume sets
        // the video up again.
        super.onPause();
        JZUtils.clearSavedProgress(this, null);
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The video is rebuilt on each resume once the page has loaded, because onPause released
        // it.
        if (pageFinished)
            setupVideo();
        // With no network the screen closes with a toast before the stored order is checked.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtil.show("网络断开了，请检查网络！");
            finish();
            return;
        }
        String orderId = PreferenceUtils.getString(this, "pay_order_id", "");
        LogUtils.log("ididididi" + orderId);
        // A non-empty id means a pay request stored an order after the last query cleared it.
        if (!orderId.equals("")) { //需要回调云端查询支付结果
            showPayPopup();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupVideo() {
        MyJzvdStdNoTitleNoClarity.isMusicState = true; //视频默认有声音,除非静音
        videoPlayer = findViewById(R.id.vip_video_player_h5);
        // Width and height ratios of 750 to 564 give roughly 1.33 to 1.
        videoPlayer.widthRatio = 750;
        videoPlayer.heightRatio = 564;
        videoPlayer.posterImageView.setImageResource(DrawableIds.local_video_vip_picture);
        // The named clip loops and is played through the JZMediaSystemAssertFolder media class,
        // with setAssets(true).
        JZDataSource jzDataSource = new JZDataSource("local_video_vip_world_new_v2.mp4", "");
        jzDataSource.looping = true;
        videoPlayer.setUp(jzDataSource, 0, JZMediaSystemAssertFolder.class);
        videoPlayer.setAssets(true);
        videoPlayer.startVideo();
        touchLayout = findViewById(R.id.vip_video_touch_h5);
        // Touching the overlay resumes a paused video and consumes the event. Touches on the
        // WebView also resume it but return false, so the page still receives them.
        touchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (videoPlayer.isPause)
                    videoPlayer.startVideo();
                return true;
            }
        });
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (videoPlayer.isPause)
                    videoPlayer.startVideo();
                return false;
            }
        });
        // Applies the sound-on default set at the top to the icon and the player.
        refreshMusicState();
    }

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            LogUtils.log(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar hides at 100 and shows the current percentage for any other value, so a new
            // load brings it back.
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
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants location only when the origin matches the pay page's host and scheme; the
            // false tells WebView not to remember the answer.
            callback.invoke(origin, isPayOrigin(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {

            // Pop-up requests are served by this same WebView: handing it to the transport and
            // sending the message loads the new window's content in place.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();

            return true;
        }
    };

    /**
     * Compares host and scheme case-insensitively and ignores port and path. A requester on the
     * pay URL's host with the same scheme but another path matches; the same host under another
     * scheme does not. Null inputs, or a pay URL without a host or scheme, return false.
     */
    private boolean isPayOrigin(String origin) {
        if (payUrl == null || origin == null)
            return false;
        Uri page = Uri.parse(payUrl);
        Uri requester = Uri.parse(origin);
        return page.getHost() != null && page.getScheme() != null
                && page.getHost().equalsIgnoreCase(requester.getHost())
                && page.getScheme().equalsIgnoreCase(requester.getScheme());
    }

    public WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The flag is set before setupVideo so later resumes rebuild the video. This callback
            // can fire for each page loaded, running the setup again.
            pageFinished = true;
            setupVideo();
        }
    };

    /**
     * On success it stores the new order id under both keys, resets the analytics flag and opens
     * H5ToWxPayAct. A failed reply or a different tag changes nothing.
     */
    public final void requestWxPay(String goodsId) {
        StreetApi.pullWxPay(goodsId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object requestTag) {
                if (response.isSucceed() && requestTag.equals("pull")) {
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("click", "1");
                        MobclickAgent.onEvent(H5PayAct.this, "call_api_pay_return_success", map);
                    }
                    PullGoodsResult r = (PullGoodsResult) response;
                    PreferenceUtils.putString(H5PayAct.this, "pay_order_id", "" + r.data.order.id);
                    PreferenceUtils.putString(H5PayAct.this, "pay_order_id_now", "" + r.data.order.id);
                    PreferenceUtils.putBoolean(H5PayAct.this, "pay_push_umeng", false);
                    // Only the part before "&redirect_url" is passed on; with no such marker,
                    // split returns the whole URL as url[0].
                    String[] url = r.data.url.split("&redirect_url");
                    Intent intent = new Intent(H5PayAct.this, H5ToWxPayAct.class);
                    intent.putExtra("web_url", url[0]);
                    H5PayAct.this.startActivity(intent);
                }
            }
        }, "pull");
    }

    /**
     * Sends the paid-order analytics at most once per order. It needs a non-empty
     * "pay_order_id_now" and a false "pay_push_umeng"; every reply path clears the pending id, and
     * only a paid status sets the flag.
     */
    public void checkPendingOrder() {
        String orderId = PreferenceUtils.getString(H5PayAct.this, "pay_order_id_now", "");
        if (orderId.equals(""))
            return;
        boolean pushUmeng = PreferenceUtils.getBoolean(H5PayAct.this, "pay_push_umeng", false);
        if (pushUmeng)
            return;
        StreetApi.queryOrder(orderId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object requestTag) {
                if (response.isSucceed() && requestTag.equals("order")) {
                    GetOrderInfoResult r = (GetOrderInfoResult) response;
                    LogUtils.log("0000userid" + PayStore.getToken() + "_orderid=" + r.data.order_sn + "_amount" + r.data.order_price);
                    String s = PreferenceUtils.getString(H5PayAct.this, "pay_mode", "");
                    if (r.data.order_status == 1) { //订单已支付
                        if (DebugFlags.analyticsEnabled) {
                            LogUtils.log("11111userid" + PayStore.getToken() + "_orderid=" + r.data.order_sn + "_amount" + r.data.order_price);
                            Map map = new HashMap<String, String>();
                            map.put("userid", PayStore.getToken());
                            // The orderid value joins price, device id, order number and the
                            // stored pay mode with underscores, in that order.
                            map.put("orderid", r.data.order_price + "_" + DeviceUtils.getDeviceId(AppContext.getContext()) + "_" + r.data.order_sn + "_" + s);
                            map.put("amount", r.data.order_price);
                            MobclickAgent.onEvent(H5PayAct.this, "hui_yuan_fu_cheng_gong", map);
                        }
                        // The second analytics event is posted 10 ms later through a new Handler.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (DebugFlags.analyticsEnabled) {
                                    LogUtils.log("2222userid" + PayStore.getToken() + "_orderid=" + r.data.order_sn + "_amount" + r.data.order_price);
                                    Map map = new HashMap<String, String>();
                                    map.put("userid", PayStore.getToken());
                                    map.put("orderid", r.data.order_price + "_" + DeviceUtils.getDeviceId(AppContext.getContext()) + "_" + r.data.order_sn + "_" + s);
                                    map.put("item", "开通vip");
                                    map.put("amount", r.data.order_price);
                                    MobclickAgent.onEvent(H5PayAct.this, "__finish_payment", map);
                                }
                            }
                        }, 10);
                        // Clearing the pending id and setting the flag make later calls return
                        // early for this order; the stored pay mode is reset too.
                        PreferenceUtils.putString(H5PayAct.this, "pay_order_id_now", "");
                        PreferenceUtils.putBoolean(H5PayAct.this, "pay_push_umeng", true);
                        PreferenceUtils.putString(H5PayAct.this, "pay_mode", "");
                    } else {
                        PreferenceUtils.putString(H5PayAct.this, "pay_order_id_now", "");
                    }
                } else {
                    PreferenceUtils.putString(H5PayAct.this, "pay_order_id_now", "");
                }
            }
        }, "order");

    }

    /**
     * Works like requestWxPay with the tag "pullalipay", but it passes the full URL and starts
     * H5ToAliPayAct for a result with request code 11111.
     */
    public final void requestAlipay(String goodsId) {
        StreetApi.pullAlipay(goodsId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object requestTag) {
                if (response.isSucceed() && requestTag.equals("pullalipay")) {
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("click", "1");
                        MobclickAgent.onEvent(H5PayAct.this, "call_api_pay_return_success", map);
                    }
                    PullGoodsResult r = (PullGoodsResult) response;
                    PreferenceUtils.putString(H5PayAct.this, "pay_order_id", "" + r.data.order.id);
                    PreferenceUtils.putString(H5PayAct.this, "pay_order_id_now", "" + r.data.order.id);
                    PreferenceUtils.putBoolean(H5PayAct.this, "pay_push_umeng", false);
                    Intent intent = new Intent(H5PayAct.this, H5ToAliPayAct.class);
                    intent.putExtra("web_url", r.data.url);
                    H5PayAct.this.startActivityForResult(intent, 11111);
                }
            }
        }, "pullalipay");
    }

    /**
     * Each method name is the one the page calls. These calls arrive on WebView's JavaScript
     * thread rather than the UI thread, and only zhifu parses its json argument.
     */
    public class JsBridge {

        @JavascriptInterface
        public void xieyi(String json) {
            showAgreement();
        }

        @JavascriptInterface
        public void zhengce(String json) {
            showPolicy();
        }

        @JavascriptInterface
        public void tiaokuan(String json) {
            showTerms();
        }

        @JavascriptInterface
        public void kefu(String json) {
            //联系客服
            contactService();
        }

        @JavascriptInterface
        public void zhifu(String json) {
            // The JSON carries goods_id and pay_type. These pick the product and, in
            // handlePayRequest, the "1" (WeChat) or "2" (Alipay) branch.
            AndroidJsBean bean = JsonUtils.fromJson(json, AndroidJsBean.class);
            if (!NetworkUtils.isNetworkAvailable(H5PayAct.this)) {
                ToastUtil.show("网络断开了，请检查网络！");
                return;
            }
            if (DebugFlags.analyticsEnabled) {
                Map map = new HashMap<String, String>();
                map.put("click", "goods_id=" + bean.goods_id + "__pay_type=" + bean.pay_type);
                MobclickAgent.onEvent(H5PayAct.this, "click_to_kaitong_now", map);
            }
            LogUtils.log("__goods_id:" + bean.goods_id);
            if (AppState.isNotFastClick()) //连点保护
                H5PayAct.this.requestVipThenPay(bean.goods_id, bean.pay_type);
        }
    }

    /**
     * Only logs, sends analytics and shows a notice toast; no service screen is opened.
     */
    public final void contactService() {
        if (DebugFlags.analyticsEnabled) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("click", "1");
            MobclickAgent.onEvent(H5PayAct.this, "click_online_kefu_feke", map);
        }
        ToastUtil.show("在线客服仅服务VIP会员哦");
        LogUtils.log("click_customer_service");
    }

    /**
     * payPopupIsShown keeps a second popup from opening while one is shown, for example when
     * onResume fires again. checkPendingOrder runs first, so its analytics do not depend on how
     * the popup closes.
     */
    public final void showPayPopup() {
        if (payPopupIsShown)
            return;
        payPopupIsShown = true;
        checkPendingOrder();
        PayPopupDialog dialog = new PayPopupDialog(this);
        dialog.setListener(new PayPopupDialog.PayListener() {
            @Override
            public void onConfirmed() {
                // Both ways of closing reset the guard and query the order, so dismissing the
                // popup also reports the result.
                payPopupIsShown = false;
                queryPayOrder();
            }

            @Override
            public void onDismissed() {
                payPopupIsShown = false;
                queryPayOrder();
            }
        });
        dialog.show();
    }

    /**
     * A paid status sets is_vip, refreshes the user and shows the success dialog; any other status
     * toasts failure, and a failed request toasts the server message. The id is cleared after
     * every reply, so a later resume does not query it again.
     */
    public final void queryPayOrder() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        String orderId = PreferenceUtils.getString(this, "pay_order_id", "");
        StreetApi.queryOrder(orderId, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object requestTag) {
                loadingDialog.cancel();
                if (response.isSucceed() && requestTag.equals("order")) {
                    GetOrderInfoResult r = (GetOrderInfoResult) response;
                    if (r.data.order_status == 1) {
                        ToastUtil.show("支付成功");
                        PreferenceUtils.putBoolean(H5PayAct.this, "is_vip", true);
                        loadUserInfo();
                        showVipSuccessDialog();
                    } else {
                        ToastUtil.show("支付失败");
                    }
                } else {
                    String orderIdS = PreferenceUtils.getString(H5PayAct.this, "pay_order_id", "");
                    // The expiry dialog appears only when no order id was stored and
                    // UserSession.isVipRequired() holds, the case where handlePayRequest calls in
                    // without a new order.
                    if (orderIdS.equals("") && UserSession.isVipRequired()) {
                        showVipExpireDialog();
                    }
                    ToastUtil.show(response.getMsg());
                }
                PreferenceUtils.putString(H5PayAct.this, "pay_order_id", "");
            }
        }, "order");
    }

    public final void showVipSuccessDialog() {
        VipSuccessDialog vipSuccessDialog = new VipSuccessDialog(this);
        vipSuccessDialog.setListener(new VipSuccessDialog.Listener() {
            @Override
            public void onClose() {
                if (DebugFlags.analyticsEnabled) {
                    Map map = new HashMap<String, String>();
                    map.put("click", "1");
                    MobclickAgent.onEvent(H5PayAct.this, "appear_successful_popup", map);
                }
                // Closing the success dialog also closes this payment screen.
                finish();
            }
        });
        vipSuccessDialog.show();
    }

    public final void showVipExpireDialog() {
        VipExpireDialog vipExpireDialog = new VipExpireDialog(this);
        vipExpireDialog.setListener(new VipExpireDialog.Listener() {
            @Override
            public void onConfirm() {
            }
        });
        vipExpireDialog.show();
        vipExpireDialog.setExpireTime(PreferenceUtils.getString(H5PayAct.this, "vip_expire_time", ""));
    }

    /**
     * Refreshes user info before paying so handlePayRequest sees the current isVipRequired state;
     * a failed fetch stops here with the server's message.
     */
    public final void requestVipThenPay(String goodsId, String pay_type) {
        StreetApi.fetchUserInfo(PayStore.getToken(), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object requestTag) {
                if (response.isSucceed() && requestTag.equals("vip")) {
                    VipInfoResult r = (VipInfoResult) response;
                    UserSession.saveUserInfo(r);
                    H5PayAct.this.handlePayRequest(goodsId, pay_type);
                } else {
                    ToastUtil.show(response.getMsg());
                }
            }
        }, "vip");
    }

    /**
     * True while the payment-result popup is open; either of its callbacks resets it.
     */
    public boolean payPopupIsShown = false;

    /**
     * Takes the second entry (index 1) of the goods list and pays for it with type "1", the WeChat
     * branch.
     */
    public final void loadGoods() {
        StreetApi.fetchGoods(new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object requestTag) {
                if (response.isSucceed() && requestTag.equals("goods")) {
                    GoodsListResult r = (GoodsListResult) response;
                    if (r != null) {
                        H5PayAct.this.requestVipThenPay(r.data[1].id, "1");
                    }
                }
            }
        }, "goods");
    }

    /**
     * When UserSession.isVipRequired() holds, it only queries the stored order. Otherwise an empty
     * goods id, or a pay type other than "1" or "2", does nothing.
     */
    public final void handlePayRequest(String goodsId, String pay_type) {
        if (DebugFlags.analyticsEnabled) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("click", "1");
            MobclickAgent.onEvent(H5PayAct.this, "call_api_number", map);
        }
        if (UserSession.isVipRequired()) {
            queryPayOrder();
            return;
        }
        if (goodsId.equals(""))
            return;
        if ("1".equals(pay_type))
            requestWxPay(goodsId);
        else if ("2".equals(pay_type))
            requestAlipay(goodsId);
    }

    /**
     * The three page openers differ only in the URL they pass to PayStore.openWebPage.
     */
    public final void showPolicy() {
        PayStore.openWebPage(this, UrlConstants.privacyPolicyUrl);
    }

    public final void showAgreement() {
        PayStore.openWebPage(this, UrlConstants.membershipUrl);
    }

    public final void showTerms() {
        PayStore.openWebPage(this, UrlConstants.useTermsUrl);
    }

}
