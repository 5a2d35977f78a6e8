package com.selrodor.live;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.selrodor.live.model.CUETone;

/**
 * Interface for receiving callbacks from the Trivia Game Fragment.
 */
@Keep
public interface TriviaGameListener {
    /**
     * Called when the user agrees to play the trivia game and starts the game.
     * i.e. after dismissing the instructions screen.
     *
     * @param tone Active tone for triggering Trivia Game.
     */
    @Keep
    void onTriviaGameStarted(@NonNull CUETone tone);

    /**
     * Called if there is a failure or timeout with the Trivia API.
     */
    @Keep
    void onTriviaGameCanceled();

    /**
     * Called if the user reached the end of the trivia game.
     *
     * @param playerWon Boolean flag representing if the player won the trivia game.
     */
    @Keep
    void onTriviaGameEnded(boolean playerWon);
}
