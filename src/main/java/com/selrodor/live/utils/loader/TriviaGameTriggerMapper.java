/*
 * Resolves trigger symbols to trivia games: every trigger of every trivia game in the CUE data's
 * services becomes a key pointing at its game.
 */
package com.selrodor.live.utils.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEServices;
import com.selrodor.live.model.CUETrigger;
import com.selrodor.live.model.trivia.TriviaGame;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TriviaGameTriggerMapper implements TriggerMapper<CUEData, Map<String, TriviaGame>> {

    @Nullable
    public Map<String, TriviaGame> mapTriviaGames(@NonNull CUEData cueData) {
        CUEServices services = cueData.getServices();
        if (services == null) {
            return null;
        }

        List<TriviaGame> triviaGames = services.getTriviaGames();
        // A null games list ends the mapping with null; an empty list still produces an empty map
        // below.
        if (triviaGames == null) {
            return null;
        }

        Map<String, TriviaGame> symbolTriviaGameMap = new HashMap<>();
        for (TriviaGame triviaGame : triviaGames) {
            CUETrigger[] triggers = triviaGame.getService().getTriggers();
            for (CUETrigger trigger : triggers) {
                String symbol = trigger.getSymbol();
                // A duplicate symbol keeps only the last game seen, since HashMap.put replaces the
                // prior value.
                symbolTriviaGameMap.put(symbol, triviaGame);
            }
        }

        return symbolTriviaGameMap;
    }
}
