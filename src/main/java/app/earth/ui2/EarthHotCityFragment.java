/*
 * Requests scenic entries from the nearby-scenic API, turns each returned record into a ScenicBean
 * and shows them in a vertical list. initData reads regionId from the arguments, and hasRegion
 * uses it to choose request type 4 or 5. Each response either fills the shared backing list or
 * clears it through showCities, and an empty list makes the adapter show an empty view whose retry
 * button sends the request again. A tap on an item runs a fast-click guard, an optional analytics
 * event, a VIP check and a login check before routing with that item's URL.
 */
package app.earth.ui2;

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
import com.obtavio.stnewworld.WorldConstant;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.net.bean.ScenicResult;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;
import app.resources.DebugFlags;
import app.lib.common.base.BaseFragment;
import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import app.common.base.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.scenic.data.StringDecoder;
import app.ui.adapter.earth.HotEarthScenicAdapter;
import app.net.api.NetApi;

/**
 * 风景界面的热门城市
 */
public class EarthHotCityFragment extends BaseFragment {
    public RecyclerView cityRecycler; // 城市recycler view
    public HotEarthScenicAdapter cityAdapter;// 城市适配器
    /**
     * Backing list that the adapter holds by reference; showCities refills it in place.
     */
    public List<ScenicBean> cities;// 城市列表

    public static final String ARG_KEY = StringDecoder.decrypt("");

    /**
     * Taken from the arguments in initData; it is used by hasRegion and appended to the extra on
     * the non-VIP route.
     */
    public String regionId;

    public Activity activity;

    public static EarthHotCityFragment newInstance(String key) {
        EarthHotCityFragment fragment = new EarthHotCityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Context getContext() {
        return (activity == null? MyApplication.getInstance() : activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aazd_fragment_earth_hot_city;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        cityRecycler = getRootView().findViewById(R.id.rv_earth_hot_city);
    }

    @Override
    public void initData() {
        cities = new ArrayList<>();
        // getArguments assumes the fragment was created through newInstance.
        regionId = getArguments().getString(ARG_KEY);

        initRecyclerView();

        // 加载城市
        requestCities();

        // Runs after requestCities is issued; the empty view is attached to the adapter, not the
        // recycler.
        initEmptyView();
    }

    public final void initRecyclerView() {
        cityAdapter = new HotEarthScenicAdapter(cities, getHostContext());
        cityRecycler.setAdapter(cityAdapter);
        cityRecycler.setLayoutManager(new LinearLayoutManager(getHostContext()));
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View v, int position) {
                if (!AppState.isNotFastClick()) {
                    return;
                }

                // The event is sent only when analytics are enabled; it records the tapped item's
                // name, and the string concatenation turns a null name into "null".
                if (DebugFlags.analyticsEnabled) {
                    // 打点
                    Map<String, String> param = new HashMap<>();
                    param.put(StringDecoder.decrypt(""), "" + cityAdapter.getData().get(position).getName());
                    MobclickAgent.onEvent(getHostContext(), StringDecoder.decrypt(""), param);
                }

                // A user for whom isVipRequired is false goes to a fixed route whose extra carries
                // regionId, and the item URL is not used.
                if (!UserSession.isVipRequired()) {
                    ARouter.getInstance().build(StringDecoder.decrypt(""))
                            .withString(StringDecoder.decrypt(""), StringDecoder.decrypt("") + regionId)
                            .navigation();
                    return;
                }

                if (WorldConstant.redirectIfNotLoggedIn()) {
                    return;
                }
                ScenicBean bean = cityAdapter.getData().get(position);
                // 跳转
                ARouter.getInstance().build(StringDecoder.decrypt(""))
                        .withString(StringDecoder.decrypt(""), bean.getUrl())
                        .navigation();
            }
        });
    }

    // 点击重试
    public final void initEmptyView() {
        // Inflated with cityRecycler as parent but not attached, so its layout params resolve
        // against the list.
        View view = LayoutInflater.from(getHostContext()).inflate(R.layout.aac_view_net_data_empty, cityRecycler, false);
        view.findViewById(R.id.chat_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppState.isNotFastClick()) {
                    return;
                }
                requestCities();
            }
        });
        cityAdapter.setEmptyView(view);
    }

    public final boolean hasRegion() {
        // Returns true when regionId differs from the decoded constant.
        return !regionId.equals(StringDecoder.decrypt(""));
    }

    /**
     * 请求城市服务
     */
    public final void requestCities() {
        // The request type is 4 when hasRegion is true and 5 otherwise, sent as a string; the
        // final argument is the tag that the callback checks.
        NetApi.getScenicByNearby("" + (hasRegion() ? 4 : 5), StringDecoder.decrypt(""), StringDecoder.decrypt(""), new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                List<ScenicBean> datas = new ArrayList<>();
                // A result is accepted only when it succeeded and carries the expected tag;
                // anything else clears the list through showCities(null).
                if (response.isSucceed() && tag.equals(StringDecoder.decrypt(""))) {
                    ScenicResult result = (ScenicResult) response;
                    for (int i = 0; i < result.data.length; i++) {
                        ScenicBean bean = new ScenicBean();
                        bean.setId(result.data[i].id);
                        // Every entry gets the same local app icon, whatever the server returns.
                        bean.setIcon(R.mipmap.app_icon_v3);
                        bean.setName(result.data[i].nickname);
                        bean.setCcid(result.data[i].ccid);
                        bean.setRid(result.data[i].rid);
                        // nickname fills both the name and the grade name, and headerimg fills
                        // both the picture and the thumbnail.
                        bean.setScenicGradeName(result.data[i].nickname);
                        bean.setSid(result.data[i].sid);
                        bean.setViewCount(result.data[i].view_count);
                        bean.setLocation(result.data[i].address);
                        bean.setUrl(result.data[i].url);
                        bean.setPicture(result.data[i].headerimg);
                        bean.setPicThumb(result.data[i].headerimg);
                        bean.setScenicCount(result.data[i].scenic_count);
                        bean.setDetail(result.data[i].intro);
                        bean.setEnglishName(result.data[i].en_name);
                        // The server's name field becomes the tag text; the concatenation turns
                        // null into "null".
                        bean.setTip("" + result.data[i].name);// 标签
                        bean.setPicUrlList(result.data[i].pic_thumb_arr);// list url
                        datas.add(bean);
                    }

                    LogUtils.log(StringDecoder.decrypt("") + datas.size());
                    showCities(datas);
                } else {
                    // 页面展示为空
                    showCities(null);
                }
            }
        }, StringDecoder.decrypt(""));
    }

    /**
     * 展示城市
     */
    public final void showCities(List<ScenicBean> datas) {
        // Clears in place so the adapter's reference stays valid; a null or empty input leaves the
        // list empty, and the empty view then shows.
        cities.removeAll(cities);
        if (!CollectionUtils.isEmpty(datas)){
            cities.addAll(datas);
        }
        cityAdapter.notifyDataSetChanged();
    }

}
