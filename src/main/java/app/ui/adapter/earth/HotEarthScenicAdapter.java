/*
 * Binds ScenicBean items into hot-scenic cards. Each card shows the name, an optional detail line
 * framed by two decoded strings in a larger font, the tip with a decoded suffix, the location, a
 * head image, and up to two gallery pictures taken from the bean's picture URL list. Every image
 * slot is reset before it is filled, and a slot with no URL is cleared or falls back to the bean's
 * icon resource. This keeps a reused card from keeping the images of the item it showed before.
 */
package app.ui.adapter.earth;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.common.base.util.CollectionUtils;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.scenic.data.StringDecoder;

public class HotEarthScenicAdapter extends BaseQuickAdapter<ScenicBean, BaseViewHolder> {
    public Context context;

    public HotEarthScenicAdapter(List<ScenicBean> data, Context context) {
        super(R.layout.ze_adapter_hot_earth_scenic_view, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ScenicBean item) {

        helper.setText(R.id.item_hot_earth_scenic_name, item.getName());

        TextView itemEarthScenicDetail = helper.getView(R.id.item_hot_earth_scenic_detail);
        // The detail view is hidden when there is no detail, so the card collapses instead of
        // showing empty framing text.
        if (CollectionUtils.isEmpty(item.getDetail())) {
            itemEarthScenicDetail.setVisibility(View.GONE);
        } else {
            itemEarthScenicDetail.setVisibility(View.VISIBLE);
            SpannableStringBuilder startBuilder = new SpannableStringBuilder(StringDecoder.decrypt("pu/m"));
            SpannableStringBuilder middleBuilder = new SpannableStringBuilder(item.getDetail());
            SpannableStringBuilder endBuilder = new SpannableStringBuilder(StringDecoder.decrypt("pu/n"));
            // AbsoluteSizeSpan with true reads the size as dip, so the prefix and suffix render at
            // 20dp around 16dp detail text; append keeps each builder's span, shifting it by the
            // text before it, e.g. a 4-character detail after a 1-character prefix ends up
            // spanning offsets 1 to 5.
            startBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, startBuilder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            middleBuilder.setSpan(new AbsoluteSizeSpan(16, true), 0, middleBuilder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            endBuilder.setSpan(new AbsoluteSizeSpan(20, true), 0, endBuilder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            startBuilder.append(middleBuilder).append(endBuilder);
            itemEarthScenicDetail.setText(startBuilder);
        }

        // The tip is shown with a decoded suffix appended.
        helper.setText(R.id.item_hot_earth_scenic_tip, item.getTip() + StringDecoder.decrypt("elE="));

        // Concatenating with an empty string turns the value into a String for setText.
        helper.setText(R.id.item_hot_earth_scenic_location, item.getLocation() + "");
        ImageView itemHotEarthScenicHead = helper.getView(R.id.item_hot_earth_scenic_head);

        // Resetting the head image stops a reused card from showing the previous item's head while
        // the new one loads.
        itemHotEarthScenicHead.setImageResource(0);
        if (CollectionUtils.isEmpty(item.getPicture())) {
            itemHotEarthScenicHead.setImageResource(item.getIcon());
        } else {
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
            requestBuilder.load(item.getPicture());
            requestBuilder.apply(new RequestOptions())
                    .into(itemHotEarthScenicHead);
        }

        // With no gallery URLs, both picture slots have their pending Glide requests cleared and
        // their images blanked, so a late load meant for an earlier item cannot land here. The
        // early return then skips the per-slot code below.
        if (CollectionUtils.isEmpty(item.getPicUrlList())) {
            Glide.with(context).clear(helper.<ImageView>getView(R.id.item_hot_earth_scenic_picture_one));
            helper.setImageResource(R.id.item_hot_earth_scenic_picture_one, 0);
            Glide.with(context).clear(helper.<ImageView>getView(R.id.item_hot_earth_scenic_picture_two));
            helper.setImageResource(R.id.item_hot_earth_scenic_picture_two, 0);
            return;
        }
        if (item.getPicUrlList().size() >= 1) {
            ImageView itemHotEarthScenicPictureOne = helper.getView(R.id.item_hot_earth_scenic_picture_one);
            itemHotEarthScenicPictureOne.setImageResource(0);
            // An empty first URL falls back to the bean's icon instead of starting a Glide load.
            if (CollectionUtils.isEmpty(item.getPicUrlList().get(0))) {
                itemHotEarthScenicPictureOne.setImageResource(item.getIcon());
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
                requestBuilder.load(item.getPicUrlList().get(0));
                requestBuilder.placeholder(R.mipmap.ae_fail_3d_default)
                        .apply(new RequestOptions())
                        .into(itemHotEarthScenicPictureOne);
            }
        }

        // The second slot is filled only when a second URL exists. For a one-entry list, slot one
        // loads that URL and the else branch clears and blanks slot two.
        if (item.getPicUrlList().size() >= 2) {
            ImageView itemHotEarthScenicPictureTwo = helper.getView(R.id.item_hot_earth_scenic_picture_two);
            itemHotEarthScenicPictureTwo.setImageResource(0);
            // As with slot one, an empty second URL shows the icon resource.
            if (CollectionUtils.isEmpty(item.getPicUrlList().get(1))) {
                itemHotEarthScenicPictureTwo.setImageResource(item.getIcon());
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).asDrawable();
                requestBuilder.load(item.getPicUrlList().get(1));
                requestBuilder.placeholder(R.mipmap.ae_fail_3d_default)
                        .apply(new RequestOptions())
                        .into(itemHotEarthScenicPictureTwo);
            }
        } else {
            Glide.with(context).clear(helper.<ImageView>getView(R.id.item_hot_earth_scenic_picture_two));
            helper.setImageResource(R.id.item_hot_earth_scenic_picture_two, 0);
        }
    }
}
