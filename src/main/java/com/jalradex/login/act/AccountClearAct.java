/*
 * Collects a phone number and a written explanation, then sends them as a type-3 feedback request,
 * but only after the user confirms in a dialog. initView binds the views. initListener then hooks
 * the commit button and calls setupInputLimits, which caps both fields and keeps live character
 * counters. A tap runs submit, which validates the fields and opens the confirmation dialog. Only
 * confirming reaches postFeedback, and the activity closes only after a successful response that
 * carries the tag "feedback".
 */
package com.jalradex.login.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalradex.commonbase.act.CommonActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.base.util.PhoneUtil;
import app.common.base.util.ToastUtil;
import app.resource.LayoutRes;
import app.modules.login.R;
import app.user.StreetApi;
import app.lib.login.dialog.ConfirmDialog;

/**
 * 描述：注销账号
 */
@Route(path = "/login/account/clear")
public class AccountClearAct extends CommonActivity {

    /**
     * Bound in initView and null until then, so initListener, setupInputLimits and submit all
     * depend on initView having run first.
     */
    public EditText phoneEdit;
    public TextView phoneLimitView;
    public TextView phoneTotalView;
    public EditText problemEdit;
    public TextView problemLimitView;
    public TextView problemTotalView;
    public TextView commitButton;

    /**
     * Read once by setupInputLimits for both the LengthFilter caps and the total labels, so
     * changing them after that call affects neither.
     */
    public int phoneMaxLength = 11;
    public int problemMaxLength = 300;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_account_clear;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        phoneEdit = findViewById(R.id.et_account_clear_phone);
        phoneLimitView = findViewById(R.id.tv_account_clear_phone_limit);
        phoneTotalView = findViewById(R.id.tv_account_clear_phone_total);
        problemEdit = findViewById(R.id.et_account_clear_problem);
        problemLimitView = findViewById(R.id.tv_account_clear_problem_limit);
        problemTotalView = findViewById(R.id.tv_account_clear_problem_total);
        commitButton = findViewById(R.id.rtv_account_clear_commit);
    }

    /**
     * Needs initView to have run already, because both the click listener and setupInputLimits
     * dereference the bound views.
     */
    @Override
    public void initListener() {
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        setupInputLimits();
    }

    @SuppressLint("SetTextI18n")
    public final void setupInputLimits() {
        // LengthFilter trims any insert that would pass the cap. For example, pasting 15 digits
        // into an empty phone field keeps only the first 11.
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneMaxLength)});
        problemEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(problemMaxLength)});
        // The totals are written once here, while the used-count labels change only on edits,
        // through the watchers below.
        phoneTotalView.setText("" + phoneMaxLength);
        problemTotalView.setText("" + problemMaxLength);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length, which the filter keeps at or under the cap. For
                // example, typing 138 shows 3 beside the total 11.
                phoneLimitView.setText(editable.length() + "");
            }
        });
        problemEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                problemLimitView.setText(editable.length() + "");
            }
        });
    }

    /**
     * Checks the phone and then the description, and stops at the first failure with a toast. A
     * valid form only opens the dialog and sends nothing itself.
     */
    public final void submit() {
        String phone = phoneEdit.getText().toString();
        String problem = problemEdit.getText().toString();
        // The empty check comes first, so isValidPhone is never called with an empty string.
        if (phone.equals("") || !PhoneUtil.isValidPhone(phone)) {
            ToastUtil.show("请输入应用账号");
            return;
        }
        // Only a fully empty description is rejected; text made of spaces passes.
        if (problem.equals("")) {
            ToastUtil.show("请输入具体内容");
            return;
        }
        showConfirmDialog();
    }

    public final void showConfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Rereads both fields when confirmed instead of reusing the values checked in
                // submit. It prefixes the description with a fixed label before sending.
                postFeedback(phoneEdit.getText().toString(), "注销账号内容:" + problemEdit.getText().toString());
            }

            @Override
            public void cancel() {
            }
        });
        confirmDialog.show();
    }

    public AccountClearAct() {
        // Filter for special characters; created but not applied to any field
        new InputFilter() {
            public Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
    }

    /** 提交反馈 */
    public final void postFeedback(String phoneNumber, String content) {
        // Passes type code 3 and the tag "feedback"; the callback acts only when the tag it
        // receives equals that same string.
        StreetApi.submitFeedback(phoneNumber, content, "3", new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                // On any other outcome, including a failed response, nothing is shown and the
                // activity stays open, so the user can submit again.
                if (response.isSucceed() && tag.equals("feedback")) {
                    ToastUtil.show("提交成功");
                    finish();
                }
            }
        }, "feedback");
    }
}
