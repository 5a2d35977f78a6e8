package com.selrodor.cuetv.broadcast.service;

import androidx.annotation.Keep;

import com.selrodor.model.CUESymbols;

@Keep
public interface CUESymbolsCallback {

    /**
     * Is called when symbols structure is successfully parsed
     *
     * @param symbols parsed structure of symbols
     */
    void onCUESymbolDetected(CUESymbols symbols);
}
