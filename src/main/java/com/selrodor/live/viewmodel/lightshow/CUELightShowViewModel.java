/*
 * Plays light shows on screen by pairing a FlashScheduler, which times a show's flashes against
 * the wall clock on the main looper, with a FlashDispatcher, which turns flashes into FlashEvent
 * values for observers of getFlashEvents. playTone either starts a show from a detected tone or
 * runs a live-controller flash at once. Schedule callbacks then update the active status and emit
 * each flash as it falls due. When a show starts, flashes already over are first fed through
 * dispatchFlash, and the started event replays what the dispatcher kept from them.
 */
package com.selrodor.live.viewmodel.lightshow;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.lightshow.Flash;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.model.live.CUELiveTrigger;
import com.selrodor.live.model.live.LiveController;
import com.selrodor.live.utils.helpers.CueHelper;
import com.selrodor.live.viewmodel.SingleLiveEvent;

import java.util.List;

public class CUELightShowViewModel extends AndroidViewModel {

    /**
     * Set to true when a show starts and to false when it completes.
     */
    private final MutableLiveData<Boolean> active = new SingleLiveEvent<>();

    /**
     * Written with setValue from the dispatcher's sink, so it must be reached on the main thread,
     * where the scheduler's handler runs.
     */
    private final MutableLiveData<FlashEvent> flashEvents = new SingleLiveEvent<>();
    @NonNull
    private FlashScheduler flashScheduler = new FlashScheduler(new FlashScheduler.ScheduleListener() {
        @Override
        public void handleSchedule(@NonNull FlashScheduler.ScheduleEvent event) {
            CUELightShowViewModel.this.handleSchedule(event);
        }

        @Override
        public void dispatchFlash(@NonNull FlashScheduler.ScheduleEvent event) {
            CUELightShowViewModel.this.dispatchFlash(event);
        }
    });
    @NonNull
    private FlashDispatcher flashDispatcher = new FlashDispatcher(new FlashDispatcher.FlashEventSink() {
        @Override
        public void onEvent(@Nullable FlashEvent flashEvent) {
            flashEvents.setValue(flashEvent);
        }
    });

    public CUELightShowViewModel(@NonNull Application application) {
        super(application);
    }



    /**
     * Listen to status of light show playback
     *
     * @return active status
     */
    @NonNull
    public LiveData<Boolean> getActive() {
        return active;
    }

    /**
     * Cancels all pending flash messages; onCleared also calls it so no scheduled flash runs after
     * the ViewModel is cleared.
     */
    @MainThread
    public void stopShow() {
        flashScheduler.stop();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopShow();
    }

    @NonNull
    public LiveData<FlashEvent> getFlashEvents() {
        return flashEvents;
    }

    /**
     * Called only for flashes whose end time had already passed when the show started; the
     * dispatcher keeps some of their events for replay instead of emitting them.
     */
    private void dispatchFlash(@NonNull FlashScheduler.ScheduleEvent event) {
        Flash flash = event.getFlash();
        if (flash != null) {
            int type = event.getShow().getType();
            flashDispatcher.dispatch(type, flash);
        }
    }

    @Nullable
    public LightShow getCurrentShow() {
        return flashScheduler.getCurrentShow();
    }

    @MainThread
    private void startShow(@NonNull LightShow lightShow, @IntRange(from = 1) long startTime) {
        flashScheduler.start(lightShow, startTime);
    }


    // tone type 2: light show, 5: live controller
    @MainThread
    @SuppressLint("SwitchIntDef")
    public boolean playTone(@NonNull CUEData data, @NonNull com.selrodor.live.model.CUETone tone) {
        final String trigger = tone.getTrigger();
        switch (tone.getType()) {
            case 2:
                List<LightShow> lightShows = data.getServices().getLightShows();
                if (lightShows == null) return false;
                // The first light show containing the trigger is used, and any later matches are
                // ignored.
                for (LightShow lightShow : lightShows) {
                    if (CueHelper.findTrigger(lightShow, trigger) != null) {
                        // The trigger's time is subtracted from the tone's timestamp to get the
                        // show's start. Example: timestamp 10000 and trigger time 2500 give a
                        // start of 7500, so a flash at offset 3000 falls due at 10500.
                        long triggerTime = CueHelper.getTriggerTime(lightShow, tone.getTrigger(), tone.getDetectionLatency());
                        long timestamp = tone.getTimestamp();
                        startShow(lightShow, timestamp - triggerTime);
                        return true;
                    }
                }
                break;
            case 5:
                // A live trigger runs its flash at once through the processor for the controller's
                // type, without the scheduler.
                List<LiveController> liveControllers = data.getServices().getLiveControllers();
                if (liveControllers == null) return false;
                for (LiveController liveController : liveControllers) {
                    List<CUELiveTrigger> liveTriggers = liveController.getTriggers();
                    if (liveTriggers == null) continue;
                    for (CUELiveTrigger liveTrigger : liveTriggers) {
                        if (liveTrigger.getSymbol().equals(trigger)) {
                            flashDispatcher.stopFlash(liveController.getType(), liveTrigger.getFlash());
                            return true;
                        }
                    }
                }
                return false;
        }
        // Types other than 2 and 5 return false, as do light show tones with no matching show.
        return false;
    }

    // event type 0: started, 1: next flash, 2: completed
    private void handleSchedule(@NonNull FlashScheduler.ScheduleEvent event) {
        switch (event.getType()) {
            case 0:
                // The started event arrives after all catch-up flashes have gone to dispatchFlash,
                // so clearActive replays the last kept event of each retained type and then
                // empties the store.
                active.postValue(true);
                flashDispatcher.clearActive();
                break;
            case 1:

                Flash flash = event.getFlash();
                if (flash != null) {
                    int type = event.getShow().getType();
                    // The flash's events go straight to flashEvents in the order the processor
                    // returns them.
                    flashDispatcher.stopFlash(type, flash);
                }

                break;
            case 2:

                // Notify observers that playback has finished
                active.postValue(false);

                break;
        }
    }

}
