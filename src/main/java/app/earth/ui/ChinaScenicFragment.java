/*
 * Hosts a row of tabs, each backed by a child fragment, built from the scenic-info network
 * response, with a search bar fragment above them. initData registers on EventBus, creates the
 * pager adapter, adds the search fragment, starts requestData and wires the empty/retry view. The
 * response callback turns entries into BottomBean tabs and passes them to onDataLoaded, which
 * refills bottomBeans in place, toggles the empty layout and calls refreshPager to rebuild the
 * pager and title strip from that list. The loading flag is shared by the retry button, the sticky
 * event handler and onDataLoaded so a reload is not started while one is pending.
 */
package app.earth.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obtavio.stnewworld.MyApplication;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.BottomBean;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.net.bean.ScenicResult;
import com.obtavio.stnewworld.view.TopPagerTitleView;
import com.jalradex.commonbase.bean.EventBusBean;
import com.jalradex.commonbase.view.magicindicator.MagicIndicator;
import com.jalradex.commonbase.view.magicindicator.ViewPagerHelper;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.fragment.app.FragmentTransaction;

import app.resources.DebugFlags;
import app.common.base.adapter.ScenicPagerAdapter;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.dialog.LoadingDialog;
import app.lib.common.base.BaseFragment;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.scenic.data.StringDecoder;
import app.net.api.NetApi;
import app.search.input.SearchInputFragment;
import app.scenic.main.ui.factory.ListFragmentFactory;
import app.scenic.main.ui.factory.ScenicFragmentFactory;

public class ChinaScenicFragment extends BaseFragment {
    public ViewPager viewPager;
    public ScenicPagerAdapter pagerAdapter;
    public MagicIndicator magicIndicator;
    /**
     * Bundle key that newInstance stores its argument under.
     */
    public static final String ARG_KEY = StringDecoder.decrypt("");
    /**
     * Tab list read live by the navigator adapter; onDataLoaded empties and refills this same
     * instance rather than replacing it.
     */
    public List<BottomBean> bottomBeans = new ArrayList<>();
    public TextView retryView;
    public LoadingDialog loadingDialog;
    public Activity activity;
    /**
     * Set true only by the retry click and cleared in onDataLoaded; the initial request from
     * initData runs without setting it.
     */
    public boolean loading = false;
    public LinearLayout emptyLayout;

