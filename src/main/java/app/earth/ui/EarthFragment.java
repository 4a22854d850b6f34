/*
 * Shows a horizontal list of scenic spots loaded from the network, plus a search input child
 * fragment and a 2D map child fragment. Depending on the user session, either the list or a search
 * tip is visible. initData registers for EventBus messages, then sets up the list (which starts
 * the first fetch), the loading and retry views, and both child fragments. Every fetch ends in
 * updateScenicList, which clears the requesting flag and the loading dialog that the retry button
 * sets. Sticky messages can trigger a refetch, a one-time guide dialog or an empty-view refresh.
 */
package app.earth.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.MyApplication;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.net.bean.ScenicResult;
import com.jalradex.commonbase.bean.EventBusBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dialog.ConfirmListener;
import app.dialog.LoadingDialog;
import app.res.ids.StreetView2dFragment;
import app.scenic.adapter.EarthAdapter;
import app.scenic.data.StringDecoder;
import app.search.input.SearchInputFragment;
import app.net.api.NetApi;
import app.ui.dialog.SearchTipDialog;
import app.user.UserSession;

import app.common.lib.http.ResponseCallback;
import app.common.lib.http.BaseResponse;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.NetworkUtils;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.ToastUtil;
import app.resources.AppContext;
import app.resources.DebugFlags;
import app.lib.common.base.BaseFragment;

