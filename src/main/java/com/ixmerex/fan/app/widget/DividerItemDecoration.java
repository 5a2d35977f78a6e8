/*
 * Draws divider lines over a RecyclerView's visible children: under each row in a vertical list,
 * or at the right edge of each item in a horizontal one. The constructors pick the drawable,
 * either the theme's listDivider or a given resource. They also set flags for an extra line before
 * the first child and after the last, plus optional start and end insets converted from dp to
 * pixels. onDrawOver reads these fields on every pass, so they must be set before the list draws.
 */
package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.service.UiUtil;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single-attribute array is passed to obtainStyledAttributes, so index 0 of the result is
     * the theme's list divider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable mDivider;

    private boolean lineAfterLastElement;
    private boolean lineBeforeFirstElement;
    private boolean horizontal;
    private int marginStartInPx = 0;
    private int marginEndInPx = 0;


    public DividerItemDecoration(Context context) {
        // The TypedArray is recycled as soon as the drawable is read. In this constructor the
        // flags stay false and both margins stay 0.
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        mDivider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public DividerItemDecoration(Context context, int dividerDrawable, boolean paintLineAfterLastItem, boolean paintLineBeforeFirstItem, boolean horizontal) {
        mDivider = ContextCompat.getDrawable(context, dividerDrawable);
        this.lineAfterLastElement = paintLineAfterLastItem;
        this.lineBeforeFirstElement = paintLineBeforeFirstItem;
        this.horizontal = horizontal;
    }

    public DividerItemDecoration( Context context, int dividerDrawable, boolean paintLineAfterLastItem , boolean paintLineBeforeFirstItem) {
        this(context,dividerDrawable,paintLineAfterLastItem,paintLineBeforeFirstItem,false);
    }

    /**
     * Only the start inset is taken here, so marginEndInPx stays 0. A dp value of zero or less is
     * ignored and the margin stays 0.
     */
    public DividerItemDecoration(Context context, int dividerDrawable, boolean paintLineAfterLastItem, boolean paintLineBeforeFirstItem, int dpMarginStart, boolean horizontal) {
        this(context,dividerDrawable,paintLineAfterLastItem,paintLineBeforeFirstItem,horizontal);

        if(dpMarginStart > 0) {
            marginStartInPx = UiUtil.dpToPx(dpMarginStart,context);
        }

    }

    /**
     * This constructor always gives a vertical divider, because it chains through the
     * four-argument constructor, which passes horizontal as false.
     */
    public DividerItemDecoration(Context context, int dividerDrawable, boolean paintLineAfterLastItem, boolean paintLineBeforeFirstItem, int dpMarginStart, int dpMarginEnd) {
        this(context, dividerDrawable, paintLineAfterLastItem, paintLineBeforeFirstItem);

        if(dpMarginStart > 0) {
            marginStartInPx = UiUtil.dpToPx(dpMarginStart,context);
        }

        if(dpMarginEnd > 0) {
            marginEndInPx = UiUtil.dpToPx(dpMarginEnd,context);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left;
        int top;
        int right;
        int bottom;

        // In the horizontal case each divider spans the parent's padded height, less the margins,
        // and sits at a child's right edge.
        if(horizontal) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();

            if (lineBeforeFirstElement) {
                mDivider.setBounds(0, top + marginStartInPx, mDivider.getIntrinsicWidth(), bottom - marginEndInPx);
                mDivider.draw(c);
            }

            // The loop bound skips the last visible child unless lineAfterLastElement is set. With
            // 3 children and the flag off, dividers are drawn after children 0 and 1 only. With no
            // children the bound is -1 or 0, so nothing is drawn.
            for (int i = 0; i < (lineAfterLastElement ? childCount : childCount - 1); i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider's right edge is child.getRight() plus rightMargin, and its left edge
                // is that value minus the drawable's intrinsic height, which serves as the
                // thickness here.
                left = child.getRight() + params.rightMargin - mDivider.getIntrinsicHeight();
                right = left + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top + marginStartInPx, right, bottom - marginEndInPx);
                mDivider.draw(c);
            }

        } else {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();

            if (lineBeforeFirstElement) {
                // The leading line is drawn from y 0 of the canvas, with a thickness equal to the
                // intrinsic height, and is inset horizontally by the margins.
                mDivider.setBounds(left + marginStartInPx, 0, right - marginEndInPx, mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }

            for (int i = 0; i < (lineAfterLastElement ? childCount : childCount - 1); i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider ends at the child's bottom plus its bottom margin and covers the
                // last intrinsic-height pixels of that space. For example, bottom 200, margin 0
                // and height 2 give top 198 and bottom 200.
                top = child.getBottom() + params.bottomMargin - mDivider.getIntrinsicHeight();
                bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left + marginStartInPx, top, right - marginEndInPx, bottom);
                mDivider.draw(c);
            }
        }
    }

}
