/*
 * Shows a one-key login screen whose work is driven by OneKeyHelper. initData creates and starts
 * the helper, then finishes the activity when the helper reports a close; touching the background
 * view also finishes it.
 */
package com.jalradex.login.act;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalradex.commonbase.act.CommonActivity;

import app.modules.login.R;
import app.modules.login.onekey.helper.OneKeyHelper;
import app.modules.login.onekey.helper.OnCloseListener;

@Route(path = "/login/login/one/key")
public class LoginOneKeyAct extends CommonActivity{

    @Override
    public void initData() {
        OneKeyHelper helper = new OneKeyHelper(this);
        helper.start();
        helper.setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose() {
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViewById(R.id.login_one_key_bg).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch event on the background, including the first down event, finishes the
                // activity; returning false leaves the event unconsumed.
                finish();
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_one_key;
    }

}
