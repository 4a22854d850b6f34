/*
 * Shows a scenic spot's cover, name and detail above a vertical list of video items built by
 * VrVideoDataFactory. initView injects scenic through ARouter and looks up the views. initData
 * then binds the header, builds the adapter and fills the list, in that order. Tapping a row
 * routes by the item's scenic type, and the empty view's retry button reloads the list.
 */
package com.obtavio.stnewworld.act;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.bean.ScenicBean;
import com.obtavio.stnewworld.bean.VRVideoMultiItem;
import com.jalradex.commonbase.act.CommonActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.base.util.AppState;
import app.common.base.util.CollectionUtils;
import com.bumptech.glide.Glide;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.scenic.data.StringDecoder;
import app.scenic.data.VrVideoDataFactory;
import app.scenic.adapter.VrVideoMultiAdapter;
import app.ui.list.LoadMoreView;

/**
 * 景点的视频列表
 */
@Route(path = "/stnewworld/find/share/top")
public class ZXFindShareTopAct extends CommonActivity {

    /**
     * Filled by ARouter.inject in initView; bindScenicInfo dereferences it without a null check.
     */
    @Autowired
    public ScenicBean scenic;

    /**
     * Only the starting list handed to the adapter; later data arrives through updateList.
     */
    public List<VRVideoMultiItem> items;

    public ImageView picture;
    public TextView nameText, detailText;

    public RecyclerView recyclerView;

    public VrVideoMultiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.zw_activity_find_share_top;
    }

    @Override
    public void initData() {
        // bindScenicInfo reads scenic. setupAdapter must run before loadData because updateList
        // uses adapter.
        bindScenicInfo();
        setupAdapter();
        loadData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Injection must happen before anything reads scenic.
        ARouter.getInstance().inject(this);
        picture = findViewById(R.id.act_find_share_top_picture);
        nameText = findViewById(R.id.act_find_share_top_name);
        detailText = findViewById(R.id.act_find_share_top_detail);
        recyclerView = findViewById(R.id.act_find_share_top_recycler_view);
    }

    /**
     * 初始化列表的适配器
     */
    public final void setupAdapter() {
        items = new ArrayList<>();

        adapter = new VrVideoMultiAdapter(items, getBaseContext());

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());

        // Needs adapter and recyclerView, which are already assigned at this point.
        setupEmptyView();// 设置空数据视图

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (AppState.isNotFastClick()) {
                    // Reads from the adapter's current data rather than items, since setList may
                    // have replaced the list the adapter holds.
                    VRVideoMultiItem item = ZXFindShareTopAct.this.adapter.getData().get(position);
                    // Type 1 passes only a URL; types 2 and 3 also pass a name. Any other type
                    // does nothing.
                    switch (item.getScenicType()) {
                        case 1:
                            ARouter.getInstance().build(StringDecoder.decrypt(""))
                                    .withString(StringDecoder.decrypt(""), item.getScenicStreetBean().getUrl()).navigation();
                            break;
                        case 2:
                            ARouter.getInstance().build(StringDecoder.decrypt(""))
                                    .withString(StringDecoder.decrypt(""), item.getVrBean().getUrl())
                                    .withString(StringDecoder.decrypt(""), item.getVrBean().getName())
                                    .navigation();
                            break;
                        case 3:
                            ARouter.getInstance().build(StringDecoder.decrypt(""))
                                    .withString(StringDecoder.decrypt(""), item.getVrVideoBean().getUrl())
                                    .withString(StringDecoder.decrypt(""), item.getVrVideoBean().getName())
                                    .navigation();
                            break;
                    }
                }
            }
        });
    }

    /**
     * 自定义空列表显示（重新刷新显示视图）
     */
    public final void setupEmptyView() {
        // Inflating against recyclerView without attaching gives the empty view correct layout
        // params and leaves adding it to the adapter.
        View emptyView = LayoutInflater.from(getBaseContext()).inflate(R.layout.aac_view_net_data_empty, recyclerView, false);
        emptyView.findViewById(R.id.chat_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.isNotFastClick()) {
                    // Retry rebuilds the whole list through updateList.
                    loadData();
                }
            }
        });
        adapter.setEmptyView(emptyView);
    }

    /**
     * 绑定封面和名称与简介
     */
    public final void bindScenicInfo() {
        // Clears any previous image before choosing between the default resource and a Glide load.
        picture.setImageResource(0);
        // An empty picture skips Glide and shows the default cover directly.
        if (CollectionUtils.isEmpty(scenic.getPicture())) {
            picture.setImageResource(R.mipmap.ae_fail_3d_default);
        } else {
            RequestBuilder<Drawable> builder = Glide.with(this).asDrawable();
            builder.load(scenic.getPicture());
            // The same default image is shown if the Glide load fails.
            builder.error(R.mipmap.ae_fail_3d_default).into(picture);
        }

        nameText.setText(scenic.getName());
        detailText.setText(scenic.getDetail());
    }

    /**
     * 更新列表数据
     *
     * @param list 行数据
     */
    public final void updateList(List<VRVideoMultiItem> list) {
        adapter.setList(list);
        // Forces a full redraw after the list is replaced.
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载列表数据
     */
    public final void loadData() {
        // The list is built synchronously on the calling thread and replaces whatever was shown.
        updateList(VrVideoDataFactory.createVideoList());
    }
}
