/*
 * Runs a looping slideshow of four guide images and a start button that leaves for MainActivity.
 * Each image is decoded twice: once whole for the background view, and once split into left and
 * right halves that slide off-screen in opposite directions to reveal the background. The left
 * animation's listener drives the loop. On start it advances pageIndex and puts the next whole
 * image behind the halves. On end it loads the halves of that same image and restarts both
 * animations, but only while isResumed is true, so pausing stops the cycle after the current pass.
 */
package com.obtavio.stnewworld.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.obtavio.stnewworld.MainActivity;
import com.obtavio.stnewworld.R;
import com.obtavio.stnewworld.WorldConstant;
import com.jalradex.commonbase.act.CommonActivity;
import com.jalradex.commonbase.view.roundview.RoundTextView;

import app.resources.AppContext;
import app.resources.DebugFlags;
import app.common.base.util.AppState;
import app.common.base.util.PreferenceUtils;
import app.scenic.data.StringDecoder;

public class ZWFirstGuideAct extends CommonActivity {

    /**
     * 图片引导页
     */
    public int[] guideImageIds = {R.mipmap.aj_first_guide_1, R.mipmap.ak_first_guide_2,
            R.mipmap.al_first_guide_3, R.mipmap.am_first_guide_4};
    /**
     * 轮播的页数
     */
    public int pageIndex = 0;

    /**
     * Both animations are built in initAnimations; only leftAnimation carries the listener that
     * advances the pages.
     */
    public Animation leftAnimation, rightAnimation;

