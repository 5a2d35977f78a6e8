package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.ixmerex.fan.app.R;
import com.viewpagerindicator.CirclePageIndicator;

/** The page dots under a pager, in the app's colours: the current page in the accent colour, the others white. */
public class CustomCirclePageIndicator extends CirclePageIndicator {

    public CustomCirclePageIndicator(Context context) {
        this(context, null);
    }

    public CustomCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillColor(ContextCompat.getColor(context, R.color.color_accent));
        setPageColor(ContextCompat.getColor(context, R.color.white));
        setStrokeWidth(0);
    }
}
