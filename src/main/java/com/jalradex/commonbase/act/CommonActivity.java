/*
 * Base activity that sets its content from getLayoutId in onCreate and then calls four empty hooks
 * for subclasses to override. Because of this order, views already exist when the SMS-code timer,
 * data loading and listeners use them.
 */
package com.jalradex.commonbase.act;

import android.os.Bundle;

import app.common.base.util.PreferenceUtils;
import app.resources.AppContext;

/**
 * Sets the layout, then runs the hooks in order: views, SMS-code timer, data, listeners.
 */
public abstract class CommonActivity extends CommonBaseActivity {

    public abstract int getLayoutId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initSmsCodeTimer() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView(savedInstanceState);
        initSmsCodeTimer();
        initData();
        initListener();
    }

    /**
     * Whether the permissions asked for were all granted, as stored by checkAndRequestPermissions.
     */
    public boolean hasPermissions() {
        // Reads a stored flag that defaults to false when none was ever saved, so a fresh install
        // reports no permissions.
        return PreferenceUtils.getBoolean(AppContext.getContext(), "permissions_state", false);
    }
}
