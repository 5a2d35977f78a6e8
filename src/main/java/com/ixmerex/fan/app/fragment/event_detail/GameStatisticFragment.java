/*
 * Shows a game's statistics in up to three lists: a vertical list of stat rows, a horizontal row
 * of per-period line scores, and, only for volleyball, baseball and softball, a horizontal
 * game-score row. The lists come in through newInstance as Parceler-wrapped arguments, are written
 * back to the saved-state bundle under their own keys, and on recreation are read from that
 * bundle, so data added later through updateData survives. The adapters for the line scores and
 * game scores are chosen by sport through factories, and the Game comes from the host activity,
 * which therefore has to be an EventDetailActivity. updateData refills the existing lists in place
 * and then either refreshes their adapters or builds adapters that are still missing.
 */
package com.ixmerex.fan.app.fragment.event_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.adapter.GameScoreAdapter;
import com.ixmerex.fan.app.adapter.BasePeriodStatAdapter;
import com.ixmerex.fan.app.adapter.GameScoreAdapterFactory;
import com.ixmerex.fan.app.adapter.GameStatAdapter;
import com.ixmerex.fan.app.adapter.PeriodStatAdapterFactory;
import com.ixmerex.fan.app.model.GameStat;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.widget.DividerItemDecoration;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.PeriodStat;

import java.util.ArrayList;

import org.parceler.Parcels;

public class GameStatisticFragment extends Fragment {

    /**
     * updateData changes these lists in place and then notifies the adapters that were built from
     * them; a list that is null stays null, and any new data for it is ignored.
     */
    private ArrayList<GameStat> gameStatList;
    private ArrayList<PeriodStat> periodStatList;
    private ArrayList<PeriodStat> gameScoreList;

    private GameStatAdapter gameStatAdapter;
    private BasePeriodStatAdapter periodStatAdapter;
    private GameScoreAdapter gameScoreAdapter;

    /**
     * The left margin given to the divider decoration of the game-score row.
     */
    private static final int GAME_SCORE_MARGIN_LEFT = 32;

    /**
     * These keys are used only in the arguments bundle, which is read on first creation.
     */
    private static final String STAT_LIST = "statList";
    private static final String PERIOD_STAT_LIST = "periodStatList";
    private static final String GAME_SCORE_LIST = "gameScoreList";

    /**
     * These keys are used only in the saved-state bundle, which is read when the fragment is
     * recreated.
     */
    private static final String GAME_STAT_LIST_KEY = "gameStatListKey";
    private static final String PERIOD_STAT_LIST_KEY = "periodStatListKey";
    private static final String GAME_SCORE_LIST_KEY = "gameScoreListKey";

    @BindView(R.id.gameStatList)
    RecyclerView gameStatRecyclerView;

    @BindView(R.id.periodStatList)
    RecyclerView periodStatRecyclerView;

    @BindView(R.id.gameScoreList)
    RecyclerView gameScoreRecyclerView;

    @BindView(R.id.gameScoreContainer)
    RelativeLayout gameScoreContainer;

    public static GameStatisticFragment newInstance(ArrayList<GameStat> gameStatList, ArrayList<PeriodStat> periodStatList, ArrayList<PeriodStat> gameScoreList) {
        Bundle args = new Bundle();
        args.putParcelable(STAT_LIST, Parcels.wrap(gameStatList));
        args.putParcelable(PERIOD_STAT_LIST, Parcels.wrap(periodStatList));
        args.putParcelable(GAME_SCORE_LIST, Parcels.wrap(gameScoreList));

        GameStatisticFragment gameStatHorizontalListFragment = new GameStatisticFragment();
        gameStatHorizontalListFragment.setArguments(args);

        return gameStatHorizontalListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gamestatistic, container, false);

        ButterKnife.bind(this, view);

        // A null saved state means first creation, so the lists come from the arguments; otherwise
        // they come from the saved state, which holds any updates made since.
        if (savedInstanceState == null) {
            gameStatList = Parcels.unwrap(getArguments().getParcelable(STAT_LIST));
            periodStatList = Parcels.unwrap(getArguments().getParcelable(PERIOD_STAT_LIST));
            gameScoreList = Parcels.unwrap(getArguments().getParcelable(GAME_SCORE_LIST));
        } else {
            gameStatList = Parcels.unwrap(savedInstanceState.getParcelable(GAME_STAT_LIST_KEY));
            periodStatList = Parcels.unwrap(savedInstanceState.getParcelable(PERIOD_STAT_LIST_KEY));
            gameScoreList = Parcels.unwrap(savedInstanceState.getParcelable(GAME_SCORE_LIST_KEY));
        }

        // Each setup step builds its adapter only when its list has data; the adapter fields stay
        // null otherwise, and updateData checks those fields.
        setupGameStats();

        setupLineScores();

