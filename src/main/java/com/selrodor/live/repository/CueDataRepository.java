/*
 * Loads the CUE data JSON and parses it into CUEData with Gson on the IO executor. readJsonText
 * tries readCache first and falls back to the file named by R.string.cue_data_json_file. loadData
 * posts the parsed result into one LiveData shared by all calls.
 */
package com.selrodor.live.repository;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.lightshow.Flash;
import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.utils.IoUtils;
import com.selrodor.live.utils.loader.FlashJsonDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

public class CueDataRepository {
    private final MutableLiveData<CUEData> data = new MutableLiveData<>();
    private final Context                  context;
    private final Gson                     gson;

    public CueDataRepository(@NonNull Context context) {
        this.context = context;
        // Flash objects are built by FlashJsonDeserializer; every other type uses Gson's default
        // mapping.
        gson = new GsonBuilder().registerTypeAdapter(Flash.class, new FlashJsonDeserializer()).create();
    }

    @Nullable
    private String readJsonText() {
        // readCache returns null, so the text always comes from the file.
        String jsonText = readCache();
        if (jsonText == null) {
            jsonText = IoUtils.readFile(context, context.getString(R.string.cue_data_json_file));
        }
        return jsonText;
    }

    public LiveData<CUEData> loadData() {
        AppExecutors.getInstance().getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String jsonText = readJsonText();
                // Null or empty text posts nothing, so observers keep whatever value they already
                // had.
                if (TextUtils.isEmpty(jsonText)) {
                    return;
                }

                try {
                    CUEData cueData = gson.fromJson(jsonText, CUEData.class);
                    data.postValue(cueData);
                } catch (JsonSyntaxException e) {
                    // A parse failure posts null, which lets observers tell a broken file from no
                    // answer yet.
                    data.postValue(null);
                    Log.e("FetchCueDataRepository", "Fail to parse data", e);
                }
            }
        });
        return data;
    }

    @Nullable
    private String readCache() {
        return null;
    }
}
