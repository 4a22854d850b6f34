/*
 * Adds gutters between items in a staggered grid: each item gets a full gap below and half the gap
 * on its inner side.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpanSpaceDecoration extends RecyclerView.ItemDecoration {
    public Context mContext;
    public float space;
    public int spanCount;
    public SpanSpaceDecoration(Context context, float space, int spanCount) {
        this.mContext = context;
        this.space = space;
        this.spanCount = spanCount;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This cast needs a StaggeredGridLayoutManager on the list.
        int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

        // Converted from dp to pixels on each call, e.g. 10dp at density 2 gives 20px: 10px on the
        // inner side, 20px below.
        int spaceH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                space, mContext.getResources().getDisplayMetrics());
        // With two spans, span 0 gets its half gap on the right and span 1 on the left.
        if (spanIndex % spanCount == 0){//左列
            outRect.right = spaceH / 2;
        }else {//右列
            outRect.left = spaceH / 2;
        }
        outRect.bottom = spaceH;
    }
}
