/*
 * Shows a two-column staggered grid of scenic spots for the city in the fragment's arguments,
 * loading them page by page from the filter endpoint. When a last known position exists, its
 * coordinates are added to each request. initData builds the list, the page state and the adapter,
 * then resetAndReload rewinds the page and sends the first request. Pull-to-refresh, the empty
 * view's retry button and the adapter's load-more listener all end in requestNearbyScenic. Each
 * reply is checked against the current page and its tag. Then either showScenicList replaces or
 * appends the data and advances the page, or showLoadError puts the controls back.
 */
package app.melmevik.ui;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.MyApplication;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.PageInfo;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.net.bean.ScenicResult;

import java.util.ArrayList;
import java.util.List;

import app.dialog.LoadingDialog;
import app.lib.common.base.BaseFragment;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.lib.location.LocationServiceUtil;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.scenic.data.StringDecoder;
import app.scenic.adapter.MelmeVikAdapter;
import app.net.api.NetApi;
import app.ui.list.LoadMoreView;
import app.ui.list.SpanSpaceDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class MelmeVikFragment extends BaseFragment {
    //景点
    public RecyclerView recyclerView;
    public MelmeVikAdapter adapter;
    public List<ScenicBean> scenicList;
    public SwipeRefreshLayout swipeRefreshLayout;
    public PageInfo pageInfo;
    public LoadingDialog loadingDialog;
    /**
     * Static, so its value is shared by every instance; it is read only once per fragment, in
     * initLoadMore, to turn auto load-more on or off.
     */
    public static boolean loadMoreEnabled = true;
    /**
     * Set only by pull-to-refresh, and cleared either after the success toast in showScenicList or
     * in showLoadError, so the toast follows refreshes only.
     */
    public boolean showRefreshToast;
    /**
     * The same key is used to write the argument in newInstance and to read it in initData.
     */
    public final static String KEY_SCENIC_BEAN = StringDecoder.decrypt("");
    public ScenicBean scenic;
    public Activity activity;

    /**
     * initData reads the city from the arguments, so the fragment must be built here or be given
     * arguments under KEY_SCENIC_BEAN; otherwise getArguments returns null.
     */
    public static MelmeVikFragment newInstance(ScenicBean scenic) {
        MelmeVikFragment fragment = new MelmeVikFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SCENIC_BEAN, scenic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Context getContext() {
        // Falls back to the application instance while the activity field is null, so callers
        // always get a non-null context.
        if (activity == null) {
            return MyApplication.getInstance();
        }
        return activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.aal_fragment_world_city;
    }

    @Override
    public void initView(Bundle bundle) {
        // initRecyclerView and initRefresh use these views, so they must be found before initData
        // runs.
        recyclerView = getRootView().findViewById(R.id.rv_world_city);
        swipeRefreshLayout = getRootView().findViewById(R.id.refresh_world_city);
    }

    @Override
    public void initData() {
        scenic = (ScenicBean) getArguments().getSerializable(KEY_SCENIC_BEAN);
        scenicList = new ArrayList<>();
        pageInfo = new PageInfo();
        // initRecyclerView must run before resetAndReload, because resetAndReload goes through
        // adapter.getLoadMoreModule().
        loadingDialog = new LoadingDialog(getActivity());
        initRecyclerView();
        resetAndReload();
    }

    //下拉刷新、点击重试时 重置重载
    public final void resetAndReload() {
        //关闭上拉加载更多
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // Rewinding the page also changes pageInfo.page, which is how replies still in flight from
        // before the reset are later recognised and dropped.
        pageInfo.reset();
        requestNearbyScenic();
    }

    public final void initRecyclerView() {
        // The adapter starts with scenicList; later pages are put in through setList and addData,
        // not by editing this list directly.
        adapter = new MelmeVikAdapter(scenicList, getHostContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // With automatic gap handling off, the layout manager does not reshuffle items by itself;
        // the scroll listener below recomputes spans when scrolling stops.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpanSpaceDecoration(getHostContext(), 10.0F, 2));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The array has one slot per column, so it must grow if the span count of 2 above
                // is changed.
                int[] firstVisiblePositions = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(firstVisiblePositions);
                int firstVisibleItemPosition = firstVisiblePositions[0];
                int firstVisibleItemPosition2 = firstVisiblePositions[1];
                // Only when scrolling has stopped and either column's first fully visible item is
                // position 1 are the columns reassigned, which avoids relayout during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstVisibleItemPosition == 1 ||
                        firstVisibleItemPosition2 == 1)) {
                    //停止滑动后 重新计算瀑布流的列分配
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        initRefresh();
        initLoadMore();
        initEmptyView();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (AppState.isNotFastClick()) {
                    // Reads the data the adapter holds now, so the position matches whatever
                    // setList or addData last put in.
                    List<ScenicBean> list = MelmeVikFragment.this.adapter.getData();
                    // isNotFastClick debounces repeated taps, so one tap opens one screen, passing
                    // the tapped bean as a serializable extra.
                    ARouter.getInstance().build(StringDecoder.decrypt("")).withSerializable(StringDecoder.decrypt(""),
                            list.get(position)).navigation();
                }
            }
        });
    }

    public final void initEmptyView() {
        // The parent is passed only for layout params; false keeps the view unattached so the
        // adapter can show it when the list is empty.
        View empty = LayoutInflater.from(getHostContext()).inflate(R.layout.aac_view_net_data_empty, recyclerView,
                false);
        empty.findViewById(R.id.chat_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.isNotFastClick()) {
                    // The dialog is dismissed again in showScenicList or showLoadError, whichever
                    // handles the reply.
                    loadingDialog.show();
                    resetAndReload();
                }
            }
        });
        adapter.setEmptyView(empty);
    }

    public final void initLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchNextPage();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(loadMoreEnabled);
        // No load-more is triggered while the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public final void initRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showRefreshToast = true;
                resetAndReload();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_bg_color));
    }

    public final void fetchNextPage() {
        // No page arithmetic is done here: showScenicList has already advanced pageInfo, so
        // reusing the common request fetches the next page.
        requestNearbyScenic();
    }

    public final void showLoadError() {
        showRefreshToast = false;
        // The page is not advanced on failure, so a retry through load-more asks for the same page
        // again.
        loadingDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().loadMoreFail();
    }

    public final void showScenicList(List<ScenicBean> list) {
        loadingDialog.dismiss();
        swipeRefreshLayout.setRefreshing(false);
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // This is checked before nextPage below, so a refreshed first page replaces the list while
        // later pages are appended.
        if (pageInfo.isFirstPage()) {
            LogUtils.log(StringDecoder.decrypt(""));
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // Pages hold 10 items: a reply of 10 keeps load-more open, while 7 (or 0 after a full
        // page) marks the end.
        if (list.size() < 10) {
            //加载完成：每页10条数据，服务器没数据了
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            //加载更多
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // Advancing only after a successful display keeps the next request on the following page.
        pageInfo.nextPage();
        if (showRefreshToast) {
            ToastUtil.show(StringDecoder.decrypt(""));
            showRefreshToast = false;
        }
    }

    public final void requestNearbyScenic() {
        String city_id = "" + scenic.getCcid();
        String grade_id = "";
        String district_id = "";
        // The page is captured as text when the request is sent, so the callback can compare it
        // with the page current at reply time.
        String page = pageInfo.page + "";
        String sort_type = StringDecoder.decrypt("");
        String lat = "";
        String lng = "";
        // If no location is available, lat and lng stay empty strings and the request goes out
        // without coordinates.
        Location location = LocationServiceUtil.getLastLocation();
        //判断是否获取到定位
        if (!CollectionUtils.isEmpty(location)) {
            lng = location.getLongitude() + "";
            lat = location.getLatitude() + "";
        }
        // Argument order is city, district, grade, page, sort, latitude, longitude; the seventh
        // parameter of getScenicByFilter takes the longitude.
        NetApi.getScenicByFilter(city_id, district_id, grade_id, page, sort_type, lat, lng,
                new ResponseCallback() {
                    @Override
                    public void onResponse(BaseResponse response, Object tag) {
                        //刷新后，之前发出的页的回复作废
                        if (!page.equals(pageInfo.page + "")) {
                            return;
                        }
                        // tag用于区分，是在构造HttpRequest时传入的值
                        if (response.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                            // The cast holds because getScenicByFilter builds its request with
                            // ScenicResult.class.
                            ScenicResult result = (ScenicResult) response;
                            List<ScenicBean> list = new ArrayList<>();
                            for (int i = 0; i < result.data.length; i++) {
                                ScenicBean bean = new ScenicBean();
                                bean.setId(result.data[i].id);
                                bean.setName(result.data[i].name);
                                bean.setCcid(result.data[i].ccid);
                                bean.setRid(result.data[i].rid);
                                bean.setScenicGradeName(result.data[i].scenic_grade_name);
                                bean.setSid(result.data[i].sid);
                                bean.setViewCount(result.data[i].view_count);
                                // The server's distance goes into the bean's location, pic_thumb
                                // into picture and intro into detail.
                                bean.setLocation(result.data[i].distance);
                                bean.setUrl(result.data[i].url);
                                bean.setPicture(result.data[i].pic_thumb);
                                bean.setScenicCount(result.data[i].scenic_count);
                                bean.setDetail(result.data[i].intro);
                                bean.setEnglishName(result.data[i].en_name);
                                list.add(bean);
                            }
                            LogUtils.log(StringDecoder.decrypt("") + list.size());
                            showScenicList(list);
                        } else {
                            //1.响应成功，但tag不是期望的值
                            //2.响应失败
                            showLoadError();
                        }
                    }
                }, StringDecoder.decrypt(""));
    }
}
