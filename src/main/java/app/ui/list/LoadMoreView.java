/*
 * Supplies the load-more footer for an adapter list from the view_my_load_more layout: getRootView
 * inflates the footer, and each state getter returns the matching child view from its holder for
 * the base class to show in that state.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtavio.stnewworld.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public final class LoadMoreView extends BaseLoadMoreView {
    @Override public View getRootView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_load_more, parent, false);
    }
    @Override public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }
    @Override public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
    @Override public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }
    @Override public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }
}
