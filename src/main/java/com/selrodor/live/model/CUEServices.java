/*
 * Groups the per-service configuration lists that Gson fills from the "services" object read by
 * CUEData. Each getter hands out a read-only view of its list, or null when that JSON key was
 * absent, so callers must check for null before iterating.
 */
package com.selrodor.live.model;

import androidx.annotation.Nullable;

import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.model.live.LiveController;
import com.selrodor.live.model.selfiecam.SelfieCam;
import com.selrodor.live.model.trivia.TriviaGame;
import com.selrodor.live.model.upn.CUEUpnContainer;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class CUEServices {

    /**
     * None of the five list fields has an initializer, so each stays null when its key is missing,
     * rather than becoming an empty list.
     */
    @SerializedName("lightShows")
    @Nullable private List<LightShow> mLightShows;
    @SerializedName("liveManagers")
    @Nullable private List<LiveController> mLiveControllers;
    @SerializedName("selfieCams")
    @Nullable private List<SelfieCam> mSelfieCams;
    @SerializedName("triviaGames")
    @Nullable private List<TriviaGame> mTriviaGames;
    @SerializedName("upns")
    @Nullable private List<CUEUpnContainer> mUpns;

    /**
     * Collections.unmodifiableList wraps the list rather than copying it: add or remove on the
     * result throws UnsupportedOperationException, yet its elements are the same objects held
     * here. The other getters follow the same pattern.
     */
    @Nullable
    public List<LightShow> getLightShows() {
        return mLightShows != null
            ? Collections.unmodifiableList(mLightShows)
            : null;
    }

    @Nullable
    public List<LiveController> getLiveControllers() {
        return mLiveControllers != null
                ? Collections.unmodifiableList(mLiveControllers)
                : null;
    }

    @Nullable
    public List<SelfieCam> getSelfieCams() {
        return mSelfieCams != null
            ? Collections.unmodifiableList(mSelfieCams)
            : null;
    }

    @Nullable
    public List<TriviaGame> getTriviaGames() {
        return mTriviaGames != null
            ? Collections.unmodifiableList(mTriviaGames)
            : null;
    }

    @Nullable
    public List<CUEUpnContainer> getUpns() {
        return mUpns != null
            ? Collections.unmodifiableList(mUpns)
            : null;
    }
}
