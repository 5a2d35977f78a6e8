/*
 * Shows a list of player statistics holders in a vertical RecyclerView. The list arrives as a
 * Parceler-wrapped argument, is restored from saved state after recreation and is written back on
 * save. updateData replaces the contents of that same list in place and has the adapter refresh on
 * the main thread.
 */
package com.ixmerex.fan.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.PlayerStatisticsAdapter;
import com.ixmerex.fan.app.model.EventPlayerStatsHolder;

import java.util.List;

import org.parceler.Parcels;

public class PlayerStatisticsFragment extends Fragment {
    private static final String HOLDER = "holder";
    private static final String HOLDER_LIST_KEY = "holderListKey";

    @BindView(R.id.playerStats) RecyclerView playerStats;

    /**
     * The adapter holds this same list, so updateData changes it in place rather than assigning a
     * new one.
     */
    private List<EventPlayerStatsHolder> holderList;
    private PlayerStatisticsAdapter playerStatsAdapter;

    public static PlayerStatisticsFragment newInstance(final List<EventPlayerStatsHolder> holder) {

        final Bundle bundle = new Bundle();
        bundle.putParcelable (HOLDER, Parcels.wrap(holder));

        final PlayerStatisticsFragment fragment = new PlayerStatisticsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public PlayerStatisticsFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_playerstatistics, container, false);
        ButterKnife.bind(this, view);

        // Saved state takes precedence over the arguments, so data pushed by updateData survives
        // recreation instead of reverting to the original list.
        if(savedInstanceState != null) {
            holderList = Parcels.unwrap(savedInstanceState.getParcelable(HOLDER_LIST_KEY));
        } else {
            holderList = Parcels.unwrap(getArguments().getParcelable(HOLDER));
        }

        playerStatsAdapter = new PlayerStatisticsAdapter(holderList, getActivity());
        playerStats.setLayoutManager(new LinearLayoutManager(getActivity()));
        playerStats.setAdapter(playerStatsAdapter);

        return view;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putParcelable(HOLDER_LIST_KEY, Parcels.wrap(holderList));
        super.onSaveInstanceState(outState);
    }

    /**
     * Does nothing before onCreateView has set the list. An empty input empties the display, and
     * the adapter notification is posted to the main looper so it runs on the main thread even
     * when this is called from elsewhere.
     */
    public void updateData(final List<EventPlayerStatsHolder> holder) {
        if(this.holderList != null) {
            this.holderList.clear();
            this.holderList.addAll(holder);

            if (this.playerStatsAdapter != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    playerStatsAdapter.notifyDataSetChanged();
                });
            }
        }
    }
}
