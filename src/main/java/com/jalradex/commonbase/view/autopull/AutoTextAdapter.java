/*
 * Supplies a RecyclerView with an effectively endless run of text rows. The item count is
 * Integer.MAX_VALUE, and each position is reduced modulo the list size, so the names cycle through
 * the given items.
 */
package com.jalradex.commonbase.view.autopull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalradex.commonbase.bean.DozenBean;

import java.util.List;

import app.resources.LayoutIds;
import app.base.resource.R;

/**
 * Recycler的适配器
 */
public class AutoTextAdapter extends RecyclerView.Adapter<AutoTextAdapter.BaseViewHolder> {

    /**
     * The constructor keeps the caller's list itself, so later changes to it show up on later
     * binds.
     */
    private final List<DozenBean> mData;

    public AutoTextAdapter(List<DozenBean> list) {
        this.mData = list;
    }

    /**
     * The list must not be empty, because the index is position modulo its size; for example,
     * position 5 over 2 items shows item 1.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //将position对该集合取余
        DozenBean entity = mData.get(position % mData.size());
        holder.tv.setText(entity.getName());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_auto_pull_text, parent, false);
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

        public TextView tv;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused on every bind.
            tv = itemView.findViewById(R.id.auto_pull_text);
        }

    }
}
