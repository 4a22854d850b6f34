/*
 * Static holder for session values used in requests and page opens. The token is read from
 * preferences on every call, the pay uuid lives only in memory, and the channel is read once at
 * class load. getCommonParam joins channel and token into a query string, and prepareStore uses it
 * to register a guest when no token is saved.
 */
package app.resource;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalradex.commonbase.http.HttpConstant;
import com.jalradex.login.net.bean.UserLoginResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.common.base.util.FileUtil;
import app.common.base.util.PreferenceUtils;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.HttpRequest;
import app.common.lib.http.ResponseCallback;
import app.resources.AppContext;
import app.user.UrlConstants;
import app.user.UserSession;

/**
 * The user's token and pay uuid, the channel, and the pages opened for terms, privacy and pay.
 */
public class PayStore {
    /**
     * Read during class loading, so AppContext must already hold the application when PayStore is
     * first used.
     */
    public static String channel = FileUtil.getChannel(AppContext.getContext());

    public static String baseH5Url = HttpConstant.webBaseUrl;

    private static String payUuid = "";

    public static String getToken() {
        return PreferenceUtils.getString(AppContext.getContext(), "user_token", "");
    }

    public static String getPayUuid() {
        return payUuid;
    }

    public static void setPayUuid(String uuid) {
        // Null is stored as an empty string, so getPayUuid never returns null.
        payUuid = uuid == null ? "" : uuid;
    }

    /**
     * The query parameters every content request carries.
     */
    public static String getCommonParam() {
        try {
            // Both values are URL-encoded. For example, channel "a b" with no saved token gives
            // "channel=a+b&token=".
            return "channel=" + URLEncoder.encode(channel, "UTF-8") + "&token=" + URLEncoder.encode(getToken(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens the page in the app's web page screen.
     */
    public static void openWebPage(Context context, String url) {
        ARouter.getInstance().build("/login/url/show").withString("url_show", url).navigation(context);
    }

    /**
     * Without a token yet, registers this device as a guest and keeps the session the server gives.
     */
    public static void prepareStore() {
        // A saved token means a session already exists, so no guest request is sent.
        if (!getToken().isEmpty()) {
            return;
        }
        new HttpRequest(UrlConstants.touristRegisterUrl + "?" + getCommonParam(), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                // A failed response saves nothing, so the next call with an empty token tries
                // again.
                if (response.isSucceed()) {
                    UserSession.saveLoginResult((UserLoginResult) response);
                }
            }
        }, UserLoginResult.class, "tourist").execute();
    }
}
