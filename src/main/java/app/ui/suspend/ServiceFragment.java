/*
 * Shows a floating icon widget with a fixed drawable and a hidden tip, and turns a click into
 * navigation. setupWidget, called from initData, builds the SuspendWidget on the view whose box
 * layout initView found, and a one-time global layout step then applies gravity and padding. A
 * click must pass a fast-click check and a network check, may log an analytics event, and then
 * opens one ARouter route when no user is logged in or another route that carries the customer
 * service URL.
 */
package app.ui.suspend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.jalradex.commonbase.view.SuspendWidget;
import com.jalradex.commonbase.view.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.user.UrlConstants;
import app.user.UserSession;
import app.resources.DebugFlags;
import app.lib.common.base.BaseFragment;
import app.common.base.util.AppState;
import app.common.base.util.NetworkUtils;
import app.common.base.util.ToastUtil;
import app.scenic.data.StringDecoder;

public class ServiceFragment extends BaseFragment {
    public static final String ARG_TEXT = StringDecoder.decrypt("");
    public LinearLayout boxLayout;
    public ImageView iconView;
    public RoundTextView tipView;
    /**
     * No setter exists here for gravity and the paddings, so unless the public fields are assigned
     * directly they stay 0: no gravity and zero padding.
     */
    public int iconRes = R.mipmap.bq_kefu_big, gravity, paddingLeft, paddingTop, paddingRight, paddingBottom;
    public boolean isLaidout = false; // Initialize isLaidout to false

    @Override
    public int getLayoutId() {
        return R.layout.aao_fragment_user_service;
    }

    /**
     * 新的实例化
     *
     * @param data 数据
     */
    public static ServiceFragment newInstance(String data) {
        ServiceFragment fragment = new ServiceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        setupWidget();
        // The flag limits this to the first layout pass; setLayoutParams triggers another layout,
        // which would otherwise rerun this block every time.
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
        boxLayout = getView().findViewById(R.id.ll_box_location);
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
        // The tip text is set, but GONE removes the view from layout, so it neither shows nor
        // takes space.
        tipView.setVisibility(View.GONE);
        iconView = (ImageView) widget.findView(R.id.iv_scroll_frame);
        // Clearing the image and background first drops whatever the layout declared before the
        // fixed drawable is set.
        iconView.setImageResource(0);
        iconView.setBackgroundResource(0);
        iconView.setImageResource(iconRes);
        widget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Too-fast clicks and offline clicks stop here; offline clicks also show a toast.
                if (!AppState.isNotFastClick()) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.show(StringDecoder.decrypt(""));
                    return;
                }
                // The event is sent only while the analytics flag is on, with one key-value pair.
                if (DebugFlags.analyticsEnabled) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    MobclickAgent.onEvent(getContext(), StringDecoder.decrypt(""), hashMap);
                }
                // A user who is not logged in is sent to a separate route, and the return keeps
                // the customer service route from opening.
                if (!UserSession.isLoggedIn()) {
                    ARouter.getInstance().build(StringDecoder.decrypt("")).navigation();
                    return;
                }
                // The customer service URL is passed to the target route as a string extra.
                ARouter.getInstance().build(StringDecoder.decrypt(""))
                        .withString(StringDecoder.decrypt(""), UrlConstants.customerServiceUrl)
                        .navigation();
            }
        });
    }
}
