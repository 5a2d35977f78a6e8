/*
 * Base for pages where a full-bleed image sits under scrolling content. The scroll position drives
 * the image and overlay parallax and fades, the title's position, and the toolbar and status bar
 * colors. onCreateView registers this fragment for scroll callbacks and schedules a scroll reset
 * after layout. It then fixes imageHeight from the subclass if it is still unset and calls the
 * subclass's setupPage. Subclasses supply setupPage and getImageHeight.
 */
package com.ixmerex.fan.app.fragment;

import android.content.BroadcastReceiver;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

/**
 * An abstract class that assembles the objects necessary to have a fragment scrolls in unison with a full bleed image with
 * translucent space on top of that image.
 */
public abstract class ScrollableLeafFragment extends UpdateableFragment implements TopLevelFragment, ObservableScrollViewCallbacks {

    @BindView(R.id.image)
    ImageView image;
    @Nullable
    @BindView(R.id.description)
    RobotoTextView description;
    @Nullable
    @BindView(R.id.title)
    RobotoTextView title;
    @BindView(R.id.scroll)
    ObservableScrollView scroll;
    @BindView(R.id.overlay)
    View overlay;

    /**
     * -1 marks it as not yet computed; onCreateView fills it once from getImageHeight, and a later
     * onCreateView on the same instance keeps that value.
     */
    protected int imageHeight = -1;


    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        getActivity().setTitle(null);
        scroll.setScrollViewCallbacks(this);

        // Resetting after global layout means view heights are measured by the time
        // onScrollChanged reads them.
        ScrollUtils.addOnGlobalLayoutListener(scroll, new Runnable() {
            @Override
            public void run() {
                resetScroll();
            }
        });

        if (imageHeight == -1) {
            imageHeight = getImageHeight();
        }

        setupPage();
    }

    protected abstract void setupPage();

    /**
     * image height must be set before setupPage is called.
     */
    protected abstract int getImageHeight();

    @Override
    public BroadcastReceiver getUpdateReceiver() {
        return null;
    }


    /**
     * With a toolbar size of 56 and an overlay height of 300, minOverlayTranslateY is -244. At
     * scrollY 100 the overlay moves by -100 and the image by about -66.7, so the image moves at
     * two thirds of the speed. Both stop at -244.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int flexibleRange = getToolbarSize();
        int minOverlayTranslateY = flexibleRange - overlay.getHeight();
        overlay.setTranslationY(ScrollUtils.getFloat(-scrollY, minOverlayTranslateY, 0));
        image.setTranslationY(ScrollUtils.getFloat(-scrollY / 1.5f, minOverlayTranslateY, 0));

        changeAlpha(scrollY, flexibleRange);
        translateTitleArea(scrollY);

        int baseColor = getToolbarColor();
        float alpha = 1;

        // Uses the image's bottom edge (imageHeight - scrollY). Once that edge reaches the
        // toolbar, the toolbar goes opaque, the title moves to the activity title and the status
        // bar takes statusbar_2. Before that the toolbar is transparent and the status bar color
        // is 0. For example, with imageHeight 400 and a toolbar size of 56, this happens from
        // scrollY 344 onward.
        if (-scrollY + imageHeight <= flexibleRange) {
            getToolbar().setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
            fadeTitleOut();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_2));
            }
        } else {
            getToolbar().setBackgroundColor(ScrollUtils.getColorWithAlpha(0, baseColor));
            fadeTitleIn();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().setStatusBarColor(0);
            }

        }
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }


    /**
     * The overlay reaches full opacity after half of (imageHeight - flexibleRange) has been
     * scrolled, and the image fades in step. For example, 400 and 56 give 344 * 0.5 = 172, so
     * scrollY 86 gives both an alpha of 0.5. Negative scroll clamps to 0.
     */
    protected void changeAlpha(float scrollY, int flexibleRange) {
        float flexibleRangeHeight = imageHeight - flexibleRange;
        float overlaRatio = 0.5f;

        // Change overlay and image alpha
        float alpha = ScrollUtils.getFloat(scrollY / (flexibleRangeHeight * overlaRatio), 0, 1);

        overlay.setAlpha(alpha);
        image.setAlpha(ScrollUtils.getFloat(1 - alpha, 0, 1));
    }


    public void resetScroll() {
        if (scroll != null) {
            scroll.scrollTo(0, 0);
            // force reset value. when it's on top of the scroll this method will not fire.
            onScrollChanged(0, false, false);

        }
    }

    protected void fadeTitleIn() {
        if (title != null) {
            title.setAlpha(1f);
        }
        getActivity().setTitle(null);
    }

    protected void fadeTitleOut() {
        if (title != null) {
            title.setAlpha(0f);
        }
        // The title text is copied to the activity title only while the in-content title is
        // hidden.
        getActivity().setTitle(title != null ? title.getText() : null);
    }

    protected void translateTitleArea(int scrollY) {
        if (title != null) {
            title.setPivotX(0);
            title.setPivotY(0);

            // Keeps the title at the image's bottom edge as it scrolls up, stopping at 0. For
            // example, imageHeight 400, a title height of 60 and scrollY 100 give y = 240.
            int y = Math.max(0, imageHeight - title.getHeight() - scrollY);

            title.setTranslationY(y);
        }
    }

}
