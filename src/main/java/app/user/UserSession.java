/*
 * Keeps the signed-in user's state in shared preferences through PreferenceUtils and exposes it
 * through static getters. saveLoginResult stores the token and hands the user info to
 * saveUserInfo, which also mirrors the pay uuid into PayStore. clearUserInfo resets the same keys;
 * when a login token had been saved, it also calls restorePayToken to bring back the backed-up pay
 * token. Both write paths end by posting a sticky "user_info_change" event on the default
 * EventBus, so subscribers, including ones registered later, see the latest state.
 */
package app.user;

import com.jalradex.commonbase.bean.EventBusBean;
import com.jalradex.login.net.bean.UserLoginResult;
import com.jalradex.login.net.bean.VipInfoResult;

import org.greenrobot.eventbus.EventBus;

import app.resource.PayStore;
import app.resources.AppContext;
import app.common.base.util.CollectionUtils;
import app.common.base.util.PreferenceUtils;

public class UserSession {
    /**
     * Defaults to 0 when never saved; saveUserInfo writes the server level here and clearUserInfo
     * resets it to 0.
     */
    public static int getVipLevel() {
        return PreferenceUtils.getInt(AppContext.getContext(), "vip_level", 0);
    }

    public static boolean isVip() {
        return PreferenceUtils.getBoolean(AppContext.getContext(), "is_vip", false);
    }

    public static boolean isLoggedIn() {
        return PreferenceUtils.getBoolean(AppContext.getContext(), "is_login", false);
    }

    /**
     * True only when the channel flag app_channel_login_now is set and the user is not logged in;
     * false whenever the flag is off.
     */
    public static boolean needsLogin() {
        if (PreferenceUtils.getBoolean(AppContext.getContext(), "app_channel_login_now", false)) {
            return !isLoggedIn();
        }
        return false;
    }

    /**
     * True when the channel flag app_channel_fufei is false or the user is VIP. With neither key
     * saved, fufei defaults to true and is_vip to false, so the result is false and
     * VipPopupFragment starts its countdown.
     */
    public static boolean isVipRequired() {
        return (!PreferenceUtils.getBoolean(AppContext.getContext(), "app_channel_fufei", true))
                || PreferenceUtils.getBoolean(AppContext.getContext(), "is_vip", false);
    }

    /**
     * Blanks the backed-up pay uuid, its token and the user token, and clears the uuid held by
     * PayStore; unlike clearUserInfo, it posts no event.
     */
    public static void clearSession() {
        PreferenceUtils.putString(AppContext.getContext(), "pay_uuid", "");
        PreferenceUtils.putString(AppContext.getContext(), "pay_uuid_token", "");
        PreferenceUtils.putString(AppContext.getContext(), "user_token", "");
        PayStore.setPayUuid("");
    }

    /**
     * Resets the profile keys from saveUserInfo, plus the token and expiry from saveLoginResult,
     * to their defaults; the PayStore uuid changes only through restorePayToken.
     */
    public static void clearUserInfo() {
        PreferenceUtils.putString(AppContext.getContext(), "user_token", "");
        PreferenceUtils.putLong(AppContext.getContext(), "expir_time", 0L);
        PreferenceUtils.putString(AppContext.getContext(), "vip_expire_time", "");
        PreferenceUtils.putBoolean(AppContext.getContext(), "is_phone_login", false);
        PreferenceUtils.putBoolean(AppContext.getContext(), "is_vip", false);
        PreferenceUtils.putString(AppContext.getContext(), "user_name", "");
        PreferenceUtils.putBoolean(AppContext.getContext(), "is_wx_login", false);
        PreferenceUtils.putString(AppContext.getContext(), "user_id", "");
        PreferenceUtils.putString(AppContext.getContext(), "head_img_url", "");
        PreferenceUtils.putString(AppContext.getContext(), "invite_code", "");
        PreferenceUtils.putString(AppContext.getContext(), "nick_name", "");
        PreferenceUtils.putBoolean(AppContext.getContext(), "is_login", false);
        PreferenceUtils.putInt(AppContext.getContext(), "vip_level", 0);
        // saveLoginResult sets this flag only when a non-empty token arrived; the backed-up pay
        // token is restored just then, and the flag is cleared so this runs once per login.
        if (PreferenceUtils.getBoolean(AppContext.getContext(), "user_token_state", false)) {
            restorePayToken();
            PreferenceUtils.putBoolean(AppContext.getContext(), "user_token_state", false);
        }
        EventBus.getDefault().postSticky(new EventBusBean("user_info_change"));
    }

