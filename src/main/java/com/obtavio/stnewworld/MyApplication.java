/*
 * Stores the Application in a static field before AppContext and the SDK are initialised, so
 * getInstance returns it during that setup; before onCreate runs it returns null.
 */
package com.obtavio.stnewworld;

import android.app.Application;

import app.resources.AppContext;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        WorldConstant.initSdk(true);
    }
}
