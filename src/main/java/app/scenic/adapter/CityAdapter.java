/*
 * Binds scenic items into city rows. Each row has a name, a grade badge and a location line, where
 * the badge and the location line are each collapsed when they have nothing to show. The picture
 * comes from the bundled icon or from Glide. As in ChinaSceneAdapter, each row is kept out of
 * recycling and its item id is its position.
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

import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.common.base.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class CityAdapter extends BaseQuickAdapter<ScenicBean, BaseViewHolder> implements LoadMoreModule {
    public Context context;

    public CityAdapter(List<ScenicBean> data, Context context) {
        super(R.layout.zi_adapter_china_city_view, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicBean item) {
        helper.setText(R.id.item_china_city_name, item.getName());
        RoundTextView scenic_grade = helper.getView(R.id.item_china_city_scenic_grade);
        // The badge is collapsed with GONE rather than left blank, so it takes no room when the
        // grade name is empty.
        if (CollectionUtils.isEmpty(item.getScenicGradeName())) {
            scenic_grade.setVisibility(View.GONE);
        } else {
            scenic_grade.setVisibility(View.VISIBLE);
            scenic_grade.setText(item.getScenicGradeName());
        }
        LinearLayout location_ll = helper.getView(R.id.item_china_city_location_ll);
        // The location row is shown only when the location is non-empty and differs from one
        // decoded string; otherwise it is collapsed.
        if (CollectionUtils.isEmpty(item.getLocation())) {
            location_ll.setVisibility(View.GONE);
        } else {
            if (item.getLocation().equals(app.scenic.data.StringDecoder.decrypt(""))) {
                location_ll.setVisibility(View.GONE);
            } else {
                location_ll.setVisibility(View.VISIBLE);
                // The location is shown between a decoded prefix and a decoded suffix.
                helper.setText(R.id.item_china_city_location, app.scenic.data.StringDecoder.decrypt("") + item.getLocation() + app.scenic.data.StringDecoder.decrypt(""));
            }
        }
        ImageView picture = helper.getView(R.id.item_china_city_picture);
        // Clearing to resource 0 first drops the previous row's image before the icon or the Glide
        // load replaces it.
        picture.setImageResource(0);
        if (CollectionUtils.isEmpty(item.getPicture())) {
            picture.setImageResource(item.getIcon());
        } else {
            RequestBuilder<Drawable> builder = Glide.with(context).asDrawable();
            builder.load(item.getPicture());
            builder.placeholder(R.mipmap.ae_fail_3d_default).apply(new RequestOptions()).into(picture);
        }
        // The row is not recyclable, so these views are not handed to another item.
        helper.setIsRecyclable(false);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
