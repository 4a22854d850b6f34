/*
 * Fetches scenic spots for the city name given to newInstance as soon as the view exists, copies
 * each into a ScenicBean and shows them in a vertical list. A tap routes the chosen bean to the
 * city scenic screen. A reply is used only when it succeeds and carries the "hot" tag sent with
 * the request.
 */
package com.scenic.data.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.net.bean.ScenicResult;

import java.util.ArrayList;
import java.util.List;

import app.common.lib.http.BaseResponse;
import app.common.lib.http.ResponseCallback;
import app.net.api.NetApi;
import app.scenic.adapter.HotScenicAdapter;
import app.scenic.data.StringDecoder;

/**
 * The hot scenic spots of the city being searched; a tap opens one.
 */
public class HotFragment extends Fragment {
    private static final String ARG_CITY_NAME = "city_name";
    /**
     * This list is shared with the adapter and refilled in place, so the adapter always sees the
     * current rows.
     */
    private final List<ScenicBean> scenics = new ArrayList<>();
    private HotScenicAdapter adapter;

    /**
     * The city name must come through here, because requestHotScenics reads it from the arguments,
     * and a fragment built another way has none.
     */
    public static Fragment newInstance(String cityName) {
        HotFragment fragment = new HotFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CITY_NAME, cityName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aar_fragment_hot_scenic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.rv_hot_scenic);
        adapter = new HotScenicAdapter(scenics, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View v, int position) {
                // The key is the one AZCityScenicAct's injector reads.
                ARouter.getInstance().build("/stnewworld/city/scenic")
                        .withSerializable(StringDecoder.decrypt(""), scenics.get(position)).navigation();
            }
        });
        // This is called from onViewCreated, so a recreated view sends a new request.
        requestHotScenics();
    }

    private void requestHotScenics() {
        // "1" and "10" are passed as they stand, and "hot" comes back as the callback's tag.
        NetApi.getScenicByArea(getArguments().getString(ARG_CITY_NAME), "1", "10", new ResponseCallback() {
            @Override
            public void onResponse(BaseResponse response, Object tag) {
                // On failure, the previous list and what it shows stay as they were.
                if (!response.isSucceed() || !tag.equals("hot")) {
                    return;
                }
                ScenicResult result = (ScenicResult) response;
                // The list is cleared first, so a second reply replaces the rows instead of adding
                // to them.
                scenics.clear();
                for (int i = 0; i < result.data.length; i++) {
                    ScenicBean bean = new ScenicBean();
                    bean.setId(result.data[i].id);
                    // Every row gets the same mipmap icon, and the reply's picture fields other
                    // than pic_thumb_arr are not used.
                    bean.setIcon(R.mipmap.app_icon_v3);
                    bean.setName(result.data[i].name);
                    bean.setUrl(result.data[i].url);
                    bean.setPicUrlList(result.data[i].pic_thumb_arr);
                    scenics.add(bean);
                }
                adapter.notifyDataSetChanged();
            }
        }, "hot");
    }
}
