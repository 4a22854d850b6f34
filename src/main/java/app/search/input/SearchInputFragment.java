/*
 * Shows a search bar whose input cannot be typed into, styled by the keyword it was created with,
 * and opens a route through ARouter when its go button is tapped. initView finds the views, reads
 * the keyword from the arguments and applies one of two styles; initData then sets the click
 * handler, using the goButton that initView found. Each tap is debounced, optionally logged to
 * analytics, and passed to one of two routes chosen by the keyword.
 */
package app.search.input;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.MyApplication;
import com.obtavio.stnewworld.R;
import com.jalradex.commonbase.view.roundview.RoundLinearLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import app.resources.DebugFlags;
import app.lib.common.base.BaseFragment;
import app.common.base.util.AppState;
import app.scenic.data.StringDecoder;

public class SearchInputFragment extends BaseFragment {
    /**
     * Argument key written by newInstance and read back in initView.
     */
    public static final String KEYWORD_ARG = StringDecoder.decrypt("");
    public FrameLayout goButton;
    public EditText contentInput;
    /**
     * Only a default; initView overwrites it from the arguments.
     */
    public String keyword = StringDecoder.decrypt("");
    public Activity activity;
    public RoundLinearLayout contentLayout;
    public static SearchInputFragment newInstance(String keyword) {
        SearchInputFragment fragment = new SearchInputFragment();
        Bundle args = new Bundle();
        args.putString(KEYWORD_ARG, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Context getContext() {
        return activity == null ? MyApplication.getInstance() : activity;
    }

    @Override
    public void initData() {
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so a double tap does not open two screens.
                if (AppState.isNotFastClick()) {
                    if (DebugFlags.analyticsEnabled) {
                        Map<String, String> map = new HashMap<>();
                        // The keyword is logged with "" prepended, so a null keyword is recorded
                        // as "null".
                        map.put(StringDecoder.decrypt(""), "" + SearchInputFragment.this.keyword);
                        MobclickAgent.onEvent(SearchInputFragment.this.getHostContext(), StringDecoder.decrypt(""), map);
                    }
                    // The route is chosen by comparing the keyword with a decoded constant; both
                    // branches pass the keyword along as a string extra.
                    if (StringDecoder.decrypt("").equals(keyword)) {
                        ARouter.getInstance()
                                .build(StringDecoder.decrypt(""))
                                .withString(StringDecoder.decrypt(""), keyword)
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build(StringDecoder.decrypt(""))
                                .withString(StringDecoder.decrypt(""), keyword)
                                .navigation();
                    }
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        goButton = getRootView().findViewById(R.id.view_search_input_go);
        contentInput = getRootView().findViewById(R.id.view_search_input_content);
        contentLayout = getRootView().findViewById(R.id.view_search_content);
        // Turning off focus and clicks means the input cannot be typed into.
        contentInput.setFocusable(false);
        contentInput.setClickable(false);
        // getArguments is null unless the fragment was made with arguments, as newInstance does; a
        // missing key leaves keyword null.
        keyword = getArguments().getString(KEYWORD_ARG);
        contentInput.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")));
        updateStyle(keyword);
    }

    /**
     * The first style sets a white hint and its own hint text; the second only recolours the hint
     * and keeps the existing hint text. Both restyle the rounded layout's normal and pressed
     * backgrounds.
     */
    public void updateStyle(String keyword) {
        if (StringDecoder.decrypt("").equals(keyword)) {
            contentInput.setHintTextColor(Color.WHITE);
            contentInput.setHint(StringDecoder.decrypt(""));
            contentLayout.getDelegate().setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")));
            contentLayout.getDelegate().setBackgroundPressColor(Color.parseColor(StringDecoder.decrypt("")));
        } else {
            contentInput.setHintTextColor(Color.parseColor(StringDecoder.decrypt("")));
            contentLayout.getDelegate().setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")));
            contentLayout.getDelegate().setBackgroundPressColor(Color.parseColor(StringDecoder.decrypt("")));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.aap_fragment_search_input;
    }
}
