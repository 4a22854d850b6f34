/*
 * Collects a contact phone number and a problem description and posts them as a type-1 feedback
 * request. initView binds the views. initListener then wires the commit button and calls
 * setupInputLimits, which caps both inputs and drives the length counters. Unlike AccountClearAct,
 * submit posts straight away with no confirmation step and sends the description unchanged. The
 * activity finishes only when the response succeeds and carries the tag "feedback".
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

/**
 * 描述：意见反馈
 */
@Route(path = "/login/feedback")
public class FeedbackAct extends CommonActivity {

    /**
     * Bound in initView; every later method dereferences these, so none of them may run before it.
     */
    public EditText phoneEdit;
    public TextView phoneLimitView;
    public TextView phoneTotalView;
    public EditText problemEdit;
    public TextView problemLimitView;
    public TextView problemTotalView;
    public TextView commitButton;

    /**
     * Used only once, inside setupInputLimits, to build the filters and fill the total labels.
     */
    public int phoneMaxLength = 11;
    public int problemMaxLength = 300;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        phoneEdit = findViewById(R.id.et_feedback_phone);
        phoneLimitView = findViewById(R.id.tv_feedback_phone_limit);
        phoneTotalView = findViewById(R.id.tv_feedback_phone_total);
        problemEdit = findViewById(R.id.et_feedback_problem);
        problemLimitView = findViewById(R.id.tv_feedback_problem_limit);
        problemTotalView = findViewById(R.id.tv_feedback_problem_total);
        commitButton = findViewById(R.id.rtv_feedback_commit);
    }

    /**
     * Depends on initView having assigned commitButton and the edit fields; otherwise both calls
     * here would dereference null.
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
        // An insert past the cap is cut to fit. With 10 digits already typed, pasting 5 more adds
        // only the first one.
        phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneMaxLength)});
        problemEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(problemMaxLength)});
        // Total labels are static; the used counts are refreshed by the watchers on every edit.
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
                // Mirrors the field length after each change. For example, deleting one digit from
                // a full 11-digit number shows 10.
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
     * Validation stops at the first failing field with its own toast, so a form with both fields
     * wrong reports only the phone.
     */
    public final void submit() {
        String phone = phoneEdit.getText().toString();
        String problem = problemEdit.getText().toString();
        // Checking for empty first means isValidPhone never sees an empty string.
        if (phone.equals("") || !PhoneUtil.isValidPhone(phone)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        // Rejects only an empty description; whitespace-only text is posted as is.
        if (problem.equals("")) {
            ToastUtil.show("请输入问题描述");
            return;
        }
        // The values checked above are sent directly, without a confirmation dialog.
        postFeedback(phone, problem);
    }

    public FeedbackAct() {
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
        // Sends type code 1 with the tag "feedback", which the callback compares against on
        // return.
        StreetApi.submitFeedback(phoneNumber, content, "1", new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                // A failed or mismatched response is silently ignored, leaving the filled form
                // open for another attempt.
                if (response.isSucceed() && tag.equals("feedback")) {
                    ToastUtil.show("反馈成功");
                    finish();
                }
            }
        }, "feedback");
    }
}
