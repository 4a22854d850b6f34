/*
 * Shows the child entries of a ScenicBean handed over by route as swipeable tabs. initView injects
 * scenicBean and finds views; initData then sets the title, adds a search fragment, requests the
 * entries from NetApi and prepares the empty view. The response turns each entry into a BottomBean
 * holding a MelmeVikFragment. updateCities then replaces cityItems and rebuilds the ViewPager and
 * its MagicIndicator titles. The empty view stays visible until data arrives, and its retry text
 * re-requests, guarded by the loading flag.
 */
package com.obtavio.stnewworld.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.BottomBean;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.net.bean.ScenicResult;
import com.obtavio.stnewworld.view.TopPagerTitleView;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.view.TitleView;
import com.jalradex.commonbase.view.magicindicator.MagicIndicator;
import com.jalradex.commonbase.view.magicindicator.ViewPagerHelper;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import app.common.base.adapter.ScenicPagerAdapter;
import app.dialog.LoadingDialog;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.scenic.data.StringDecoder;
import app.net.api.NetApi;
import app.search.input.SearchInputFragment;
import app.melmevik.ui.MelmeVikFragment;

/**
 * City 页面
 *
 */
@Route(path = "/stnewworld/world/city")
public class ABMelmeVikAct extends CommonActivity {

    //传递过来的Scenic 对象
    @Autowired
    public ScenicBean scenicBean;
    //标题栏View
    public TitleView titleView;
    //scenic pager 适配器
    public ScenicPagerAdapter pagerAdapter;
    //  标签关联
    public ViewPager viewPager;
    //导航栏
    public MagicIndicator magicIndicator;
    //无数据
    public LinearLayout emptyView;
    //重试
    public TextView retryView;

    //数据请求 弹窗
    public LoadingDialog loadingDialog;
    //城市Item 列表
    public List<BottomBean> cityItems = new ArrayList<>();
    //是否正在请求数据
    public boolean loading = false;

    //初始化数据
    @Override
    public void initData() {
        // scenicBean must already be injected by initView; a null value throws here.
        titleView.setTitle(scenicBean.getName());
        pagerAdapter = new ScenicPagerAdapter<>(getSupportFragmentManager());
        addSearchFragment();
        // updateCities uses loadingDialog and emptyView created in initEmptyView, so the response
        // must be delivered after that method has run.
        requestCities();
        initEmptyView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection comes first so scenicBean is set before initData reads it.
        ARouter.getInstance().inject(this);
        titleView = findViewById(R.id.titleView);
        viewPager = findViewById(R.id.world_city_view_pager);
        magicIndicator = findViewById(R.id.world_city_magic_indicator);
    }

    //初始化导航栏
    public final void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getBaseContext());
        // 0.35 places the selected title a little left of centre when the title bar scrolls.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return cityItems == null ? 0 : cityItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TopPagerTitleView simplePagerTitleView = new TopPagerTitleView(context);
                // Titles read cityItems at call time, so the navigator must be rebuilt after the
                // list changes, as setupViewPager does.
                simplePagerTitleView.setText(cityItems.get(index).getName());
                simplePagerTitleView.setNormalColor(getResources().getColor(cityItems.get(index).getUnSelectNameColor()));
                simplePagerTitleView.setSelectedColor(getResources().getColor(cityItems.get(index).getSelectNameColor()));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line under the titles; only the text colours
                // mark the selection.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes swipes move the title selection and title taps move the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    //设置空数据布局样式
    public final void initEmptyView() {
        loadingDialog = new LoadingDialog(this);
        emptyView = findViewById(R.id.net_data_empty_show);
        retryView = findViewById(R.id.chat_retry);
        // Visible by default until a non-empty response hides it.
        emptyView.setVisibility(View.VISIBLE);
        retryView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The fast-click check and the loading flag allow only one retry request at a
                // time; the first request from initData does not set loading.
                if (AppState.isNotFastClick() && !loading) {
                    loading = true;
                    loadingDialog.show();
                    requestCities();
                }
            }
        });
    }

    //添加搜索Fragment
    public final void addSearchFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container rather than stacking another.
        fragmentTransaction.replace(R.id.fl_search_input, SearchInputFragment.newInstance(StringDecoder.decrypt("")));
        fragmentTransaction.commit();
    }

    //设置viewpager 数据样式
    public final void setupViewPager() {
        List fragments = new ArrayList<>();
        for (BottomBean bottomBean : cityItems) {
            fragments.add(bottomBean.getFragment());
        }
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);
        initNavigator();
        // Each rebuild returns to the first page, even when the user was on another tab.
        viewPager.setCurrentItem(0);
    }

    //刷新列表
    public final void updateCities(List<BottomBean> cities) {
        loadingDialog.dismiss();
        loading = false;
        // removeAll with the list itself clears it; a null or empty result leaves zero pages and
        // shows the empty view.
        cityItems.removeAll(cityItems);
        if (!CollectionUtils.isEmpty(cities)) {
            cityItems.addAll(cities);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        setupViewPager();
    }


    //请求城市数据
    public final void requestCities() {
        // The rid becomes the request type as text, for example rid 12 gives "12".
        String infoType = "" + scenicBean.getRid();
        NetApi.getScenicFirstPage(infoType, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                List<BottomBean> cities = new ArrayList<>();
                // A failed response or a tag mismatch leaves cities empty, which still reaches
                // updateCities and shows the empty view.
                if (response.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                    ScenicResult scenicResult = (ScenicResult) response;
                    int size = scenicResult.data.length;
                    for (int i = 0; i < size; i++) {
                        ScenicBean citysBean = new ScenicBean();
                        // Ids are 1-based by position: three entries get ids 1, 2 and 3.
                        citysBean.setId(i + 1);
                        citysBean.setRid(scenicResult.data[i].rid);
                        citysBean.setCcid(scenicResult.data[i].ccid);
                        citysBean.setName(scenicResult.data[i].name);
                        MelmeVikFragment melmeVikFragment = MelmeVikFragment.newInstance(citysBean);
                        // Zero icon resources because these tabs show text only.
                        cities.add(new BottomBean(i + 1, scenicResult.data[i].name, melmeVikFragment,
                                R.color.bottom_bar_select, R.color.bottom_bar_un_select, 0, 0, true));
                    }
                }
                updateCities(cities);
            }
        }, StringDecoder.decrypt(""));
    }

    @Override
    public int getLayoutId() {
        return R.layout.zk_activity_world_city;
    }
}
