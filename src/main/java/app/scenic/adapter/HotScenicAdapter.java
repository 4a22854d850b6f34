/*
 * Binds hot scenic items into rows with a name, the item id as a number, and up to three pictures.
 * The same block handles each of the three picture slots. When the URL list reaches a slot, that
 * slot shows the bundled icon for an empty URL or a Glide load of the URL. Otherwise any pending
 * Glide request on the slot is cleared and the view is emptied. getPicUrlList must not return
 * null, because its size is read for every slot.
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

public class HotScenicAdapter extends BaseQuickAdapter<ScenicBean, BaseViewHolder> {
    public Context context;

    public HotScenicAdapter(List<ScenicBean> data,Context context) {
        super(R.layout.zc_adapter_hot_scenic_view, data);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicBean item) {
        //热点景区的适配器数据
        helper.setText(R.id.item_hot_scenic_name,item.getName());
        // The id is turned into text by concatenating it with an empty string, so the CharSequence
        // overload of setText is the one called.
        helper.setText(R.id.item_hot_scenic_number,""+item.getId());
        //item_hot_scenic_picture_one,item_hot_scenic_picture_two,item_hot_scenic_picture_three
        if (item.getPicUrlList().size()>=1){
            ImageView picture=helper.getView(R.id.item_hot_scenic_picture_one);
            picture.setImageResource(0);
            if (CollectionUtils.isEmpty(item.getPicUrlList().get(0))){
                picture.setImageResource(item.getIcon());
            }else {
                //网络图片
                RequestBuilder<Drawable> builder=Glide.with(context).asDrawable();
                builder.load(item.getPicUrlList().get(0));
                builder.placeholder(R.mipmap.ae_fail_3d_default).apply(new RequestOptions()).into(picture);
            }
        }else {
            // Clearing the Glide request stops a load started for an earlier item from landing in
            // this slot once the view is reused. Setting resource 0 then removes whatever the slot
            // already shows.
            Glide.with(context).clear(helper.<ImageView>getView(R.id.item_hot_scenic_picture_one));
            helper.setImageResource(R.id.item_hot_scenic_picture_one, 0);
        }
        if (item.getPicUrlList().size()>=2){
            ImageView picture=helper.getView(R.id.item_hot_scenic_picture_two);
            picture.setImageResource(0);
            if (CollectionUtils.isEmpty(item.getPicUrlList().get(1))){
                picture.setImageResource(item.getIcon());
            }else {
                //网络图片
                RequestBuilder<Drawable> builder=Glide.with(context).asDrawable();
                builder.load(item.getPicUrlList().get(1));
                builder.placeholder(R.mipmap.ae_fail_3d_default).apply(new RequestOptions()).into(picture);
            }
        }else {
            Glide.with(context).clear(helper.<ImageView>getView(R.id.item_hot_scenic_picture_two));
            helper.setImageResource(R.id.item_hot_scenic_picture_two, 0);
        }
        if (item.getPicUrlList().size()>=3){
            ImageView picture=helper.getView(R.id.item_hot_scenic_picture_three);
            picture.setImageResource(0);
            if (CollectionUtils.isEmpty(item.getPicUrlList().get(2))){
                picture.setImageResource(item.getIcon());
            }else {
                //网络图片
                RequestBuilder<Drawable> builder=Glide.with(context).asDrawable();
                builder.load(item.getPicUrlList().get(2));
                builder.placeholder(R.mipmap.ae_fail_3d_default).apply(new RequestOptions()).into(picture);
            }
        }else {
            Glide.with(context).clear(helper.<ImageView>getView(R.id.item_hot_scenic_picture_three));
            helper.setImageResource(R.id.item_hot_scenic_picture_three, 0);
        }
    }
}
