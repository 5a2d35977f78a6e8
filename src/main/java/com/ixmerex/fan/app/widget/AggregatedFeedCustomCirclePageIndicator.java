package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The page dots under an Instagram post's image carousel in the news feed. */
public class AggregatedFeedCustomCirclePageIndicator extends CustomCirclePageIndicator {

    public AggregatedFeedCustomCirclePageIndicator(Context context) {
        super(context);
    }

    public AggregatedFeedCustomCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
