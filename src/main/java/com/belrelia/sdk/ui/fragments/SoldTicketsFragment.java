package com.belrelia.sdk.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.ui.R;

/**
 * The Sold tab of the FlashSeats events. No call of the member's tickets reports sold ones (the
 * ticket states are available, listed, received and forwarded), so it shows that there are none.
 */
public class SoldTicketsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sold_tickets, container, false);
    }
}
