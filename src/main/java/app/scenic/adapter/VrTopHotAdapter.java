/*
 * Binds each VRBean to a hot-list card showing its name, an image and an optional people count.
 * The image comes from the bean's picture through Glide, or from its icon resource when the
 * picture is empty per CollectionUtils; the people row is hidden when that text is empty.
 */
package app.scenic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.VRBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.common.base.util.CollectionUtils;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class VrTopHotAdapter extends BaseQuickAdapter<VRBean, BaseViewHolder> implements LoadMoreModule {

    public Context context;

    public VrTopHotAdapter(List<VRBean> data, Context context) {
        // Every row inflates this one layout, and data is the list the base adapter renders.
        super(R.layout.adapter_vr_top_hot_view, data);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so it moves with the row when items are inserted or
        // removed.
        return position;
    }

    @Override
    public void convert(BaseViewHolder holder, VRBean item) {
        holder.setText(R.id.vr_top_hot_name, item.getName());
        ImageView image = holder.getView(R.id.vr_top_hot_picture);
        // Clearing the drawable first keeps a previous image from showing while the new one loads.
        image.setImageResource(0);
        if (CollectionUtils.isEmpty(item.getPicture())) {
            image.setImageResource(item.getIcon());
        } else {
            RequestBuilder<Drawable> imageRequest = Glide
                    .with(context)
                    .asDrawable();
            imageRequest.load(item.getPicture());
            imageRequest
                    .placeholder(R.mipmap.ah_fail_vr_default)
                    .apply(new RequestOptions())
                    .into(image);
        }

        LinearLayout vrTopHotPeopleBg = holder.getView(R.id.vr_top_hot_people_bg);
        TextView textView = holder.getView(R.id.vr_top_hot_people);

        if (CollectionUtils.isEmpty(item.getPeople())) {
            vrTopHotPeopleBg.setVisibility(View.GONE);
        } else {
            vrTopHotPeopleBg.setVisibility(View.VISIBLE);
            textView.setText(item.getPeople());
        }

        // A non-recyclable holder is not reused for another item once it scrolls off, so the views
        // set here stay with this row.
        holder.setIsRecyclable(false);
    }
}
