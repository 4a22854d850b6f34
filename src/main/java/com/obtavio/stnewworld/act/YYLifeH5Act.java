/*
 * Shows a web page for an injected LifeBean inside a UrlFragment. initData opens the first URL
 * through toggleUrl and, when the bean also has a second URL, adds a LocationBoxFragment whose
 * confirm callback calls toggleUrl again. The useOneUrl flag decides which URL comes next, so each
 * confirm switches the page between the two URLs. Key presses go to the current web fragment
 * first, and the activity handles only those the fragment does not consume.
 */
package com.obtavio.stnewworld.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.LifeBean;
import app.common.base.util.CollectionUtils;
import app.base.resources.fragment.UrlFragment;
import com.jalradex.commonbase.act.CommonActivity;
import app.scenic.data.StringDecoder;
import app.ui.suspend.LocationBoxFragment;

@Route(path = "/stnewworld/life/h5")
public class YYLifeH5Act extends CommonActivity {

    public FragmentManager fragmentManager;
    @Autowired
    public LifeBean lifeBean;
    public UrlFragment h5Fragment;
    /**
     * Picks the URL for the next toggleUrl call. It starts true, so the first call shows one_url
     * and sets the flag to false, and the next confirm then shows two_url.
     */
    public boolean useOneUrl = true;

    @Override
    public int getLayoutId() {
        return R.layout.zt_activity_life_h5;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        setTransparentStatusBar();
        final FrameLayout frameLayout = findViewById(R.id.container_framelayout);
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initData() {
        // With no bean nothing is shown and no switch button is added.
        if (lifeBean == null) {
            return;
        }
        toggleUrl();

        // The switch button appears only when there is a second URL to switch to.
        if (!CollectionUtils.isEmpty(lifeBean.getTwo_url())) {
            showFloatingButton();
        }
    }

    public final void showFloatingButton() {
        LocationBoxFragment change = LocationBoxFragment.newInstance(StringDecoder.decrypt(""));
        // Places the floating box at the top, with padding values of 0, 300, 50 and 0.
        change.setGravityPadding(Gravity.TOP, 0, 300, 50, 0);
        change.applyBean(lifeBean);
        change.setCallback(new LocationBoxFragment.ClickCallback() {
            @Override
            public void onConfirm() {
                toggleUrl();
            }
        });
        fragmentManager.beginTransaction();
        // Replaces any earlier box in life_h5_change, so only one switch button is shown.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.life_h5_change, change);
        ft.commit();
    }

    /**
     * 打开H5
     */
    public final void showWebFragment(final String url) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Bundle data = new Bundle();
        h5Fragment = UrlFragment.newInstance(data);
        // Replacing the container keeps a single web fragment, and h5Fragment always points at the
        // one on screen.
        ft.replace(R.id.container_framelayout, h5Fragment, UrlFragment.class.getName());
        data.putString(StringDecoder.decrypt(""), url);
        ft.commit();
    }

    public final void toggleUrl() {
        if (useOneUrl) {
            showWebFragment(lifeBean.getOne_url());
        } else {
            showWebFragment(lifeBean.getTwo_url());
        }
        // Flips after each switch, so confirms alternate between the two URLs.
        useOneUrl = !useOneUrl;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web fragment gets the key first; returning true stops the activity's default
        // handling of that key.
        if (h5Fragment != null) {
            if (h5Fragment.handleKeyDown(keyCode, event)) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
