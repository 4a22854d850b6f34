/*
 * Lists search history entries of the HistoryEarthBean type, one text row per entry showing the
 * entry's name. The row layout is fixed in the constructor, and the base adapter calls convert for
 * each row it binds.
 */
package app.ui.adapter.earth;

import android.content.Context;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.HistoryEarthBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SearchHistoryEarthAdapter extends BaseQuickAdapter<HistoryEarthBean, BaseViewHolder> {
    public SearchHistoryEarthAdapter(List<HistoryEarthBean> data, Context context) {
        super(R.layout.zav_adapter_search_history_earth_view, data);
    }

    @Override
    public void convert(BaseViewHolder helper, HistoryEarthBean item) {
        helper.setText(R.id.item_search_history_earth_name, item.getName());
    }
}
