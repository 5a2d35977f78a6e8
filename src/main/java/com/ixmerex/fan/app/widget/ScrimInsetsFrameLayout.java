/*
 * onApplyWindowInsets stores the system window insets in one shared Rect and sets hasInsets, then
 * draw paints the four inset bands over the children with the same colour drawable.
 * setOnInsetsCallback hands the last stored insets to a callback that is set after they arrived,
 * so the callback does not depend on the order of the two calls. Drawing is turned on only while
 * the stored Rect is non-empty.
 */
package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ixmerex.fan.app.R;

/**
 * A FrameLayout drawn under the system bars (the drawer, the main content): it takes the window
 * insets, covers the inset areas with the status bar colour and tells its callback the insets so
 * the screen can move its toolbar below the status bar.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {

    /** Hears of the window insets the layout got. */
    public interface OnInsetsCallback {
        void onInsetsChanged(Rect insets);
    }

    /**
     * One ColorDrawable is reused for all four bands; drawScrim only moves its bounds before each
     * draw.
     */
    private final Drawable insetForeground;
    private final Rect insets = new Rect();
    /**
     * Stays false until the first insets arrive, which tells "no insets yet" apart from insets of
     * zero.
     */
    private boolean hasInsets;
    private OnInsetsCallback onInsetsCallback;

    public ScrimInsetsFrameLayout(Context context) {
        this(context, null);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        insetForeground = new ColorDrawable(ContextCompat.getColor(context, R.color.statusbar));
        // Drawing stays off until insets arrive, so the draw override does no painting before
        // then.
        setWillNotDraw(true);
    }

    public void setOnInsetsCallback(OnInsetsCallback onInsetsCallback) {
        this.onInsetsCallback = onInsetsCallback;
        // A copy is passed, so the callback cannot change the stored Rect.
        if (hasInsets && onInsetsCallback != null) {
            onInsetsCallback.onInsetsChanged(new Rect(insets));
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        hasInsets = true;
        setWillNotDraw(insets.isEmpty());
        // Asks for a redraw on the next animation frame so the bands follow the new insets.
        postInvalidateOnAnimation();
        if (onInsetsCallback != null) {
            onInsetsCallback.onInsetsChanged(new Rect(insets));
        }
        // The insets are returned unconsumed, so the children can still read them.
        return windowInsets;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!hasInsets || insets.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int save = canvas.save();
        // Shifting by the scroll offset keeps the bands on the visible edges instead of letting
        // them scroll away with the content.
        canvas.translate(getScrollX(), getScrollY());
        drawScrim(canvas, 0, 0, width, insets.top);
        drawScrim(canvas, 0, height - insets.bottom, width, height);
        // The side bands run between the top and bottom bands, so each corner is painted only
        // once.
        drawScrim(canvas, 0, insets.top, insets.left, height - insets.bottom);
        drawScrim(canvas, width - insets.right, insets.top, width, height - insets.bottom);
        canvas.restoreToCount(save);
    }

    private void drawScrim(Canvas canvas, int left, int top, int right, int bottom) {
        // Skips a band with no area, e.g. the right band when insets.right is 0.
        if (right > left && bottom > top) {
            insetForeground.setBounds(left, top, right, bottom);
            insetForeground.draw(canvas);
        }
    }
}
