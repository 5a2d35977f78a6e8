/*
 * A scroll and a relayout both call pinStickyViews, which looks only at the direct children of the
 * first child. It shifts each child tagged "sticky" down by the distance the scroll has passed its
 * top.
 */
package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose content children tagged "sticky" stay pinned to the top once scrolled up to
 * (e.g. the header row of a stats table).
 */
public class StickyScrollView extends ScrollView {

    public static final String STICKY_TAG = "sticky";

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pinStickyViews(t);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        pinStickyViews(getScrollY());
    }

    private void pinStickyViews(int scrollY) {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (STICKY_TAG.equals(child.getTag())) {
                // E.g. a child with top 300 at scrollY 450 moves down 150; before its top is
                // reached, it gets 0.
                child.setTranslationY(Math.max(0, scrollY - child.getTop()));
                // Raised so it draws over the rows that scroll under it.
                child.setTranslationZ(1f);
            }
        }
    }
}
