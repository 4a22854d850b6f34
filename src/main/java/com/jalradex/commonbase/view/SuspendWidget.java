/*
 * Turns a gesture on the scroll frame into either a drag or a click. A drag moves the widget frame
 * by translation, clamped so it stays inside the main frame. All three views are looked up in the
 * root by id. The main and widget frames must be set before the scroll frame is touched, because
 * the down event reads both.
 */
package com.jalradex.commonbase.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Floating button inside a fragment's view: dragging the scroll frame moves the widget frame
 * within the main frame; a tap without dragging is a click.
 */
public class SuspendWidget {
    private final View root;
    private final int touchSlop;
    private View mainFrame;
    private View widgetFrame;
    private View.OnClickListener clickListener;
    private float downX, downY, startX, startY, minX, maxX, minY, maxY;
    private boolean dragging;

    public SuspendWidget(Context context, View root) {
        this.root = root;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMainFrame(int id) {
        mainFrame = root.findViewById(id);
    }

    public void setWidgetFrame(int id) {
        widgetFrame = root.findViewById(id);
    }

    public void setScrollFrame(int id) {
        root.findViewById(id).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onScrollTouch(v, event);
            }
        });
    }

    public View findView(int id) {
        return root.findViewById(id);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Always returns true, so the scroll frame keeps receiving the rest of the gesture after the
     * down event. A cancel falls to the default branch and never clicks.
     */
    private boolean onScrollTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the delta independent of any movement of the touched
                // view itself.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = widgetFrame.getTranslationX();
                startY = widgetFrame.getTranslationY();
                int[] main = new int[2];
                int[] widget = new int[2];
                mainFrame.getLocationOnScreen(main);
                widgetFrame.getLocationOnScreen(widget);
                // Removes the current translation to get the widget's untranslated left edge
                // inside the main frame. For example, main at x 0 and 1080 wide, with the widget
                // at x 900, translation -100 and 80 wide, gives base 1000, so translation X may
                // range from -1000 to 0.
                float baseLeft = widget[0] - startX - main[0];
                float baseTop = widget[1] - startY - main[1];
                minX = -baseLeft;
                maxX = mainFrame.getWidth() - widgetFrame.getWidth() - baseLeft;
                minY = -baseTop;
                maxY = mainFrame.getHeight() - widgetFrame.getHeight() - baseTop;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Movement counts as a drag only once it leaves the touch slop circle, and it
                // stays a drag until the next down event.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The translation is the start value plus the total delta, not accumulated per
                    // event, clamped to the bounds set on down.
                    widgetFrame.setTranslationX(Math.max(minX, Math.min(maxX, startX + dx)));
                    widgetFrame.setTranslationY(Math.max(minY, Math.min(maxY, startY + dy)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && clickListener != null) {
                    clickListener.onClick(v);
                }
                return true;
            default:
                return true;
        }
    }
}
