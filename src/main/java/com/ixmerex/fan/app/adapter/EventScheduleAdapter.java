/*
 * Builds a flat row list from the given events and serves it to a RecyclerView. When ads are on,
 * the list gets ad placeholder rows, and the view type of each row comes from
 * EventAdapter.getItemViewType. setRecentEventIndex stores a position counted in events only. The
 * next updateEventAdapter call turns it into a row position by counting the ad rows placed at or
 * before it, so it should be called before the update it is meant for. onBindViewHolder marks the
 * row whose id equals the key given to the last update.
 */
package com.ixmerex.fan.app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.DfpEventAdHelper;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * The event schedule: one row per event in date order, with an ad row after every few events when
 * the school has a schedule ad unit. It keeps the index of the most recent event (the row the
 * schedule opens at), moved past the ad rows put before it, and marks the next event (the key).
 */
public class EventScheduleAdapter extends EventAdapter {

    /**
     * An ad row goes before each event whose index is a non-zero multiple of this. For example, 12
     * events get ads before events 5 and 10, giving 14 rows.
     */
    private static final int AD_FREQUENCY = 5;

    private final List<Event> events = new ArrayList<>();
    /**
     * A row position that counts ad rows; this is what getRecentEventIndex returns.
     */
    private int recentEventIndex = 0;
    /**
     * The same position counted over events only, as last given to setRecentEventIndex; each
     * update shifts it again from this value.
     */
    private int unshiftedRecentEventIndex = 0;
    private String key;

    public EventScheduleAdapter(BaseActivity activity, RemoteLogger.Screen screen) {
        super(activity, screen);
    }

    public void updateEventAdapter(List<Event> newEvents, String key, boolean scrollToTop) {
        this.key = key;
        events.clear();
        DfpConfiguration config = App.dataService().fetchDfpConfiguration();
        boolean showAds = EnabledFeaturesUtil.isDfpEnabled(App.dataService().fetchSchool()) && config != null
                && !Strings.isNullOrEmpty(config.getEventScheduleDfpServer(getActivity()));
        // Example: with 12 events and the recent event at 7, the ad before event 5 passes 5 <= 7,
        // so recent becomes 8. The ad before event 10 does not pass, so recent stays 8, the row
        // that holds event 7 (rows 0-4 events, 5 ad, 6-10 events 5-9).
        int recent = unshiftedRecentEventIndex;
        for (int i = 0; i < newEvents.size(); i++) {
            if (showAds && i > 0 && i % AD_FREQUENCY == 0) {
                events.add(new DfpEventAdHelper());
                if (i <= unshiftedRecentEventIndex) {
                    recent++;
                }
            }
            events.add(newEvents.get(i));
        }
        // Clamped to a real row. An empty list gives min(recent, -1) = -1, then 0. An index past
        // the end is pulled back to the last row.
        recentEventIndex = Math.max(0, Math.min(recent, events.size() - 1));
        // A full refresh, since every row may have moved.
        notifyDataSetChanged();
    }

    @Override
    public Event getEventAt(int position) {
        return events.get(position);
    }

    public int getRecentEventIndex() {
        return recentEventIndex;
    }

    /**
     * Takes effect at once without any ad shift; the next updateEventAdapter recomputes the row
     * from the unshifted value.
     */
    public void setRecentEventIndex(int recentEventIndex) {
        this.recentEventIndex = recentEventIndex;
        this.unshiftedRecentEventIndex = recentEventIndex;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 4 to 7 are the sport layouts for neutral venues. 5 and 6 share one holder, and
        // TYPE_GAME and any other type fall to the default.
        switch (viewType) {
            case TYPE_ACT:
                return new HomeScreenActEventViewHolder(getActivity(), parent, inflater, this);
            case TYPE_AD:
                return new HomeScreenDfpAdEventViewHolder(getActivity(), parent, inflater, this);
            case 4:
                return new BasketballNeutralGameEventViewHolder(getActivity(), parent, inflater, this);
            case 5:
            case 6:
                return new NeutralGameEventViewHolder(getActivity(), parent, inflater, this);
            case 7:
                return new NeutralVolleyballEventViewHolder(getActivity(), parent, inflater, this, false);
            default:
                return new GameEventViewHolder(getActivity(), parent, inflater, this);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        // All-events mode with a count of 1 for every row. A null key marks no row, and position
        // is the row index, ad rows included.
        holder.bind(events.get(position), new EventViewHolder.Binding(true,
                key != null && key.equals(events.get(position).getId()), 1, position));
    }
}
