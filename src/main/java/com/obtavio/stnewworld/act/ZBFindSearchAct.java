/*
 * An ARouter-routed search screen in which typing into a 10-character input fills a multi-type
 * result list, and an empty input shows the history and hot fragments instead. initView binds the
 * views, and initData then builds the list, PageInfo, fragments, adapter and listeners before
 * calling resetSearchState. Each text change goes through startSearch, which resets paging, then
 * performSearch, then showSearchResults. showSearchResults replaces or appends items, ends or
 * completes load-more, toggles the empty view and advances the page. Load-more requests re-run
 * performSearch with the current input, so pageInfo and the adapter's load-more module are the
 * state shared across these steps.
 */
package com.obtavio.stnewworld.act;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.HistoryFindBean;
import com.obtavio.stnewworld.bean.PageInfo;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.bean.VRVideoMultiItem;
import com.jalradex.commonbase.act.CommonActivity;

import java.util.ArrayList;
import java.util.List;

import app.scenic.data.StringDecoder;
import app.scenic.data.VrVideoDataFactory;
import app.scenic.adapter.VrVideoMultiAdapter;
import app.home.ui.HistoryFragment;
import app.home.ui.HotScenicFragment;
import app.ui.list.LoadMoreView;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

@Route(path = "/stnewworld/find/search/act")
public class ZBFindSearchAct extends CommonActivity {

    public EditText searchInput;
    public ImageView clearButton;
    public RecyclerView resultList;
    public FrameLayout resultContainer;
    public LinearLayout emptyView;
    /**
     * Built over resultItems in setupResultList; the rest of the class reads and writes data only
     * through this adapter.
     */
    public VrVideoMultiAdapter adapter;
    public List<VRVideoMultiItem> resultItems;
    /**
     * Shared page cursor: startSearch resets it, performSearch checks whether it is on the first
     * page, and showSearchResults advances it after every result.
     */
    public PageInfo pageInfo;
    /**
     * Static, so it is shared by all instances; it is read only once, when setupLoadMore passes it
     * to setAutoLoadMore.
     */
    public static boolean enableLoadMore = true;