        return view;
    }

    private void setupGameStats() {
        if (gameStatList != null && !gameStatList.isEmpty()) {

            // The cast fails if the fragment is hosted by any other activity.
            EventDetailActivity activity = (EventDetailActivity) getActivity();
            Game game = activity.getGame();
            gameStatAdapter = new GameStatAdapter(gameStatList, game);
            gameStatRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            gameStatRecyclerView.setAdapter(gameStatAdapter);
        }
    }

    private void setupLineScores() {
        // A null or empty list hides the period row and skips the game-score row, and the
        // game-score container keeps the visibility the layout gives it.
        if (periodStatList != null && !periodStatList.isEmpty()) {

            // set up the period stats and game scores based on the sport
            EventDetailActivity activity = (EventDetailActivity) getActivity();

            Game game = activity.getGame();

            SportEnum sport = SportEnum.getSport(game.getSport());

            setupPeriodStats(game, sport);

            // Update the game scores for specific supported sports
            if (sport.isVolleyball() || sport.isBaseball() || sport.isSoftball()) {
                setupGameScores(game, sport);

                gameScoreContainer.setVisibility(View.VISIBLE);
            } else {
                gameScoreContainer.setVisibility(View.GONE);
            }

        } else {
            periodStatRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Reached only through setupLineScores, so game scores are never shown without period stats.
     */
    private void setupGameScores(Game game, SportEnum sport) {
        LinearLayoutManager gameScoreLinearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        gameScoreAdapter = new GameScoreAdapterFactory(gameScoreList, game).getAdapter(sport);

        gameScoreRecyclerView.setLayoutManager(gameScoreLinearLayoutManager);

        // add decorator
        gameScoreRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                R.drawable.divider_fade, false, false, GAME_SCORE_MARGIN_LEFT, true));

        gameScoreRecyclerView.setAdapter(gameScoreAdapter);
        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size, so it can skip a layout pass.
        gameScoreRecyclerView.setHasFixedSize(true);
    }

    private void setupPeriodStats(Game game, SportEnum sport) {
        LinearLayoutManager periodStatLinearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);

        // The factory picks the period adapter for the sport, using the same list instance that
        // updateData later refills.
        periodStatAdapter = new PeriodStatAdapterFactory(periodStatList, game).getAdapter(sport);
        periodStatRecyclerView.setLayoutManager(periodStatLinearLayoutManager);

        periodStatRecyclerView.setHasFixedSize(true);
        periodStatRecyclerView.setAdapter(periodStatAdapter);
        periodStatRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The current contents are saved, including any changes made through updateData.
        outState.putParcelable(GAME_STAT_LIST_KEY, Parcels.wrap(gameStatList));
        outState.putParcelable(PERIOD_STAT_LIST_KEY, Parcels.wrap(periodStatList));
        outState.putParcelable(GAME_SCORE_LIST_KEY, Parcels.wrap(gameScoreList));
        super.onSaveInstanceState(outState);
    }

    /**
     * Each list is handled on its own. For the period stats, a null adapter (the list was empty
     * when the view was created) leads to setupLineScores, which builds the period adapter and,
     * for supported sports, the game-score adapter from the same list instances. Because the
     * game-score list is refilled after that, its new adapter then takes the path that calls
     * notifyDataSetChanged.
     */
    void updateData(ArrayList<GameStat> newGameStatList, ArrayList<PeriodStat> newPeriodStatList, ArrayList<PeriodStat> newGameScoreList) {
        if (gameStatList != null) {
            gameStatList.clear();
            gameStatList.addAll(newGameStatList);
            if (gameStatAdapter != null) {
                gameStatAdapter.notifyDataSetChanged();
            } else {
                setupGameStats();
            }
            // Shows the stat list again if it is hidden.
            if (gameStatRecyclerView.getVisibility() == View.GONE) {
                gameStatRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        if (periodStatList != null) {
            periodStatList.clear();
            periodStatList.addAll(newPeriodStatList);
            if (periodStatAdapter != null) {
                // When the new period list is empty the row is hidden but the adapter is kept, so
                // later data can show it again.
                if (periodStatList.size() > 0) {
                    if (periodStatRecyclerView.getVisibility() == View.GONE) {
                        periodStatRecyclerView.setVisibility(View.VISIBLE);
                    }
                    periodStatAdapter.notifyDataSetChanged();

                } else {
                    periodStatRecyclerView.setVisibility(View.GONE);
                }
            } else {
                setupLineScores();
            }
        }
        if (gameScoreList != null) {
            gameScoreList.clear();
            gameScoreList.addAll(newGameScoreList);
            // Unlike the other two lists, the game scores have no fallback setup here; a missing
            // adapter can only be built through the period branch above.
            if (gameScoreAdapter != null) {
                if (gameScoreList.size() > 0) {
                    if (gameScoreContainer.getVisibility() == View.GONE) {
                        gameScoreContainer.setVisibility(View.VISIBLE);
                    }
                    gameScoreAdapter.notifyDataSetChanged();
                } else {
                    gameScoreContainer.setVisibility(View.GONE);
                }
            }
        }
    }

}
