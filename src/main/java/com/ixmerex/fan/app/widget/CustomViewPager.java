package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off (the onboarding pages stay until a choice is
 * made). A swipe while paging is off is not followed; the listener hears of it once per gesture.
 */
public class CustomViewPager extends ViewPager {

    /** Told when the user tries to swipe while paging is off. */
    public interface CantSwipeListener {
        void handleCantSwipe();
    }

    private CantSwipeListener cantSwipeListener;
    private final int touchSlop;
    private float downX;
    private boolean cantSwipeReported;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPagingEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void setCantSwipteListener(CantSwipeListener cantSwipeListener) {
        this.cantSwipeListener = cantSwipeListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            return super.onInterceptTouchEvent(event);
        }
        watchBlockedSwipe(event);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled()) {
            return super.onTouchEvent(event);
        }
        watchBlockedSwipe(event);
        return true;
    }

    private void watchBlockedSwipe(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                cantSwipeReported = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!cantSwipeReported && Math.abs(event.getX() - downX) > touchSlop && cantSwipeListener != null) {
                    cantSwipeReported = true;
                    cantSwipeListener.handleCantSwipe();
                }
                break;
            default:
                break;
        }
    }
}
