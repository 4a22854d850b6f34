/*
 * Shows up to eight stored history entries as a wrapping, tag-style list, and reloads them from
 * the LitePal database every time the fragment resumes. initData creates the backing list and the
 * adapter that wraps it, and loadHistory later refills that same list in place before notifying
 * the adapter. The clear button opens a confirm dialog that deletes every stored row and then
 * reloads. Tapping an entry passes a fast-click guard, a VIP check and a login check before it
 * routes with that entry's URL.
 */
package app.earth.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.MyApplication;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;
import com.obtavio.stnewworld.bean.HistoryEarthBean;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

import app.user.UserSession;
import app.lib.common.base.BaseFragment;
import app.dialog.ConfirmListener;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.scenic.data.StringDecoder;
import app.ui.adapter.earth.SearchHistoryEarthAdapter;
import app.ui.dialog.DeleteHistoryDialog;

/**
 * 风景界面-历史
 */

public class EarthHistoryFragment extends BaseFragment {
    public RecyclerView recyclerView;
    public SearchHistoryEarthAdapter adapter;

    /**
     * Bundle key under which newInstance stores the caller's key argument.
     */
    public static final String ARG_KEY = StringDecoder.decrypt("");

    /**
     * When this is null, getContext falls back to the application instance.
     */
    public Activity activity;

    /**
     * Shared with the adapter by reference, so loadHistory clears and refills it instead of
     * assigning a new list.
     */
    public List<HistoryEarthBean> historyList;

    public LinearLayout historyView;// 历史界面
    public LinearLayout deleteView;// 清除历史

    public static EarthHistoryFragment newInstance(String key) {
        EarthHistoryFragment fragment = new EarthHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Context getContext() {
        return (activity == null ? MyApplication.getInstance() : activity);
    }

    @Override
    public void onResume() {
        // loadHistory uses adapter and historyList, so it relies on initData having run before the
        // first resume.
        super.onResume();
        // 刷新历史界面
        loadHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aaze_fragment_earth_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        historyView = getRootView().findViewById(R.id.history_earth_view);
        deleteView = getRootView().findViewById(R.id.history_earth_delete);
        recyclerView = getRootView().findViewById(R.id.rv_history_earth);
    }

    @Override
    public void initData() {
        // 初始化历史数据
        historyList = new ArrayList<>();
        // Must follow the list creation, because the adapter is built around this exact list
        // reference.
        initRecyclerView();
        // 清除历史
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the guard reports a rapid repeat tap, the click is dropped and no dialog
                // opens.
                if (!AppState.isNotFastClick()) {
                    return;
                }
                showClearDialog();
            }
        });
    }

    public final void showClearDialog() {
        DeleteHistoryDialog dialog = new DeleteHistoryDialog(getActivity());
        dialog.setListener(new ConfirmListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onConfirm() {
                // Removes every HistoryEarthBean row; the reload then finds none and hides the
                // history section.
                DataSupport.deleteAll(HistoryEarthBean.class);
                loadHistory();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }


    // 初始化列表
    public final void initRecyclerView() {
        adapter = new SearchHistoryEarthAdapter(historyList, getHostContext());
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getHostContext());
        // Items flow left to right, wrap onto new rows, start at the left edge and are centered
        // vertically within each row.
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.CENTER);
        manager.setJustifyContent(JustifyContent.FLEX_START);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
                if (!AppState.isNotFastClick()) {
                    return;
                }

                // When isVipRequired returns false, the tap goes to a fixed route with a fixed
                // extra, and the tapped item is not used.
                if (!UserSession.isVipRequired()) {
                    ARouter.getInstance().build(StringDecoder.decrypt(""))
                            .withString(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                            .navigation();
                    return;
                }

                // A true result ends the tap here, before any item is read.
                if (WorldConstant.redirectIfNotLoggedIn()) {
                    return;
                }

                // The adapter's data is historyList, so the position maps to the displayed,
                // reversed order.
                HistoryEarthBean bean = EarthHistoryFragment.this.adapter.getData().get(position);
                ARouter.getInstance().build(StringDecoder.decrypt(""))
                        .withString(StringDecoder.decrypt(""), bean.getUrl())
                        .navigation();
            }
        });
    }

    // 加载历史
    public final void loadHistory() {
        // 查询所有历史
        List<HistoryEarthBean> all = DataSupport.findAll(HistoryEarthBean.class);
        // 反转顺序
        Collections.reverse(all);
        // 只展示8个历史
        List<HistoryEarthBean> historyList = new ArrayList<>();
        // Because the list was reversed, the last rows returned come first; for example 12 rows
        // yield the final 8 in reverse order, and 3 rows yield all 3.
        for (int i = 0; i < all.size() && i < 8; i++) {
            historyList.add(all.get(i));
        }

        // 删除所有的元素，重新刷新
        this.historyList.removeAll(this.historyList);
        if (!CollectionUtils.isEmpty(historyList)) {
            historyView.setVisibility(View.VISIBLE);
            this.historyList.addAll(historyList);
        } else {
            // With no history, the whole section is hidden rather than showing an empty list.
            historyView.setVisibility(View.GONE);
        }

        // 刷新
        adapter.notifyDataSetChanged();
    }

}
