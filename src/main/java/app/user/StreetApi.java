/*
 * Thin client for the app server. Each public method names an endpoint from UrlConstants, the
 * response class to parse into, and alternating name/value strings. get appends these as a query
 * string and runs a new HttpRequest at once, so results arrive only through the caller's
 * ResponseCallback. Methods that need a session read the token from PayStore at call time.
 */
package app.user;

import com.jalradex.login.net.bean.BannerPicResult;
import com.jalradex.login.net.bean.GetOrderInfoResult;
import com.jalradex.login.net.bean.GoodsListResult;
import com.jalradex.login.net.bean.PullGoodsResult;
import com.jalradex.login.net.bean.SearchResult;
import com.jalradex.login.net.bean.UserLoginResult;
import com.jalradex.login.net.bean.VipInfoResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.common.lib.http.BaseResponse;
import app.common.lib.http.HttpRequest;
import app.common.lib.http.ResponseCallback;
import app.resource.PayStore;

/**
 * Calls on the app's own server (UrlConstants' endpoints): GET with URL-encoded query parameters.
 */
public class StreetApi {

    public static void sendSmsCode(String phone, String type, ResponseCallback callback, Object tag) {
        get(UrlConstants.smsSendUrl, BaseResponse.class, callback, tag, "phone", phone, "type", type);
    }

    public static void login(String phone, String password, ResponseCallback callback, Object tag) {
        get(UrlConstants.loginUrl, UserLoginResult.class, callback, tag, "phone", phone, "password", password);
    }

    /**
     * Uses the same endpoint as bindInviteCode; only the parameters differ.
     */
    public static void register(String token, String phone, String code, String password, ResponseCallback callback, Object tag) {
        get(UrlConstants.bindUserUrl, UserLoginResult.class, callback, tag,
                "token", token, "phone", phone, "code", code, "password", password);
    }

    public static void submitFeedback(String phone, String content, String type, ResponseCallback callback, Object tag) {
        get(UrlConstants.suggestUrl, BaseResponse.class, callback, tag, "phone", phone, "content", content, "type", type);
    }

    public static void fetchUserInfo(String token, ResponseCallback callback, Object tag) {
        get(UrlConstants.userInfoUrl, VipInfoResult.class, callback, tag, "token", token);
    }

    /**
     * Only builds a URL and sends nothing. For example, token "t", a null deviceId, channel "c"
     * and userId "7" give payUrl + "?token=t&device_id=&channel=c&user_id=7".
     */
    public static String buildPayUrl(String token, String deviceId, String channel, String userId) {
        return UrlConstants.payUrl + query("token", token, "device_id", deviceId, "channel", channel, "user_id", userId);
    }

    public static void queryOrder(String orderId, ResponseCallback callback, Object tag) {
        get(UrlConstants.orderUrl, GetOrderInfoResult.class, callback, tag, "token", PayStore.getToken(), "order_id", orderId);
    }

    /**
     * Differs from pullAlipay only in pay_type, "1" here and "2" there, on the same endpoint.
     */
    public static void pullWxPay(String goodsId, ResponseCallback callback, Object tag) {
        get(UrlConstants.purchasePayUrl, PullGoodsResult.class, callback, tag,
                "token", PayStore.getToken(), "goods_id", goodsId, "pay_type", "1");
    }

    public static void pullAlipay(String goodsId, ResponseCallback callback, Object tag) {
        get(UrlConstants.purchasePayUrl, PullGoodsResult.class, callback, tag,
                "token", PayStore.getToken(), "goods_id", goodsId, "pay_type", "2");
    }

    public static void fetchGoods(ResponseCallback callback, Object tag) {
        get(UrlConstants.goodsUrl, GoodsListResult.class, callback, tag, "token", PayStore.getToken());
    }

    public static void bindInviteCode(String code, ResponseCallback callback, Object tag) {
        get(UrlConstants.bindUserUrl, BaseResponse.class, callback, tag, "token", PayStore.getToken(), "invite_code", code);
    }

    public static void getBannerPics(ResponseCallback callback, Object tag) {
        get(UrlConstants.adUrl, BannerPicResult.class, callback, tag, "channel", PayStore.channel);
    }

    /**
     * The street-view page nearest to the point; type chooses how it is looked for.
     */
    public static void queryStreet(String type, String lat, String lng, ResponseCallback callback, Object tag) {
        get(UrlConstants.checkScenicUrl, SearchResult.class, callback, tag, "type", type, "lat", lat, "lng", lng);
    }

    private static void get(String url, Class<? extends BaseResponse> resultClass, ResponseCallback callback, Object tag,
                            String... params) {
        // The request is executed immediately, and this class keeps no reference to it.
        new HttpRequest(url + query(params), callback, resultClass, tag).execute();
    }

    private static String query(String... params) {
        StringBuilder query = new StringBuilder();
        // Params must come in pairs: an odd count makes params[i + 1] run past the end and throw
        // ArrayIndexOutOfBoundsException. With no params the result is empty and the URL is used
        // unchanged.
        for (int i = 0; i < params.length; i += 2) {
            // Names are appended as they are and only values are encoded. For example, ("q",
            // "a&b") gives "?q=a%26b".
            query.append(i == 0 ? "?" : "&").append(params[i]).append("=").append(encode(params[i + 1]));
        }
        return query.toString();
    }

    private static String encode(String value) {
        try {
            // Null becomes an empty value, so a missing argument still sends its name, as in
            // "token=".
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
