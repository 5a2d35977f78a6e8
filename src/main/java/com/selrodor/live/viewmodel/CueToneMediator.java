/*
 * Merges trigger strings reported by tone processors into one LiveData stream of CUETone values.
 * Each CUEData emitted by a source added through observeData rebuilds the per-type trigger maps,
 * an id index of triggerable services and the demo tone table. Processors call back through
 * LocalToneResolver, which runs resolveTone and posts the result. Processors are started when the
 * mediator gains an active observer and stopped when it loses it. resolveTone checks, in order:
 * empty trigger, live tone type, demo triggers, UPNs with a per-trigger cooldown, trivia games,
 * light shows and selfie cams, and otherwise returns an empty tone.
 */
package com.selrodor.live.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEServices;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.CUETriggerable;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.model.selfiecam.SelfieCam;
import com.selrodor.live.model.trivia.TriviaGame;
import com.selrodor.live.model.upn.CUEUpnContainer;
import com.selrodor.live.utils.loader.LightShowTriggerMapper;
import com.selrodor.live.utils.loader.SelfieCamTriggerMapper;
import com.selrodor.live.utils.loader.TriviaGameTriggerMapper;
import com.selrodor.live.utils.loader.UpnTriggerMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mixes tones from all tone processors into one stream of {@link CUETone} values.
 * Demo triggers are listed in the {@code cue_demo_triggers} string array.
 */
class CueToneMediator extends MediatorLiveData<CUETone> {

    /**
     * Callbacks to receive tones from processors.
     */
    interface ToneResolver {
        /**
         * Implemented by LocalToneResolver; a toneType of 1 passes the trigger through as a live
         * tone, and any other value goes through the lookups in resolveTone.
         */
        void resolve(int toneType, @NonNull String trigger, long timestamp);
    }

    /**
     * Holds the application context taken in the constructor, used for the demo trigger and demo
     * tone resource lookups.
     */
    @NonNull
    private final Context context;
    @NonNull
    private final LocalToneResolver resolver = new LocalToneResolver();
    /**
     * Filled once in the constructor, then started and stopped as a group by onActive and
     * onInactive.
     */
    private final List<ToneProcessor> processors = new ArrayList<>();

    private @NonNull final LightShowTriggerMapper lightShowLoader = new LightShowTriggerMapper();
    private @NonNull final SelfieCamTriggerMapper selfieCamLoader = new SelfieCamTriggerMapper();
    private @NonNull final TriviaGameTriggerMapper triviaLoader = new TriviaGameTriggerMapper();
    private @NonNull final UpnTriggerMapper upnLoader = new UpnTriggerMapper();

    /**
     * Last non-null data received; it is set even when its services are null, and in that case the
     * maps below keep their previous contents.
     */
    private @Nullable CUEData currentData;
    /**
     * Trigger-to-service maps rebuilt on each data change that has services; each is null until
     * the first such change, so every lookup checks for null first.
     */
    private @Nullable Map<String, LightShow> lightShowsByTrigger;
    private @Nullable Map<String, SelfieCam> selfieCamsByTrigger;
    private @Nullable Map<String, TriviaGame> triviaGamesByTrigger;
    private @Nullable Map<String, CUEUpnContainer> upnsByTrigger;

    /**
     * Services keyed by service id, read by fireTriggerable; a later service with the same id
     * replaces an earlier one.
     */
    private @NonNull final SparseArray<CUETriggerable> triggerables = new SparseArray<>();
    /**
     * Triggers from the cue_demo_triggers array, loaded once in the constructor; a trigger in this
     * set with no entry in demoTones resolves to an empty tone.
     */
    private @NonNull final Set<String> demoTriggers = new HashSet<>();
    /**
     * Demo trigger to service, rebuilt by loadDemoTones after the trigger maps, because
     * registerDemoTrigger looks services up in those maps.
     */
    private @NonNull final Map<String, CUETriggerable> demoTones = new HashMap<>();

    // UPN cooldown tracking, keyed by trigger
    private @NonNull final Map<String, Long> lastFiredTimes = new HashMap<>();
    /**
     * Registered by observeData and run for each value an added source emits.
     */
    @NonNull
    private final Observer<CUEData> servicesObserver = new Observer<CUEData>() {
        @Override
        public void onChanged(@Nullable CUEData data) {
            onServicesChanged(data);
        }

        private void onServicesChanged(@Nullable CUEData data) {
            // A null value leaves every cache untouched.
            if (data == null) return;
            currentData = data;

            final CUEServices services = data.getServices();
            // With no services, currentData is updated but the maps, index and demo tones still
            // reflect the previous data.
            if (services == null) return;

            // Build services cache
            lightShowsByTrigger = lightShowLoader.mapLightShows(data);
            selfieCamsByTrigger = selfieCamLoader.mapSelfieCams(data);
            triviaGamesByTrigger = triviaLoader.mapTriviaGames(data);
            upnsByTrigger = upnLoader.mapUpns(data);

            // Cleared before reindexing so ids from earlier data do not remain; lists are indexed
            // as light shows, selfie cams, trivia games, UPNs, so on an id clash the later list
            // wins.
            triggerables.clear();
            indexTriggerables(services.getLightShows());
            indexTriggerables(services.getSelfieCams());
            indexTriggerables(services.getTriviaGames());
            indexTriggerables(services.getUpns());

            // Must follow the map rebuild above, since demo registration resolves triggers through
            // those maps.
            loadDemoTones(data);
        }
    };

