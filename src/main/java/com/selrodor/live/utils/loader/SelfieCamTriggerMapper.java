/*
 * Builds a map from trigger symbol to the selfie cam whose service declares that trigger, using
 * the selfie cams listed in the CUE data's services.
 */
package com.selrodor.live.utils.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEServices;
import com.selrodor.live.model.CUETrigger;
import com.selrodor.live.model.selfiecam.SelfieCam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfieCamTriggerMapper implements TriggerMapper<CUEData, Map<String, SelfieCam>> {

    @Nullable
    public Map<String, SelfieCam> mapSelfieCams(@NonNull CUEData cueData) {
        CUEServices services = cueData.getServices();
        // Null, not an empty map, signals that the services or their selfie-cam list are absent.
        if (services == null) {
            return null;
        }

        List<SelfieCam> selfieCams = services.getSelfieCams();
        if (selfieCams == null) {
            return null;
        }

        Map<String, SelfieCam> symbolSelfieCamMap = new HashMap<>();
       for (SelfieCam selfieCam : selfieCams) {
            CUETrigger[] triggers = selfieCam.getService().getTriggers();
            for (CUETrigger trigger : triggers) {
                String symbol = trigger.getSymbol();
                // Each of a cam's triggers adds its own entry; for a symbol repeated across cams,
                // put keeps the last cam in list order.
                symbolSelfieCamMap.put(symbol, selfieCam);
            }
        }

        return symbolSelfieCamMap;
    }
}
