/*
 * Inflates its layout into itself and keeps its child views. It offers setters for the title text
 * and for the right-side text or image, and each right-side setter also makes that view visible.
 */
package com.jalradex.commonbase.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavio.stnewworld.R;

/**
 * Title bar: a back button on the left (it finishes the host activity unless a click is set),
 * the title in the middle, and a text or image button on the right.
 */
public class TitleView extends RelativeLayout {
    private final ImageView leftBack;
    private final TextView title;
    private final View rightLayout;
    private final TextView rightText;
    private final ImageView rightPicture;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated views its children, so the lookups below find
        // them.
        LayoutInflater.from(context).inflate(R.layout.view_title, this, true);
        leftBack = findViewById(R.id.iv_left_back);
        title = findViewById(R.id.tv_title);
        rightLayout = findViewById(R.id.ll_right);
        rightText = findViewById(R.id.tv_right_text);
        rightPicture = findViewById(R.id.iv_right_picture);
        // The default back action finishes the host only when the context is itself an Activity.
        // setLeftBackClick replaces this listener entirely.
        leftBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLeftBackClick(OnClickListener listener) {
        leftBack.setOnClickListener(listener);
    }

    public void setRightTextBtn(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }

    public void setRightImageBtn(int resId) {
        rightPicture.setImageResource(resId);
        rightPicture.setVisibility(VISIBLE);
    }

    /**
     * The listener goes on the right-side container, so it handles taps on the text and the image
     * alike.
     */
    public void setRightTextClick(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }
}
