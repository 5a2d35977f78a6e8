package com.selrodor.live.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;

/**
 * The time left to answer a trivia question. Its bar takes the expiring colour once no more than
 * the expiring timeout is left.
 */
public class CountdownProgressBar extends ProgressBar {
    @ColorInt
    private int mProgressColor;
    @ColorInt
    private int mExpiringColor;
    private int mExpiringTimeout;
    private boolean mColorsSet;

    public CountdownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgressColor(@ColorInt int color) {
        mProgressColor = color;
        mColorsSet = true;
        updateColor();
    }

    public void setTimeExpiringColor(@ColorInt int color) {
        mExpiringColor = color;
        updateColor();
    }

    public void setTimeExpiringTimeout(int timeout) {
        mExpiringTimeout = timeout;
        updateColor();
    }

    public boolean isTimeExpiring() {
        return getMax() - getProgress() <= mExpiringTimeout;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        updateColor();
    }

    /** Back to an empty bar in the normal colour. */
    public void reset() {
        mExpiringTimeout = 0;
        setSecondaryProgress(0);
        setProgress(0);
    }

    private void updateColor() {
        if (mColorsSet) {
            setProgressTintList(ColorStateList.valueOf(isTimeExpiring() && mExpiringTimeout > 0 ? mExpiringColor : mProgressColor));
        }
    }
}
