/*
 * Sizes a TextureView so that its height follows a width:height ratio set by the caller. Until
 * both parts of the ratio are non-zero, it takes whatever size its parent offers.
 */
package com.selrodor.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A camera preview that keeps the aspect ratio it is given, as wide as its parent allows.
 */
public class AutoFitTextureView extends TextureView {
    private int mRatioWidth;
    private int mRatioHeight;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Zero in either part turns the ratio off; requestLayout makes onMeasure run again with the
     * new values.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mRatioWidth == 0 || mRatioHeight == 0) {
            setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            // Height is the measured width scaled by the ratio with integer division, so width
            // 1080 at ratio 4:3 gives 1080 * 3 / 4 = 810; the height spec is ignored here.
            setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
        }
    }
}
