/*
 * Shows stored HistoryBean rows as wrapping chips and reopens one on tap. The rows are reread from
 * LitePal on each resume and after the delete dialog is confirmed, always through loadHistory.
 * loadHistory refills the one beans list the adapter holds, then shows or hides the section.
 */
package com.scenic.data.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.HistoryBean;
import com.obtavio.stnewworld.bean.ScenicBean;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dialog.ConfirmListener;
import app.scenic.adapter.SearchHistoryAdapter;
import app.scenic.data.StringDecoder;
import app.ui.dialog.DeleteHistoryDialog;

/**
 * The last 8 scenic spots opened from the city search; a tap opens one again.
 */
public class HistoryFragment extends Fragment {
    private static final String ARG_KEY = "history";
    private View historyView;
    /**
     * The adapter keeps this same list, so it is final and is only cleared and refilled in place,
     * followed by notifyDataSetChanged.
     */
    private final List<HistoryBean> beans = new ArrayList<>();
    private SearchHistoryAdapter adapter;

    /**
     * The content goes into the arguments under ARG_KEY, so it survives the fragment being
     * recreated.
     */
    public static Fragment newInstance(String content) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aav_fragment_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        historyView = view.findViewById(R.id.history_view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_history);
        // Row direction with wrapping lets chips of different widths flow across the screen and
        // onto new lines.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        adapter = new SearchHistoryAdapter(beans, getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View v, int position) {
                // position indexes beans, the list the adapter was built with.
                HistoryBean bean = beans.get(position);
                // Only the name and url are copied over; the other ScenicBean fields keep their
                // defaults.
                ScenicBean scenic = new ScenicBean();
                scenic.setName(bean.getName());
                scenic.setUrl(bean.getUrl());
                // The key is the one AZCityScenicAct's injector reads.
                ARouter.getInstance().build("/stnewworld/city/scenic")
                        .withSerializable(StringDecoder.decrypt(""), scenic).navigation();
            }
        });
        view.findViewById(R.id.history_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteHistoryDialog dialog = new DeleteHistoryDialog(getActivity());
                dialog.setListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // This removes every row, not just the eight shown; loadHistory then hides
                        // the section.
                        DataSupport.deleteAll(HistoryBean.class);
                        loadHistory();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereading on each resume picks up rows saved while another screen was in front. Since
        // this runs after onViewCreated, historyView and adapter are already set.
        loadHistory();
    }

    private void loadHistory() {
        List<HistoryBean> all = DataSupport.findAll(HistoryBean.class);
        // The list is reversed so the rows findAll returns last are shown first. With 11 rows,
        // rows 11 down to 4 are kept; with 3 rows, all 3 are kept; with none, the section is
        // hidden.
        Collections.reverse(all);
        beans.clear();
        beans.addAll(all.subList(0, Math.min(8, all.size())));
        historyView.setVisibility(beans.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }
}
