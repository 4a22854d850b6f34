/*
 * Checks the UserSession flags read from preferences, and how saveUserInfo, saveLoginResult and
 * clearUserInfo write them together with PayStore's token and pay uuid. The user and result
 * helpers build the VipInfoResult these methods take, with is_vip as a number and is_login as a
 * string.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalradex.login.net.bean.UserLoginResult;
import com.jalradex.login.net.bean.VipInfoResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.base.util.PreferenceUtils;
import app.resource.PayStore;
import app.resources.AppContext;

@RunWith(RobolectricTestRunner.class)
public class LoginUserSessionTest {

    private final Context context = AppContext.getContext();

    private static VipInfoResult.UserInfo user(int isVip, String isLogin) {
        VipInfoResult.UserInfo info = new VipInfoResult.UserInfo();
        info.is_vip = isVip;
        info.is_login = isLogin;
        info.mobile = "13800138000";
        info.uuid = "uuid-1";
        return info;
    }

    private static VipInfoResult result(VipInfoResult.UserInfo info) {
        VipInfoResult result = new VipInfoResult();
        result.data = info;
        return result;
    }

    @Test
    public void vipRequiredAndNeedsLoginFollowTheChannelFlags() {
        // With no flags stored, neither VIP-required nor login-required holds.
        assertFalse(UserSession.isVipRequired());
        assertFalse(UserSession.needsLogin());
        // The login channel flag alone makes login required; once is_login is stored as true,
        // needsLogin is false again.
        PreferenceUtils.putBoolean(context, "app_channel_login_now", true);
        assertTrue(UserSession.needsLogin());
        PreferenceUtils.putBoolean(context, "is_login", true);
        assertFalse(UserSession.needsLogin());
        // Two separate ways to make VIP required: is_vip stored true, or is_vip false with
        // app_channel_fufei stored false.
        PreferenceUtils.putBoolean(context, "is_vip", true);
        assertTrue(UserSession.isVipRequired());
        PreferenceUtils.putBoolean(context, "is_vip", false);
        PreferenceUtils.putBoolean(context, "app_channel_fufei", false);
        assertTrue(UserSession.isVipRequired());
    }

    @Test
    public void savedUserInfoSetsVipAndLoginOnlyFromKnownValues() {
        // 1 and "1" mark the user as VIP and signed in; the save also sets is_phone_login and
        // copies the uuid into PayStore's pay uuid.
        UserSession.saveUserInfo(result(user(1, "1")));
        assertTrue(UserSession.isVip());
        assertTrue(UserSession.isLoggedIn());
        assertTrue(PreferenceUtils.getBoolean(context, "is_phone_login", false));
        assertEquals("uuid-1", PayStore.getPayUuid());
        // The unknown values 2 and "x" leave both flags as the previous save left them, so they
        // stay true rather than being switched.
        UserSession.saveUserInfo(result(user(2, "x")));
        assertTrue(UserSession.isVip());
        assertTrue(UserSession.isLoggedIn());
        // 0 and "0" clear both flags.
        UserSession.saveUserInfo(result(user(0, "0")));
        assertFalse(UserSession.isVip());
        assertFalse(UserSession.isLoggedIn());
    }

    /** Signing out after a sign-in with a token gives back the guest's stored token and pay uuid. */
    @Test
    public void clearUserInfoSignsOutAndRestoresTheGuestToken() {
        // Seeded under pay_uuid and pay_uuid_token, so clearUserInfo has guest values to put back
        // after the signed-in token replaces them.
        PreferenceUtils.putString(context, "pay_uuid", "guest-uuid");
        PreferenceUtils.putString(context, "pay_uuid_token", "guest-token");
        UserLoginResult login = new UserLoginResult();
        login.data = new UserLoginResult.Data();
        login.data.tokeninfo = new UserLoginResult.Data.UserToken();
        login.data.tokeninfo.token = "user-token";
        login.data.userinfo = user(1, "1");
        UserSession.saveLoginResult(login);
        assertEquals("user-token", PayStore.getToken());
        assertTrue(UserSession.isLoggedIn());
        UserSession.clearUserInfo();
        assertFalse(UserSession.isLoggedIn());
        assertFalse(UserSession.isVip());
        assertEquals("guest-token", PayStore.getToken());
        assertEquals("guest-uuid", PayStore.getPayUuid());
        // The read defaults to true, so a false result proves that clearUserInfo stored
        // user_token_state as false rather than leaving it unset.
        assertFalse(PreferenceUtils.getBoolean(context, "user_token_state", true));
    }
}
