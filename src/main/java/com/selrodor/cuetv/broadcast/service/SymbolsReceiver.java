/*
 * Adapts engine results to the broadcast service. Each JSON string from the engine is parsed into
 * symbols and reported to the optional callback. When the symbols carry indices, those are
 * converted to bytes and broadcast.
 */
package com.selrodor.cuetv.broadcast.service;

import com.selrodor.cuetv.broadcast.utils.CUEBroadcastUtils;
import com.selrodor.engine.CUEReceiverCallbackInterface;
import com.selrodor.model.CUESymbols;

import kotlin.jvm.internal.Intrinsics;

final class SymbolsReceiver implements CUEReceiverCallbackInterface {

    private final CUESymbolsCallback callback;
    private final CUEBroadcastService service;

    public SymbolsReceiver(CUESymbolsCallback symbolsCallback, CUEBroadcastService service) {
        this.callback = symbolsCallback;
        this.service = service;
    }

    @Override
    public void run(String json) {
        Intrinsics.checkParameterIsNotNull(json, "json");

        CUEBroadcastUtils broadcastUtils = CUEBroadcastUtils.INSTANCE;

        CUESymbols symbols = broadcastUtils.parse(json);

        // The callback may be null, since registration accepts none. It is notified before any
        // broadcast, so it sees symbols even when they carry no indices.
        if (callback != null) {
            callback.onCUESymbolDetected(symbols);
        }

        String indices = symbols.getIndices();
        if (indices != null) {
            byte[] array = broadcastUtils.convertIndicesToByteArray(indices);
            service.broadcast(array);
        }
    }
}
