/*
 * Lists hot scenic entries as plain text rows, writing only each ScenicBean's name into the row's
 * single text view. The base adapter calls convert for each row it binds.
 */
package app.ui.adapter.find;

import android.content.Context;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class HotFindAdapter extends BaseQuickAdapter<ScenicBean, BaseViewHolder> {

    public HotFindAdapter(List<ScenicBean> data, Context context) {
        super(R.layout.zd_adapter_hot_find_view, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicBean item) {
        helper.setText(R.id.item_hot_find_name, item.getName());
    }
}
