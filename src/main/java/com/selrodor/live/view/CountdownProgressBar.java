package com.selrodor.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;
import android.view.*;

public class CountdownProgressBar extends ProgressBar {
    public CountdownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
