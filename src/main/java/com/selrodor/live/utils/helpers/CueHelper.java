/*
 * Static helpers for the CUE data feature. The API key is kept in the private "cue_config"
 * preferences and falls back to a string resource, and getEndpointUrl builds the data URL from it.
 * loadCueData chains a CueDataFetcher download into a CueDataRepository read through LiveData. The
 * remaining methods match a triggerable's service triggers by symbol, open a mail chooser or read
 * the device's Android ID.
 */
package com.selrodor.live.utils.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.selrodor.live.R;
import com.selrodor.live.common.StringPair;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEService;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.CUETrigger;
import com.selrodor.live.model.CUETriggerable;
import com.selrodor.live.repository.CueDataFetcher;
import com.selrodor.live.repository.CueDataRepository;

import java.util.List;

public class CueHelper {

    /**
     * Opens a chooser for apps that handle a plain-text ACTION_SEND, prefilled with the recipient
     * and a subject from resources.
     */
    public static void sendEmail(@NonNull Context context, @NonNull String email) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_subject));
        context.startActivity(Intent.createChooser(intent, "Send mail..."));
    }

    /**
     * A null key removes the stored entry, so getApiKey falls back to the resource default again;
     * writes are applied asynchronously.
     */
    public static void saveApiKey(@NonNull Context context, @Nullable String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences("cue_config", Context.MODE_PRIVATE);
        if (apiKey == null) {
            prefs.edit().remove("cue:apiKey").apply();
        }
        else {
            prefs.edit().putString("cue:apiKey", apiKey).apply();
        }
    }

    @SuppressLint("HardwareIds")
    @NonNull
    public static String getAndroidId(@NonNull Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True when the resolved key, whether stored or from resources, still equals the placeholder
     * literal.
     */
    public static boolean hasDefaultApiKey(@NonNull Context context) {
        return "YOUR_DEFAULT_API_KEY".equals(getApiKey(context));
    }

    /**
     * When the fetcher's LiveData emits true, switchMap swaps in a new repository's data; false
     * yields an empty MutableLiveData that never emits, so observers see nothing until a later
     * true. The endpoint URL is resolved here, so this throws in the same case as getEndpointUrl.
     */
    public static LiveData<CUEData> loadCueData(@NonNull Context context) {
        CueDataFetcher dataFetcher = new CueDataFetcher(context);
        StringPair pair = new StringPair(getEndpointUrl(context), context.getString(R.string.cue_data_json_file));
        return Transformations.switchMap(dataFetcher.load(pair), new Function<Boolean, LiveData<CUEData>>() {
            @Override
            public LiveData<CUEData> apply(@NonNull Boolean isLoaded) {
                if (isLoaded) {
                    CueDataRepository repository = new CueDataRepository(context);
                    return repository.loadData();
                }

                return new MutableLiveData<>();
            }
        });
    }

    /**
     * Formats the endpoint template resource with the API key; throws IllegalStateException when
     * the key resolves to null.
     */
    @NonNull
    public static String getEndpointUrl(@NonNull Context context) {
        String apiKey = getApiKey(context);
        if (apiKey == null) {
            throw new IllegalStateException("Please add API key: <string name=\"cue_client_api_key\">API KEY HERE</string>");
        }

        return context.getString(R.string.cue_endpoint_url_template, apiKey);
    }

    /**
     * Prefers the key saved by saveApiKey and otherwise returns the cue_client_api_key string
     * resource.
     */
    @NonNull
    public static String getApiKey(@NonNull Context context) {
        return context.getSharedPreferences("cue_config", Context.MODE_PRIVATE)
                      .getString("cue:apiKey", context.getString(R.string.cue_client_api_key));
    }

    /**
     * Returns the first service trigger whose symbol equals matchSymbol, or null when none does.
     */
    public static CUETrigger findTrigger(@NonNull CUETriggerable triggerable, @NonNull String matchSymbol) {
        for (CUETrigger trigger : triggerable.getService().getTriggers()) {
            if (trigger.getSymbol().equals(matchSymbol)) {
                return trigger;
            }
        }

        return null;
    }

    /**
     * Returns triggerableTime plus the matching trigger's offset, so 10000 with an offset of 2500
     * gives 12500. A null name or no matching symbol also yields 0.
     */
    public static long getTriggerTime(@NonNull CUETriggerable triggerable,
                                      @Nullable String triggerName,
                                      long triggerableTime) {
        if (triggerName == null) {
            return 0;
        }

        for (CUETrigger trigger : triggerable.getService().getTriggers()) {
            if (trigger.getSymbol()
                       .equals(triggerName)) {
                return triggerableTime + trigger.getTimeOffset();
            }
        }

        return 0;
    }

    public static boolean matchesTone(@NonNull CUETriggerable triggerable, @NonNull CUETone tone) {
        String matchesTrigger = tone.getTrigger();
        CUEService service = triggerable.getService();
        boolean hasMatchesTrigger = !TextUtils.isEmpty(matchesTrigger);

        // A tone without a trigger is matched by the service id.
        if (!hasMatchesTrigger) {
            return service.getId() == tone.getId();
        }

        // With a non-empty trigger, the tone matches when any service trigger has that symbol.
        CUETrigger[] triggers = service.getTriggers();

        for (CUETrigger trigger : triggers) {
            if (trigger.getSymbol()
                       .equals(matchesTrigger)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True as soon as any service trigger's symbol equals any listed name; a null or empty list
     * gives false. The work grows with the number of triggers times the number of names.
     */
    public static boolean hasAnyTrigger(@NonNull CUETriggerable triggerable, @Nullable List<String> matchesTriggers) {
        if ((matchesTriggers == null || matchesTriggers.isEmpty())) {
            return false;
        }

        CUETrigger[] triggers = triggerable.getService().getTriggers();

        for (CUETrigger trigger : triggers) {
            for (String matchesTrigger : matchesTriggers) {
                if (trigger.getSymbol()
                           .equals(matchesTrigger)) {
                    return true;
                }
            }
        }

        return false;
    }
}