    CueToneMediator(@NonNull Context context) {

        this.context = context.getApplicationContext();
        collectDemoTriggers(this.context);

        // Both receivers report through the same resolver, so their tones share one resolution
        // path and one cooldown table.
        processors.add(new EngineTriggerReceiver(context, this.resolver));

        BleTriggerReceiver demoCue = new BleTriggerReceiver(context, this.resolver);
        processors.add(demoCue);

    }

    /**
     * Starts every processor once the mediator has an active observer, so triggers are only
     * listened for while tones are consumed.
     */
    @Override
    protected void onActive() {
        super.onActive();
        for (ToneProcessor processor : processors) {
            processor.start();
        }
    }

    @Override
    protected void onInactive() {
        // Processors are stopped before the superclass hook runs, the reverse of the order in
        // onActive.
        for (ToneProcessor processor : processors) {
            processor.stop();
        }
        super.onInactive();
    }


    private void collectDemoTriggers(@NonNull Context context) {
        Resources resources = context.getResources();
        String[] triggers = resources.getStringArray(R.array.cue_demo_triggers);
        Collections.addAll(demoTriggers, triggers);
    }


    /**
     * For each of the three demo types, the trigger named in the data is tried first and the
     * trigger from the string resources is the fallback.
     */
    private void loadDemoTones(@NonNull CUEData data) {
        demoTones.clear();
        final Resources resources = context.getResources();
        {
            final String lightshowTrigger = resources.getString(R.string.cue_demo_ls_trigger_03);
            registerDemoTrigger(CUETriggerable.TYPE_LIGHTSHOW, data.getDemoTriggerLightShow(), lightshowTrigger);
        }
        {
            final String selfieCamTrigger = resources.getString(R.string.cue_demo_sc_trigger_03);
            registerDemoTrigger(CUETriggerable.TYPE_SELFIECAM, data.getDemoTriggerSelfieCam(), selfieCamTrigger);
        }
        {
            final String triviaTrigger = resources.getString(R.string.cue_demo_trivia_trigger_03);
            registerDemoTrigger(CUETriggerable.TYPE_TRIVIA, data.getDemoTriggerTrivia(), triviaTrigger);
        }
    }

    // type 2: light show, 3: selfie cam, 4: trivia game
    private void registerDemoTrigger(
            int type,
            @Nullable String trigger,
            @Nullable String backupTrigger) {
        // When the data names no trigger, the backup is tried once; passing null as the next
        // backup stops further recursion.
        if (trigger == null) {
            if (backupTrigger != null) {
                registerDemoTrigger(type, backupTrigger, null);
            }
            return;
        }
        Object service = null;
        switch (type) {
            case CUETriggerable.TYPE_LIGHTSHOW:
                if (lightShowsByTrigger != null) {
                    service = lightShowsByTrigger.get(trigger);
                }
                break;
            case CUETriggerable.TYPE_SELFIECAM:
                if (selfieCamsByTrigger != null) {
                    service = selfieCamsByTrigger.get(trigger);
                }
                break;
            case CUETriggerable.TYPE_TRIVIA:
                if (triviaGamesByTrigger != null) {
                    service = triviaGamesByTrigger.get(trigger);
                }
                break;
            // Types other than the three handled ones register nothing and do not try the backup.
            default:
                return;
        }
        // If the primary trigger has no service, the backup is tried once. Example: the data names
        // trivia trigger X, which is absent from triviaGamesByTrigger; the call recurses with the
        // resource trigger, and if that is absent too, nothing is registered.
        if (service != null) {
            demoTones.put(trigger, (CUETriggerable) service);
        } else if (backupTrigger != null) {
            registerDemoTrigger(type, backupTrigger, null);
        }
    }


    /**
     * A null list is skipped; each entry is stored under its service's id.
     */
    private void indexTriggerables(@Nullable List<? extends CUETriggerable> triggerableList) {
        if (triggerableList == null) {
            return;
        }
        for (CUETriggerable triggerable : triggerableList) {
            this.triggerables.put(triggerable.getService().getId(), triggerable);
        }
    }


