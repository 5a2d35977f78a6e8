/*
 * A scroll view built on ObservableScrollView. Its three constructors and its onOverScrolled
 * override only delegate to the parent class, so it scrolls and reports scroll events just as
 * ObservableScrollView does.
 */
package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

public class FinishableScrollView extends ObservableScrollView {
    private int clampedCount = 0;
    private static final long MIN_CLAMP_TIME = 200;
    private static final long MAX_CLAMP_TIME = 300;
    private long firstClamp = -1;

    public FinishableScrollView(Context context) {
        super(context);
    }

    public FinishableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FinishableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Passes the same scroll offsets and clamp flags to the parent handler, unchanged.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

}
