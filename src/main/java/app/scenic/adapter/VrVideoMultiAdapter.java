/*
 * Binds VRVideoMultiItem rows of four layouts, each filled from a different ScenicBean carried by
 * the item: a scenic card with up to three thumbnails, a VR card, a VR video card and a playable
 * video card. convert reads the holder's view type and hands only the matching bean to its binder.
 * Images load through Glide and fall back to the bean's icon resource when the picture string is
 * empty per CollectionUtils. In the video card, tapping the touch overlay starts playback, hides
 * the overlay and reports the bean to scenicClickListener, while the fullscreen button opens an
 * ARouter route with the video's URL and name.
 */
package app.scenic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JZDataSource;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.bean.VRVideoMultiItem;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalradex.commonbase.view.video.JzvdStdVolume;
import com.jalradex.commonbase.bean.BaseMultiItem;

import java.util.List;

import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.scenic.data.StringDecoder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 景点、VR 与视频 多类型 适配器
 */
public class VrVideoMultiAdapter extends BaseMultiItemQuickAdapter<VRVideoMultiItem, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Context for every Glide request made while binding.
     */
    public Context context;

    public VrVideoMultiAdapter(List<VRVideoMultiItem> data, Context context) {
        super(data);
        this.context = context;
        // Registers the four layouts by item type, and the base adapter inflates the one matching
        // each row's type.
        addItemType(
                BaseMultiItem.MULTI_ONE,
                R.layout.zb_adapter_multi_earth_scenic_view
        );
        addItemType(
                BaseMultiItem.MULTI_TWO,
                R.layout.zay_adapter_multi_vr_view
        );
        addItemType(
                BaseMultiItem.MULTI_THREE,
                R.layout.zaz_adapter_multi_vr_video_view
        );
        addItemType(
                BaseMultiItem.MULTI_FOUR,
                R.layout.zaz_adapter_multi_other_video_view
        );
        // Registers the video card's touch overlay with the library's child-click handling.
        addChildClickViewIds(R.id.multi_other_video_touch);
    }

    @Override
    public void convert(BaseViewHolder helper, VRVideoMultiItem item) {
        // Each case uses a different getter on the item, so the bean for that type must be
        // present. Other view types bind nothing.
        switch (helper.getItemViewType()) {
            case BaseMultiItem.MULTI_ONE:
                bindScenic(helper, item.getScenicStreetBean());
                break;
            case BaseMultiItem.MULTI_TWO:
                bindVr(helper, item.getVrBean());
                break;
            case BaseMultiItem.MULTI_THREE:
                bindVrVideo(helper, item.getVrVideoBean());
                break;
            case BaseMultiItem.MULTI_FOUR:
                bindOtherVideo(helper, item.getVideoBean());
                break;
            default:
                break;
        }

    }

    /**
     * Sets up the inline player for one video: the data source is the bean's URL titled with its
     * name, and the poster comes from the bean's picture. The overlay is made visible again on
     * every bind, so a freshly bound row starts unplayed.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindOtherVideo(BaseViewHolder helper,
                                     final ScenicBean bean) {
        helper.setText(R.id.multi_other_video_name, bean.getName());
        final JzvdStdVolume videoPlayer = helper.getView(R.id.multi_other_video_play);
        JZDataSource jzDataSource = new JZDataSource(bean.getUrl(), bean.getName());
        videoPlayer.setUp(jzDataSource, 0);
        Glide.with(context).load(bean.getPicture()).into(videoPlayer.posterImageView);
        videoPlayer.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNotFastClick drops rapid repeat taps, so the route is not opened twice. The
                // extras carry the same URL and name given to the inline player.
                if (AppState.isNotFastClick()) {
                    ARouter.getInstance().build(StringDecoder.decrypt(""))
                            .withString(StringDecoder.decrypt(""), bean.getUrl())
                            .withString(StringDecoder.decrypt(""), bean.getName())
                            .navigation();
                }
            }
        });

        final LinearLayout videoTouch = helper.getView(R.id.multi_other_video_touch);
        videoTouch.setVisibility(View.VISIBLE);
        // A tap on the overlay starts playback and then hides the overlay.
        videoTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startVideo();
                videoTouch.setVisibility(View.GONE);
                // The callback runs only when CollectionUtils.isEmpty is false for the listener,
                // and it runs after playback has started.
                if (!CollectionUtils.isEmpty(VrVideoMultiAdapter.getScenicClickListener(VrVideoMultiAdapter.this))) {
                    VrVideoMultiAdapter.getScenicClickListener(VrVideoMultiAdapter.this).onScenicClick(bean);
                }
            }
        });

    }

    /**
     * Fills the scenic card with the name, the location, the tip with a decoded suffix and a head
     * image. It then fills three fixed thumbnail slots from getPicUrlList, which must be non-null.
     */
    public final void bindScenic(BaseViewHolder helper,
                                 final ScenicBean bean) {
        helper.setText(R.id.multi_earth_scenic_name, bean.getName());
        // Concatenating with an empty literal turns the location into text whatever its type, and
        // a null location would show as "null".
        helper.setText(R.id.multi_earth_scenic_location, "" + bean.getLocation());
        helper.setText(R.id.multi_earth_scenic_tip, bean.getTip() + StringDecoder.decrypt(""));

        ImageView scenicHead = helper.getView(R.id.multi_earth_scenic_head);
        scenicHead.setImageResource(0);
        // An empty picture falls back to the icon resource. The network head image has no
        // placeholder, unlike the thumbnails.
        if (CollectionUtils.isEmpty(bean.getPicture())) {
            scenicHead.setImageResource(bean.getIcon());
        } else {
            RequestBuilder<Drawable> scenicHeadRequest = Glide
                    .with(context)
                    .asDrawable();
            scenicHeadRequest.load(bean.getPicture());
            scenicHeadRequest
                    .apply(new RequestOptions())
                    .into(scenicHead);
        }

        // Slot N is filled only when the list holds at least N entries, so a list of two URLs
        // loads slots one and two and clears slot three. An empty entry inside the list shows the
        // icon instead.
        if (bean.getPicUrlList().size() >= 1) {
            ImageView scenicPictureOne = helper.getView(R.id.multi_earth_scenic_picture_one);
            scenicPictureOne.setImageResource(0);
            if (CollectionUtils.isEmpty(bean.getPicUrlList().get(0))) {
                scenicPictureOne.setImageResource(bean.getIcon());
            } else {
                RequestBuilder<Drawable> pictureOneRequest = Glide
                        .with(context)
                        .asDrawable();
                pictureOneRequest.load(bean.getPicUrlList().get(0));
                pictureOneRequest
                        .placeholder(R.mipmap.ae_fail_3d_default)
                        .apply(new RequestOptions())
                        .into(scenicPictureOne);
            }
        } else {
            // Clearing the Glide target cancels any pending load into the view, and the zero
            // resource removes the drawable, so no earlier image remains in an unused slot.
            Glide.with(context).clear(helper.<ImageView>getView(R.id.multi_earth_scenic_picture_one));
            helper.setImageResource(R.id.multi_earth_scenic_picture_one, 0);
        }

        if (bean.getPicUrlList().size() >= 2) {
            ImageView scenicPictureTwo = helper.getView(R.id.multi_earth_scenic_picture_two);
            scenicPictureTwo.setImageResource(0);
            if (CollectionUtils.isEmpty(bean.getPicUrlList().get(1))) {
                scenicPictureTwo.setImageResource(bean.getIcon());
            } else {
                RequestBuilder<Drawable> pictureTwoRequest = Glide
                        .with(context)
                        .asDrawable();
                pictureTwoRequest.load(bean.getPicUrlList().get(1));
                pictureTwoRequest
                        .placeholder(R.mipmap.ae_fail_3d_default)
                        .apply(new RequestOptions())
                        .into(scenicPictureTwo);
            }
        } else {
            // Clears slot two the same way when fewer than two URLs are given.
            Glide.with(context).clear(helper.<ImageView>getView(R.id.multi_earth_scenic_picture_two));
            helper.setImageResource(R.id.multi_earth_scenic_picture_two, 0);
        }

        if (bean.getPicUrlList().size() >= 3) {
            ImageView scenicPictureThree = helper.getView(R.id.multi_earth_scenic_picture_three);
            scenicPictureThree.setImageResource(0);
            if (CollectionUtils.isEmpty(bean.getPicUrlList().get(2))) {
                scenicPictureThree.setImageResource(bean.getIcon());
            } else {
                RequestBuilder<Drawable> pictureThreeRequest = Glide
                        .with(context)
                        .asDrawable();
                pictureThreeRequest.load(bean.getPicUrlList().get(2));
                pictureThreeRequest
                        .placeholder(R.mipmap.ae_fail_3d_default)
                        .apply(new RequestOptions())
                        .into(scenicPictureThree);
            }
        } else {
            // Clears slot three the same way when fewer than three URLs are given.
            Glide.with(context).clear(helper.<ImageView>getView(R.id.multi_earth_scenic_picture_three));
            helper.setImageResource(R.id.multi_earth_scenic_picture_three, 0);
        }

    }

    /**
     * Fills the VR video card with the name, the tip with a decoded suffix and the detail. It
     * shows the picture, or the icon when the picture is empty, and the Glide load has no
     * placeholder.
     */
    public final void bindVrVideo(BaseViewHolder helper,
                                  ScenicBean bean) {
        helper.setText(R.id.multi_vr_video_name, bean.getName());
        helper.setText(R.id.multi_vr_video_tip, bean.getTip() + StringDecoder.decrypt(""));
        helper.setText(R.id.multi_vr_video_detail, bean.getDetail());

        ImageView vrPicture = helper.getView(R.id.multi_vr_video_picture_one);
        vrPicture.setImageResource(0);
        if (CollectionUtils.isEmpty(bean.getPicture())) {
            vrPicture.setImageResource(bean.getIcon());
        } else {
            RequestBuilder<Drawable> vrPictureRequest = Glide
                    .with(context)
                    .asDrawable();
            vrPictureRequest.load(bean.getPicture());
            vrPictureRequest
                    .apply(new RequestOptions())
                    .into(vrPicture);
        }

    }

    /**
     * Same binding as bindVrVideo, but against the plain VR layout's view ids.
     */
    public final void bindVr(BaseViewHolder helper, ScenicBean bean) {
        helper.setText(R.id.multi_vr_name, bean.getName());
        helper.setText(R.id.multi_vr_tip, bean.getTip() + StringDecoder.decrypt(""));
        helper.setText(R.id.multi_vr_detail, bean.getDetail());

        ImageView vrPicture = helper.getView(R.id.multi_vr_picture_one);
        vrPicture.setImageResource(0);
        if (CollectionUtils.isEmpty(bean.getPicture())) {
            vrPicture.setImageResource(bean.getIcon());
        } else {
            RequestBuilder<Drawable> vrPictureRequest = Glide
                    .with(context)
                    .asDrawable();
            vrPictureRequest.load(bean.getPicture());
            vrPictureRequest
                    .apply(new RequestOptions())
                    .into(vrPicture);
        }
    }

    // ============================================== 点击事件处理 ==============================================

    /**
     * 点击事件监听接口
     */
    public interface OnScenicClickListener {
        /**
         * Called with the video card's bean after its inline playback starts.
         */
        void onScenicClick(ScenicBean scenicBean);
    }

    /**
     * 点击事件监听者
     */
    public OnScenicClickListener scenicClickListener;

    /**
     * 设置点击监听
     *
     * @param scenicClickListener 监听者
     */
    public void setScenicClickListener(OnScenicClickListener scenicClickListener) {
        // Only the video card's overlay uses this listener, and the other card types never call
        // it.
        this.scenicClickListener = scenicClickListener;
    }

    /**
     * 获取点击监听器
     *
     * @param adapter 适配器
     * @return 监听者
     */
    public static OnScenicClickListener getScenicClickListener(VrVideoMultiAdapter adapter) {
        // Static accessor used by the overlay's click handler to read the current listener at tap
        // time.
        return adapter.scenicClickListener;
    }
}
