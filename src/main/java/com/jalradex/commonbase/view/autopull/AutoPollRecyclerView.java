/*
 * A RecyclerView that scrolls itself by a fixed step on a timer, driven by a self-reposting
 * Runnable on the view's message queue. start() sets the running flags and posts the task after
 * autoPollTime ms. Each run scrolls runSpeed pixels and reposts the view's current task until
 * stop() clears running and removes the pending callback. Speed, interval and touch handling come
 * from XML attributes, and changing speed or interval builds a replacement task. When touch is
 * enabled, a press pauses the scrolling, and a release or cancel resumes it if start() was called
 * before.
 */
package com.jalradex.commonbase.view.autopull;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.base.resource.R;

/**
 * 自定义Recycler
 */
public class AutoPollRecyclerView extends RecyclerView {

    private boolean running;
    private AutoPollRecyclerView.AutoPollTask autoPollTask;
    private boolean canRun = false;//实现是否让其跑起来，例如，对于一个新闻界面，一进来应该不动，而当你刷新出新闻后就让其动起来
    private boolean canTouch = false;//是否可以手控

    /**
     * Pixels scrolled on each axis per tick.
     */
    private int runSpeed = 2;
    /**
     * Milliseconds between ticks.
     */
    private int autoPollTime = 16;


    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // With no attrs, no styled attributes are read and the field defaults stay.
        TypedArray typedArray = attrs == null ? null : context.obtainStyledAttributes(attrs, R.styleable.AutoPollRecyclerView);

        if (typedArray != null) {
            canTouch = typedArray.getBoolean(R.styleable.AutoPollRecyclerView_canTouch, canTouch);
            runSpeed = typedArray.getInteger(R.styleable.AutoPollRecyclerView_runSpeed, runSpeed);
            autoPollTime = typedArray.getInteger(R.styleable.AutoPollRecyclerView_autoPollTime, autoPollTime);
            typedArray.recycle();
        }

        // The task is built after the attributes are read so that it carries the XML values. It
        // holds the view only weakly, so a pending post does not keep the view alive.
        autoPollTask = new AutoPollTask(runSpeed, autoPollTime, this);
    }

    public int getAutoPollTime() {
        return autoPollTime;
    }

    public int getRunSpeed() {
        return runSpeed;
    }

    /**
     * 是否可以进行手控
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false consumes no gesture, so the list cannot be dragged by hand.
        if(!canTouch)return false;
        //如果进行触摸了，就关闭自动轮播，如果离开了就开起来自动轮播
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(running)stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Scrolling resumes only if start() has run at some point, because only start()
                // sets canRun.
                if(canRun)start();
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setAutoPollTime(int autoPollTime) {
        this.autoPollTime = autoPollTime;
        // The queued task is taken off before it is replaced, so stop() and start() always find the
        // one pending callback; a running loop goes on with the new task.
        removeCallbacks(autoPollTask);
        this.autoPollTask = new AutoPollTask(runSpeed, autoPollTime, this);
        if (running) postDelayed(autoPollTask, autoPollTime);
    }

    /**
     * This works like setAutoPollTime, but the replacement task carries the new step.
     */
    public void setRunSpeed(int runSpeed) {
        this.runSpeed = runSpeed;
        removeCallbacks(autoPollTask);
        this.autoPollTask = new AutoPollTask(runSpeed, autoPollTime, this);
        if (running) postDelayed(autoPollTask, autoPollTime);
    }

    public void start() {
        // Stopping first removes any queued task, so a second start() never leaves two copies
        // posted.
        if (running)
            stop();
        canRun = true;
        running = true;
        postDelayed(autoPollTask, autoPollTime);
    }

    public void stop() {
        // Clearing running also makes a run that has already been dequeued do nothing.
        running = false;
        removeCallbacks(autoPollTask);
    }

    public static class AutoPollTask implements Runnable {

        /**
         * Both values are copied at construction, so a change needs a new task.
         */
        private int APRunSpeed = 2;
        private int APRunTime = 16;
        private final WeakReference<AutoPollRecyclerView> mReference;

        public AutoPollTask(int APRunSpeed, int APRunTime, AutoPollRecyclerView reference) {
            this.APRunSpeed = APRunSpeed;
            this.APRunTime = APRunTime;
            this.mReference = new WeakReference<>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();
            // Only a running view scrolls and reposts.
            if (recyclerView != null && recyclerView.running) {
                if (recyclerView.canRun) {
                    // RecyclerView.scrollBy ignores any axis the layout manager cannot scroll. The
                    // repost uses the view's current task, not this one, so after setRunSpeed the
                    // loop continues with the new values.
                    recyclerView.scrollBy(APRunSpeed, APRunSpeed);
                    //每隔APRunTime毫秒再次滚动
                    recyclerView.postDelayed(recyclerView.autoPollTask, APRunTime);
                }
            }
        }
    }
}
