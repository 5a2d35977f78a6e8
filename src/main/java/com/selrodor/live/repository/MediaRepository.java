/*
 * Runs media work off the main thread and reports each result through a new LiveData made for that
 * call. saveBytes and saveNamedFile hand their work to the shared IO executor, so
 * AppExecutors.init must have run first, and they post the outcome back with postValue.
 * emitAfterDelay uses a main-thread Handler instead. Since each call has its own LiveData, results
 * of separate calls never mix, and nothing is cancelled if the caller stops observing.
 */
package com.selrodor.live.repository;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.utils.helpers.SelfiePhotoUtils;

public class MediaRepository {

    private final Context context;

    public MediaRepository(@NonNull Context context) {
        this.context = context;
    }

    public static class ImageData {
        @NonNull
        final byte[] bytes;

        public ImageData(@NonNull byte[] bytes, int width) {
            this.bytes = bytes;
        }
    }

    public static class MediaItem {
        @NonNull
        final String name;
        @NonNull
        final Uri uri;
        @Nullable
        final String tag;

        public MediaItem(@NonNull String name, @NonNull Uri uri, @Nullable String tag) {
            this.name = name;
            this.uri = uri;
            this.tag = tag;
        }
    }

    public LiveData<Uri> saveBytes(@NonNull ImageData data) {
        MutableLiveData<Uri> saveResult = new MutableLiveData<>();
        AppExecutors.getInstance().getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // This runs on an IO thread, so the save never blocks the caller. postValue is
                // used because setValue may only be called on the main thread.
                Uri uri = SelfiePhotoUtils.savePhotoBytes(context, data.bytes);
                saveResult.postValue(uri);
            }
        });
        return saveResult;
    }

    public LiveData<Pair<String, Uri>> saveNamedFile(@NonNull MediaItem item) {
        MutableLiveData<Pair<String, Uri>> saveResult = new MutableLiveData<>();
        AppExecutors.getInstance().getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Uri uri = SelfiePhotoUtils.resizeWithFilter(context, item.uri, item.tag, 4, 5);
                // The item's name is paired with the result, so an observer can tell which item
                // finished even when no Uri comes back and the pair holds null.
                if (uri != null)
                    saveResult.postValue(new Pair<>(item.name, uri));
                else
                    saveResult.postValue(new Pair<>(item.name, null));
            }
        });
        return saveResult;

    }

    public LiveData<String> emitAfterDelay(@Nullable String value) {
        MutableLiveData<String> result = new MutableLiveData<>();
        // Null is posted at once. A value is posted 5000 ms later through a Handler on the main
        // looper, and that delayed post is not cancelled if the caller goes away.
        if (value == null) {
            result.postValue(null);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    result.postValue(value);
                }
            }, 5000);
        }
        return result;
    }
}
