package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The home screen's search field: suggestions (search tags) drop down under it as the fan types.
 * Picking one opens it and leaves the typed words in the field; the field's tag holds the words
 * last searched for.
 */
public class TagTextView extends AppCompatAutoCompleteTextView {

    private static final int MIN_SEARCH_LENGTH = 2;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        return getText() != null && getText().toString().trim().length() >= MIN_SEARCH_LENGTH;
    }

    @Override
    protected void replaceText(CharSequence text) {
        // keep what the fan typed; the picked suggestion is opened by the item click listener
    }
}
