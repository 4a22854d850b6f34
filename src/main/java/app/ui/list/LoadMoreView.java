package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtavio.stnewworld.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import u2c9.u2be.u2bb.u2bd.u2bb.u2cb.u2bc;

public final class LoadMoreView extends u2bc {
    @Override public View ˆ(ViewGroup parent) {
        // Passing false returns the inflated layout unattached, since RecyclerView adds item views
        // to the parent itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_load_more, parent, false);
    }
    /**
     * Each override below returns one state view from that single inflated layout.
     */
    @Override public View ʿ(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }
    @Override public View ʾ(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
    @Override public View ʽ(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }
    @Override public View ʼ(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }
}
