/*
 * Runs a place-search screen. initView looks up the views and lets ARouter inject keyword, then
 * initData builds the result adapter, the history, hot and optional service fragments, and the
 * listeners. Typing toggles the search bar, the search button resets paging and calls
 * requestSearch, and each reply becomes HistoryEarthBean rows that showSearchResults sets or
 * appends while advancing pageInfo. Boolean preferences read with default true pick the request
 * type "1" or "2" for both the place search and the street lookup. Tapping a row either navigates
 * straight to a decoded route or, after a login check, resolves a street URL in openEarthBean,
 * saves the bean and navigates with that URL.
 */
package com.obtavio.stnewworld.act;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;
import com.obtavio.stnewworld.bean.HistoryEarthBean;
import com.obtavio.stnewworld.bean.PageInfo;
import com.obtavio.stnewworld.net.bean.BaiDuSearchResult;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.view.roundview.RoundLinearLayout;
import com.jalradex.commonbase.view.roundview.RoundTextView;
import com.jalradex.login.net.bean.SearchResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.fragment.app.FragmentTransaction;

import app.scenic.data.StringDecoder;
import app.ui.adapter.earth.SearchEarthDetailAdapter;
import app.ui.list.LoadMoreView;
import app.ui.suspend.ServiceFragment;
import app.earth.ui2.EarthHistoryFragment;
import app.earth.ui2.EarthHotFragment;
import app.net.api.NetApi;
import app.resources.AppContext;
import app.resources.DebugFlags;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.PreferenceUtils;
import app.common.base.util.ToastUtil;
import app.user.StreetApi;
import app.user.UserSession;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

@Route(path = "/stnewworld/search/earth")
public class CASearchEarthScenicAct extends CommonActivity {

    /**
     * Created by initHotFragment. The option listeners call setHotMode on it, so it must exist
     * before an option is tapped.
     */
    public EarthHotFragment hotFragment;
    public EditText searchInput;
    /**
     * The starting list handed to the adapter in setupAdapter; initData creates it as an empty
     * ArrayList first.
     */
    public List<HistoryEarthBean> historyList;
    /**
     * Paging state: search resets it, and showSearchResults reads isFirstPage to choose replace or
     * append, then advances it.
     */
    public PageInfo pageInfo;
    public LinearLayout searchShowLayout;
    public FrameLayout resultContainer;
    public LinearLayout emptyLayout;
    public SearchEarthDetailAdapter adapter;

    public RoundTextView searchButton;
    public ImageView clearButton;
    public LinearLayout selectLayout;
    public TextView selectNowView;
    public TextView chinaTextView;
    public TextView worldTextView;
    public RoundLinearLayout selectCwLayout;
    /**
     * Filled by ARouter.inject in initView from the launch extras and passed to
     * EarthHistoryFragment.newInstance. It may stay null when no extra is given.
     */
    @Autowired
    public String keyword;

    /**
     * Static, so it is shared by every instance; setupLoadMore passes it to setAutoLoadMore.
     */
    public static boolean loadMoreEnabled = true;
    /**
     * Controls whether selectCwLayout is shown. The selector click flips it and picking an option
     * clears it; updateSelectView then applies it.
     */
    public boolean panelOpen = false;
    public ImageView searchIcon;

    public RecyclerView resultRecyclerView;

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Chooses the fragment's argument from a boolean preference (default true): true keeps the
     * first decoded string, false replaces it with the second. The fragment is then put into
     * fl_search_earth_hot.
     */
    public final void initHotFragment() {
        String splitRule = StringDecoder.decrypt("");
        Boolean currentRule = PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);
        if (!currentRule) {
            splitRule = StringDecoder.decrypt("");
        }
        hotFragment = EarthHotFragment.newInstance(splitRule);

