/*
 * Shows the address given in the launching intent in a WebView with JavaScript and DOM storage on,
 * and keeps page navigation inside it. Any download a page starts is sent out as a view intent for
 * its URL.
 */
package com.jalradex.login.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalradex.commonbase.act.CommonActivity;
import com.obtavio.stnewworld.R;

import app.scenic.data.StringDecoder;

/**
 * Opens a banner's page; a download the page starts is handed to the browser.
 */
public class H5DownloadAct extends CommonActivity {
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
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Only the URL is passed on; the user agent, content disposition, type and length
                // are ignored.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    @Override
    public void initData() {
        // The extra key is the one MineFragment puts the address under.
        webView.loadUrl(getIntent().getStringExtra(StringDecoder.decrypt("")));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and closes the screen only when there is none
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
