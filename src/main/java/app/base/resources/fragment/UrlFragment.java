/*
 * Hosts one web page inside a fragment. newInstance stores the Bundle as the arguments.
 * onViewCreated finds the layout's WebView, turns on JavaScript and DOM storage, and loads the
 * url_key string. onDestroyView tears the WebView down. The owning screen forwards key presses to
 * handleKeyDown, which takes Back only while the page has history. The webView field is the shared
 * state: it is null before the view exists and after it is destroyed.
 */
package app.base.resources.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.obtavio.stnewworld.R;

/**
 * Shows the page named by the "url_key" argument in a WebView; Back goes back inside the page
 * first.
 */
public class UrlFragment extends Fragment {
    private static final String URL_KEY = "url_key";
    private WebView webView;

    /**
     * The Bundle becomes the arguments as it is, so the url may be put in after this call.
     */
    public static UrlFragment newInstance(Bundle bundle) {
        UrlFragment fragment = new UrlFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setUserVisible(boolean visible) {
        setUserVisibleHint(visible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agentweb, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.url_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The arguments must carry url_key by now; it is read only here, once each time the view
        // is created.
        webView.loadUrl(getArguments().getString(URL_KEY));
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // The null check covers key events that arrive before onViewCreated or after
        // onDestroyView. Returning false lets the caller handle Back itself, for example by
        // closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        webView = null;
        super.onDestroyView();
    }
}