        FragmentTransaction earthFT = getSupportFragmentManager().beginTransaction();
        earthFT.replace(R.id.fl_search_earth_hot, hotFragment);
        earthFT.commit();
    }

    public final void bindClickListeners() {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.isNotFastClick()) {
                    // Emptying the field fires afterTextChanged, which calls resetSearch, so
                    // clearing also resets the results.
                    getInputView(CASearchEarthScenicAct.this).setText("");
                }
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.isNotFastClick()) {
                    // The result list starts hidden (setupAdapter, resetResults), so it is shown
                    // here before search resets paging and sends the request.
                    getResultRecyclerView(CASearchEarthScenicAct.this).setVisibility(View.VISIBLE);
                    searchKeyword(CASearchEarthScenicAct.this, getInputView(CASearchEarthScenicAct.this).getText().toString());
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
            public void afterTextChanged(Editable editable) {
                // Any text shows the search bar. Emptying the field, by typing or with the clear
                // button, runs resetResults, which issues search("") and hides the list and the
                // bar.
                if (editable.length() > 0) {
                    getSearchShowLayout(CASearchEarthScenicAct.this).setVisibility(View.VISIBLE);
                } else {
                    resetSearch(CASearchEarthScenicAct.this);
                }
            }
        });
    }

    /**
     * Wires the adapter's load-more footer to loadMoreResults, which re-reads the input through
     * searchFromInput. With setEnableLoadMoreIfNotFullPage(false), a first page that does not fill
     * the screen does not trigger it.
     */
    public final void setupLoadMore() {
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreResults(CASearchEarthScenicAct.this);
            }
        });

        adapter.getLoadMoreModule().setAutoLoadMore(loadMoreEnabled);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * Applies the stored choice and keeps the option panel hidden at start. The selector toggles
     * panelOpen; each option closes the panel, stores true or false in a preference, redraws, and
     * passes the same value to hotFragment.setHotMode.
     */
    public final void setupSelectors() {
        updateSelectView();
        selectCwLayout.setVisibility(View.GONE);

        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.isNotFastClick()) {
                    setPanelOpen(CASearchEarthScenicAct.this, !isPanelOpen(CASearchEarthScenicAct.this));
                    refreshSelectView(CASearchEarthScenicAct.this);
                }
            }
        });

        chinaTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.isNotFastClick()) {
                    setPanelOpen(CASearchEarthScenicAct.this, false);
                    PreferenceUtils.putBoolean(AppContext.getContext(),StringDecoder.decrypt(""),true);
                    refreshSelectView(CASearchEarthScenicAct.this);
                    getHotFragment(CASearchEarthScenicAct.this).setHotMode(true);
                }
            }
        });

        worldTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.isNotFastClick()) {
                    setPanelOpen(CASearchEarthScenicAct.this, false);
                    PreferenceUtils.putBoolean(AppContext.getContext(),StringDecoder.decrypt(""),false);
                    refreshSelectView(CASearchEarthScenicAct.this);
                    getHotFragment(CASearchEarthScenicAct.this).setHotMode(false);
                }
            }
        });
    }

    /**
     * Builds the adapter over historyList and hides the list until a search shows it. It must run
     * after initData creates historyList, and it calls setupLoadMore last because the load-more
     * module belongs to this adapter.
     */
    public final void setupAdapter() {
        adapter = new SearchEarthDetailAdapter(historyList, this);
        resultRecyclerView.setAdapter(adapter);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultRecyclerView.setVisibility(View.GONE);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (AppState.isNotFastClick()) {
                    // When analytics are enabled, this logs an event whose map carries the
                    // selector's current label.
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<>();
                        map.put(StringDecoder.decrypt(""), getSelectNowView(CASearchEarthScenicAct.this).getText().toString());
                        MobclickAgent.onEvent(CASearchEarthScenicAct.this.getBaseContext(), StringDecoder.decrypt(""), map);
                    }
                    // If isVipRequired is false, the tap goes straight to a decoded route with a
                    // decoded string extra, and the tapped row is not used.
                    if (!UserSession.isVipRequired()) {
                        ARouter.getInstance().build(StringDecoder.decrypt(""))
                                .withString(StringDecoder.decrypt(""), StringDecoder.decrypt("")).navigation();
                    } else {
                        // When redirectIfNotLoggedIn returns true, the tap ends here with no
                        // lookup.
                        if (WorldConstant.redirectIfNotLoggedIn()) {
                            return;
                        }
                        // The row is read by position from the adapter's current data, and the
                        // current preference (default true) is copied into it with setChina before
                        // the street lookup.
                        HistoryEarthBean bean = getAdapter(CASearchEarthScenicAct.this).getData().get(position);
                        Boolean currentRule = PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);
                        bean.setChina(currentRule);
                        openHistoryItem(CASearchEarthScenicAct.this, bean);
                    }
                }
            }
        });

        setupLoadMore();
    }

    /**
     * Load-more entry: requests the current input text without resetting pageInfo, so the reply is
     * appended unless the page is still the first.
     */
    public final void searchFromInput() {
        requestSearch(searchInput.getText().toString());
    }

    /**
     * Re-enables load-more, which search switched off, then replaces the list on the first page or
     * appends to it otherwise.
     */
    public final void showSearchResults(List<HistoryEarthBean> list) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        if (pageInfo.isFirstPage()) {
            LogUtils.log(StringDecoder.decrypt(""));
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }

        // Fewer than 999 rows marks the end. A reply of 20 rows calls loadMoreEnd, while 999 or
        // more calls loadMoreComplete and leaves load-more open.
        if (list.size() < 999) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // The empty view shows only when both this reply and the adapter's whole data are empty,
        // so an empty later page keeps earlier rows visible.
        if (!CollectionUtils.isEmpty(list) && list.size() > 0) {
            resultContainer.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            if (adapter.getData().size() > 0) {
                resultContainer.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                resultContainer.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // pageInfo advances even when the reply is empty or failed.
        pageInfo.nextPage();
    }

    /**
     * An empty keyword skips the network and goes straight to showSearchResults with an empty
     * list; this is how resetResults clears the adapter.
     */
    public final void requestSearch(String keyword) {
        if (CollectionUtils.isEmpty(keyword)) {
            showSearchResults(new ArrayList<>());
            return;
        }
        Boolean currentRule = PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);

        // The preference (default true) maps to type "1" when true and "2" when false.
        NetApi.searchBaiduPlaces(currentRule ? "1" : "2", keyword, new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse baseResponse, Object tag) {
                // A late reply for text that is no longer in the field is dropped.
                if (!keyword.equals(searchInput.getText().toString())) {
                    return;
                }
                List<HistoryEarthBean> results = new ArrayList<>();
                // A failed reply, or a tag other than the decoded one, leaves results empty. The
                // empty list still reaches showSearchResults, which may then show the empty view.
                if (baseResponse.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                    BaiDuSearchResult resultBean = (BaiDuSearchResult) baseResponse;
                    for (int i = 0; i < resultBean.data.length; i++) {
                        HistoryEarthBean historyEarthBean = new HistoryEarthBean();
                        // Each row's id is its index within this reply, so ids restart at 0 on
                        // every page.
                        historyEarthBean.setId(i);
                        historyEarthBean.setName(resultBean.data[i].name);
                        historyEarthBean.setUid(resultBean.data[i].uid);
                        historyEarthBean.setCity(resultBean.data[i].city);
                        historyEarthBean.setLongitude(resultBean.data[i].location.lng);
                        historyEarthBean.setLatitude(resultBean.data[i].location.lat);
                        historyEarthBean.setCityId(resultBean.data[i].cityid);
                        historyEarthBean.setLocation(resultBean.data[i].address);
                        historyEarthBean.setUrl(resultBean.data[i].http_url);
                        // An empty address falls back to the city, so the row shows the city as
                        // its location instead.
                        if (CollectionUtils.isEmpty(historyEarthBean.getLocation())) {
                            historyEarthBean.setLocation(resultBean.data[i].city);
                        }
                        // The tip records the keyword that produced the row.
                        historyEarthBean.setTip(keyword);

                        results.add(historyEarthBean);
                    }
                    LogUtils.log(StringDecoder.decrypt("") + results.size());
                }
                handleSearchResults(CASearchEarthScenicAct.this, results);
            }
        }, StringDecoder.decrypt(""));
    }

    /**
     * The static methods from here to getResultRecyclerView only forward to fields or instance
     * methods. The anonymous listeners call them with CASearchEarthScenicAct.this.
     */
    public static boolean isPanelOpen(CASearchEarthScenicAct act) {
        return act.panelOpen;
    }

    public static boolean setPanelOpen(CASearchEarthScenicAct act, boolean open) {
        return act.panelOpen = open;
    }

    public static void refreshSelectView(CASearchEarthScenicAct act) {
        act.updateSelectView();
    }

    public static void searchKeyword(CASearchEarthScenicAct act, String keyword) {
        act.search(keyword);
    }

    public static LinearLayout getSearchShowLayout(CASearchEarthScenicAct act) {
        return act.searchShowLayout;
    }

    public static void resetSearch(CASearchEarthScenicAct act) {
        act.resetResults();
    }

    public static EarthHotFragment getHotFragment(CASearchEarthScenicAct act) {
        return act.hotFragment;
    }

    public static TextView getSelectNowView(CASearchEarthScenicAct act) {
        return act.selectNowView;
    }

    public static SearchEarthDetailAdapter getAdapter(CASearchEarthScenicAct act) {
        return act.adapter;
    }

    public static void openHistoryItem(CASearchEarthScenicAct act, HistoryEarthBean historyEarthBean) {
        act.openEarthBean(historyEarthBean);
    }

    public static void loadMoreResults(CASearchEarthScenicAct act) {
        act.searchFromInput();
    }

    public static void handleSearchResults(CASearchEarthScenicAct act, List<HistoryEarthBean> results) {
        act.showSearchResults(results);
    }

    public static EditText getInputView(CASearchEarthScenicAct act) {
        return act.searchInput;
    }

    public static RecyclerView getResultRecyclerView(CASearchEarthScenicAct act) {
        return act.resultRecyclerView;
    }

    /**
     * Order matters here. historyList and pageInfo must exist before setupAdapter and
     * resetResults. setupAdapter must precede resetResults, because search uses the adapter's
     * load-more module. initHotFragment creates hotFragment, which the options bound in
     * setupSelectors call.
     */
    @Override
    public void initData() {
        historyList = new ArrayList<>();
        pageInfo = new PageInfo();

        // Input is capped at 20 characters.
        searchInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        bindClickListeners();
        loadHistoryFragment();
        initHotFragment();
        setupAdapter();
        setupSelectors();
        // Starts from a cleared result state: an empty search, with the list and the search bar
        // hidden.
        resetResults();
        loadUserService();
        // A stored flag (default false) decides between the input icon and the selector. When it
        // is false, the selector is hidden and a preference is set to true.
        Boolean loginState = PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false);
        if (loginState) {
            searchIcon.setVisibility(View.GONE);
            selectLayout.setVisibility(View.VISIBLE);
        } else {
            searchIcon.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);
        }
    }

    /**
     * Shows or hides the option panel from panelOpen, then sets the label text and the two
     * options' colours from a boolean preference (default true).
     */
    public final void updateSelectView() {
        if (panelOpen) {
            selectCwLayout.setVisibility(View.VISIBLE);
        } else {
            selectCwLayout.setVisibility(View.GONE);
        }
        if (PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true)) {
            selectNowView.setText(StringDecoder.decrypt(""));
            chinaTextView.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
            worldTextView.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
        } else {
            selectNowView.setText(StringDecoder.decrypt(""));
            chinaTextView.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
            worldTextView.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zp_activity_search_earth_scenic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Fills keyword from the launch extras through the generated injector.
        ARouter.getInstance().inject(this);
        searchInput = findViewById(R.id.view_search_input_content);
        clearButton = findViewById(R.id.view_search_input_clear);
        searchButton = findViewById(R.id.view_search_now);
        searchShowLayout = findViewById(R.id.view_search_show);
        // The search bar starts hidden until afterTextChanged sees text.
        searchShowLayout.setVisibility(View.GONE);
        resultRecyclerView = findViewById(R.id.search_earth_scenic_rv);
        resultContainer = findViewById(R.id.search_earth_show);
        emptyLayout = findViewById(R.id.search_city_search_empty_show);
        selectLayout = findViewById(R.id.view_search_earth_select);
        selectNowView = findViewById(R.id.view_search_earth_select_now);
        selectCwLayout = findViewById(R.id.view_search_earth_select_cw);
        chinaTextView = findViewById(R.id.view_search_earth_select_china);
        worldTextView = findViewById(R.id.view_search_earth_select_world);
        searchIcon = findViewById(R.id.view_search_input_icon);
    }

    /**
     * Starts a new query. Load-more stays off until showSearchResults turns it on again, and
     * pageInfo goes back to the first page before the request.
     */
    public final void search(String keyword) {
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageInfo.reset();
        requestSearch(keyword);
    }

    /**
     * Adds a ServiceFragment to search_earth_user_service only when a stored flag (default false)
     * is true; otherwise the container stays empty.
     */
    public final void loadUserService() {
        Boolean loginState = PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), false);
        if (!loginState) return;
        FragmentTransaction userServiceFT = getSupportFragmentManager().beginTransaction();
        userServiceFT.replace(R.id.search_earth_user_service, ServiceFragment.newInstance(StringDecoder.decrypt("")));
        userServiceFT.commit();
    }

    /**
     * search("") answers at once through requestSearch, whose empty reply hides the container and
     * shows the empty view. The lines after it undo that, leaving the container visible and the
     * empty view, list and search bar hidden.
     */
    public final void resetResults() {
        search("");
        resultRecyclerView.setVisibility(View.GONE);
        resultContainer.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        searchShowLayout.setVisibility(View.GONE);
    }

    /**
     * Uses the injected keyword, which may be null when no extra was given.
     */
    public final void loadHistoryFragment() {
        FragmentTransaction historyFT = getSupportFragmentManager().beginTransaction();
        historyFT.replace(R.id.fl_search_earth_history, EarthHistoryFragment.newInstance(keyword));
        historyFT.commit();
    }

    /**
     * Looks up a street URL for the row's coordinates, with type "1" or "2" taken from the
     * preference. On success it stores the URL on the bean, calls save() and navigates with that
     * URL as a string extra; otherwise it shows a toast and nothing is saved.
     */
    public final void openEarthBean(HistoryEarthBean historyEarthBean) {
        Boolean currentRule = PreferenceUtils.getBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);
        StreetApi.queryStreet(currentRule ? "1" : "2", historyEarthBean.getLatitude(), historyEarthBean.getLongitude(), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse baseResponse, Object tag) {
                if (baseResponse.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                    SearchResult searchResult = (SearchResult) baseResponse;
                    historyEarthBean.setUrl(searchResult.data.http_url);
                    historyEarthBean.save();
                    ARouter.getInstance().build(StringDecoder.decrypt(""))
                            .withString(StringDecoder.decrypt(""), historyEarthBean.getUrl()).navigation();
                } else {
                    ToastUtil.show(StringDecoder.decrypt(""));
                }
            }
        }, StringDecoder.decrypt(""));
    }
}
