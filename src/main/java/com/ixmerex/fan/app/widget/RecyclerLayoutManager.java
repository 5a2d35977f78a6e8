/*
 * A LinearLayoutManager subclass whose constructors and whose state save and restore overrides all
 * forward unchanged to LinearLayoutManager. It therefore lays out items and restores scroll
 * position exactly as the parent class does.
 */
package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class RecyclerLayoutManager extends LinearLayoutManager {

    public RecyclerLayoutManager(Context context) {
        super(context);
    }



    public RecyclerLayoutManager(Context context,AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context,attrs, defStyleAttr, defStyleRes);
    }

    public RecyclerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Returns the parent's state object unmodified, and onRestoreInstanceState hands that
        // object back to the parent.
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }
}
