/*
 * Opens a city screen for an injected ScenicBean. It sets the title to the bean's name, places a
 * search input fragment, and places the content fragment that ScenicFragmentFactory builds from
 * the same bean.
 */
package com.obtavio.stnewworld.act;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.view.TitleView;

import app.scenic.data.StringDecoder;
import app.search.input.SearchInputFragment;
import app.scenic.main.ui.factory.ScenicFragmentFactory;

/**
 * @Description: 中国城市
 */
@Route(path = "/stnewworld/china/city")
public class ZAChinaCityAct extends CommonActivity {

    /**
     * Filled by ARouter.inject in initView; initData reads it without a null check, so the route
     * must supply it.
     */
    @Autowired
    public ScenicBean scenic;
    public TitleView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.zy_activity_china_city;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        titleView = findViewById(R.id.titleView);
    }

    @Override
    public void initData() {

        // Depends on inject having run in initView.
        titleView.setTitle(scenic.getName());

        showSearchInputFragment();
        showChinaCityFragment();
    }


    public final void showChinaCityFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The factory picks the fragment from the bean, so the content shown depends on the scenic
        // passed in.
        Fragment fragment = ScenicFragmentFactory.newInstance(scenic);
        ft.replace(R.id.china_city_show, fragment);
        ft.commit();
    }

    public final void showSearchInputFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The search input fragment's argument comes from StringDecoder.decrypt.
        ft.replace(R.id.fl_search_input, SearchInputFragment.newInstance(StringDecoder.decrypt("")));
        ft.commit();
    }

}
