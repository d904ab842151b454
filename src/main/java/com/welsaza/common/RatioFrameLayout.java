package com.welsaza.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shjdha.android.R;

public class RatioFrameLayout extends FrameLayout {

    private float ratio = 0;
    private int screenOrientation = -1;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                new int[] { R.attr.n3r, R.attr.a2s });
        ratio = ta.getFloat(0, 0);
        screenOrientation = ta.getInt(1, 0);
        ta.recycle();
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getRatio() {
        return ratio;
    }

    // 0 derives the width from the height, 1 derives the height from the width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (screenOrientation == 0) {
            int i = MeasureSpec.getSize(heightMeasureSpec);
            if (ratio != 0.0f)
                widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (i * ratio),
                        MeasureSpec.EXACTLY);
        } else if (screenOrientation == 1 && ratio != 0.0f) {
            int j = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) ((float) j / ratio),
                    MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }
}
