/*
 * Runs a sign-up screen that collects a phone number, a six-character password and an SMS code.
 * The click listener dispatches taps by view id: the two text links open web pages, the image
 * toggles the agreement flag, one button requests a code and the other submits. A submit goes
 * through validation, then the register request, then, on success, a login with the same
 * credentials. The login result is saved to UserSession and the activity finishes with RESULT_OK
 * after a 2000 ms delay. onResume also closes the screen at once whenever a session already
 * exists.
 */
package com.jalradex.login.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.view.TitleView;
import com.jalradex.login.net.bean.UserLoginResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.resources.DebugFlags;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.base.util.AppState;
import app.common.base.util.PhoneUtil;
import app.common.base.util.CountDownHelper;
import app.common.base.util.ToastUtil;
import app.res.ids.DrawableIds;
import app.resource.LayoutRes;
import app.resource.PayStore;
import app.base.resource.R;
import app.user.StreetApi;
import app.user.UrlConstants;
import app.user.UserSession;

@Route(path = "/login/register")
public class RegisterAct extends CommonActivity {
    public Button    registerButton;
    public EditText  phoneInput;
    public EditText  verificationInput;
    public EditText  passwordInput;
    public TextView  getCodeButton;
    /**
     * Built in initSmsCodeTimer and started by sendVerificationCode.
     */
    public CountDownHelper smsCodeTimer;
    public TextView  tvUserRule;
    public TextView  tvPrivacyPolicy;
    public ImageView agreeSelectImage;
    /**
     * Starts false and is flipped only by toggleAgree; submitRegister refuses to register while it
     * is false.
     */
    public boolean   agreed = false;
    public TitleView titleView;

    /**
     * Buttons are told apart by view id. Registration only proceeds once AppState.isNotFastClick() is
     * true; otherwise the tap is ignored.
     */
    public View.OnClickListener clickListener = (v) -> {
        int id = v.getId();
        if (id == R.id.tvUserRule) {
            // 用户协议
            openUserRule();
        } else if (id == R.id.tvPrivacyPolicy) {
            // 隐私政策
            openPrivacyPolicy();
        } else if (id == R.id.iv_agree_select) {
            // 同意
            toggleAgree();
        } else if (id == R.id.tv_user_get_code_and_time) {
            // 获取验证码
            sendVerificationCode();
        } else if (id == R.id.btn_user_register) {
            // 注册
            if (!AppState.isNotFastClick()) return;
            submitRegister();
        }
    };

