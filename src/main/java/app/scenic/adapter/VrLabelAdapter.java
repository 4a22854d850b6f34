/*
 * Binds DozenBean labels into VR label rows, setting only each label's name text on the row
 * layout.
 */
package app.scenic.adapter;

import android.content.Context;

import com.obtavio.stnewworld.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalradex.commonbase.bean.DozenBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class VrLabelAdapter extends BaseQuickAdapter<DozenBean, BaseViewHolder> {
    public VrLabelAdapter(List<DozenBean> data, Context context) {
        super(R.layout.adapter_look_vr_label_view, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DozenBean item) {
        helper.setText(R.id.vv_item_vr_label_name,item.getName());
    }
}
