/*
 * Hosts two EarthHotCityFragment pages in a pager that cannot be swiped, and switches between them
 * with a Switch and a label. initView reads mode from the arguments and shows or hides the switch
 * and label according to a stored preference. initPager then picks the first page through
 * isDefaultMode. applyMode keeps the page, the label and the switch state in step, and setHotMode
 * lets other code trigger it.
 */
package app.earth.ui2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.obtavio.stnewworld.MyApplication;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.view.NoScrollViewPager;

import app.resources.AppContext;
import app.common.base.adapter.ScenicPagerAdapter;
import app.lib.common.base.BaseFragment;
import app.common.base.util.PreferenceUtils;
import app.scenic.data.StringDecoder;

/**
 * 风景界面-热门
 */
public class EarthHotFragment extends BaseFragment {
    public NoScrollViewPager viewPager; // vp view
    public ScenicPagerAdapter pagerAdapter; // 适配器
    public TextView selectText;// 选中模式文字
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch modeSwitch;// 切换开关


    public static final String ARG_KEY = StringDecoder.decrypt("");
    /**
     * Overwritten in initView by the value from the arguments.
     */
    public String mode = StringDecoder.decrypt("");

    public Activity activity;

    public static EarthHotFragment newInstance(String key) {
        EarthHotFragment fragment = new EarthHotFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Context getContext() {
        return (activity == null? MyApplication.getInstance() : activity);
    }


    @Override
    public int getLayoutId() {
        return R.layout.aaze_fragment_earth_hot;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewPager = getRootView().findViewById(R.id.earth_hot_view_pager); // vp
        modeSwitch = getRootView().findViewById(R.id.earth_hot_switch);// 切换开关
        selectText = getRootView().findViewById(R.id.earth_hot_select_text);// 选中模式展示

        // Read here so it is set before initData calls isDefaultMode.
        mode = getArguments().getString(ARG_KEY);

        // 是否展示切换开关
        boolean showMode = PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false);
        if (showMode) {
            modeSwitch.setVisibility(View.VISIBLE);
            selectText.setVisibility(View.VISIBLE);
        } else {
            modeSwitch.setVisibility(View.GONE);
            selectText.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {
        // 初始化vp
        initPager();
        // 设置监听
        modeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischeck) {
                // 开关选中时切到第二页
                applyMode(!ischeck);
            }
        });
    }


    public final void initPager() {
        pagerAdapter = new ScenicPagerAdapter<>(getChildFragmentManager());
        pagerAdapter.addFragment(EarthHotCityFragment.newInstance(StringDecoder.decrypt("")));
        // Page 0 and page 1 each get their own argument, so they request different data sets.
        pagerAdapter.addFragment(EarthHotCityFragment.newInstance(StringDecoder.decrypt("")));

        viewPager.setAdapter(pagerAdapter);
        // Swiping is off, so the page changes only through applyMode.
        viewPager.setSlidingEnable(false);

        // 根据参数选择初始页
        applyMode(isDefaultMode());
    }

    // 是否为默认模式
    public final boolean isDefaultMode() {
        return mode.equals(StringDecoder.decrypt(""));
    }

    // 设置模式
    public void setHotMode(boolean city) {
        applyMode(city);
    }

    // true 第一页， false 第二页
    public final void applyMode(boolean city) {
        // setChecked fires the listener only on a real change, so calls settle: after the switch
        // is checked, applyMode(true) sets it unchecked, and the listener calls applyMode(true)
        // again, which changes nothing and stops.
        if (city) {
            // 1.vp
            viewPager.setCurrentItem(0);
            // 2.text
            selectText.setText(StringDecoder.decrypt(""));
            // 3.switch
            modeSwitch.setChecked(false);
        } else {
            // 1.vp
            viewPager.setCurrentItem(1);
            // 2.text
            selectText.setText(StringDecoder.decrypt(""));
            // 3.switch
            modeSwitch.setChecked(true);
        }
    }

}
