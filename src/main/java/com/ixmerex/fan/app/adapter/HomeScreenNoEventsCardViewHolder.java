package com.ixmerex.fan.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.activity.BaseActivity;

/**
 * The "no events to display" slide. It is an end card (same layout and buttons) whose
 * NO_EVENTS_CARD id makes it show the no-events message without the back-home button.
 */
public class HomeScreenNoEventsCardViewHolder extends HomeScreenEndCardViewHolder {

    public HomeScreenNoEventsCardViewHolder(BaseActivity activity, ViewGroup parent, LayoutInflater inflater, EventAdapter adapter,
                                            RecyclerView recyclerView) {
        super(activity, parent, inflater, adapter, recyclerView);
    }
}