import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class EarthFragment extends BaseFragment {

    public static final String ARG_KEYWORD = StringDecoder.decrypt("");

    public RecyclerView recyclerView;
    public FrameLayout searchTipLayout;
    public ImageView searchTipIcon;
    public EarthAdapter adapter;
    public List<ScenicBean> scenicList;
    public SearchInputFragment searchFragment;
    public StreetView2dFragment earth2dFragment;
    /**
     * Guards against overlapping requests from the retry button and the refetch message. It is set
     * to true only on retry and reset in updateScenicList whenever a response arrives.
     */
    public boolean requesting = false;
    public LoadingDialog loadingDialog;
    public TextView retryButton;
    public LinearLayout emptyLayout;
    public Activity activity;

    /**
     * Stores the keyword in the arguments bundle so it travels with the fragment when the system
     * recreates it.
     */
    public static EarthFragment newInstance(String keyword) {
        EarthFragment fragment = new EarthFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBus(EventBusBean eventBusBean) {
        String message = eventBusBean.getMessage();
        if (message.equals(StringDecoder.decrypt(""))) {
            // The refetch branch honours the requesting flag but does not set it, so the loading
            // dialog is not shown for this path.
            if (!requesting) {
                fetchScenicList();
            }
        } else if (message.equals(StringDecoder.decrypt(""))) {
            showGuideDialogOnce();
        } else if (message.equals(StringDecoder.decrypt(""))) {
            updateEmptyView();
        }
    }

    @Override
    public Context getContext() {
        // Falls back to the application instance whenever activity is null.
        return activity == null ? MyApplication.getInstance() : activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, so destroying the fragment before initData ran does not
        // try to unregister an unknown subscriber.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session is re-checked every time the fragment resumes, so the swap between list and
        // search tip follows changes made on other screens.
        updateSearchTipVisibility();
    }

    @Override
    public void initData() {
        // Registration happens first, so any pending sticky message is delivered here, before the
        // remaining setup calls run.
        EventBus.getDefault().register(this);
        initRecyclerView();
        initLoadingAndRetry();
        showSearchFragment();
        initEarthMap();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = getRootView().findViewById(R.id.rv_earth);
        searchTipLayout = getRootView().findViewById(R.id.earth_search_tip_open);
        searchTipIcon = getRootView().findViewById(R.id.earth_search_tip_iv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aazk_fragment_earth;
    }

    /**
     * 初始化 RecyclerView
     */
    public final void initRecyclerView() {
        // scenicList is the adapter's backing list. updateScenicList changes it in place and then
        // notifies, so this reference must not be replaced later.
        scenicList = new ArrayList<>();
        adapter = new EarthAdapter(scenicList, getHostContext());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
                // The fast-click check debounces taps so one gesture cannot open two pages.
                if (AppState.isNotFastClick()) {
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<>();
                        // The analytics map is keyed by the tapped item's name, and the same map
                        // is sent with two events.
                        map.put(StringDecoder.decrypt(""), getAdapter(EarthFragment.this).getData().get(position).getName());
                        MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                        MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                    }
                    // Re-checks the network before navigating. When offline this shows a toast and
                    // the empty layout, but navigation still proceeds.
                    refreshEmptyView(EarthFragment.this);
                    ScenicBean scenicBean = getAdapter(EarthFragment.this).getData().get(position);
                    ARouter.getInstance()
                            .build(StringDecoder.decrypt(""))
                            .withString(StringDecoder.decrypt(""), scenicBean.getUrl())
                            .navigation();
                }
            }
        });
        // The first load is not guarded by the requesting flag and does not show the loading
        // dialog.
        fetchScenicList();
    }

	/**
     * 显示 2D 地球
     */
    public final void showEarth2dFragment() {
        earth2dFragment = StreetView2dFragment.newInstance(StringDecoder.decrypt(""));
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // replace rather than add, so calling this again swaps the previous map fragment out
        // instead of stacking another one.
        ft.replace(R.id.earth_2d_fl, earth2dFragment);
        ft.commit();
    }

    /**
     * 初始化 2D 地球
     */
    public final void initEarthMap() {
        showEarth2dFragment();
    }

    /**
     * 初始化 Loading 和错误重试功能
     */
    public final void initLoadingAndRetry() {
        loadingDialog = new LoadingDialog(getActivity());
        emptyLayout = getRootView().findViewById(R.id.net_data_empty_show);
        retryButton = getRootView().findViewById(R.id.chat_retry);

        // The empty layout starts visible. It is hidden once a response arrives while the network
        // is available, or when updateEmptyView finds a connection.
        emptyLayout.setVisibility(View.VISIBLE);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking and setting the flag before fetching means rapid taps cannot start a
                // second request. Both the flag and the dialog are cleared on every response,
                // including failures.
                if (AppState.isNotFastClick() && !isRequesting(EarthFragment.this)) {
                    setRequesting(EarthFragment.this, true);
                    getLoadingDialog(EarthFragment.this).show();
                	refreshScenicList(EarthFragment.this);
                    EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
                }
            }
        });
    }

	/**
     * 显示 SearchInputFragment 碎片
     */
    public final void showSearchFragment() {
        // Passes the ARG_KEYWORD constant itself as the keyword, not the value stored by
        // newInstance.
        searchFragment = SearchInputFragment.newInstance(ARG_KEYWORD);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fl_search_input, searchFragment);
        ft.commit();
    }

    /**
     * 更新搜索提示的可见性
     */
    public final void updateSearchTipVisibility() {
        // When isVipRequired is true, the list is shown and the tip hidden. Otherwise the tip is
        // shown, with a routing click and a zoom animation on its icon.
        if (UserSession.isVipRequired()) {
            searchTipLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            return;
        }

        searchTipLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // A new listener is set on each resume and replaces the previous one.
        searchTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.isNotFastClick()) {
                    ARouter.getInstance()
                            .build(StringDecoder.decrypt(""))
                            .withString(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                            .navigation();
                }
            }
        });

        Animation anim = AnimationUtils.loadAnimation(getHostContext(), R.anim.view_zoom_anim);
        // Setting and then starting the animation makes it run at once rather than waiting for the
        // next draw.
        searchTipIcon.setAnimation(anim);
        searchTipIcon.startAnimation(anim);
    }

    /**
     * Static accessors let the anonymous listeners and callback reach fragment state through
     * EarthFragment.this.
     */
    public static boolean isRequesting(EarthFragment fragment) {
        return fragment.requesting;
    }

    public static boolean setRequesting(EarthFragment fragment, boolean value) {
        return fragment.requesting = value;
    }

    public static LoadingDialog getLoadingDialog(EarthFragment fragment) {
        return fragment.loadingDialog;
    }

    public static void refreshScenicList(EarthFragment fragment) {
        fragment.fetchScenicList();
    }

    public static EarthAdapter getAdapter(EarthFragment fragment) {
        return fragment.adapter;
    }

    public static void refreshEmptyView(EarthFragment fragment) {
        fragment.updateEmptyView();
    }

    public static void applyScenicList(EarthFragment fragment, List<ScenicBean> newList) {
        fragment.updateScenicList(newList);
    }


    /**
     * 更新景点列表 UI
     */
    public final void updateScenicList(List<ScenicBean> newList) {
        // Dismissing and resetting happen first, so failed or empty responses also release the
        // retry button.
        loadingDialog.dismiss();
        requesting = false;
        // Removing the list from itself empties it. Notifying right away means an empty newList
        // leaves the adapter showing nothing.
        scenicList.removeAll(scenicList);
        adapter.notifyDataSetChanged();
        if (!CollectionUtils.isEmpty(newList)) {
            scenicList.addAll(newList);
        }
        // Only ever hides the empty layout. When offline it is left in whatever state it had.
        if (NetworkUtils.isNetworkAvailable(getHostContext())) {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

	/**
     * 获取景点数据
     */
    public final void fetchScenicList() {
        // The callback converts each entry of the response's data array into a ScenicBean and
        // always hands the result to updateScenicList.
        NetApi.getScenicByArea(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                List<ScenicBean> list = new ArrayList<>();
                // When the call fails or the tag differs from the expected one, list stays empty
                // and the displayed items are cleared. For example, a failed response on retry
                // leaves zero items and dismisses the dialog.
                if (response.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                    ScenicResult result = (ScenicResult) response;
                    for (int i = 0; i < result.data.length; i++) {
                        ScenicBean bean = new ScenicBean();
                        bean.setId(result.data[i].id);
                        // Every bean gets the same local icon.
                        bean.setIcon(R.mipmap.app_icon_v3);
                        bean.setName(result.data[i].name);
                        bean.setScenicGradeName(result.data[i].nickname);
                        bean.setUrl(result.data[i].url);
                        // Only the first thumbnail is used. For an array of three thumbnails,
                        // element 0 becomes the picture; an empty array leaves the picture unset.
                        if (!CollectionUtils.isEmpty(result.data[i].pic_thumb_arr)) {
                            bean.setPicture(result.data[i].pic_thumb_arr.get(0));
                        }
                        list.add(bean);
                    }
                    LogUtils.log(StringDecoder.decrypt("") + list.size());
                }
                applyScenicList(EarthFragment.this, list);
            }
        }, ARG_KEYWORD);
    }

	/**
     * 更新空视图状态
     */
    public final void updateEmptyView() {
        // Offline: show a toast and the empty layout. Online: hide the layout.
        if (!NetworkUtils.isNetworkAvailable(getHostContext())) {
            ToastUtil.show(StringDecoder.decrypt(""));
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

	/**
     * 首次弹出提示弹窗
     */
    public final void showGuideDialogOnce() {
        // The flag is written before the dialog is shown, so the dialog appears at most once per
        // stored preferences, even if the user dismisses it without confirming.
        if (PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false)) return;
        PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);

        final SearchTipDialog dialog = new SearchTipDialog(getActivity());
        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // Only confirming navigates; cancel and dismiss do nothing.
                ARouter.getInstance()
                        .build(StringDecoder.decrypt(""))
                        .withString(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                        .navigation();
            }

            @Override
            public void onCancel() {}

            @Override
            public void onDismiss() {}
        });
        dialog.show();
    }
}
