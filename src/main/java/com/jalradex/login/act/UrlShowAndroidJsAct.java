/*
 * Adds a second address to UrlShowAct's web view: after the parent's setup, the "url_show_ajs"
 * value is passed to loadUrl unless it is empty.
 */
package com.jalradex.login.act;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.base.util.CollectionUtils;

/** The customer-service page: UrlShowAct's web page, with its address under "url_show_ajs". */
@Route(path = "/login/url/show/androidjs")
public class UrlShowAndroidJsAct extends UrlShowAct {

    /**
     * The default is "", so a launch without the extra stops at the early return.
     */
    @Autowired(name = "url_show_ajs") public String ajsUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // UrlShowAct sets the layout and injects both addresses; with no "url_show" it adds no page.
        super.onCreate(savedInstanceState);
        if (CollectionUtils.isEmpty(ajsUrl)) {
            return;
        }
        loadUrl(ajsUrl);
    }
}
