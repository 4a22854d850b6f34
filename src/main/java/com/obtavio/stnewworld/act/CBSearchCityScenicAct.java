/*
 * Searches scenic spots as the user types and shows the results in a paged list. Each text edit
 * restarts paging and calls NetApi.getScenicByFilter with the text and the current page number.
 * The callback maps the reply into ScenicBean objects and passes them to renderScenicList. That
 * method replaces the list on the first page and appends on later pages, decides whether more
 * pages may follow, and then advances pageInfo. Reaching the end of the list reruns the query with
 * the field's current text and the advanced page. Emptying the field, and every onResume, clears
 * the results and restores the initial layout.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.HistoryBean;
import com.obtavio.stnewworld.bean.PageInfo;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.net.bean.ScenicResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import com.jalradex.commonbase.act.CommonActivity;
import app.scenic.data.StringDecoder;
import app.scenic.adapter.SearchDetailAdapter;
import com.scenic.data.fragment.search.HistoryFragment;
import com.scenic.data.fragment.search.HotFragment;
import app.net.api.NetApi;
import app.ui.list.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/stnewworld/search/city")
public class CBSearchCityScenicAct extends CommonActivity {
    public ImageView clearIcon;
    public EditText inputEdit;
    public FrameLayout goLayout;
    public RecyclerView recyclerView;
    public SearchDetailAdapter adapter;
    public PageInfo pageInfo;
    /**
     * Static, so the value is shared by every instance of this screen; initLoadMore passes it to
     * setAutoLoadMore.
     */
    public static boolean autoLoadMore = true;
    /**
     * The adapter is built on this list, but later renders go through adapter.setList and addData,
     * so the adapter's data is the source to read.
     */
    public List<ScenicBean> scenicList;
    public FrameLayout showLayout;
    public LinearLayout emptyLayout;
    /**
     * Filled by ARouter.inject in initView and handed to HotFragment, so injection must have run
     * before initHotFragment.
     */
    @Autowired
    public String cityName;

    @Override
    public int getLayoutId() {
        return R.layout.zq_activity_search_city_scenic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        goLayout = findViewById(R.id.view_search_input_go);
        inputEdit = findViewById(R.id.view_search_input_content);
        clearIcon = findViewById(R.id.view_search_input_clear);
        recyclerView = findViewById(R.id.search_city_scenic_rv);
        showLayout = findViewById(R.id.search_city_show);
        emptyLayout = findViewById(R.id.search_city_search_empty_show);
    }

    @Override
    public void initData() {
        scenicList = new ArrayList<>();
        pageInfo = new PageInfo();
        // Caps the query at 10 characters, so no search is sent for longer text.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        initListeners();
        initHistoryFragment();
        initHotFragment();
        // The adapter is created here, and restartSearch uses it, so this must run before onResume
        // calls resetSearchView.
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the list and restores the initial layout on each return to the screen, even if
        // the field still holds text.
        resetSearchView();
    }

    public final void restartSearch(String content) {
        // Load more stays off while paging restarts, so a stale page cannot be requested;
        // renderScenicList turns it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        querySearch(content);
    }

    /**
     * Used by load more: pageInfo has already been advanced by the last render, so this fetches
     * the next page of the text currently in the field.
     */
    public final void queryInputText() {
        String content = inputEdit.getText().toString();
        querySearch(content);
    }

    public final void querySearch(String content) {
        // Empty text makes no network call; an empty list is rendered at once, which on the first
        // page clears the adapter.
        if (CollectionUtils.isEmpty(content)) {
            List<ScenicBean> emptyList = new ArrayList<>();
            renderScenicList(emptyList);
            return;
        }
        // The page number is sent as a string, and the last argument is the tag the reply is
        // checked against.
        NetApi.getScenicByFilter("", "", content, "" + pageInfo.page, StringDecoder.decrypt(""), "", "", new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                // A late reply for text that is no longer in the field is dropped.
                if (!content.equals(inputEdit.getText().toString())) {
                    return;
                }
                List<ScenicBean> beans = new ArrayList<>();
                // On failure or a tag mismatch, beans stays empty but is still rendered: on the
                // first page this clears the list, and on a later page it ends load more.
                if (response.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                    ScenicResult scenicResult = (ScenicResult) response;
                    for (int i = 0; i < scenicResult.data.length; i++) {
                        ScenicBean bean = new ScenicBean();
                        bean.setId(scenicResult.data[i].id);
                        bean.setName(scenicResult.data[i].name);
                        bean.setCcid(scenicResult.data[i].ccid);
                        bean.setRid(scenicResult.data[i].rid);
                        bean.setScenicGradeName(scenicResult.data[i].scenic_grade_name);
                        bean.setSid(scenicResult.data[i].sid);
                        bean.setViewCount(scenicResult.data[i].view_count);
                        bean.setLocation(scenicResult.data[i].distance);
                        bean.setUrl(scenicResult.data[i].url);
                        bean.setPicture(scenicResult.data[i].pic_thumb);
                        bean.setScenicCount(scenicResult.data[i].scenic_count);
                        bean.setDetail(scenicResult.data[i].intro);
                        bean.setEnglishName(scenicResult.data[i].en_name);
                        // Each bean carries the query text that produced it.
                        bean.setTip(content);
                        beans.add(bean);
                    }
                    LogUtils.log(StringDecoder.decrypt("") + beans.size());
                }
                renderScenicList(beans);
            }
        }, StringDecoder.decrypt(""));
    }

    public final void renderScenicList(List<ScenicBean> scenicList) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageInfo.isFirstPage()) {
            LogUtils.log(StringDecoder.decrypt(""));
            adapter.setList(scenicList);
        } else {
            adapter.addData(scenicList);
        }
        // Ten is used as the page size: 7 results call loadMoreEnd and stop paging, while 10
        // results call loadMoreComplete and allow another request.
        if (scenicList.size() < 10) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // The results stay visible when this page is empty but earlier pages filled the adapter;
        // for example, page 2 returns 0 after page 1 returned 10. The empty view shows only when
        // the adapter holds nothing.
        if (!CollectionUtils.isEmpty(scenicList) && scenicList.size() > 0) {
            showLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            if (adapter.getData().size() > 0) {
                showLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                showLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // Runs after every render, including empty input and failed replies, so only restartSearch
        // brings the next query back to the start.
        pageInfo.nextPage();
    }

    /**
     * Renders an empty first page and then overrides its visibility: the list is hidden and
     * showLayout is shown instead of the empty view.
     */
    public final void resetSearchView() {
        restartSearch("");
        clearIcon.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        showLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    public final void initListeners() {
        // With the go button hidden, a search is started only by text changes.
        goLayout.setVisibility(View.GONE);
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppState.isNotFastClick()) {
                    return;
                }
                // Setting empty text fires afterTextChanged, which calls resetSearchView.
                inputEdit.setText("");
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit restarts from the first page, so results never mix text
                // from two queries.
                if (s.length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    restartSearch(s.toString());
                } else {
                    resetSearchView();
                }
            }
        });
    }

    public final void initHistoryFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment historyFragment = HistoryFragment.newInstance(StringDecoder.decrypt(""));
        ft.replace(R.id.fl_search_city_history, historyFragment);
        ft.commit();
    }

    public final void initHotFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment hotFragment = HotFragment.newInstance(cityName);
        ft.replace(R.id.fl_search_city_hot, hotFragment);
        ft.commit();
    }

    public final void initRecyclerView() {
        adapter = new SearchDetailAdapter(scenicList, CBSearchCityScenicAct.this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(CBSearchCityScenicAct.this));
        // Hidden until the user types; afterTextChanged makes it visible.
        recyclerView.setVisibility(View.GONE);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!AppState.isNotFastClick()) {
                    return;
                }
                // Reads the adapter's data because setList and addData replace or extend it, so
                // position indexes that data.
                List<ScenicBean> scenicBeans = CBSearchCityScenicAct.this.adapter.getData();
                HistoryBean historyBean = new HistoryBean();
                historyBean.setId(scenicBeans.get(position).getRid());
                historyBean.setName(scenicBeans.get(position).getName());
                historyBean.setUrl(scenicBeans.get(position).getUrl());
                // Saves a history entry keyed by the spot's rid before opening its detail route
                // with the bean.
                historyBean.save();
                ARouter.getInstance().build(StringDecoder.decrypt("")).withSerializable(StringDecoder.decrypt(""), scenicBeans.get(position)).navigation();
                // Clearing the field after navigating resets the search view through the text
                // watcher.
                inputEdit.setText("");
            }
        });

        initLoadMore();
    }

    public final void initLoadMore() {
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                queryInputText();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(autoLoadMore);
        // Load more does not fire while the results are shorter than the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }
}
