/*
 * Shows a vertical list of VR scenic entries with two optional headers above it: a two-column hot
 * grid and a refreshable banner, each filled by its own network request. reloadFirstPage fires all
 * three requests at once. Scenic replies are regrouped into alternating pair and single rows,
 * replace the list on the first page and append on later ones, and pageInfo advances after each
 * successful page. Taps on rows, hot items and banner pages all pass through dispatchBean, which
 * opens either a plain VR page or a tour gated by VIP state or a stored use count. initData relies
 * on the views looked up in initView and builds data holders and the adapter before any request.
 */
package app.earth.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.MyApplication;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;
import com.obtavio.stnewworld.bean.PageInfo;
import com.obtavio.stnewworld.bean.VRBean;
import com.obtavio.stnewworld.bean.VRTTBean;
import com.obtavio.stnewworld.net.bean.VRScenicResult;
import com.jalradex.commonbase.bean.DozenBean;
import com.jalradex.commonbase.bean.BaseMultiItem;
import com.jalradex.commonbase.bean.EventBusBean;
import com.jalradex.commonbase.view.banner.BannerEntry;
import com.jalradex.commonbase.view.banner.transformer.LeftTransformer;
import com.jalradex.commonbase.view.banner.view.BannerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.lib.common.base.BaseFragment;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.NetworkUtils;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.ToastUtil;
import app.resources.AppContext;
import app.resources.DebugFlags;
import app.dialog.ConfirmListener;
import app.dialog.LoadingDialog;
import app.user.UserSession;
import app.net.api.NetApi;
import app.scenic.adapter.VrTopHotAdapter;
import app.scenic.adapter.VrTtMultiAdapter;
import app.scenic.data.StringDecoder;
import app.ui.dialog.VrVideoUseDialog;
import app.ui.list.BannerVRItem;
import app.ui.list.LoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class VrScenicFragment extends BaseFragment {
    /**
     * Static, so every instance shares it; it is read once in initLoadMore to turn automatic
     * load-more on or off.
     */
    static boolean loadMoreEnabled = true;
    /**
     * Static flag set by pull-to-refresh; the next successful scenic load shows a toast once and
     * clears it, and a failed load clears it without a toast.
     */
    static boolean showTipOnLoad = false;
    /**
     * Argument key computed once at class initialization; newInstance stores the content string
     * under it.
     */
    public static final String ARG_KEY = StringDecoder.decrypt("");
    private  List<VRTTBean> items;
    private List<VRBean> banners;
    private RecyclerView recyclerView;
    private ImageView backToTopView;
    private VrTopHotAdapter hotAdapter;
    private VrTtMultiAdapter adapter;
    private Activity activity;
    private SwipeRefreshLayout refreshLayout;
    public PageInfo pageInfo;
    /**
     * Banner page counter, kept apart from pageInfo: it moves only in requestBanners, so tapping
     * the banner refresh button pages through banners without touching list paging.
     */
    private int page=1;
    /**
     * Set true only by the empty-view retry button and reset when a current scenic reply arrives;
     * while true, both the retry button and the EventBus handler skip reloading.
     */
    private boolean loading = false;
    private LoadingDialog loadingDialog;
    private BannerView bannerView;
    private View bannerHeader, hotHeader;
    private RecyclerView hotRecyclerView;
    private List<VRBean> hotList;

    /**
     * Bundles the content string under ARG_KEY before returning the fragment.
     */
    public static VrScenicFragment newInstance(String content) {
        VrScenicFragment fragment = new VrScenicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, content);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sticky subscriber on the main thread: register in initData hands it the last matching sticky
     * event as well as later posts, and a matching message reloads the first page unless a retry
     * is pending.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventBus(EventBusBean messageEvent) {
        if (messageEvent.getMessage().equals(StringDecoder.decrypt("")) && !loading) {
            reloadFirstPage();
        }
    }

    /**
     * Returns the activity field when set, otherwise falls back to the application instance, so
     * callers always get a non-null context.
     */
    @Override
    public Context getContext() {
        return activity == null ? MyApplication.getInstance() : activity;
    }

    /**
     * The isRegistered check is needed because registration happens only in initData, so a
     * fragment destroyed before initData ran would otherwise call unregister without being
     * registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Types come only from the attr mapping in the request callbacks, which yields 3 for attr 3
     * and 2 for anything else; any other type is ignored here.
     */
    private void dispatchBean(VRBean bean) {
        if (bean.getType() == 2) {
            openVrPage(bean);
        } else if (bean.getType() == 3) {
            openVrTour(bean);
        }
    }

    /**
     * GONE rather than INVISIBLE, so an empty header takes no space above the list.
     */
    private void setHotHeaderVisible(boolean visible) {
        hotHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setBannerHeaderVisible(boolean visible) {
        bannerHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the banner backing list with beanList and wraps each bean in a BannerVRItem so the
     * banner view can hand the bean back through getValue on click.
     */
    private void setBannerData(List<VRBean> beanList) {
        banners.removeAll(banners);
        banners.clear();
        banners.addAll(beanList);
        List<BannerEntry> entries = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            entries.add(new BannerVRItem(banners.get(i)));
        }
        bannerView.setEntries(entries);
        bannerView.selectCenterPage(1);
    }

    /**
     * Builds the adapter on the items list, so initData must create items first. The init calls
     * that follow all use this adapter, and the two headers are added in this order, hot grid
     * first and banner second.
     */
    private void initRecyclerView() {
        adapter = new VrTtMultiAdapter(items, getHostContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        initRefresh();
        initLoadMore();
        initEmptyView();
        initHotHeader();
        initBanner();
        // Row taps log two analytics events, one with the name and one with the type, then stop
        // with a toast when there is no network before dispatching.
        adapter.setVrClickListener(new VrTtMultiAdapter.OnVrClickListener() {
            @Override
            public void onVrClick(VRBean bean) {
                if (AppState.isNotFastClick()) {
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<>();
                        map.put(StringDecoder.decrypt(""), bean.getName() + "");
                        MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                    }
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<>();
                        map.put(StringDecoder.decrypt(""), bean.getType() + "");
                        MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                    }
                    if (!NetworkUtils.isNetworkAvailable(getHostContext())) {
                        ToastUtil.show(StringDecoder.decrypt(""));
                        return;
                    }
                    dispatchBean(bean);
                }
            }
        });
        backToTopView.setVisibility(View.GONE);
        // Back-to-top button visibility is recalculated only when scrolling stops, not on every
        // scroll frame.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 屏幕停止滚动时状态，获取当前显示的最后一行的item 位置
                        int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        // Example: if the last fully visible position is 1 the button hides; at 2
                        // or more it shows. The analytics event fires only on the GONE to VISIBLE
                        // change, so repeated stops deep in the list log once.
                        if (lastVisibleItem >= 2) {
                            if(backToTopView.getVisibility()==View.GONE)
                            {
                                backToTopView.setVisibility(View.VISIBLE);
                                trackClick(StringDecoder.decrypt(""));
                            }
                        }else {
                            backToTopView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Jumps rather than animating to position 0 and hides the button at once, since no idle
        // scroll callback would otherwise hide it right away.
        backToTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.isNotFastClick()) {
                    trackClick(StringDecoder.decrypt(""));
                    recyclerView.scrollToPosition(0);
                    backToTopView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends one analytics event carrying the given name, only when analytics is enabled in
     * DebugFlags.
     */
    private void trackClick(String event){
        if(DebugFlags.analyticsEnabled) {
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.decrypt(""),""+event);
            MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
        }
    }



    /**
     * Order matters: items and pageInfo must exist before initRecyclerView builds the adapter, and
     * loadingDialog before any scenic reply dismisses it. Registering last means a pending sticky
     * event reaches eventBus only after the first reload has been issued.
     */
    @Override
    public void initData() {
        items = new ArrayList<>();
        pageInfo = new PageInfo();
        loadingDialog=new LoadingDialog(getActivity());
        initRecyclerView();
        reloadFirstPage();
        EventBus.getDefault().register(this);
    }

    /**
     * The hot header starts hidden with an empty list and is made visible only when requestHotList
     * returns at least one item.
     */
    private void initHotHeader() {
        hotHeader = LayoutInflater.from(getHostContext()).inflate(R.layout.view_vr_top_hot, recyclerView, false);
        hotList = new ArrayList<>();
        hotAdapter = new VrTopHotAdapter(hotList, getHostContext());
        hotRecyclerView = hotHeader.findViewById(R.id.vr_top_hot_recycler_view);
        // The grid layout manager gives the hot header two columns; it fits the
        // LinearLayoutManager variable because GridLayoutManager extends it.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getHostContext(), 2);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        hotRecyclerView.setLayoutManager(linearLayoutManager);
        hotRecyclerView.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (AppState.isNotFastClick()) {
                    // Reads from the adapter's current data so the position matches what is shown
                    // after updateHotList swaps the list.
                    VRBean vrBean = hotAdapter.getData().get(position);
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<>();
                        map.put(StringDecoder.decrypt(""), vrBean.getName() + "");
                        MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                    }
                    dispatchBean(vrBean);
                }
            }
        });
        adapter.addHeaderView(hotHeader);
        setHotHeaderVisible(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = getRootView().findViewById(R.id.rv_vr_scenic);
        refreshLayout = getRootView().findViewById(R.id.refresh_vr_scenic);
        backToTopView=getRootView().findViewById(R.id.look_world_to_top);
    }

    /**
     * Pull-to-refresh sets showTipOnLoad before reloading, so a successful first page confirms the
     * refresh with a toast.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showTipOnLoad=true;
                reloadFirstPage();
            }
        });
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_bg_color));
    }

    private void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(loadMoreEnabled);
        // With this off, load-more does not trigger while the rows do not fill the screen, so a
        // short first page does not chain into requests for later pages.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Requests whatever page pageInfo now points at; onScenicListLoaded advances it after each
     * success.
     */
    private void loadMore() {
        requestScenicPage();

    }

    /**
     * The banner header starts hidden and is shown by requestBanners once a reply holds at least
     * one banner.
     */
    private void initBanner() {
        bannerHeader = LayoutInflater.from(getHostContext()).inflate(R.layout.view_vr_top_banner, recyclerView, false);
        banners = new ArrayList<>();
        bannerView = bannerHeader.findViewById(R.id.vr_top_banner_show);
        bannerView.setVisibility(View.VISIBLE);
        // Passes 0 with false for the side-page setting, along with a LeftTransformer for page
        // transitions.
        bannerView.setShowLeftAndRightPage(0, false, new LeftTransformer());
        bannerView.setOnPageClickListener(new BannerView.OnPageClickListener() {
            @Override
            public void onPageClick(BannerEntry bannerEntry, int position) {
                if (AppState.isNotFastClick()) {
                    VRBean vrBean = (VRBean) bannerEntry.getValue();
                    // Only a non-empty bean is logged and dispatched; the value comes back from
                    // the BannerVRItem built in setBannerData.
                    if (CollectionUtils.isNotEmpty(vrBean)) {
                        if (DebugFlags.analyticsEnabled) {
                            Map<String, String> map = new HashMap<>();
                            map.put(StringDecoder.decrypt(""), vrBean.getName() + "");
                            MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                        }
                        dispatchBean(vrBean);
                    }
                }
            }
        });
        bannerHeader.findViewById(R.id.vr_top_banner_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.isNotFastClick()) {
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<>();
                        map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                        MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                    }
                    // Each tap requests the next banner page, because a non-empty reply increments
                    // page.
                    requestBanners();
                }

            }
        });
        adapter.addHeaderView(bannerHeader);
        setBannerHeaderVisible(false);
    }

    /**
     * Shared by first and later pages: stops the refresh spinner and re-enables load-more, which
     * reloadFirstPage turned off. Whether pageInfo reports the first page decides between
     * replacing and appending.
     */
    private void onScenicListLoaded(List<VRTTBean> list) {
        refreshLayout.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageInfo.isFirstPage()) {
            LogUtils.log(StringDecoder.decrypt(""));
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // The count is of rows, not beans. Example: 8 beans give rows [0,1],[2],[3,4],[5],[6,7],
        // which is 5 rows, so load-more ends. 9 beans add a single [8] row, making 6, so paging
        // continues.
        if (list.size() < 6) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advances even after the first page, so the next load-more asks for the page after the
        // one just shown.
        pageInfo.nextPage();
        if(showTipOnLoad) {
            ToastUtil.show(StringDecoder.decrypt(""));
            showTipOnLoad=false;
        }
    }

    /**
     * Clears the refresh tip so a later success after this failure does not toast, and marks
     * load-more failed so the adapter can offer a retry.
     */
    private void showLoadFailed() {
        showTipOnLoad=false;
        refreshLayout.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    /**
     * Sends the banner page counter as a string. The success branch also requires the reply tag to
     * match the tag passed as the last argument, so replies tagged for other requests are ignored.
     */
    private void requestBanners() {
        NetApi.getVrScenicList(page+"", StringDecoder.decrypt(""), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse baseResponse, Object tag) {
                if (baseResponse.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                    VRScenicResult result = (VRScenicResult) baseResponse;
                    List<VRBean> vrBeanList = new ArrayList<>();
                    // Maps each record to a VRBean: a missing star becomes a level of 0.0, tags
                    // become DozenBean labels only when present, and attr 3 gives type 3 while
                    // anything else gives type 2.
                    for (int i = 0; i < result.data.length; i++) {
                        VRBean vrBean = new VRBean();
                        vrBean.setId(result.data[i].id);
                        vrBean.setName(result.data[i].title);
                        vrBean.setPicture(result.data[i].poster);
                        vrBean.setUrl(result.data[i].url);
                        vrBean.setDetail(result.data[i].intro);
                        if (CollectionUtils.isEmpty(result.data[i].star)) {
                            vrBean.setVr_level(0.0F);
                        } else {
                            vrBean.setVr_level(result.data[i].star);
                        }
                        if (!CollectionUtils.isEmpty(result.data[i].tag)) {
                            List<DozenBean> dozenBeanList = new ArrayList<>();
                            for (int j = 0; j < result.data[i].tag.size(); j++) {
                                DozenBean label = new DozenBean();
                                label.setName(result.data[i].tag.get(j));
                                dozenBeanList.add(label);
                            }
                            vrBean.setLabelList(dozenBeanList);
                        }
                        if (result.data[i].attr == 3) {
                            vrBean.setType(3);
                        } else {
                            vrBean.setType(2);
                        }
                        vrBeanList.add(vrBean);
                    }
                    // Non-empty: show the header and move to the next banner page. Empty past page
                    // 1: start over from page 1 and request again, skipping setBannerData for the
                    // empty reply. Empty on page 1: the empty list is applied and visibility is
                    // left unchanged.
                    if (vrBeanList.size() > 0) {
                        setBannerHeaderVisible(true);
                        page++;
                    } else {
                        if (page > 1) {
                            page = 1;
                            requestBanners();
                            return;
                        }
                    }
                    setBannerData(vrBeanList);
                }
            }
        },StringDecoder.decrypt(""));
    }

    /**
     * Inflated against recyclerView without attaching it; the adapter shows it when it has no
     * rows.
     */
    private void initEmptyView() {
        View emptyView = LayoutInflater.from(getHostContext()).inflate(R.layout.aac_view_net_data_empty, recyclerView, false);
        emptyView.findViewById(R.id.chat_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets loading before reloading and posting, so the sticky message this fragment
                // also subscribes to is skipped by its own handler while the request is pending;
                // the reply clears loading and dismisses the dialog.
                if (AppState.isNotFastClick()&&!loading) {
                    loading=true;
                    loadingDialog.show();
                    reloadFirstPage();
                    EventBus.getDefault().postSticky(new EventBusBean(StringDecoder.decrypt("")));
                }
            }
        });
        adapter.setEmptyView(emptyView);
    }

    /**
     * Swaps the hot grid's data; called with an empty list too, which clears old items while
     * leaving the header's visibility as it was.
     */
    private void updateHotList(List<VRBean> vrBeanList) {
        hotAdapter.setList(vrBeanList);
        hotAdapter.notifyDataSetChanged();
    }

    /**
     * When redirectIfNotLoggedIn returns true, nothing is opened; otherwise the route gets the
     * bean's url and name.
     */
    private void openVrPage(VRBean bean) {
        if (WorldConstant.redirectIfNotLoggedIn()) {
            return;
        }
        ARouter.getInstance().build(StringDecoder.decrypt(""))
                .withString(StringDecoder.decrypt(""), bean.getUrl())
                .withString(StringDecoder.decrypt(""), bean.getName())
                .navigation();
    }


    /**
     * Fills the hot grid with one request, using the same record mapping as the other requests
     * plus a people field.
     */
    private void requestHotList() {
        NetApi.getVrScenicSearch(StringDecoder.decrypt(""), StringDecoder.decrypt(""), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse baseResponse, Object tag) {
                if (baseResponse.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                    VRScenicResult result = (VRScenicResult) baseResponse;
                    List<VRBean> vrBeanList = new ArrayList<>();
                    for (int i = 0; i < result.data.length; i++) {
                        VRBean vrBean = new VRBean();
                        vrBean.setId(result.data[i].id);
                        vrBean.setName(result.data[i].title);
                        vrBean.setPicture(result.data[i].poster);
                        vrBean.setUrl(result.data[i].url);
                        vrBean.setDetail(result.data[i].intro);
                        // An empty people value, or one equal to a fixed decoded string, is stored
                        // as an empty string; anything else is kept as sent.
                        if (CollectionUtils.isEmpty(result.data[i].people) || result.data[i].people.equals(StringDecoder.decrypt(""))) {
                            vrBean.setPeople("");
                        } else {
                            vrBean.setPeople(result.data[i].people);
                        }
                        if (CollectionUtils.isEmpty(result.data[i].star)) {
                            vrBean.setVr_level(0.0F);
                        } else {
                            vrBean.setVr_level(result.data[i].star);
                        }
                        if (!CollectionUtils.isEmpty(result.data[i].tag)) {
                            List<DozenBean> dozenBeanList = new ArrayList<>();
                            for (int j = 0; j < result.data[i].tag.size(); j++) {
                                DozenBean label = new DozenBean();
                                label.setName(result.data[i].tag.get(j));
                                dozenBeanList.add(label);
                            }
                            vrBean.setLabelList(dozenBeanList);
                        }
                        if (result.data[i].attr == 3) {
                            vrBean.setType(3);
                        } else {
                            vrBean.setType(2);
                        }
                        vrBeanList.add(vrBean);
                    }

                    // Only reveals the header; an empty reply does not hide one that is already
                    // shown.
                    if (vrBeanList.size() > 0) {
                        setHotHeaderVisible(true);
                    }
                    updateHotList(vrBeanList);
                }
            }
        },StringDecoder.decrypt(""));
    }

    /**
     * Shows a confirm dialog. Cancel only logs an event; confirm logs, stores aleadyClick+1 as an
     * int preference, then opens the route with the bean's url and name.
     */
    private void showUnlockDialog(final VRBean bean,final int maxClick,final int aleadyClick) {
        if (DebugFlags.analyticsEnabled) {
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
        }
        VrVideoUseDialog dialog = new VrVideoUseDialog(getActivity());
        dialog.setListener(new ConfirmListener() {
            @Override
            public void onCancel() {
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                }
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onConfirm() {
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> map = new HashMap<>();
                    map.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), map);
                }
                PreferenceUtils.putInt(AppContext.getContext(), StringDecoder.decrypt(""), aleadyClick+1);
                ARouter.getInstance().build(StringDecoder.decrypt(""))
                        .withString(StringDecoder.decrypt(""), bean.getUrl())
                        .withString(StringDecoder.decrypt(""), bean.getName())
                        .navigation();
            }
        });
        dialog.show();
    }

    /**
     * When UserSession.isVipRequired() returns true, the tour opens straight away with url and
     * name. Otherwise a stored count is compared with a stored limit. With both preferences unset
     * the defaults give aleadyClick 0 and maxClick 1; since 0 >= 1 is false the unlock dialog is
     * shown. Once the count reaches the limit, a different route opens instead.
     */
    private void openVrTour(VRBean bean) {
        if(UserSession.isVipRequired())
        {
            ARouter.getInstance().build(StringDecoder.decrypt(""))
                    .withString(StringDecoder.decrypt(""), bean.getUrl())
                    .withString(StringDecoder.decrypt(""), bean.getName())
                    .navigation();
            return;
        }
        final int maxClick = PreferenceUtils.getInt(AppContext.getContext(), StringDecoder.decrypt(""), 1);
        final int aleadyClick = PreferenceUtils.getInt(AppContext.getContext(), StringDecoder.decrypt(""), 0);
        if (aleadyClick >= maxClick) {
            ARouter.getInstance().build(StringDecoder.decrypt(""))
                    .withString(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                    .navigation();
        } else {
            showUnlockDialog(bean,maxClick,aleadyClick);
        }

    }

    /**
     * Load-more is disabled first so a scroll cannot request a later page while the first page is
     * pending. pageInfo is reset before requestScenicPage reads it, and the banner and hot
     * requests run alongside without waiting for each other.
     */
    private void reloadFirstPage() {
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        requestScenicPage();
        requestBanners();
        requestHotList();

    }


    private void requestScenicPage() {
        // The page number is captured as a string when the request is sent, so the reply can be
        // compared with where pageInfo stands when it arrives.
        final String pageNo = "" + pageInfo.page;
        NetApi.getVrScenicDetail(pageNo, StringDecoder.decrypt(""), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse baseResponse, Object tag) {
                //刷新后，之前发出的页的回复作废
                if (!pageNo.equals("" + pageInfo.page)) {
                    // Example: a reply for captured "3" is dropped if pageInfo.page now reads "1".
                    // This return also skips the loading reset and dialog dismissal below.
                    return;
                }
                if (baseResponse.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                    VRScenicResult result = (VRScenicResult) baseResponse;
                    List<VRBean> vrBeanList = new ArrayList<>();
                    for (int i = 0; i < result.data.length; i++) {
                        VRBean vrBean = new VRBean();
                        vrBean.setId(result.data[i].id);
                        vrBean.setName(result.data[i].title);
                        vrBean.setPicture(result.data[i].poster);
                        vrBean.setUrl(result.data[i].url);
                        vrBean.setDetail(result.data[i].intro);
                        if (CollectionUtils.isEmpty(result.data[i].star)) {
                            vrBean.setVr_level(0.0F);
                        } else {
                            vrBean.setVr_level(result.data[i].star);
                        }
                        if (!CollectionUtils.isEmpty(result.data[i].tag)) {
                            List<DozenBean> dozenBeanList = new ArrayList<>();
                            for (int j = 0; j < result.data[i].tag.size(); j++) {
                                DozenBean label = new DozenBean();
                                label.setName(result.data[i].tag.get(j));
                                dozenBeanList.add(label);
                            }
                            vrBean.setLabelList(dozenBeanList);
                        }

                        if (result.data[i].attr == 3) {
                            vrBean.setType(3);
                        } else {
                            vrBean.setType(2);
                        }
                        vrBeanList.add(vrBean);
                    }
                    // Rows alternate: a two-item row followed by a single-item row; a last item left alone gets a single-item row
                    List<VRTTBean> items = new ArrayList<>();
                    // Example with 7 beans: i=0 makes pair [0,1] and single [2], then i jumps to 2
                    // and the loop step makes it 3. i=3 makes [3,4] and [5], and i=6 has no
                    // partner, so it gets a single row: 5 rows in all.
                    for (int i = 0; i < vrBeanList.size(); i++) {
                        if (i + 1 < vrBeanList.size()) {
                            VRTTBean item1=new VRTTBean();
                            item1.setItemType(BaseMultiItem.MULTI_ONE);
                            item1.setSpanSize(BaseMultiItem.MULTI_SPAN_SIZE_ONE);
                            item1.setVrBean(vrBeanList.get(i));
                            item1.setVrBeanTwo(vrBeanList.get(i + 1));
                            items.add(item1);
                            if (i + 2 < vrBeanList.size()) {
                                VRTTBean item2=new VRTTBean();
                                item2.setItemType(BaseMultiItem.MULTI_TWO);
                                item2.setSpanSize(BaseMultiItem.MULTI_SPAN_SIZE_ONE);
                                item2.setVrBean(vrBeanList.get(i + 2));
                                items.add(item2);
                            }
                            // Together with the loop's own increment, this moves i past all three
                            // beans just placed.
                            i = i + 2;
                        } else {
                            VRTTBean item2=new VRTTBean();
                            item2.setItemType(BaseMultiItem.MULTI_TWO);
                            item2.setSpanSize(BaseMultiItem.MULTI_SPAN_SIZE_ONE);
                            item2.setVrBean(vrBeanList.get(i));
                            items.add(item2);
                        }
                    }
                    onScenicListLoaded(items);
                } else {
                    // Covers both a failed reply and a reply whose tag does not match.
                    showLoadFailed();
                }
                // Runs after both success and failure, so the retry button works again and its
                // loading dialog closes.
                loading=false;
                loadingDialog.dismiss();
            }
        },StringDecoder.decrypt(""));
    }
    @Override
    public int getLayoutId() {
        return R.layout.aan_fragment_vr_scenic;
    }

}
