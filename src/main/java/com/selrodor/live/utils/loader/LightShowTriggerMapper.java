/*
 * Indexes the light shows listed in the CUE data's services by each trigger symbol, so a symbol
 * can be resolved to the light show it starts.
 */
package com.selrodor.live.utils.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEServices;
import com.selrodor.live.model.CUETrigger;
import com.selrodor.live.model.lightshow.LightShow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LightShowTriggerMapper implements TriggerMapper<CUEData, Map<String, LightShow>> {

    @Nullable
    public Map<String, LightShow> mapLightShows(@NonNull CUEData cueData) {
        CUEServices services = cueData.getServices();
        // Missing services or a missing light-show list both yield null, while an empty list
        // yields an empty map.
        if (services == null) {
            return null;
        }

        List<LightShow> lightShows = services.getLightShows();
        if (lightShows == null) {
            return null;
        }

        Map<String, LightShow> symbolLightShowMap = new HashMap<>();
        for (LightShow lightShow : lightShows) {
            CUETrigger[] triggers = lightShow.getService().getTriggers();
            for (CUETrigger trigger : triggers) {
                String symbol = trigger.getSymbol();
                // A show with several triggers is stored under each of its symbols; if two shows
                // share a symbol, the later one overwrites the earlier.
                symbolLightShowMap.put(symbol, lightShow);
            }
        }

        return symbolLightShowMap;
    }
}