    /**
     * Adds a data source to this mediator.
     *
     * @param data received data to import and use
     */
    void observeData(@NonNull LiveData<CUEData> data) {
        // Each CUEData from the source goes to servicesObserver; as with any MediatorLiveData
        // source, it is observed only while this mediator is active.
        addSource(data, this.servicesObserver);
    }

    /**
     * Resolves a trigger and posts the resulting tone.
     *
     * @param trigger trigger to resolve
     */
    void fireTrigger(@NonNull String trigger) {
        // Resolves with tone type 0 and a zero timestamp, so the trigger is never taken as a live
        // tone.
        CUETone cueEvent = resolveTone(0, trigger, 0);
        // postValue hands the tone to the main thread; when several posts arrive before it runs,
        // observers see only the last one.
        postValue(cueEvent);
    }

    /**
     * Posts a tone for the service with the given id.
     *
     * @param id id of the service
     */
    void fireTriggerable(@IntRange(from = 1) int id) {
        // An unknown id posts nothing.
        CUETriggerable triggerable = this.triggerables.get(id);
        if (triggerable != null) {
            // The tone is built from the service's id and type, with an empty trigger.
            CUETone cueEvent = CUETone.fromLightShow(triggerable.getService().getId(), "", triggerable.getType());
            postValue(cueEvent);
        }
    }

    private CUETone resolveTone(int toneType, @NonNull String trigger, long timestamp) {
        // An empty or null trigger gives an empty tone whose trigger is an empty string.
        if (TextUtils.isEmpty(trigger)) {
            return CUETone.empty("");
        }

        // Pass Live Tone straight through
        if (1 == toneType) {
            return CUETone.live(trigger);
        }

        // Demo cue
        if (demoTones.containsKey(trigger)) {
            CUETriggerable triggerable = demoTones.get(trigger);
            if (triggerable == null) {
                return CUETone.empty(trigger);
            }
            return CUETone.demo(triggerable, trigger, timestamp);
        } else if (demoTriggers.contains(trigger)) {
            // Known demo trigger without a registered service
            return CUETone.empty(trigger);
        }

        // If it is not live or demo, do trigger checking

        // UPNS
        if (upnsByTrigger != null && upnsByTrigger.containsKey(trigger)) {
            // Cooldown example: cooldown 5000 and last fire at 1000. A fire at 3000 has elapsed
            // 2000, which is under 5000, so it returns an empty tone and leaves the stored time
            // alone. A fire at 7000 has elapsed 6000, passes, and records 7000.
            final CUEUpnContainer upnContainer = upnsByTrigger.get(trigger);
            final long cooldown   = upnContainer.getUpn().getCooldown(); // milliseconds
            final long now        = System.currentTimeMillis();
            final boolean hasCooldown = cooldown > 0;

            // Check cooldown: only allow fire if not in cooldown period
            if (lastFiredTimes.containsKey(trigger)) {
                // With a cooldown of zero or less no time is ever recorded, so the trigger fires
                // every time.
                final long lastFired = lastFiredTimes.get(trigger);
                final long elapsed   = now - lastFired;
                if (hasCooldown && elapsed < cooldown) {
                    // Still in cooldown period - suppress the cue
                    return CUETone.empty(trigger);
                }
            }

            // Only record fire time when a cooldown is configured
            if (hasCooldown) {
                // Only fires that pass reset the window; suppressed fires keep the earlier time,
                // so the cooldown runs from the last tone actually produced.
                lastFiredTimes.put(trigger, now);
            }
            return CUETone.fromTrigger(upnContainer, trigger, timestamp);
        }

        // Trivia Games
        if (triviaGamesByTrigger != null && triviaGamesByTrigger.containsKey(trigger)) {
            // The lookup order of trivia, then light show, then selfie cam decides which service
            // wins when one trigger appears in several maps.
            return CUETone.fromTrigger(triviaGamesByTrigger.get(trigger), trigger, timestamp);
        }

        // Light Shows
        if (lightShowsByTrigger != null && lightShowsByTrigger.containsKey(trigger)) {
            return CUETone.fromTrigger(lightShowsByTrigger.get(trigger), trigger, timestamp);
        }

        // Selfie Cam
        if (selfieCamsByTrigger != null && selfieCamsByTrigger.containsKey(trigger)) {
            return CUETone.fromTrigger(selfieCamsByTrigger.get(trigger), trigger, timestamp);
        }

        // Return an empty tone for unknown triggers
        return CUETone.empty(trigger);
    }


    /**
     * Given to each processor; it resolves on whatever thread calls resolve, and postValue moves
     * the result to the main thread.
     */
    private class LocalToneResolver implements ToneResolver {
        @Override
        public void resolve(int toneType, @NonNull String trigger, long timestamp) {
            CUETone resolved = resolveTone(toneType, trigger, timestamp);
            postValue(resolved);
        }
    }
}
