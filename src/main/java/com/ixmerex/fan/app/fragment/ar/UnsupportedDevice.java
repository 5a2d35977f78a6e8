/*
 * Inflates the unsupported-device layout and wires its close button to finish the hosting
 * activity. The fragment takes no arguments and keeps no state.
 */
package com.ixmerex.fan.app.fragment.ar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.R;

/** Shown instead of the AR experience on a device without AR support; its button closes the screen. */
public class UnsupportedDevice extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ar_unsupported, container, false);
        view.findViewById(R.id.ar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity, rather than removing the fragment, closes the whole AR
                // screen.
                getActivity().finish();
            }
        });
        return view;
    }
}
