/*
 * Shows a row of star images as a rating bar, configured from XML attributes in the constructors.
 * Each star is a FrameLayout holding three stacked ImageViews inside an inner horizontal
 * LinearLayout: gray at child 0, full at child 1 and half at child 2. setSelectStar chooses which
 * layer of each slot is visible. Touching a star while changes are allowed sets the count to that
 * star's position; when halves exist it first flips showHalf, so the last selected star alternates
 * between full and half.
 */
package com.jalradex.commonbase.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.DrawableIds;
import app.base.resource.R;

/**
 * Description:<评星><br>
 */

public class StarMoreView extends LinearLayout {
    // 默认总小星星数量
    private int totalStar = 5;

    //默认选中的小星星数量
    private int selectStar = 0;

    /**
     * Kept so the helper methods can create child views after construction.
     */
    private Context mContext;
    /**
     * Inner row holding one FrameLayout per star at indices 0 to totalStar - 1; setSelectStar
     * indexes into it directly.
     */
    private LinearLayout mContentView;

    //小星星间距
    private int marginEnd = 0;

    //小星星亮的样式
    private int starPictureSelect = DrawableIds.star_green;
    //小星星灰色样式
    private int starPictureUnSelect = DrawableIds.star_gray;
    //小星星半颗星样式
    private int starPictureHalf = DrawableIds.star_green_half;

    //设置小星星是否可点击
    private boolean canChange = true;
    //小星星级是否存在半
    private boolean isExistHalf = false;
    //是否选中半颗小星星
    private boolean showHalf = false;

