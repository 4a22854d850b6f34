/*
 * Shows a vertical list of hot scenic spots and opens the matching screen when an item is tapped.
 * initData creates scenicBeans and builds the adapter over it. buildData and setData then fill the
 * adapter with ten entries constructed in code rather than fetched. Last, initData attaches an
 * empty view whose retry button runs buildData again. Every tap is debounced by
 * AppState.isNotFastClick before it is routed by the item's type.
 */
package app.home.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.MyApplication;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;

import java.util.ArrayList;
import java.util.List;

import app.lib.common.base.BaseFragment;
import app.common.base.util.AppState;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.scenic.data.StringDecoder;
import app.ui.adapter.find.HotFindAdapter;

/**
 * 描述：热门景点界面
 */
public class HotScenicFragment extends BaseFragment {

    public RecyclerView rvHotScenic;

    public Activity activity;
    public HotFindAdapter adapter;
    public List<ScenicBean> scenicBeans;
    /**
     * Key under which newInstance stores its content argument.
     */
    public static final String argKey = StringDecoder.decrypt("");

    @Override
    public Context getContext() {
        // Falls back to the application instance while the activity field holds no activity.
        if (activity == null) {
            return MyApplication.getInstance();
        } else {
            return activity;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rvHotScenic = getRootView().findViewById(R.id.rv_hot_scenic);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aar_fragment_hot_scenic;
    }

    @Override
    public void initData() {
        // scenicBeans must exist before initAdapter hands it to the adapter, and rvHotScenic must
        // already be bound by initView.
        scenicBeans = new ArrayList<>();
        initAdapter();
        buildData();
        // The empty view shows only while the adapter holds no items, so right after buildData it
        // stays hidden.
        showEmptyView();
    }

    public static HotScenicFragment newInstance(String content) {

        // Stores content in the fragment's arguments Bundle, which the system keeps when it
        // recreates the fragment.
        HotScenicFragment hotScenicFragment = new HotScenicFragment();
        Bundle args = new Bundle();
        args.putString(argKey, content);
        hotScenicFragment.setArguments(args);
        return hotScenicFragment;
    }

    public final void initAdapter() {
        adapter = new HotFindAdapter(scenicBeans, getHostContext());
        rvHotScenic.setAdapter(adapter);
        // The default LinearLayoutManager stacks items vertically.
        rvHotScenic.setLayoutManager(new LinearLayoutManager(getHostContext()));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?,?> adapter, View view, int position) {
                if (AppState.isNotFastClick()) {
                    // Reads the tapped item through the outer adapter field, which the listener's
                    // adapter parameter shadows.
                    ScenicBean bean = HotScenicFragment.this.adapter.getData().get(position);
                    int scenicType = bean.getType();
                    // Type 1 opens its route with the URL only. Types 2, 3 and 1104 pass both the
                    // URL and the name. Any other type is ignored.
                    switch (scenicType) {
                        case 1:
                            ARouter.getInstance().build(StringDecoder.decrypt("")).withString(StringDecoder.decrypt(""), bean.getUrl()).navigation();
                            break;
                        case 2:
                            ARouter.getInstance().build(StringDecoder.decrypt(""))
                                    .withString(StringDecoder.decrypt(""), bean.getUrl())
                                    .withString(StringDecoder.decrypt(""), bean.getName()).navigation();
                            break;
                        case 3:
                            ARouter.getInstance().build(StringDecoder.decrypt(""))
                                    .withString(StringDecoder.decrypt(""), bean.getUrl())
                                    .withString(StringDecoder.decrypt(""), bean.getName()).navigation();
                            break;
                        case 1104:
                            ARouter.getInstance().build(StringDecoder.decrypt(""))
                                    .withString(StringDecoder.decrypt(""), bean.getUrl())
                                    .withString(StringDecoder.decrypt(""), bean.getName()).navigation();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    public final void showEmptyView() {
        // Inflated against rvHotScenic with attachToRoot false, so it takes the RecyclerView's
        // layout params while the adapter, not the inflater, adds it to the list.
        View emptyView = LayoutInflater.from(getHostContext()).inflate(R.layout.aac_view_net_data_empty, rvHotScenic, false);
        View reLoad = emptyView.findViewById(R.id.chat_retry);
        reLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.isNotFastClick()) {
                    // Retry rebuilds the same fixed ten entries and replaces the adapter's data.
                    buildData();
                }
            }
        });
        adapter.setEmptyView(emptyView);
    }

    /**
     * Produces ten entries. The first loop adds five of type 1104 with a picture, and the second
     * adds five of type 3 without one. Ids restart at 0 in each loop, so ids 0 to 4 each appear
     * twice and cannot tell entries apart.
     */
    public final void buildData() {
        List<ScenicBean> beans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ScenicBean bean = new ScenicBean();
            bean.setId(i);
            bean.setName(StringDecoder.decrypt(""));
            bean.setUrl(StringDecoder.decrypt(""));
            bean.setPicture(StringDecoder.decrypt(""));
            bean.setType(1104);
            beans.add(bean);

        }
        for (int j = 0; j < 5; j++) {
            ScenicBean bean = new ScenicBean();
            bean.setId(j);
            bean.setName(StringDecoder.decrypt(""));
            bean.setUrl(StringDecoder.decrypt(""));
            bean.setType(3);
            beans.add(bean);

        }
        setData(beans);
    }

    public final void setData(List<ScenicBean> beans) {
        // setList replaces the adapter's data with beans; the following notifyDataSetChanged
        // redraws every row.
        adapter.setList(beans);
        adapter.notifyDataSetChanged();
    }
}