    /**
     * The title bar opens LoginAct without finishing this screen, so returning here after a login
     * hits this branch and closes the registration flow with RESULT_OK.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.isLoggedIn()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The helper is constructed with getCodeButton and two backgrounds, so initView must already
     * have assigned getCodeButton or the helper receives null.
     */
    @Override
    public void initSmsCodeTimer() {
        // 创建倒计时器
        smsCodeTimer =
            new CountDownHelper(this, R.drawable.bg_sms_code_select, R.drawable.bg_sms_code_un_select, getCodeButton, 120);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTransparentStatusBar();
        tvUserRule = findViewById(R.id.tvUserRule);
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        agreeSelectImage = findViewById(R.id.iv_agree_select);
        titleView = findViewById(R.id.titleView);
        getCodeButton = findViewById(R.id.tv_user_get_code_and_time);
        phoneInput = findViewById(R.id.et_user_phone);
        passwordInput = findViewById(R.id.et_user_password);
        verificationInput = findViewById(R.id.et_user_verification);
        // The caps are 11, 6 and 4 characters; the 6 matches the exact-length password check,
        // while the 4-character code is only checked for being non-empty.
        phoneInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
        passwordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
        verificationInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(4) });
        registerButton = findViewById(R.id.btn_user_register);
        registerButton.setOnClickListener(clickListener);
        getCodeButton.setOnClickListener(clickListener);
        tvUserRule.setOnClickListener(clickListener);
        tvPrivacyPolicy.setOnClickListener(clickListener);
        agreeSelectImage.setOnClickListener(clickListener);
        titleView.setRightTextBtn("登录");
        titleView.setRightTextClick((v) -> {
            Intent intent = new Intent(RegisterAct.this, LoginAct.class);
            startActivity(intent);
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_register_dozen;
    }

    public final void openUserRule() {
        PayStore.openWebPage(this, UrlConstants.useTermsUrl);
    }

    /**
     * Swaps the icon and the flag together, so the image always shows the current value of agreed.
     */
    public final void toggleAgree() {
        if (!agreed) {
            agreeSelectImage.setImageResource(DrawableIds.login_is_agree_dozen);
            agreed = true;
        } else {
            agreeSelectImage.setImageResource(DrawableIds.login_no_agree_dozen);
            agreed = false;
        }
    }

    /**
     * Phone and password are both validated before a code is requested, although only the phone is
     * sent. For example, password "12345" has length 5 and stops here with the six-digit toast.
     */
    public final void sendVerificationCode() {
        String phone = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (phone.equals("") || !PhoneUtil.isValidPhone(phone)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        if (password.equals("") || password.length() != 6) {
            ToastUtil.show("请输入6位登录密码");
            return;
        }
        // 开始计时
        smsCodeTimer.start();
        passwordInput.setClickable(false);
        // The tag "code" passed last is handed back to the callback and compared there.
        StreetApi.sendSmsCode(phone, "1", new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                if (!response.isSucceed() || !tag.equals("code")) {
                    ToastUtil.show("获取验证码失败,请稍后重试");
                }
            }
        }, "code");
    }

    /**
     * On success the response object itself is cast to UserLoginResult, so the login call must
     * return that subtype.
     */
    public final void login(String username, String password) {
        StreetApi.login(username, password, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                if (!response.isSucceed() || !tag.equals("login")) {
                    ToastUtil.show(response.getMsg());
                    return;
                }
                UserLoginResult loginResult = (UserLoginResult) response;
                onLoginSuccess(loginResult);
            }
        }, "login");
    }

    public final void openPrivacyPolicy() {
        PayStore.openWebPage(this, UrlConstants.privacyPolicyUrl);
    }

    /**
     * The button stays unclickable until any response arrives, success or failure, which blocks a
     * second submit while one is pending. Note that StreetApi.register takes the code before the
     * password.
     */
    public final void register(String username, String password, String code) {
        registerButton.setClickable(false);
        StreetApi.register(PayStore.getToken(), username, code, password, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                registerButton.setClickable(true);
                if (!response.isSucceed() || !tag.equals("register")) {
                    ToastUtil.show(response.getMsg());
                    return;
                }
                ToastUtil.show("注册成功");
                // Reuses the just-registered phone and password, so a successful registration
                // leads straight into a login without further input.
                login(username, password);
            }
        }, "register");
    }

    /**
     * Checks run in order: phone, then password, then code, then agreement. The first failure
     * shows its toast and returns, so only one message appears per tap.
     */
    public final void submitRegister() {
        String phone = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        String code = verificationInput.getText().toString();
        if (phone.equals("") || !PhoneUtil.isValidPhone(phone)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        if (password.equals("") || password.length() != 6) {
            ToastUtil.show("请输入6位登录密码");
            return;
        }
        if (code.equals("")) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (agreed) {
            register(phone, password, code);
        } else {
            ToastUtil.show("请同意隐私政策");
        }
    }

    /**
     * The analytics event is sent only when DebugFlags.analyticsEnabled is set. The session is
     * saved at once, but the success toast, setResult and finish wait 2000 ms on a new Handler.
     */
    public final void onLoginSuccess(UserLoginResult loginResult) {
        if (DebugFlags.analyticsEnabled) {
            Map<String, String> map = new HashMap<>();
            map.put("click", "1");
            MobclickAgent.onEvent(this, "sign_in_success", map);
        }
        UserSession.saveLoginResult(loginResult);
        new Handler().postDelayed(() -> {
            ToastUtil.show("登录成功");
            setResult(RESULT_OK);
            finish();
        }, 2000);
    }
}
