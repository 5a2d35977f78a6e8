package com.ixmerex.fan.app.fragment.ar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.ar.ArActivity;

/** Shown before the first AR experience on a device that supports it: what to do, and a button that starts it. */
public class Onboarding extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ar_onboarding, container, false);
        view.findViewById(R.id.ar_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ArActivity) getActivity()).startAr();
            }
        });
        return view;
    }
}