    public StarMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        initView(context, attrs);
    }

    public StarMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView(context, attrs);
    }

    /**
     * Builds the gray layer for child 0 of a star slot; the three builders differ only in
     * drawable, and each applies marginEnd as right spacing.
     */
    private ImageView addFullBgView(boolean visible) {
        ImageView view = new ImageView(mContext);
        LayoutParams parentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parentParams.gravity = Gravity.CENTER;
        parentParams.setMargins(0, 0, marginEnd, 0);

        view.setLayoutParams(parentParams);
        view.setBackgroundResource(starPictureUnSelect);
        view.setVisibility(visible ? VISIBLE : INVISIBLE);
        return view;
    }

    private ImageView addFullView(boolean visible) {
        ImageView view = new ImageView(mContext);
        LayoutParams parentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parentParams.gravity = Gravity.CENTER;
        parentParams.setMargins(0, 0, marginEnd, 0);

        view.setLayoutParams(parentParams);
        view.setBackgroundResource(starPictureSelect);
        view.setVisibility(visible ? VISIBLE : INVISIBLE);
        return view;
    }

    private ImageView addHalfView(boolean visible) {
        ImageView view = new ImageView(mContext);
        LayoutParams parentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parentParams.gravity = Gravity.CENTER;
        parentParams.setMargins(0, 0, marginEnd, 0);

        view.setLayoutParams(parentParams);
        view.setBackgroundResource(starPictureHalf);
        view.setVisibility(visible ? VISIBLE : INVISIBLE);
        return view;
    }

    /**
     * Initial visibility marks the first select stars as lit; with total 5 and select 2, stars 0
     * and 1 start full and stars 2 to 4 start gray.
     */
    private void addStar(int total, int select) {
        for (int i = 0; i < total; i++) {
            addStarView(i, select > i);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addStarView(final int index, boolean isSelect) {
        FrameLayout view = new FrameLayout(mContext);
        LayoutParams parentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parentParams.gravity = Gravity.CENTER;
        view.setLayoutParams(parentParams);

        // setSelectStar relies on this layer order (0 gray, 1 full, 2 half) when it calls
        // getChildAt.
        view.addView(addFullBgView(!isSelect), 0);
        view.addView(addFullView(isSelect), 1);
        view.addView(addHalfView(false), 2);
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs for every touch event delivered, not only taps; index is zero-based, so
                // touching the third star selects 3.
                if (canChange) {
                    if (isExistHalf) {
                        showHalf = !showHalf;
                    }
                    setSelectStar(index + 1);
                }
                // Returning false leaves the event unconsumed.
                return false;
            }
        });
        mContentView.addView(view, index);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attributes override the field defaults; star_margin_end is read as a plain integer and
        // then used as pixels by setMargins.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StarMoreView);
        totalStar = typedArray.getInteger(R.styleable.StarMoreView_star_total_number, totalStar);
        selectStar = typedArray.getInteger(R.styleable.StarMoreView_star_now_number, selectStar);
        marginEnd = typedArray.getInteger(R.styleable.StarMoreView_star_margin_end, marginEnd);
        starPictureSelect = typedArray.getResourceId(R.styleable.StarMoreView_star_picture_select, starPictureSelect);
        starPictureHalf = typedArray.getResourceId(R.styleable.StarMoreView_star_picture_half, starPictureHalf);
        starPictureUnSelect = typedArray.getResourceId(R.styleable.StarMoreView_star_picture_un_select, starPictureUnSelect);
        canChange = typedArray.getBoolean(R.styleable.StarMoreView_star_can_change, canChange);
        isExistHalf = typedArray.getBoolean(R.styleable.StarMoreView_star_exist_half, isExistHalf);
        showHalf = typedArray.getBoolean(R.styleable.StarMoreView_star_show_half, showHalf);
        typedArray.recycle();

        setOrientation(LinearLayout.HORIZONTAL);
        // The inner row must exist before addStar runs, because addStarView adds each slot into
        // it.
        mContentView = new LinearLayout(this.mContext);
        LayoutParams containerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mContentView.setOrientation(HORIZONTAL);
        mContentView.setLayoutParams(containerParams);
        addView(mContentView, 0);


        addStar(totalStar, selectStar);
        // Applied again after building so that a half star set in XML is shown, which addStar
        // alone does not handle.
        setSelectStar(selectStar);
    }

    /**
     * 获取选中小星星的数量
     */
    public int getSelectStar() {
        return selectStar;
    }

    /**
     * 获取总的小星星数量
     */
    public int getTotalStar() {
        return totalStar;
    }

    /**
     * 查看是否显示半颗小星星
     */
    public boolean isShowHalf() {
        // Reports false whenever halves are disabled, even if showHalf is true.
        if (!isExistHalf) {
            return false;
        }
        return showHalf;
    }

    /**
     * 打开或关闭存在半颗星星
     */
    public void openExistHalf(boolean exist) {
        isExistHalf = exist;
    }

    /**
     * 设置选中小星星的数量
     */
    public void setSelectStar(int select) {
        selectStar = select;
        // Resets every slot to gray first, so lowering the count clears stars that were lit
        // before.
        for (int i = 0; i < totalStar; i++) {
            FrameLayout view = (FrameLayout) mContentView.getChildAt(i);
            view.getChildAt(0).setVisibility(VISIBLE);
            view.getChildAt(1).setVisibility(GONE);
            view.getChildAt(2).setVisibility(GONE);
        }
        for (int i = 0; i < select; i++) {

            // A count above totalStar is stored as given, but only the existing stars are lit.
            if (i >= totalStar) {
                return;
            }

            FrameLayout view = (FrameLayout) mContentView.getChildAt(i);
            view.getChildAt(0).setVisibility(GONE);

            // Only the last selected star can be half; for example, total 5 and select 3 with
            // halves on gives full, full, half, gray, gray.
            if (isExistHalf && showHalf && i == select - 1) {
                view.getChildAt(2).setVisibility(VISIBLE);
            } else {
                view.getChildAt(1).setVisibility(VISIBLE);
            }

        }
    }

    /**
     * 设置小星星总数和已选中数量
     */
    public void setTotalStar(int total, int select) {
        // Rebuilds all slots from scratch, showing whole stars only, and replaces the old touch
        // listeners together with the old views.
        totalStar = total;
        selectStar = select;
        mContentView.removeAllViews();
        addStar(totalStar, selectStar);
    }


    /**
     * 是否显示半颗小星星
     */
    public void showHalf(boolean show) {
        // Redraws with the current count so the change appears at once; it has no visible effect
        // unless isExistHalf is true.
        showHalf = show;
        setSelectStar(selectStar);
    }
}