    public static ChinaScenicFragment newInstance(String value) {
        ChinaScenicFragment mFragment = new ChinaScenicFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString(ARG_KEY, value);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    // Reloads the tabs on the matching event unless a request is already running
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(EventBusBean eventBusBean) {
        String message = eventBusBean.getMessage();
        if (message.equals(StringDecoder.decrypt("")) && !loading) {
            requestData();
        }
    }

    @Override
    public Context getContext() {
        // Falls back to the application instance whenever activity is null.
        return activity == null ? MyApplication.getInstance() : activity;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        viewPager = getRootView().findViewById(R.id.china_scenic_view_pager);
        magicIndicator = getRootView().findViewById(R.id.china_scenic_magic_indicator);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A new navigator is built on every refresh because its title views are created from
     * bottomBeans as they stand at that moment.
     */
    public final void setupNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getHostContext());
        // Positions the selected title at 35% of the strip width when it scrolls.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bottomBeans == null ? 0 : bottomBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TopPagerTitleView titleView = new TopPagerTitleView(context);
                titleView.setText(bottomBeans.get(index).getName());
                // The bean holds colour resource ids, which are resolved to colours here.
                titleView.setNormalColor(getResources().getColor(bottomBeans.get(index).getUnSelectNameColor()));
                titleView.setSelectedColor(getResources().getColor(bottomBeans.get(index).getSelectNameColor()));
                titleView.setTextSize(15);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        // Switches the page first, then logs the tapped tab's name.
                        reportTabClick(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip with no indicator bar under the titles.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so swiping pages also moves the title selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initData() {
        // Registering before the first request lets a pending sticky event be handled straight
        // away.
        EventBus.getDefault().register(this);
        pagerAdapter = new ScenicPagerAdapter<>(getChildFragmentManager());
        addSearchFragment();
        requestData();
        setupEmptyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aazl_fragment_china_scenic;
    }

    public final void setupEmptyView() {
        loadingDialog = new LoadingDialog(getActivity());
        emptyLayout = getRootView().findViewById(R.id.net_data_empty_show);
        retryView = getRootView().findViewById(R.id.chat_retry);
        // Visible from the start; onDataLoaded hides it only when at least one tab arrives.
        emptyLayout.setVisibility(View.VISIBLE);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounced taps are ignored; loading is set before the request so the sticky
                // event posted next, delivered at once on this main thread to eventBus, sees
                // loading and does not start a second request.
                if (AppState.isNotFastClick()) {
                    if (!loading) {
                        loading = true;
                        loadingDialog.show();
                        requestData();
                        EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
                    }
                }

            }
        });
    }

    public final void addSearchFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Using replace means a repeated call swaps the search fragment instead of stacking
        // another one.
        transaction.replace(R.id.fl_search_input,
                SearchInputFragment.newInstance(StringDecoder.decrypt("")));
        transaction.commit();
    }

    /**
     * With an empty bottomBeans the adapter gets no pages and the strip no titles, leaving only
     * the empty layout.
     */
    public final void refreshPager() {
        if (!CollectionUtils.isEmpty(pagerAdapter)) {
            pagerAdapter.clear();
        }
        List fragmentList = new ArrayList<>();
        for (BottomBean bean : bottomBeans) {
            fragmentList.add(bean.getFragment());
        }
        pagerAdapter.setFragments(fragmentList);
        // Setting the adapter again makes the pager drop its old pages and build the new fragment
        // list.
        viewPager.setAdapter(pagerAdapter);
        setupNavigator();
        // The first tab is selected after every reload.
        viewPager.setCurrentItem(0);
    }

    public final void requestData() {
        NetApi.getScenicInfo(StringDecoder.decrypt(""), new ResponseCallback() {

            @Override
            public void onResponse(BaseResponse response, Object tag) {
                // Starts empty, so a failed response or a tag mismatch reaches onDataLoaded with
                // no tabs and shows the empty layout.
                List<BottomBean> bottomList = new ArrayList<>();
                if (response.isSucceed() &&
                        tag.equals(StringDecoder.decrypt(""))) {
                    ScenicResult scenicResult = (ScenicResult) response;
                    for (int index = 0; index < scenicResult.data.length; index++) {
                        // An entry with rid 0 becomes a list tab with id 0; others get id index +
                        // 1, so for rids [0, 12, 7] the ids are 0, 2, 3, with id 1 skipped.
                        if (scenicResult.data[index].rid == 0) {
                            bottomList.add(new BottomBean(0, StringDecoder.decrypt(""),
                                    ListFragmentFactory.createFragment(
                                            StringDecoder.decrypt("")),
                                    R.color.bottom_bar_select,
                                    R.color.bottom_bar_un_select,
                                    0, 0, true));
                        } else {
                            ScenicBean currentScenic = new ScenicBean();
                            currentScenic.setId(index + 1);
                            currentScenic.setRid(scenicResult.data[index].rid);
                            currentScenic.setName(scenicResult.data[index].name);
                            bottomList.add(new BottomBean(index + 1, scenicResult.data[index].name,
                                    ScenicFragmentFactory.newInstance(currentScenic),
                                    R.color.bottom_bar_select, R.color.bottom_bar_un_select,
                                    0, 0, true));
                        }
                    }
                }
                // Called on success and failure alike, so the dialog and loading flag are always
                // reset.
                onDataLoaded(bottomList);
            }
        }, StringDecoder.decrypt(""));
    }

    public final void onDataLoaded(List<BottomBean> bottomList) {
        // Dismissed and loading cleared first so a retry is possible again whatever the outcome.
        loadingDialog.dismiss();
        loading = false;
        // Removing the list from itself empties it in place, keeping the instance the navigator
        // reads.
        bottomBeans.removeAll(bottomBeans);
        if (!CollectionUtils.isEmpty(bottomList)) {
            bottomBeans.addAll(bottomList);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        refreshPager();
    }

    public final void reportTabClick(int index) {
        if (DebugFlags.analyticsEnabled) {
            Map<String, String> map = new HashMap<>();
            // Concatenating with "" turns a null name into the text "null" rather than putting
            // null in the map.
            map.put(StringDecoder.decrypt(""), "" + bottomBeans.get(index).getName());
            MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
        }
    }
}
