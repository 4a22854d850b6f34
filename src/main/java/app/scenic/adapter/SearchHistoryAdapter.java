/*
 * Binds search history entries into list rows, writing each HistoryBean's name to the row's name
 * view and nothing else.
 */
package app.scenic.adapter;

import android.content.Context;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.HistoryBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchHistoryAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {
    public SearchHistoryAdapter(List<HistoryBean> data, Context context) {
        super(R.layout.zaq_adapter_search_history_view, data);
    }
    @Override
    public void convert(BaseViewHolder helper, HistoryBean item) {
        helper.setText(R.id.item_search_history_name,item.getName());
    }
}
