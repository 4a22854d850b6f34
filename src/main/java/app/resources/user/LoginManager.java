/*
 * Refreshes the stored user info. loadUserInfo sends the saved token to StreetApi.fetchUserInfo
 * and passes a successful response to UserSession; a failed response leaves the stored info
 * unchanged.
 */
package app.resources.user;

import com.jalradex.login.net.bean.VipInfoResult;

import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.resource.PayStore;
import app.user.StreetApi;
import app.user.UserSession;

public class LoginManager {

    /**
     * Fetches the signed-in user's info from the server and stores it.
     */
    public static void loadUserInfo() {
        StreetApi.fetchUserInfo(PayStore.getToken(), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                if (response.isSucceed()) {
                    UserSession.saveUserInfo((VipInfoResult) response);
                }
            }
        }, "user");
    }
}
