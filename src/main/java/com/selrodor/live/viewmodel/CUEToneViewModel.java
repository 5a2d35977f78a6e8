/*
 * Exposes tone triggers from a CueToneMediator, which getTrigger returns directly as
 * LiveData<CUETone>. The mediator receives CUEData through setCueData and is fired either by index
 * or by trigger string. The constructor and setCueData are package-private, so instances come from
 * CUEViewModelFactory, which wires in the data.
 */
package com.selrodor.live.viewmodel;

import android.app.Application;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;

public class CUEToneViewModel extends AndroidViewModel {

    @NonNull
    private final CueToneMediator toneTrigger;

    CUEToneViewModel(@NonNull Application application) {
        super(application);
        toneTrigger = new CueToneMediator(application);
    }

    void setCueData(@NonNull LiveData<CUEData> cueData) {
        toneTrigger.observeData(cueData);
    }

    @Keep
    @NonNull
    public LiveData<CUETone> getTrigger() {
        return toneTrigger;
    }

    /**
     * @param index must be greater than 0
     */
    @Keep
    @MainThread
    public void processTone(@IntRange(from = 1) int index) {
        toneTrigger.fireTriggerable(index);
    }

    @Keep
    @MainThread
    public void processTone(@NonNull String trigger) {
        toneTrigger.fireTrigger(trigger);
    }
}