    /** 输入框文本变化：控制取消图标显隐、列表可见性、触发搜索或重置 */
    public final void setupInputListeners() {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.isNotFastClick()) {
                    // Setting empty text fires afterTextChanged with length 0, which routes to
                    // resetSearchState.
                    searchInput.setText("");
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each typed character restarts the search from the first
                // page.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                    resultList.setVisibility(View.VISIBLE);
                    startSearch(s.toString());
                } else {
                    resetSearchState();
                }
            }
        });
    }

    public final void startSearch(String text) {
        // Load-more stays disabled until showSearchResults turns it back on, so no load-more
        // request can run while the page cursor is being reset.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        performSearch(text);
    }

    public final void resetSearchState() {
        // The empty query makes showSearchResults clear the list and, finding no data, show the
        // empty view; the lines below then restore the idle layout with the container shown and
        // the empty view hidden.
        startSearch("");
        clearButton.setVisibility(View.GONE);
        resultList.setVisibility(View.GONE);
        resultContainer.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zx_activity_find_search;
    }

    @Override
    public void initData() {
        resultItems = new ArrayList<>();
        // Must exist before setupResultList and resetSearchState, which both use pageInfo.
        pageInfo = new PageInfo();
        //限制长度输入
        InputFilter[] inputFilters = new InputFilter[]{
                new InputFilter.LengthFilter(10)
        };
        // LengthFilter caps the query at 10 characters; longer pasted text is cut to the first 10.
        searchInput.setFilters(inputFilters);
        //输入框变化监听
        setupInputListeners();
        //展示历史记录
        showHistoryFragment();
        //展示热门
        showHotFragment();
        // Creates the adapter, so it must run before resetSearchState, which calls into it.
        setupResultList();

        resetSearchState();
        findViewById(R.id.search_find_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        ARouter.getInstance().inject(this);
        searchInput = findViewById(R.id.view_search_input_content);
        clearButton = findViewById(R.id.view_search_input_clear);
        resultList = findViewById(R.id.search_find_scenic_rv);
        resultContainer = findViewById(R.id.search_find_show);
        emptyView = findViewById(R.id.search_city_search_empty_show);
    }
    public final void showHistoryFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_search_find_history, HistoryFragment.newInstance(StringDecoder.decrypt("")));
        transaction.commit();
    }
    public final void showHotFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_search_find_hot, HotScenicFragment.newInstance(StringDecoder.decrypt("")));
        transaction.commit();
    }

    public final void setupResultList() {
        adapter = new VrVideoMultiAdapter(resultItems, ZBFindSearchAct.this);
        resultList.setAdapter(adapter);
        resultList.setLayoutManager(new LinearLayoutManager(ZBFindSearchAct.this));
        // The list stays hidden until afterTextChanged sees non-empty text.
        resultList.setVisibility(View.GONE);
        adapter.setOnItemClickListener(new OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AppState.isNotFastClick()) {
                    return;
                }
                // Uses the activity's adapter field because the listener's parameter of the same
                // name shadows it.
                VRVideoMultiItem multiItem = ZBFindSearchAct.this.adapter.getData().get(position);
                HistoryFindBean historyFindBean = new HistoryFindBean();
                // Types 1, 2 and 3 read the street, VR and VR-video beans respectively, and any
                // other type does nothing; each case saves a history entry before navigating, and
                // only types 2 and 3 also pass the name.
                switch (multiItem.getScenicType()) {
                    case 1:
                        historyFindBean.setName(multiItem.getScenicStreetBean().getName());
                        historyFindBean.setUrl(multiItem.getScenicStreetBean().getUrl());
                        historyFindBean.setScenicType(multiItem.getScenicType());
                        historyFindBean.save();
                        ARouter.getInstance().build(StringDecoder.decrypt(""))
                                .withString(StringDecoder.decrypt(""), multiItem.getScenicStreetBean().getUrl())
                                .navigation();
                        break;
                    case 2:
                        historyFindBean.setName(multiItem.getVrBean().getName());
                        historyFindBean.setUrl(multiItem.getVrBean().getUrl());
                        historyFindBean.setScenicType(multiItem.getScenicType());
                        historyFindBean.save();
                        ARouter.getInstance().build(StringDecoder.decrypt(""))
                                .withString(StringDecoder.decrypt(""), multiItem.getVrBean().getUrl())
                                .withString(StringDecoder.decrypt(""), multiItem.getVrBean().getName())
                                .navigation();
                        break;
                    case 3:
                        historyFindBean.setName(multiItem.getVrVideoBean().getName());
                        historyFindBean.setUrl(multiItem.getVrVideoBean().getUrl());
                        historyFindBean.setScenicType(multiItem.getScenicType());
                        historyFindBean.save();
                        ARouter.getInstance().build(StringDecoder.decrypt(""))
                                .withString(StringDecoder.decrypt(""), multiItem.getVrVideoBean().getUrl())
                                .withString(StringDecoder.decrypt(""), multiItem.getVrVideoBean().getName())
                                .navigation();
                        break;
                }
            }
        });

        //景点点击时保存历史记录
        adapter.setScenicClickListener(new VrVideoMultiAdapter.OnScenicClickListener() {
            @Override
            public void onScenicClick(ScenicBean scenicBean) {
                HistoryFindBean historyFindBean = new HistoryFindBean();
                historyFindBean.setName(scenicBean.getName());
                historyFindBean.setUrl(scenicBean.getUrl());
                // Direct scenic clicks are recorded with type 1104, unlike the list item types 1
                // to 3, and they trigger no navigation here.
                historyFindBean.setScenicType(1104);
                historyFindBean.save();
            }
        });

        setupLoadMore();
    }

    public final void setupLoadMore() {
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreResults();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(enableLoadMore);
        // A first page shorter than the screen will not trigger a load-more request.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public final void showSearchResults(List<VRVideoMultiItem> newItems) {
        // Re-enables the load-more that startSearch switched off.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // The first page replaces the list, and later pages append to it.
        if (pageInfo.isFirstPage()) {
            LogUtils.log(StringDecoder.decrypt(""));
            adapter.setList(newItems);
        } else {
            adapter.addData(newItems);
        }
        // Fewer than 10 items marks the last page: a page of 7 calls loadMoreEnd and stops further
        // requests, while a page of 10 calls loadMoreComplete and allows the next one.
        if (newItems.size() < 10) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // An empty page hides the results only when the list holds no earlier pages either.
        if (CollectionUtils.isEmpty(newItems) ||newItems.size()<=0) {
            //本页结果为空时，列表也没有数据才展示空页面
            if (adapter.getData().size() > 0) {
                resultContainer.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                resultContainer.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            resultContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        // Advancing here means the next load-more is never the first page, so performSearch then
        // returns an empty list and load-more ends.
        pageInfo.nextPage();
    }

    public final void loadMoreResults() {
        // Re-reads the input rather than storing the query, so load-more always follows the text
        // currently shown.
        String query = searchInput.getText().toString();
        performSearch(query);
    }

    public final void performSearch(String query) {
        // An empty query yields an empty page; a non-empty query gets the full local list only on
        // the first page.
        if (CollectionUtils.isEmpty(query)) {
            showSearchResults(new ArrayList<>());
        } else {
            // The local list is one page: later pages are empty.
            showSearchResults(pageInfo.isFirstPage() ? VrVideoDataFactory.createFullList() : new ArrayList<>());
        }
    }
}
