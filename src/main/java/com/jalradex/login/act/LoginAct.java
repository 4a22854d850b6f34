/*
 * login() checks the input before any request is sent, and the callback is the only place the
 * reply is handled. Only a successful reply that carries the "login" tag is saved through
 * UserSession and ends the screen with RESULT_OK, so the opener can tell that sign-in happened.
 * Any other reply shows the server's message and leaves the screen open for another try.
 */
package com.jalradex.login.act;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.view.TitleView;
import com.jalradex.login.net.bean.UserLoginResult;
import com.obtavio.stnewworld.R;

import app.common.base.util.PhoneUtil;
import app.common.base.util.ToastUtil;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.user.StreetApi;
import app.user.UserSession;

/**
 * Sign-in with phone number and password; on success the session is stored and the screen
 * closes with RESULT_OK.
 */
public class LoginAct extends CommonActivity {
    private EditText phoneInput;
    private EditText passwordInput;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_dozen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setTitle(getString(R.string.views_login_title));
        phoneInput = findViewById(R.id.et_login_phone);
        passwordInput = findViewById(R.id.et_login_password);
        // These caps stop typing at 11 digits and 6 characters, and they replace any filters the
        // layout set.
        phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        passwordInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_login_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        String phone = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        if (!PhoneUtil.isValidPhone(phone)) {
            ToastUtil.show(getString(R.string.views_login_phone_error));
            return;
        }
        // The cap already blocks longer input, so this check rejects only shorter passwords:
        // "12345" gets the error toast and no request is made.
        if (password.length() != 6) {
            ToastUtil.show(getString(R.string.views_login_password_error));
            return;
        }
        StreetApi.login(phone, password, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                // A reply that carries another tag is treated like a failure, and its message is
                // shown.
                if (!response.isSucceed() || !tag.equals("login")) {
                    ToastUtil.show(response.getMsg());
                    return;
                }
                // The cast requires the API to deliver a UserLoginResult for this call; any other
                // type would throw ClassCastException.
                UserSession.saveLoginResult((UserLoginResult) response);
                ToastUtil.show(getString(R.string.views_login_success));
                setResult(RESULT_OK);
                finish();
            }
        }, "login");
    }
}
