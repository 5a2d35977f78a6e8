package com.ixmerex.fan.app.widget;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.model.realm.Tags;

import java.util.Collections;
import java.util.List;

/**
 * Searches the local search tags of the current venue as the fan types (two letters at least) and
 * puts the results in the suggestions; shows the clear icon while there is text, and keeps the
 * searched words as the search field's tag.
 */
public class TagTextChangedListener implements TextWatcher {

    private static final int MIN_SEARCH_LENGTH = 2;

    private final Activity activity;
    private final TagTextView searchText;
    private final TagArrayAdapter adapter;
    private final ImageView clearIcon;

    public TagTextChangedListener(Activity activity, TagTextView searchText, TagArrayAdapter adapter, ImageView clearIcon) {
        this.activity = activity;
        this.searchText = searchText;
        this.adapter = adapter;
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String search = s.toString().trim();
        clearIcon.setVisibility(search.isEmpty() ? View.GONE : View.VISIBLE);
        searchText.setTag(search);
        List<Tags> results = search.length() < MIN_SEARCH_LENGTH || activity.isFinishing()
                ? Collections.<Tags>emptyList() : App.dataService().searchTagsForDefaultArena(search);
        adapter.setTags(results);
    }
}
