/*
 * Runs a phone-number and SMS-code login screen that closes with RESULT_OK once a session exists.
 * initView binds the views and attaches one shared click listener, and initData then builds the
 * loading dialog and a 120-step countdown on the get-code view. Requesting a code validates the
 * phone and sends an SMS request. Confirming checks the phone, the code and the agreement flag,
 * then calls the login API behind the loading dialog. A successful reply saves the session and
 * finishes the screen one second later.
 */
package com.jalradex.login.act;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.view.roundview.RoundTextView;
import com.jalradex.login.net.bean.UserLoginResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.resources.DebugFlags;
import app.dialog.LoadingDialog;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.base.util.CountDownHelper;
import app.common.base.util.PhoneUtil;
import app.common.base.util.PrivacyStatusHelper;
import app.common.base.util.ToastUtil;
import app.resource.PayStore;
import app.modules.login.R;
import app.user.StreetApi;
import app.user.UrlConstants;
import app.user.UserSession;

@Route(path = "/login/login/now/direct")
public class LoginNowAct extends CommonActivity {

    public TextView userRuleView;
    public TextView privacyPolicyView;
    public ImageView agreeSelectView;
    public EditText phoneEdit;
    public EditText verificationEdit;
    public TextView getCodeView;
    public RoundTextView confirmButton;

    public CountDownHelper countDownHelper;

    /**
     * Set only by toggleAgree, which also swaps the checkbox image so the two stay in step, and
     * read by login; it starts false, so the user must tap the checkbox once before logging in.
     */
    public boolean agreed = false;


    public LoadingDialog loadingDialog;


    @Override
    public void onResume() {
        super.onResume();
        // If a login finished somewhere else while this screen was hidden, it closes as soon as it
        // comes back, with the same result code a login here would give.
        if (UserSession.isLoggedIn()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void initData() {
        loadingDialog = new LoadingDialog(this);
        // The helper receives getCodeView once, so initView must already have assigned it.
        countDownHelper = new CountDownHelper(this, R.drawable.bg_sms_code_select
                , R.drawable.bg_sms_code_un_select, getCodeView, 120);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTransparentStatusBar();
        userRuleView = findViewById(R.id.tvUserRule);
        privacyPolicyView = findViewById(R.id.tvPrivacyPolicy);
        agreeSelectView = findViewById(R.id.iv_agree_select);
        getCodeView = findViewById(R.id.tv_login_now_get_code_and_time);
        phoneEdit = findViewById(R.id.et_login_now_phone);
        verificationEdit = findViewById(R.id.et_login_now_verification);

        //设置输入文本的最大长度
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        verificationEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        confirmButton = findViewById(R.id.btn_login_now_confirm);
        confirmButton.setOnClickListener(clickListener);
        getCodeView.setOnClickListener(clickListener);
        userRuleView.setOnClickListener(clickListener);
        privacyPolicyView.setOnClickListener(clickListener);
        agreeSelectView.setOnClickListener(clickListener);


        // The screen-entry analytics event is sent only when the debug flag enables analytics.
        if (DebugFlags.analyticsEnabled) {
            Map<String,String> map = new HashMap<>();
            map.put("click", "1");
            MobclickAgent.onEvent(getBaseContext(),"get_into_login_view",map);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_now_dozen;
    }


    /**
     * Serves all five clickable views by matching the view id, so any new clickable view needs its
     * own branch here or taps on it do nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tvUserRule) {
                openUserRule();
            } else if (id == R.id.tvPrivacyPolicy) {
                openPrivacyPolicy();
            } else if (id == R.id.iv_agree_select) {
                toggleAgree();
            } else if (id == R.id.tv_login_now_get_code_and_time) {
                getVerificationCode();
            } else if (id == R.id.btn_login_now_confirm) {
                hideKeyboard();
                // The confirm tap reaches login only when PrivacyStatusHelper reports agreement,
                // and login then also requires the local agreed flag, so both must hold.
                if (PrivacyStatusHelper.isPrivacyAgreed()) {
                    login();
                }
            }
        }
    };

    public final void toggleAgree() {
        if (!agreed) {
            agreeSelectView.setImageResource(R.mipmap.login_is_agree_dozen);
            agreed = true;
        } else {
            agreeSelectView.setImageResource(R.mipmap.login_no_agree_dozen);
            agreed = false;
        }
    }

    public final void getVerificationCode() {
        String phoneStr = phoneEdit.getText().toString();
        // An empty string is rejected before PhoneUtil is asked; empty or rejected input shows the
        // toast and neither starts the countdown nor sends a request.
        if (phoneStr.equals("") || !PhoneUtil.isValidPhone(phoneStr)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        // The countdown begins as soon as the input passes, before any reply arrives.
        countDownHelper.start();
        StreetApi.sendSmsCode(phoneStr, "1", new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                // The callback stays silent only for a succeeded response tagged "code"; any other
                // reply toasts the server message.
                if (response.isSucceed()&&tag.equals("code")) {
                    return;
                }
                ToastUtil.show(response.getMsg());
            }
        }, "code");
    }

    public final void login() {
        final String phone = phoneEdit.getText().toString();
        final String verify = verificationEdit.getText().toString();
        // Checks run phone, then code, then agreement, and the first failure returns with its own
        // toast, so the dialog is shown only when a request is actually sent.
        if (phone.equals("") || !PhoneUtil.isValidPhone(phone)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        if (verify.equals("")) {
            ToastUtil.show("请输入验证码");
            return;
        }
        if (!agreed) {
            ToastUtil.show("请同意隐私政策");
            return;
        }
        loadingDialog.show();
        doLogin(phone,verify);
    }

    public final void doLogin(String phone,String code) {
        StreetApi.login(phone, code, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                // Success needs both a succeeded response and the "login" tag; the response is
                // then cast to UserLoginResult, so a successful login reply must be of that type.
                if (response.isSucceed()&&tag.equals("login")) {
                    UserLoginResult result = (UserLoginResult) response;
                    onLoginSuccess(result);
                } else {
                    ToastUtil.show(response.getMsg());
                    if (DebugFlags.analyticsEnabled) {
                        Map<String,String> map = new HashMap<>();
                        map.put("click","其它手机号");
                        MobclickAgent.onEvent(LoginNowAct.this,"denglu_login_failed",map);
                    }
                }
                // Dismissed on both branches, so a failed login leaves the form usable again,
                // while after success the screen stays open for one more second.
                loadingDialog.dismiss();
            }
        }, "login");
    }



    public final void onLoginSuccess(UserLoginResult loginResult) {
        if (DebugFlags.analyticsEnabled) {
            Map<String,String> map = new HashMap<>();
            map.put("click","其它手机号");
            MobclickAgent.onEvent(this,"denglu_login_success",map);
        }
        // The session is saved before the delayed finish, so UserSession already reports the user
        // as logged in during that second.
        UserSession.saveLoginResult(loginResult);
        // new Handler() binds to the Looper of the thread running this method; after 1000 ms it
        // shows the toast, sets RESULT_OK and finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show("登录成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        }, 1000L);
    }

    /**
     * Both policy links open through PayStore.openWebPage with addresses taken from UrlConstants.
     */
    public final void openUserRule() {
        PayStore.openWebPage(this, UrlConstants.useTermsUrl);
    }


    public final void openPrivacyPolicy() {
        PayStore.openWebPage(this, UrlConstants.privacyPolicyUrl);
    }
}
