/*
 * Lists find-search history entries as single text rows, showing only the name of each
 * HistoryFindBean. The row layout is set once in the constructor, and the base adapter calls
 * convert for each bound row.
 */
package app.ui.adapter.find;

import android.content.Context;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.HistoryFindBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchHistoryFindAdapter extends BaseQuickAdapter<HistoryFindBean, BaseViewHolder> {

    public SearchHistoryFindAdapter(List<HistoryFindBean> data, Context context) {
        super(R.layout.zau_adapter_search_history_find_view, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HistoryFindBean item) {
        helper.setText(R.id.item_search_history_find_name, item.getName());
    }
}
