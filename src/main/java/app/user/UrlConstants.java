/*
 * Builds the app's server addresses once, when the class initializes, by joining
 * HttpConstant.apiBaseUrl (or webBaseUrl for the pay page) with fixed paths. The three static-page
 * fields call applyChannelPrefix during that initialization. They therefore capture
 * PayStore.channel as it stands when the class is first used, and they never change afterward.
 */
package app.user;

import app.resource.PayStore;
import com.jalradex.commonbase.http.HttpConstant;

public class UrlConstants {

    /**
     * 服务协议地址
     */
    public static final String useTermsUrl = HttpConstant.apiBaseUrl + "/static/" + applyChannelPrefix("useterms.html");

    /**
     * 隐私政策地址
     */
    public static final String privacyPolicyUrl = HttpConstant.apiBaseUrl + "/static/" + applyChannelPrefix("privacypolicy.html");

    /**
     * 会员页面地址
     */
    public static final String membershipUrl = HttpConstant.apiBaseUrl + "/static/" + applyChannelPrefix("membershi.html");

    /**
     * Unlike the final fields, this one, customerServiceUrl and payUrl are not final, so any code
     * may reassign them at runtime. They also get no channel prefix.
     */
    public static String commonQuestionsUrl = HttpConstant.apiBaseUrl + "/static/changxian.html";

    /**
     * 联系客服
     */
    public static String customerServiceUrl = HttpConstant.apiBaseUrl + "/static/kefu.html";


    /**
     * 广告位
     */
    public static final String adUrl = HttpConstant.apiBaseUrl + "/ad";

    /**
     * 渠道信息
     */
    public static final String channelUrl = HttpConstant.apiBaseUrl + "/channel";

    /**
     * 用户信息
     */
    public static final String userInfoUrl = HttpConstant.apiBaseUrl + "/userinfo";

    /**
     * 游客注册
     */
    public static final String touristRegisterUrl = HttpConstant.apiBaseUrl + "/tourist/register";


    /**
     * 手机验证码发送
     */
    public static final String smsSendUrl = HttpConstant.apiBaseUrl + "/sms/send";

    /**
     * 登录
     */
    public static final String loginUrl = HttpConstant.apiBaseUrl + "/login";

    /**
     * 重置密码
     */
    public static final String resetPwdUrl = HttpConstant.apiBaseUrl + "/resetPwd";

    /**
     * 验证码快捷登录
     */
    public static final String codeLoginUrl = HttpConstant.apiBaseUrl + "/code/login";

    /**
     * 用户绑定
     */
    public static final String bindUserUrl = HttpConstant.apiBaseUrl + "/bind/user";

    /**
     * 认证验证
     */
    public static final String uVerifyUrl = HttpConstant.apiBaseUrl + "/u-verify";

    /**
     * 支付页面
     */
    public static String payUrl = HttpConstant.webBaseUrl + "/#/pay";


    /**
     * 订单
     */
    public static final String orderUrl = HttpConstant.apiBaseUrl + "/order";


    /**
     * 商品消费
     */
    public static final String purchasePayUrl = HttpConstant.apiBaseUrl + "/purchasePay";


    /**
     * 会员消费记录
     */
    public static final String membersCdrUrl = HttpConstant.apiBaseUrl + "/membersCdr";


    /**
     * 获取商品信息
     */
    public static final String goodsUrl = HttpConstant.apiBaseUrl + "/goods";


    public static final String suggestUrl = HttpConstant.apiBaseUrl + "/suggest";


    /**
     * 检查景区信息
     */
    public static final String checkScenicUrl = HttpConstant.apiBaseUrl + "/check_scenic";


    /**
     * 按渠道给页面文件名加前缀
     */
    public static String applyChannelPrefix(String url) {
        // String.contains tests whether the channel is a substring of the literal, not whether it
        // equals it. So "vivo", "oppo" and "vivo_oppo" all match, and "oppo" turns "useterms.html"
        // into "mluseterms.html". The first branch wins, and a null channel throws
        // NullPointerException.
        if ("vivo_oppo".contains(PayStore.channel)) {
            return "ml" + url;
        } else if ("huawei".contains(PayStore.channel)) {
            return "hw" + url;
        } else {
            // Any other channel, such as "xiaomi", leaves the file name unchanged.
            return url;
        }
    }
}
