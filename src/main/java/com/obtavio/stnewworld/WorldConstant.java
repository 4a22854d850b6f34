/*
 * Holds app-wide settings and builds shared UI pieces. At class load it decodes the analytics key,
 * share text and the two permission lists through StringDecoder. getBottomTabs creates the five
 * bottom tabs, each paired with its own fragment. initSdk decides, from the user's consent and a
 * stored preference flag, whether to pre-initialize analytics, fully initialize routing and
 * analytics, or only log. redirectIfNotLoggedIn sends users to a login route when VIP is required,
 * and askGeolocation asks the user before a web page gets the location.
 */
package com.obtavio.stnewworld;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.GeolocationPermissions;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.bean.BottomBean;
import com.jalradex.commonbase.bean.UserLocation;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import app.resources.AppContext;
import app.resources.DebugFlags;
import app.common.base.util.LogUtils;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.TimeUtil;
import app.base.ids.IdsInitializer;
import app.resource.PayStore;
import app.user.UserSession;
import app.scenic.data.SceneConfig;
import app.scenic.data.StringDecoder;
import app.earth.ui.ChinaScenicFragment;
import app.earth.ui.EarthFragment;
import app.earth.ui.MineFragment;
import app.earth.ui.VrScenicFragment;

/**
 * App 常量类
 *
 */
public class WorldConstant {

    /***************************************App信息配置************************************************/
    //友盟AppKey
    public static final String umengAppKey = StringDecoder.decrypt(
            "");

    // 类加载时解码，结果未被使用
    static {
        // Static initializers run in textual order, so these calls run after umengAppKey is
        // assigned and before shareTitle, shareUrl and the permission arrays.
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
    }

    /**
     * shareTitle and shareUrl are public and not final, so any code can reassign them at runtime;
     * readers see whatever value was set last.
     */
    public static String shareTitle = StringDecoder.decrypt("");

    public static String shareUrl = StringDecoder.decrypt("");


    /**
     * The array reference is final but its seven elements can still be overwritten by callers.
     */
    public static final String[] permissions = {
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
    };

    /**
     * Three entries; the array elements are writable just like those in permissions.
     */
    public static final String[] specialChannelPermissions = {
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
    };

    /**
     * Each call builds a new list with new fragment instances, so tabs are not shared between
     * callers. Positions run 0 to 4, every tab uses the same icon for selected and unselected
     * states, and all pass true as the last flag.
     */
    public static List<BottomBean> getBottomTabs() {
        List<BottomBean> bottomBeanList = new ArrayList<>();
        bottomBeanList.add(new BottomBean(0, StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                EarthFragment.newInstance(StringDecoder.decrypt("")), R.color.bottom_bar_select,
                R.color.bottom_bar_un_select, R.mipmap.ay_icon_guonei, R.mipmap.ay_icon_guonei, true));
        // The fully qualified name is needed because the imported EarthFragment used by tab 0 is a
        // different class with the same simple name.
        bottomBeanList.add(new BottomBean(1, StringDecoder.decrypt(""), StringDecoder.decrypt(""),
                app.earth.webview.EarthFragment.newInstance(StringDecoder.decrypt("")), R.color.bottom_bar_select, R.color.bottom_bar_un_select, R.mipmap.ar_icon_3d, R.mipmap.ar_icon_3d, true));
        bottomBeanList.add(new BottomBean(2, StringDecoder.decrypt(""), StringDecoder.decrypt(""),
                VrScenicFragment.newInstance(StringDecoder.decrypt("")), R.color.bottom_bar_select,
                R.color.bottom_bar_un_select, R.mipmap.bm_icon_vr, R.mipmap.bm_icon_vr, true));
        bottomBeanList.add(new BottomBean(3, StringDecoder.decrypt(""), StringDecoder.decrypt(""),
                ChinaScenicFragment.newInstance(StringDecoder.decrypt("")), R.color.bottom_bar_select, R.color.bottom_bar_un_select, R.mipmap.bi_icon_shijie, R.mipmap.bi_icon_shijie, true));
        bottomBeanList.add(new BottomBean(4, StringDecoder.decrypt(""), StringDecoder.decrypt(""),
                MineFragment.newInstance(StringDecoder.decrypt("")), R.color.bottom_bar_select, R.color.bottom_bar_un_select, R.mipmap.be_icon_my, R.mipmap.be_icon_my, true));
        return bottomBeanList;
    }


    /**
     * The stored flag defaults to true when it was never written. Traced cases: accept and flag
     * true saves a location and only pre-initializes analytics; accept with flag false, or no
     * accept with flag true, runs full initialization and clears the flag; no accept with flag
     * false only logs.
     */
    public static void initSdk(boolean isAccept) {
        if (isAccept && PreferenceUtils.getBoolean(AppContext.getContext(), DebugFlags.prefKey, true)) {
            UserLocation userLocation = new UserLocation();
            // The saved location is stamped with the current time, so readers of the preference
            // can tell when it was written.
            userLocation.updateTimeStamp = TimeUtil.getTimeStamp();
            userLocation.longitude = StringDecoder.decrypt("");//经度坐标
            userLocation.latitude = StringDecoder.decrypt("");//纬度坐标
            userLocation.addressDetail = StringDecoder.decrypt("");//定位地址
            PreferenceUtils.saveLocation(AppContext.getContext(), userLocation);
            // Only preInit runs here; the full UMConfigure.init call is made in the next branch.
            UMConfigure.preInit(AppContext.getContext(), umengAppKey, PayStore.channel);
            LogUtils.log(StringDecoder.decrypt(""));
        } else if (isAccept || PreferenceUtils.getBoolean(AppContext.getContext(), DebugFlags.prefKey, true)) {
            ARouter.init(AppContext.getContext());
            IdsInitializer.init(AppContext.getContext());
            LogUtils.log(StringDecoder.decrypt(""));
            // Full init uses the MyApplication instance, while the other calls here use
            // AppContext.
            UMConfigure.init(MyApplication.getInstance(), umengAppKey, PayStore.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setLogEnabled(SceneConfig.loaded);
            // After this write, a later call without consent falls to the last branch, and a later
            // call with consent takes this branch again.
            PreferenceUtils.putBoolean(AppContext.getContext(), DebugFlags.prefKey, false);
        } else {
            LogUtils.log(StringDecoder.decrypt(""));
        }
    }


    /**
     * Returns true after starting navigation so the caller can stop its own action; returns false
     * when VIP is not required or the user is logged in.
     */
    public static boolean redirectIfNotLoggedIn() {
        if (UserSession.isVipRequired() && !UserSession.isLoggedIn()) {
            ARouter.getInstance()
                    .build(StringDecoder.decrypt(""))
                    .navigation();
            return true;
        }
        return false;
    }

    /**
     * A page in the app's web views gets the location only when the user allows it; the answer is
     * not remembered.
     */
    public static void askGeolocation(Context context, String origin, GeolocationPermissions.Callback callback) {
        // The dialog cannot be cancelled, so it closes only through a button, and each button
        // reports an answer to the WebView callback.
        new AlertDialog.Builder(context)
                .setMessage(origin + " 请求获取您的位置")
                .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                .setCancelable(false)
                .show();
    }
}
