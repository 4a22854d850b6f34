/*
 * Binds scenic items into earth rows with a name and one picture. The picture view is cleared
 * first. It is then filled from the item's bundled icon when its picture value is empty, or
 * otherwise requested through Glide with the stored Context and a placeholder. Unlike the China
 * and city adapters, rows here stay recyclable and no item id override is given.
 */
package app.scenic.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.common.base.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class EarthAdapter extends BaseQuickAdapter<ScenicBean, BaseViewHolder> {
    public Context context;

    public EarthAdapter(List<ScenicBean> data, Context context) {
        super(R.layout.zg_adapter_earth_view,data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicBean item) {
        helper.setText(R.id.item_earth_name,item.getName());
        ImageView earthBg=helper.getView(R.id.item_earth_picture);
        // Resetting to resource 0 keeps a reused row from showing the last item's image.
        earthBg.setImageResource(0);
        if (CollectionUtils.isEmpty(item.getPicture())){
            earthBg.setImageResource(item.getIcon());
        }else {
            //使用网络图片
            RequestBuilder<Drawable> builder=Glide.with(context).asDrawable();
            builder.load(item.getPicture());
            builder.placeholder(R.mipmap.ae_fail_3d_default).apply(new RequestOptions()).into(earthBg);
        }
    }
}
