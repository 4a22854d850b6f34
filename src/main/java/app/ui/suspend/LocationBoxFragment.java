/*
 * Shows a floating icon widget, a SuspendWidget wired to three frame ids, whose image comes from a
 * LifeBean and alternates on each click. The host calls applyBean, and optionally
 * setGravityPadding and setCallback, before initData runs, because setupWidget reads bean at once.
 * initView finds the box layout, and initData builds the widget and then registers a one-time
 * global layout step that applies the stored gravity and padding. Each accepted click runs the
 * callback and then toggleIcon, which swaps between two images: either two fixed drawables or the
 * bean's two icon URLs.
 */
package app.ui.suspend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.LifeBean;
import com.jalradex.commonbase.view.SuspendWidget;
import com.jalradex.commonbase.view.roundview.RoundTextView;

import app.lib.common.base.BaseFragment;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.NetworkUtils;
import app.common.base.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.scenic.data.StringDecoder;

public class LocationBoxFragment extends BaseFragment {

    public static final String ARG_TEXT = StringDecoder.decrypt("");
    public LinearLayout boxLayout;
    public ImageView iconView;
    public RoundTextView tipView;
    public LifeBean bean;
    /**
     * iconRes is the drawable shown at start when the bean has no first icon URL; gravity and the
     * four paddings stay 0 unless setGravityPadding is called.
     */
    public int iconRes = R.mipmap.bd_icon_meituan, gravity, paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * useFirstIcon picks the image that the next toggleIcon call shows and is reset by applyBean;
     * isLaidout guards the one-time layout step.
     */
    public boolean useFirstIcon = false, isLaidout = false; // Initialize isLaidout to false
    public ClickCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.aaw_fragment_h5_change;
    }

    /**
     * 新的实例化
     *
     * @param data 数据
     */
    public static LocationBoxFragment newInstance(String data) {
        // The text is stored in the arguments Bundle under ARG_TEXT, so it is kept when the system
        // recreates the fragment.
        LocationBoxFragment fragment = new LocationBoxFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        setupWidget();
        // This listener runs on every layout pass of the tree. The flag lets only the first pass
        // apply gravity and padding, because setLayoutParams requests a new layout and would
        // otherwise repeat this work on each pass.
        boxLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isLaidout) {
                    isLaidout = true;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    params.gravity = gravity;
                    boxLayout.setLayoutParams(params);
                    boxLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                }
            }
        });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // initData registers its listener on boxLayout, so this lookup has to happen first.
        boxLayout = getView().findViewById(R.id.ll_box_location);
    }


    /**
     * 设置数据并按类型选择默认图标
     */
    public void applyBean(LifeBean lifeBean) {
        bean = lifeBean;
        useFirstIcon = false;
        // Only types 3101 and 3102 change iconRes; any other type keeps the current value.
        switch (bean.getType()) {
            case 3101:
                iconRes = R.mipmap.bd_icon_meituan;
                break;
            case 3102:
                iconRes = R.mipmap.av_icon_elemalogo;
                break;
            default:
                break;
        }
    }


    /**
     * 初始化浮动样式
     */
    public final void setupWidget() {
        SuspendWidget widget = new SuspendWidget(getContext(), getView());
        widget.setMainFrame(R.id.ll_main_frame);
        widget.setWidgetFrame(R.id.ll_widget_frame);
        widget.setScrollFrame(R.id.iv_scroll_frame);

        tipView = getView().findViewById(R.id.tv_box_tip);
        tipView.setText(StringDecoder.decrypt(""));
        iconView = (ImageView) widget.findView(R.id.iv_scroll_frame);
        iconView.setImageResource(0);
        iconView.setBackgroundResource(0);
        // A non-empty first icon URL takes precedence over iconRes. Glide loads it with the memory
        // cache skipped.
        if (CollectionUtils.isEmpty(bean.getOne_icon())) {
            iconView.setImageResource(iconRes);
        } else {
            Glide.with(this).
                    load(bean.getOne_icon()).
                    skipMemoryCache(true).
                    apply(new RequestOptions()).
                    into(iconView);
        }

        widget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks rejected by the fast-click check, or made while offline, return early, so
                // neither the callback nor the icon swap runs; offline clicks also show a toast.
                if (!AppState.isNotFastClick()) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.show(StringDecoder.decrypt(""));
                    return;
                }
                // The callback is optional and runs before the icon swaps.
                if (callback != null) {
                    callback.onConfirm();
                }
                toggleIcon();
            }
        });
    }

    public final void toggleIcon() {
        // Trace after applyBean, with the flag false: the first click shows the second image
        // (second drawable or two_icon URL) and sets the flag true, the next click shows the first
        // image, and so on. Without a first icon URL the two drawables are fixed here and iconRes
        // is not used.
        if (CollectionUtils.isEmpty(bean.getOne_icon())) {
            if (useFirstIcon) {
                iconView.setImageResource(R.mipmap.bd_icon_meituan);
            } else {
                iconView.setImageResource(R.mipmap.av_icon_elemalogo);
            }
        } else {
            if (useFirstIcon) {
                Glide.with(this).
                        load(bean.getOne_icon()).
                        skipMemoryCache(true).
                        apply(new RequestOptions()).
                        into(iconView);

            } else {
                Glide.with(this).
                        load(bean.getTwo_icon()).
                        skipMemoryCache(true).
                        apply(new RequestOptions()).
                        into(iconView);

            }
        }
        useFirstIcon = !useFirstIcon;
    }


    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }

    /**
     * Only stores the values; they take effect at the first global layout, so call this before
     * that happens.
     */
    public void setGravityPadding(int gravity, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.gravity = gravity;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    public interface ClickCallback {
        void onConfirm();
    }
}
