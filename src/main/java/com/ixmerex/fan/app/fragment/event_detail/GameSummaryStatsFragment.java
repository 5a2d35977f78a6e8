/*
 * Shows a list of summary stats holders in a vertical RecyclerView and sets one team logo from the
 * first holder. The list arrives through newInstance as wrapped fragment arguments. It is written
 * back under a separate key in onSaveInstanceState, and onCreateView prefers that saved copy over
 * the arguments. update later replaces the list's contents in place and schedules the adapter
 * refresh on the main thread. It has no effect unless onCreateView has produced a non-null list.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.GameSummaryStatsAdapter;
import com.ixmerex.fan.app.model.SummaryStatsHolder;
import com.ixmerex.fan.app.service.ImageLoadingStrategy;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;

import java.util.List;

import org.parceler.Parcels;

public class GameSummaryStatsFragment extends Fragment {

    /**
     * Argument key for the initial list; HOLDER_LIST_KEY is the saved-state key, so the two
     * sources never collide.
     */
    private static final String HOLDER = "holder";
    private static final String HOLDER_LIST_KEY = "holderListKey";
    private GameSummaryStatsAdapter gameSummaryStatsAdapter;
    /**
     * Filled in onCreateView and handed to the adapter; update mutates this same instance rather
     * than replacing it.
     */
    private List<SummaryStatsHolder> holderList;

    @BindView(R.id.gameSummaryStats)
    RecyclerView gameSummaryStats;

    @BindView(R.id.leftLogo)
    ImageView teamLogo;

    /**
     * Wraps the list with Parceler so it can sit in the arguments Bundle; onCreateView unwraps it
     * when there is no saved state.
     */
    public static GameSummaryStatsFragment newInstance(List<SummaryStatsHolder> holders) {
        GameSummaryStatsFragment fragment = new GameSummaryStatsFragment();
        Bundle args = new Bundle();
        args.putParcelable(HOLDER, Parcels.wrap(holders));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(HOLDER_LIST_KEY, Parcels.wrap(holderList));

        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_summary_stats, container, false);
        ButterKnife.bind(this, view);

        // After recreation the saved list wins over the original arguments, so contents pushed
        // through update survive a configuration change.
        if(savedInstanceState != null) {
            holderList = Parcels.unwrap(savedInstanceState.getParcelable(HOLDER_LIST_KEY));
        } else {
            holderList = Parcels.unwrap(getArguments().getParcelable(HOLDER));
        }

        gameSummaryStatsAdapter = new GameSummaryStatsAdapter(holderList, getActivity());

        gameSummaryStats.setLayoutManager(new LinearLayoutManager(getActivity()));

        gameSummaryStats.setAdapter(gameSummaryStatsAdapter);

        // Only the first holder picks the logo; an empty or null list leaves the ImageView as the
        // layout defines it.
        if (holderList != null && !holderList.isEmpty()) {
            setLogo(holderList.get(0));
        }

        return view;
    }

    /**
     * Does nothing while holderList is null, for example before onCreateView. Otherwise the
     * contents are swapped in place, keeping the instance the adapter was built with, and the
     * refresh is posted to the main looper so this can be called from another thread.
     */
    void update(List<SummaryStatsHolder> holderList) {
        if(this.holderList != null) {
            this.holderList.clear();
            this.holderList.addAll(holderList);

            if(gameSummaryStatsAdapter != null) {
                new Handler(Looper.getMainLooper()).post(() -> gameSummaryStatsAdapter.notifyDataSetChanged());
            }
        }
    }

    /**
     * Home and away holders share the remote-logo path, where the default logo serves as the
     * placeholder; they differ only in the fallback used when getLogo is null.
     */
    private void setLogo(SummaryStatsHolder holder) {
        if (holder.isHomeTeam()) {
            if (holder.getLogo() != null) {
                ImageUriLoaderFactory
                        .configure()
                        .source(holder.getLogo())
                        .placeholder(holder.getDefaultLogo())
                        .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                        .load(teamLogo);
            } else if (App.dataService().fetchTeam(holder.getTeamId()) == null) {
                // A home team with no logo and no team record from the data service gets the
                // special-event drawable.
                teamLogo.setImageResource(R.drawable.logo_special_event);
            } else {
                // A known home team without a logo falls back to the team-colour drawable.
                teamLogo.setImageResource(R.drawable.logo_team_color);
            }
        } else {
            if (holder.getLogo() != null) {
                ImageUriLoaderFactory
                        .configure()
                        .source(holder.getLogo())
                        .placeholder(holder.getDefaultLogo())
                        .strategy(ImageLoadingStrategy.CENTER_INSIDE)
                        .load(teamLogo);
            } else if (holder.getDefaultLogo() > 0) {
                // A default logo of 0 or less is treated as no resource, and the ImageView is left
                // unchanged.
                teamLogo.setImageResource(holder.getDefaultLogo());
            }
        }
    }
}
