package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.realm.Tags;

import java.util.ArrayList;
import java.util.List;

/**
 * The search suggestions: one row per search tag (its title and kind), the tag kept as the row's
 * view tag for the click listener. The rows are the search results as they are; the adapter does
 * no filtering of its own.
 */
public class TagArrayAdapter extends ArrayAdapter<Tags> {

    private final int resource;

    public TagArrayAdapter(Context context, int resource) {
        super(context, resource, new ArrayList<Tags>());
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        Tags tag = getItem(position);
        ((TextView) view.findViewById(R.id.searchItemTitle)).setText(tag.getTitle());
        ((TextView) view.findViewById(R.id.searchItemType)).setText(tag.getType());
        view.setTag(tag);
        return view;
    }

    /** Shows the results as they are: the search itself is done by TagTextChangedListener. */
    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }

    /** Replaces the suggestions with new search results. */
    public void setTags(List<Tags> tags) {
        setNotifyOnChange(false);
        clear();
        addAll(tags);
        notifyDataSetChanged();
    }
}
