/*
 * Shows the user's stored search history as wrapping chips and opens the matching screen when a
 * chip is tapped. initView binds the three views. initData creates the shared beans list, hands it
 * to the adapter and wires the delete button. onResume calls loadHistory, which reads
 * HistoryFindBean rows from LitePal, keeps at most eight of them and refills that same list before
 * notifying the adapter. Deleting goes through a confirmation dialog that wipes every stored row
 * and then reloads, which hides the whole history block.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.MyApplication;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.HistoryFindBean;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

import app.lib.common.base.BaseFragment;
import app.dialog.ConfirmListener;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.scenic.data.StringDecoder;
import app.ui.adapter.find.SearchHistoryFindAdapter;
import app.ui.dialog.DeleteHistoryDialog;

/**
 * 描述：历史操作的界面
 */
public class HistoryFragment extends BaseFragment {

    /**
     * Container for the whole history section; loadHistory hides it when no records remain and
     * shows it otherwise.
     */
    public LinearLayout historyView;
    public androidx.recyclerview.widget.RecyclerView rvHistory;
    public LinearLayout historyDelete;

    public Activity activity;
    public SearchHistoryFindAdapter adapter;
    /**
     * Backing list shared with the adapter by reference. loadHistory edits it in place rather than
     * replacing it, so the adapter sees the new contents after notifyDataSetChanged.
     */
    public List<HistoryFindBean> beans;
    /**
     * Key under which newInstance stores its content argument.
     */
    public static final String argKey = StringDecoder.decrypt("");

    @Override
    public void initData() {
        // The list must exist before initAdapter passes it to the adapter. historyDelete must
        // already be bound by initView, or setOnClickListener throws a NullPointerException.
        beans = new ArrayList<>();
        initAdapter();
        historyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are ignored, so a burst of clicks opens only one dialog.
                if (AppState.isNotFastClick()) {
                    showDeleteDialog();
                }
            }
        });
    }

    public final void showDeleteDialog() {
        DeleteHistoryDialog dialog = new DeleteHistoryDialog(getActivity());
        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // Removes every stored history row, not just the eight on screen; the reload that
                // follows finds none and hides historyView.
                DataSupport.deleteAll(HistoryFindBean.class);
                loadHistory();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onDismiss() {
            }
        });
        dialog.show();
    }

    /**
     * Stores content in the fragment's arguments Bundle, which the system keeps when it recreates
     * the fragment.
     */
    public static HistoryFragment newInstance(String content) {

        HistoryFragment historyFragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString(argKey, content);
        historyFragment.setArguments(args);
        return historyFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        historyView = getRootView().findViewById(R.id.history_view);
        historyDelete = getRootView().findViewById(R.id.history_delete);
        rvHistory = getRootView().findViewById(R.id.rv_history);
    }

    public final void initAdapter() {
        adapter = new SearchHistoryFindAdapter(beans, getHostContext());
        // Lays chips out in rows that wrap to the next line when full, centred on the cross axis
        // and packed toward the start.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getHostContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.CENTER);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvHistory.setAdapter(adapter);
        rvHistory.setLayoutManager(manager);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?,?> adapter, View view, int position) {
                if (AppState.isNotFastClick()) {
                    // Reads the tapped item through the outer adapter field, which the listener's
                    // adapter parameter shadows; position indexes the current contents of beans.
                    HistoryFindBean bean = HistoryFragment.this.adapter.getData().get(position);
                    int scenicType = bean.getScenicType();
                    // Type 1 opens its route with the URL only. Types 2, 3 and 1104 pass both the
                    // URL and the name. Any other type does nothing.
                    switch (scenicType) {
                        case 1:
                            ARouter.getInstance().build(StringDecoder.decrypt("")).withString(StringDecoder.decrypt(""), bean.getUrl()).navigation();
                            break;
                        case 2:
                            ARouter.getInstance().build(StringDecoder.decrypt(""))
                                    .withString(StringDecoder.decrypt(""), bean.getUrl())
                                    .withString(StringDecoder.decrypt(""), bean.getName()).navigation();
                            break;
                        case 3:
                            ARouter.getInstance().build(StringDecoder.decrypt(""))
                                    .withString(StringDecoder.decrypt(""), bean.getUrl())
                                    .withString(StringDecoder.decrypt(""), bean.getName()).navigation();
                            break;
                        case 1104:
                            ARouter.getInstance().build(StringDecoder.decrypt(""))
                                    .withString(StringDecoder.decrypt(""), bean.getUrl())
                                    .withString(StringDecoder.decrypt(""), bean.getName()).navigation();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    public final void loadHistory() {
        // findAll returns every stored row; reversing it puts the last returned rows first.
        List<HistoryFindBean> all = DataSupport.findAll(HistoryFindBean.class);

        // 倒序后只取最近的 8 条
        Collections.reverse(all);
        List<HistoryFindBean> beanList = new ArrayList<>();
        // Worked example: with 12 rows after reversal, indices 0 to 7 are kept. With 3 rows, all 3
        // are kept. With none, the loop does not run and the section is hidden.
        for (int i = 0; i < all.size() && i < 8; i++) {
            beanList.add(all.get(i));
        }
        // Empties the shared list before refilling it, so entries from the previous load do not
        // linger.
        beans.removeAll(beans);
        if (!CollectionUtils.isEmpty(beanList)) {
            historyView.setVisibility(View.VISIBLE);
            beans.addAll(beanList);
        } else {
            historyView.setVisibility(View.GONE);
        }
        // Runs in both branches, so an emptied history also clears the chips on screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        // Falls back to the application instance while the activity field holds no activity.
        if (activity == null) {
            return MyApplication.getInstance();
        } else {
            return activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up history rows written while this fragment was not in
        // the foreground.
        loadHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.aav_fragment_history;
    }

}
