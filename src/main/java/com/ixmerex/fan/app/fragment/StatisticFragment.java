/*
 * Shows one statistic from two string arguments, a label and a value, that newInstance stores in
 * the fragment's Bundle. onCreateView inflates the tile and copies the two strings into its value
 * and label text views.
 */
package com.ixmerex.fan.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.R;

/** One season statistic tile (a team's or a player's): its value over its label. */
public class StatisticFragment extends Fragment {

    private static final String LABEL = "label";
    private static final String VALUE = "value";

    /**
     * Keeping the strings as arguments rather than as fields lets them survive when the system
     * recreates the fragment.
     */
    public static StatisticFragment newInstance(String label, String value) {
        StatisticFragment fragment = new StatisticFragment();
        Bundle args = new Bundle();
        args.putString(LABEL, label);
        args.putString(VALUE, value);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here: the container only supplies layout parameters, and the caller adds
        // the returned view.
        View view = inflater.inflate(R.layout.fragment_statistic, container, false);
        ((TextView) view.findViewById(R.id.statisticValue)).setText(getArguments().getString(VALUE));
        ((TextView) view.findViewById(R.id.statisticLabel)).setText(getArguments().getString(LABEL));
        return view;
    }
}
