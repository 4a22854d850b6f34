/*
 * Shows one web page in a UrlFragment, using a URL received through ARouter routing. The URL is
 * injected in onCreate, and an empty value leaves the frame blank. When a fragment exists, key
 * presses go to it first.
 */
package com.jalradex.login.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import androidx.fragment.app.FragmentTransaction;

import app.base.resources.fragment.UrlFragment;
import app.common.base.util.CollectionUtils;
import app.resource.LayoutRes;
import app.base.resource.R;

@Route(path = "/login/url/show")
public class UrlShowAct extends AppCompatActivity {

    public UrlFragment contentFragment;
    @Autowired public String url = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only calls through to the base class; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_url_show);
        // Must run before url is read; until injection the field still holds its "" default.
        ARouter.getInstance().inject(this);
        // Returning here leaves contentFragment null, so onKeyDown falls straight through to the
        // default handling.
        if (CollectionUtils.isEmpty(url)) {
            return;
        }
        loadUrl(url);
    }

    // 加载fragment
    public final void loadUrl(String url) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int containerId = R.id.url_show_frame;
        Bundle bundle = new Bundle();
        contentFragment = UrlFragment.newInstance(bundle);
        transaction.replace(containerId, contentFragment, UrlFragment.class.getName());
        // The URL goes into the same Bundle object that was passed to newInstance, filled after
        // the fragment was created but before the transaction commits.
        bundle.putString("url_key", url);
        transaction.commit();
        contentFragment.setUserVisible(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result from the fragment consumes the key; otherwise the activity's normal
        // handling runs.
        if (contentFragment != null) {
            if (contentFragment.handleKeyDown(keyCode, event)) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
