/*
 * Shows an array of strings as a plain list, one white settings_row per entry with the label in
 * its account_name text view.
 */
package com.belrelia.sdk.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belrelia.sdk.ui.R;

public class SettingsAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final String[] values;

    public SettingsAdapter(Context context, String[] values) {

        super(context, R.layout.settings_row, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated on every call rather than reusing convertView. The annotation
        // silences the lint warning about that.
        @SuppressLint("ViewHolder") View rowView = inflater.inflate(R.layout.settings_row, parent, false);

        rowView.setBackgroundColor(Color.WHITE);

        TextView textView = (TextView) rowView.findViewById(R.id.account_name);

        // The text comes from the array kept here, the same one passed to the superclass.
        String label = values[position];
        textView.setText(label);

        return rowView;
    }
}
