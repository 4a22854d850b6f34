/*
 * Binds VRTTBean rows of two layouts to VR cards: MULTI_ONE rows show two VRBeans side by side,
 * taken from getVrBean and getVrBeanTwo, and MULTI_TWO rows show only getVrBean. convert picks the
 * binder from the holder's view type. Each binder fills the name, the detail, a star rating built
 * from the level, the visibility of the video tip and vrGif views by type, a Glide-loaded picture
 * and a wrapping label list. Tapping a card's look button passes that card's VRBean to
 * vrClickListener, which must be set through setVrClickListener before any tap because onClick
 * calls it without a check.
 */
package app.scenic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.VRBean;
import com.obtavio.stnewworld.bean.VRTTBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalradex.commonbase.view.StarMoreView;
import com.jalradex.commonbase.bean.BaseMultiItem;
import com.jalradex.commonbase.view.roundview.RoundFrameLayout;
import com.jalradex.commonbase.view.roundview.RoundLinearLayout;
import com.jalradex.commonbase.view.roundview.RoundTextView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

import app.common.base.util.CollectionUtils;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.scenic.data.StringDecoder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * VR 多类型列表适配器
 */
public class VrTtMultiAdapter extends BaseMultiItemQuickAdapter<VRTTBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Context used for every Glide request and for the label adapters and flexbox managers built
     * during binding.
     */
    public Context context;

    /**
     * Receives card taps. Each click handler reads it through getVrClickListener, so it is looked
     * up at tap time and a listener set after binding still applies.
     */
    public OnVrClickListener vrClickListener;

    public VrTtMultiAdapter(List<VRTTBean> data, Context context) {
        super(data);
        this.context = context;
        // Maps each item's type to its layout, and the base adapter inflates the matching layout
        // for each row.
        addItemType(
                BaseMultiItem.MULTI_ONE,
                R.layout.adapter_multi_one_vr_view
        );
        addItemType(
                BaseMultiItem.MULTI_TWO,
                R.layout.adapter_multi_two_vr_view
        );
    }

    @Override
    public void convert(BaseViewHolder helper, VRTTBean item) {
        // Any view type other than the two registered ones binds nothing.
        switch (helper.getItemViewType()) {
            case BaseMultiItem.MULTI_ONE:
                bindOneVrItem(helper, item);
                break;
            case BaseMultiItem.MULTI_TWO:
                bindTwoVrItem(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * The first half of the layout binds getVrBean and the views with the _two ids bind
     * getVrBeanTwo, so both beans must be non-null for a MULTI_ONE row.
     */
    public final void bindOneVrItem(BaseViewHolder helper, final VRTTBean item) {
        TextView vrName = helper.getView(R.id.ss_item_vr_name);
        TextView vrDetail = helper.getView(R.id.item_look_vr_detail);
        ImageView vrPicture = helper.getView(R.id.ss_item_vr_picture);
        StarMoreView vrRatingBar = helper.getView(R.id.ss_vr_view_rating_bar);
        RecyclerView vrRecyclerView = helper.getView(R.id.ss_vr_view_recycler_view);
        RoundLinearLayout vrLook = helper.getView(R.id.item_look_vr);
        RoundTextView vrVideoTip = helper.getView(R.id.ss_item_vr_video_tip);
        RoundFrameLayout vrGif = helper.getView(R.id.ss_item_vr_gif);

        TextView vrName2 = helper.getView(R.id.ss_item_vr_name_two);
        TextView vrDetail2 = helper.getView(R.id.item_look_vr_detail_two);
        ImageView vrPicture2 = helper.getView(R.id.ss_item_vr_picture_two);
        StarMoreView vrRatingBar2 = helper.getView(R.id.ss_vr_view_rating_bar_two);
        RecyclerView vrRecyclerView2 = helper.getView(R.id.ss_vr_view_recycler_view_two);
        RoundLinearLayout vrLook2 = helper.getView(R.id.item_look_vr_two);
        RoundTextView vrVideoTip2 = helper.getView(R.id.item_look_vr_video_tip);
        RoundFrameLayout vrGif2 = helper.getView(R.id.item_look_vr_gif);

        final VRBean vrBean = item.getVrBean();

        vrName.setText(vrBean.getName());
        vrDetail.setText(vrBean.getDetail());
        // The detail text is set, but the view is hidden in this paired layout.
        vrDetail.setVisibility(View.GONE);
        // Casting the level to int truncates it, so 3.7 becomes 3. When the level's text form
        // contains the decoded marker, the count is raised by one and half-star display is turned
        // on, so in that case 3.7 would select 4 stars shown with a half.
        int vrLevelNumber = (int) vrBean.getVr_level();
        String vrLevel = "" + vrBean.getVr_level();
        if (vrLevel.contains(StringDecoder.decrypt("alo="))) {
            vrLevelNumber++;
            vrRatingBar.showHalf(true);
        } else {
            vrRatingBar.showHalf(false);
        }
        vrRatingBar.setSelectStar(vrLevelNumber);
        // Type 2 hides the video tip and vrGif views, and any other type value shows them. Both
        // branches set visibility explicitly, so the result never depends on the layout's default.
        if (vrBean.getType() == 2) {
            vrVideoTip.setVisibility(View.GONE);
            vrGif.setVisibility(View.GONE);
        } else {
            vrVideoTip.setVisibility(View.VISIBLE);
            vrGif.setVisibility(View.VISIBLE);
        }
        // Clearing the image before the request keeps a stale picture off the card, and the
        // placeholder shows until Glide delivers the picture.
        vrPicture.setImageResource(0);
        RequestBuilder<Drawable> vrPictureRequest = Glide
                .with(context)
                .asDrawable();
        vrPictureRequest.load(vrBean.getPicture());
        vrPictureRequest
                .placeholder(R.mipmap.ah_fail_vr_default)
                .apply(new RequestOptions())
                .into(vrPicture);

        // A fresh label adapter and a row-wise, wrapping flexbox manager are built on each bind.
        // With an empty label list, the label RecyclerView is left unchanged.
        if (!CollectionUtils.isEmpty(vrBean.getLabelList())) {
            VrLabelAdapter vrLabelAdapter = new VrLabelAdapter(vrBean.getLabelList(), context);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            vrRecyclerView.setAdapter(vrLabelAdapter);
            vrRecyclerView.setLayoutManager(flexboxLayoutManager);
        }

        // The click captures this card's bean, so each look button reports its own VRBean.
        vrLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VrTtMultiAdapter.getVrClickListener(VrTtMultiAdapter.this).onVrClick(vrBean);
            }
        });


        // The second card repeats the same steps for getVrBeanTwo with its own views.
        final VRBean vrBeanTwo = item.getVrBeanTwo();

        vrName2.setText(vrBeanTwo.getName());
        vrDetail2.setText(vrBeanTwo.getDetail());
        vrDetail2.setVisibility(View.GONE);
        int vrLevelNumber2 = (int) vrBeanTwo.getVr_level();
        String vrLevel2 = "" + vrBeanTwo.getVr_level();
        // The same rating rule as the first card applies: the truncated level plus one, and a half
        // star, when the text form contains the marker.
        if (vrLevel2.contains(StringDecoder.decrypt("alo="))) {
            vrLevelNumber2++;
            vrRatingBar2.showHalf(true);
        } else {
            vrRatingBar2.showHalf(false);
        }
        vrRatingBar2.setSelectStar(vrLevelNumber2);
        if (vrBeanTwo.getType() == 2) {
            vrVideoTip2.setVisibility(View.GONE);
            vrGif2.setVisibility(View.GONE);
        } else {
            vrVideoTip2.setVisibility(View.VISIBLE);
            vrGif2.setVisibility(View.VISIBLE);
        }
        vrPicture2.setImageResource(0);
        RequestBuilder<Drawable> vrPictureRequest2 = Glide
                .with(context)
                .asDrawable();
        vrPictureRequest2.load(vrBeanTwo.getPicture());
        vrPictureRequest2
                .placeholder(R.mipmap.ah_fail_vr_default)
                .apply(new RequestOptions())
                .into(vrPicture2);

        if (!CollectionUtils.isEmpty(vrBeanTwo.getLabelList())) {
            VrLabelAdapter vrLabelAdapter2 = new VrLabelAdapter(vrBeanTwo.getLabelList(), context);
            FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(context);
            flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager2.setAlignItems(AlignItems.CENTER);
            flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);
            vrRecyclerView2.setAdapter(vrLabelAdapter2);
            vrRecyclerView2.setLayoutManager(flexboxLayoutManager2);
        }

        // Reports the second bean, not the first, to the shared listener.
        vrLook2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VrTtMultiAdapter.getVrClickListener(VrTtMultiAdapter.this).onVrClick(vrBeanTwo);
            }
        });

        // Marked non-recyclable, so these two-card views are never rebound to another row.
        helper.setIsRecyclable(false);
    }

    /**
     * Binds the single-card layout from getVrBean alone. Unlike the paired layout, the detail
     * view's visibility is not changed here.
     */
    public final void bindTwoVrItem(BaseViewHolder helper, final VRTTBean item) {
        TextView vrName = helper.getView(R.id.item_multi_two_vr_name);
        TextView vrDetail = helper.getView(R.id.item_multi_two_look_vr_detail);
        ImageView vrPicture = helper.getView(R.id.item_multi_two_vr_picture);
        StarMoreView vrRatingBar = helper.getView(R.id.item_multi_two_vr_view_rating_bar);
        RecyclerView vrRecyclerView = helper.getView(R.id.item_multi_two_vr_view_recycler_view);
        RoundLinearLayout vrLook = helper.getView(R.id.item_multi_two_vr);
        RoundTextView vrVideoTip = helper.getView(R.id.item_multi_two_vr_video_tip);
        RoundFrameLayout vrGif = helper.getView(R.id.item_multi_two_vr_gif);

        final VRBean vrBean = item.getVrBean();

        vrName.setText(vrBean.getName());
        vrDetail.setText(vrBean.getDetail());
        // The rating follows the same truncate-then-bump rule as the paired cards.
        int vrLevelNumber = (int) vrBean.getVr_level();
        String vrLevel = "" + vrBean.getVr_level();
        if (vrLevel.contains(StringDecoder.decrypt("alo="))) {
            vrLevelNumber++;
            vrRatingBar.showHalf(true);
        } else {
            vrRatingBar.showHalf(false);
        }
        vrRatingBar.setSelectStar(vrLevelNumber);
        // The same type check applies: only type 2 hides the video tip and vrGif views.
        if (vrBean.getType() == 2) {
            vrVideoTip.setVisibility(View.GONE);
            vrGif.setVisibility(View.GONE);
        } else {
            vrVideoTip.setVisibility(View.VISIBLE);
            vrGif.setVisibility(View.VISIBLE);
        }
        vrPicture.setImageResource(0);
        RequestBuilder<Drawable> vrPictureRequest = Glide
                .with(context)
                .asDrawable();
        vrPictureRequest.load(vrBean.getPicture());
        vrPictureRequest
                .placeholder(R.mipmap.ah_fail_vr_default)
                .apply(new RequestOptions())
                .into(vrPicture);

        // Labels get a new adapter and a wrapping flexbox manager on each bind, and an empty list
        // skips this step.
        if (!CollectionUtils.isEmpty(vrBean.getLabelList())) {
            VrLabelAdapter vrLabelAdapter = new VrLabelAdapter(vrBean.getLabelList(), context);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            vrRecyclerView.setAdapter(vrLabelAdapter);
            vrRecyclerView.setLayoutManager(flexboxLayoutManager);
        }

        vrLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VrTtMultiAdapter.getVrClickListener(VrTtMultiAdapter.this).onVrClick(vrBean);
            }
        });

        // Non-recyclable, like the paired layout.
        helper.setIsRecyclable(false);
    }

    // ============================================== 点击事件处理 ==============================================

    public void setVrClickListener(OnVrClickListener vrClickListener) {
        // Stores the tap listener, and the same instance serves every card in both layouts.
        this.vrClickListener = vrClickListener;
    }

    /**
     * Static accessor used by the click handlers to read the adapter's current listener.
     */
    public static OnVrClickListener getVrClickListener(VrTtMultiAdapter adapter) {
        return adapter.vrClickListener;
    }

    /**
     * Callback for a tap on a card's look button, given that card's VRBean.
     */
    public interface OnVrClickListener {
        void onVrClick(VRBean vrBean);
    }
}