    public ImageView showPicture, pictureOne, pictureTwo, yhyImage;
    public RoundTextView startButton;
    /**
     * Set in onResume and cleared in onPause, onStop and onDestroy; the end-of-animation callback
     * checks it before starting another pass.
     */
    public boolean isResumed = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        isResumed = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // The loop stops on its own when not resumed, so each resume restarts it here.
        startAnimations();
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zv_activity_first_guide;
    }

    @Override
    public void initData() {
        // initAnimations and startYhyAnimation use the view fields assigned in initView, so those
        // must already be set.
        initAnimations();
        startYhyAnimation();

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.isNotFastClick()) {
                    // Both flags are written before navigating, so they are saved even though this
                    // activity finishes right after.
                    PreferenceUtils.putBoolean(AppContext.getContext(), DebugFlags.guideShownKey, false);
                    PreferenceUtils.putBoolean(AppContext.getContext(), StringDecoder.decrypt(""), true);
                    startActivity(new Intent(ZWFirstGuideAct.this, MainActivity.class));
                    // Finishing removes the guide from the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showPicture = findViewById(R.id.first_guide_picture_show);
        pictureOne = findViewById(R.id.first_guide_picture_one);
        pictureTwo = findViewById(R.id.first_guide_picture_two);
        yhyImage = findViewById(R.id.first_guide_yhy);
        startButton = findViewById(R.id.first_guide_app_start);

        WorldConstant.initSdk(false);
    }

    /**
     * 柔和的上下浮动动画
     */
    public final void startYhyAnimation() {
        Animation upDownAnimation = AnimationUtils.loadAnimation(this, R.anim.view_up_down_move);
        yhyImage.startAnimation(upDownAnimation);
    }

    /**
     * 拆分引导图并设置左右平移动画
     */
    public final void initAnimations() {
        // splitBitmapHalves recycles the bitmap it is given, so the whole images shown in
        // showPicture are decoded again separately below.
        Bitmap bitmapOne = BitmapFactory.decodeResource(getResources(), guideImageIds[0]);
        Bitmap[] bitmapOnes = splitBitmapHalves(bitmapOne);

        Bitmap bitmapTwo = BitmapFactory.decodeResource(getResources(), guideImageIds[1]);
        Bitmap[] bitmapTwos = splitBitmapHalves(bitmapTwo);

        Bitmap bitmapThr = BitmapFactory.decodeResource(getResources(), guideImageIds[2]);
        Bitmap[] bitmapThrs = splitBitmapHalves(bitmapThr);

        Bitmap bitmapFou = BitmapFactory.decodeResource(getResources(), guideImageIds[3]);
        Bitmap[] bitmapFous = splitBitmapHalves(bitmapFou);

        Bitmap bitmapOneS = BitmapFactory.decodeResource(getResources(), guideImageIds[0]);
        Bitmap bitmapTwoS = BitmapFactory.decodeResource(getResources(), guideImageIds[1]);
        Bitmap bitmapThrS = BitmapFactory.decodeResource(getResources(), guideImageIds[2]);
        Bitmap bitmapFouS = BitmapFactory.decodeResource(getResources(), guideImageIds[3]);

        // Each half moves one full display width over 500 ms after a 1000 ms offset, so a page
        // holds for about a second and then slides for half a second.
        leftAnimation = new TranslateAnimation(0f, -getWindowManager().getDefaultDisplay().getWidth(), 0f, 0f);
        leftAnimation.setDuration(500l);
        leftAnimation.setStartOffset(1000l);
        rightAnimation = new TranslateAnimation(0f, getWindowManager().getDefaultDisplay().getWidth(), 0f, 0f);
        rightAnimation.setDuration(500l);
        rightAnimation.setStartOffset(1000l);

        // Both animations share the same duration and offset, so the left one's callbacks also
        // time the right half.
        leftAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // pageIndex cycles 0, 1, 2, 3 and then back to 0. For example, at 3 it increments
                // to 4 and wraps to 0, so the background shows image 0 while the halves of image 3
                // slide away.
                pageIndex++;
                if (pageIndex == 4) {
                    pageIndex = 0;
                }
                switch (pageIndex) {
                    case 0:
                        showPicture.setImageBitmap(bitmapOneS);
                        break;
                    case 1:
                        showPicture.setImageBitmap(bitmapTwoS);
                        break;
                    case 2:
                        showPicture.setImageBitmap(bitmapThrS);
                        break;
                    case 3:
                        showPicture.setImageBitmap(bitmapFouS);
                        break;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (pageIndex == 4) {
                    pageIndex = 0;
                }
                // After the slide, the halves are replaced with the halves of the image now in the
                // background, so the next slide starts from a seamless picture.
                switch (pageIndex) {
                    case 0:
                        pictureOne.setImageBitmap(bitmapOnes[0]);
                        pictureTwo.setImageBitmap(bitmapOnes[1]);
                        break;
                    case 1:
                        pictureOne.setImageBitmap(bitmapTwos[0]);
                        pictureTwo.setImageBitmap(bitmapTwos[1]);
                        break;
                    case 2:
                        pictureOne.setImageBitmap(bitmapThrs[0]);
                        pictureTwo.setImageBitmap(bitmapThrs[1]);
                        break;
                    case 3:
                        pictureOne.setImageBitmap(bitmapFous[0]);
                        pictureTwo.setImageBitmap(bitmapFous[1]);
                        break;
                }
                if (isResumed) {
                    startAnimations();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Initial state: the halves show image 0 and image 1 waits behind them, which matches what
        // the first onAnimationStart (pageIndex 0 to 1) sets.
        showPicture.setImageBitmap(bitmapTwoS);
        pictureOne.setImageBitmap(bitmapOnes[0]);
        pictureTwo.setImageBitmap(bitmapOnes[1]);

        pictureOne.setAnimation(leftAnimation);
        pictureTwo.setAnimation(rightAnimation);
    }

    public final void startAnimations() {
        // Restarting both animations each pass also resets their positions, so the halves come
        // back over the background.
        pictureOne.startAnimation(leftAnimation);
        pictureTwo.startAnimation(rightAnimation);
    }

    /**
     * 将图片左右均分为两半，并回收原图
     */
    public static Bitmap[] splitBitmapHalves(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        // Integer division drops an odd last column. For example, a width of 1081 gives halves
        // covering columns 0 to 539 and 540 to 1079.
        int newWidth = imageWidth / 2;
        Bitmap[] ret = new Bitmap[2];
        Bitmap leftHalf = Bitmap.createBitmap(bitmap, 0, 0, newWidth, imageHeight, null, false);
        Bitmap rightHalf = Bitmap.createBitmap(bitmap, newWidth, 0, newWidth, imageHeight, null, false);
        ret[0] = leftHalf;
        ret[1] = rightHalf;
        // Bitmap.createBitmap can return the source instance itself, so the source is recycled
        // only when it is a separate object from the left half.
        if (bitmap != null && !bitmap.equals(leftHalf) && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return ret;
    }

}
