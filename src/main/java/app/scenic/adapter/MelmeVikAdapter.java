/*
 * Binds each ScenicBean to one row of a RecyclerView list that can page in more rows through
 * LoadMoreModule. The row shows the name, an optional location line and a picture; the picture
 * comes from the bean's URL through Glide, or from its local icon resource when there is no URL.
 * The base adapter calls convert for each row it binds, and the Context kept from the constructor
 * starts the Glide requests.
 */
package app.scenic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalradex.commonbase.view.roundview.RoundTextView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import app.common.base.util.CollectionUtils;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.scenic.data.StringDecoder;

public class MelmeVikAdapter extends BaseQuickAdapter<ScenicBean, BaseViewHolder> implements LoadMoreModule {
    public Context context;

    public MelmeVikAdapter(List<ScenicBean> data, Context context) {
        super(R.layout.zao_adapter_world_city_view, data);
        this.context = context;
    }

    /**
     * Uses the adapter position as the stable id, so a row's id follows its place in the list
     * rather than its data.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicBean item) {
        helper.setText(R.id.item_world_city_name, item.getName());


        // The grade badge is hidden on every bind, so no bean data is ever shown in it.
        RoundTextView itemMelmeVikScenicGrade = helper.getView(R.id.item_world_city_scenic_grade);
        itemMelmeVikScenicGrade.setVisibility(View.GONE);

        //地点
        LinearLayout itemMelmeVikLocationLl = helper.getView(R.id.item_world_city_location_ll);
        // The location row appears only when CollectionUtils.isEmpty reports the location as
        // non-empty and it differs from a decoded marker string; otherwise the whole row is hidden
        // so no empty line is left behind.
        if (!CollectionUtils.isEmpty(item.getLocation()) && !item.getLocation().equals(StringDecoder.decrypt(""))) {
            itemMelmeVikLocationLl.setVisibility(View.VISIBLE);
            // The location is wrapped between two decoded strings before it is shown.
            helper.setText(R.id.item_world_city_location, StringDecoder.decrypt("") + item.getLocation() + StringDecoder.decrypt(""));
        } else {
            itemMelmeVikLocationLl.setVisibility(View.GONE);
        }
        ImageView itemMelmeVikPicture = helper.getView(R.id.item_world_city_picture);
        // Clearing the image first keeps a reused view from briefly showing the previous row's
        // picture.
        itemMelmeVikPicture.setImageResource(0);
        if (CollectionUtils.isEmpty(item.getPicture())) {
            // With no picture URL the row falls back to the bean's icon resource id.
            itemMelmeVikPicture.setImageResource(item.getIcon());
        } else {
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
            requestBuilder.load(item.getPicture());
            // The placeholder stays visible until Glide finishes loading the URL into the view.
            requestBuilder.placeholder(R.mipmap.ae_fail_3d_default)
                    .apply(new RequestOptions())
                    .into(itemMelmeVikPicture);
        }

        // Keeps this holder out of the recycle pool, so its views are not handed to another
        // position.
        helper.setIsRecyclable(false);
    }

}