    /**
     * Uses the backed-up pay_uuid and pay_uuid_token to decide what PayStore and user_token hold
     * after the user info is cleared.
     */
    public static void restorePayToken() {
        String backupUuid = PreferenceUtils.getString(AppContext.getContext(), "pay_uuid", "");
        // If PayStore still holds the backed-up uuid, the uuid is cleared instead of restored.
        if (PayStore.getPayUuid().equals(backupUuid)) {
            PayStore.setPayUuid("");
            PayStore.getPayUuid();
            return;
        }
        String backupToken = PreferenceUtils.getString(AppContext.getContext(), "pay_uuid_token", "");
        // With no backed-up token there is nothing to restore, so PayStore is cleared.
        if (backupToken.equals("")) {
            PayStore.setPayUuid("");
            PayStore.getPayUuid();
            return;
        }
        // Otherwise the backup token becomes user_token again and PayStore gets the backup uuid.
        // For example, if PayStore holds "u2" and the backup is "u1" with token "t1", the result
        // is user_token "t1" and PayStore "u1".
        PreferenceUtils.putString(AppContext.getContext(), "user_token", backupToken);
        PayStore.setPayUuid(backupUuid);
    }

    public static void saveLoginResult(UserLoginResult result) {
        UserLoginResult.Data.UserToken data = result.data.tokeninfo;
        PreferenceUtils.putString(AppContext.getContext(), "user_token", data.token);
        PreferenceUtils.putLong(AppContext.getContext(), "expir_time", data.expir_time);
        // Marks that login delivered a real token, which later makes clearUserInfo call
        // restorePayToken.
        if (!data.token.isEmpty()) {
            PreferenceUtils.putBoolean(AppContext.getContext(), "user_token_state", true);
        }
        // Wraps the login's userinfo in a VipInfoResult so it goes through the same save path as a
        // profile refresh.
        VipInfoResult vipInfoResult = new VipInfoResult();
        vipInfoResult.data = result.data.userinfo;
        saveUserInfo(vipInfoResult);
    }

    public static void saveUserInfo(VipInfoResult result) {
        // Writes an explicit empty string when CollectionUtils treats the expiry as empty.
        if (CollectionUtils.isEmpty(result.data.vip_expire_time)) {
            PreferenceUtils.putString(AppContext.getContext(), "vip_expire_time", "");
        } else {
            PreferenceUtils.putString(AppContext.getContext(), "vip_expire_time", result.data.vip_expire_time);
        }
        // The phone-login flag follows whether a mobile number is present, while user_name below
        // stores the mobile value itself.
        if (CollectionUtils.isEmpty(result.data.mobile)) {
            PreferenceUtils.putBoolean(AppContext.getContext(), "is_phone_login", false);
        } else {
            PreferenceUtils.putBoolean(AppContext.getContext(), "is_phone_login", true);
        }
        PreferenceUtils.putString(AppContext.getContext(), "user_name", result.data.mobile);
        if (CollectionUtils.isEmpty(result.data.openid)) {
            PreferenceUtils.putBoolean(AppContext.getContext(), "is_wx_login", false);
        } else {
            PreferenceUtils.putBoolean(AppContext.getContext(), "is_wx_login", true);
        }
        int isVip = result.data.is_vip;
        // Only 0 and 1 change is_vip; any other value leaves the stored flag as it was.
        if (isVip == 0) {
            PreferenceUtils.putBoolean(AppContext.getContext(), "is_vip", false);
        } else if (isVip == 1) {
            PreferenceUtils.putBoolean(AppContext.getContext(), "is_vip", true);
        }
        String isLogin = result.data.is_login;
        // Compared as a string; values other than "1" or "0" keep the previous login flag.
        if (isLogin.equals("1")) {
            PreferenceUtils.putBoolean(AppContext.getContext(), "is_login", true);
        } else if (isLogin.equals("0")) {
            PreferenceUtils.putBoolean(AppContext.getContext(), "is_login", false);
        }
        PreferenceUtils.putInt(AppContext.getContext(), "vip_level", result.data.level);
        PreferenceUtils.putString(AppContext.getContext(), "user_id", result.data.id);
        // The server uuid goes to PayStore, not to the pay_uuid preference backup that
        // restorePayToken reads.
        PayStore.setPayUuid(result.data.uuid);
        PreferenceUtils.putString(AppContext.getContext(), "head_img_url", result.data.headimgurl);
        PreferenceUtils.putString(AppContext.getContext(), "invite_code", result.data.code);
        PreferenceUtils.putString(AppContext.getContext(), "nick_name", result.data.user_nickname);
        EventBus.getDefault().postSticky(new EventBusBean("user_info_change"));
    }
}
