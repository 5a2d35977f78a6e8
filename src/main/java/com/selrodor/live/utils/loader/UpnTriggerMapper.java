/*
 * Maps each trigger symbol to the CUEUpnContainer whose service lists that trigger, taken from the
 * containers in the CUE data's services.
 */
package com.selrodor.live.utils.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEServices;
import com.selrodor.live.model.CUETrigger;
import com.selrodor.live.model.upn.CUEUpnContainer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpnTriggerMapper implements TriggerMapper<CUEData, Map<String, CUEUpnContainer>> {

    @Nullable
    public Map<String, CUEUpnContainer> mapUpns(@NonNull CUEData cueData) {
        CUEServices services = cueData.getServices();
        // Absent services or an absent container list give null rather than an empty map.
        if (services == null) {
            return null;
        }

        List<CUEUpnContainer> saches = services.getUpns();
        if (saches == null) {
            return null;
        }

        Map<String, CUEUpnContainer> symbolSacheMap = new HashMap<>();
        for (CUEUpnContainer container : saches) {
            CUETrigger[] triggers = container.getService().getTriggers();
            for (CUETrigger trigger : triggers) {
                String symbol = trigger.getSymbol();
                // Each container is entered once per trigger; when two containers share a symbol,
                // the later one in list order overwrites the earlier.
                symbolSacheMap.put(symbol, container);
            }
        }

        return symbolSacheMap;
    }
}
