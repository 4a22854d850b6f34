/*
 * Supplies a RecyclerView with an effectively endless run of picture rows. The item count is
 * Integer.MAX_VALUE, and each position is reduced modulo the list size, so the rows cycle through
 * the given items; every row gets the same background drawable.
 */
package com.jalradex.commonbase.view.autopull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalradex.commonbase.bean.TipBean;

import java.util.List;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.base.resource.R;

/**
 * Recycler的适配器
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {

    /**
     * The constructor keeps the caller's list itself, so later changes to that list show up on
     * later binds.
     */
    private final List<TipBean> mData;

    public AutoPollAdapter(List<TipBean> list) {
        this.mData = list;
    }

    /**
     * The list must hold at least one item, because the index is position modulo its size; for
     * example, position 7 over 3 items reads item 1.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //将position对该集合取余
        TipBean entity = mData.get(position % mData.size());
        // The image background does not depend on the position, so every row looks the same.
        holder.iv.setBackgroundResource(DrawableIds.dengku_bg);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_auto_pull, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * 我们需要无限循环的滚动，因此使用Integer.MAX_VALUE可以在很长时间内来实现这一目的
     */
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder and reused on every bind.
            iv = itemView.findViewById(R.id.auto_pull_picture);
        }

    }
}
