/*
 * Shows a trivia game's rules until the player starts the game. The text comes from the activity's
 * CUEDataViewModel: each update of its trivia games map is searched by the tone's trigger, and the
 * game's note, when present, replaces the rules text. The start button stops feedback, tells an
 * optional TriviaGameListener, and swaps in CUETriviaGameFragment with the same arguments,
 * container and tag.
 */
package com.selrodor.live.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.selrodor.live.R;
import com.selrodor.live.TriviaGameListener;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.trivia.TriviaGame;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.helpers.CueFeedbackUtils;

import java.util.Map;

/**
 * The rules of a trivia game, shown when its tone is heard. Starting the game hands the tone on to
 * the {@link TriviaGameListener} and puts the game itself in this screen's place.
 */
public class CUETriviaInstructionsFragment extends BaseCUEFragment {
    private TextView mRulesText;

    @NonNull
    public static CUETriviaInstructionsFragment newInstance(@NonNull CUETone tone) {
        CUETriviaInstructionsFragment fragment = new CUETriviaInstructionsFragment();
        Bundle args = new Bundle(1);
        args.putParcelable(BUNDLE_ARG_TONE, tone);
        fragment.setArguments(args);
        return fragment;
    }

    private final Observer<Map<String, TriviaGame>> mGamesObserver = new Observer<Map<String, TriviaGame>>() {
        @Override
        public void onChanged(@Nullable Map<String, TriviaGame> games) {
            // A null map, no game for this trigger, or a game without a note each leave the
            // current text in place.
            TriviaGame game = games != null ? games.get(getTone().getTrigger()) : null;
            if (game != null && game.getNote() != null) {
                mRulesText.setText(game.getNote());
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cue_fragment_trivia_instructions, container, false);
        mRulesText = view.findViewById(R.id.cue_trivia_instructions_rules);
        view.findViewById(R.id.cue_trivia_instructions_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGame();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed with the view's lifecycle so updates stop with the view; mRulesText already
        // exists because onCreateView ran first.
        LiveDataUtils.reObserve(getCueDataViewModel().getTriviaGames(), getViewLifecycleOwner(), mGamesObserver);
        CueFeedbackUtils.play(1, false);
    }

    private void startGame() {
        CueFeedbackUtils.stopAll();
        TriviaGameListener listener = SupportFragmentUtils.getOptionalListener(this, TriviaGameListener.class);
        if (listener != null) {
            listener.onTriviaGameStarted(getTone());
        }
        // A copy of this screen's arguments carries the tone to the game screen.
        Bundle args = new Bundle(getArguments());
        // Using the same container id and tag makes the game take this screen's place. Allowing
        // state loss keeps the commit from throwing after the state was saved, though the swap may
        // then be lost on restore.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), CUETriviaGameFragment.newInstance(args), getTag())
                .commitAllowingStateLoss();
    }

    @Override
    protected boolean isToneRequired() {
        return true;
    }

    @Override
    public boolean isRunning() {
        return true;
    }
}
