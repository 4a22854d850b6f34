/*
 * Every navigation in the WebView passes through shouldOverrideUrlLoading. It sends Alipay-scheme
 * addresses to openPayApp and lets all other addresses load in place. openPayApp always closes the
 * screen afterwards, whether or not an app took the address.
 */
package com.jalradex.login.act;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.jalradex.commonbase.act.CommonActivity;
import com.obtavio.stnewworld.R;

/**
 * Opens the Alipay H5 payment page ("web_url"); when the page hands over to the Alipay app, that
 * app is opened and this screen closes.
 */
public class H5ToAliPayAct extends CommonActivity {
    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.act_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both the "alipays:" and "alipay:" prefixes count, and the check is
                // case-sensitive.
                if (url.startsWith("alipays:") || url.startsWith("alipay:")) {
                    openPayApp(url);
                    // Returning true stops the WebView from trying to load the scheme itself.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    private void openPayApp(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.views_pay_app_missing, Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        // Destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
