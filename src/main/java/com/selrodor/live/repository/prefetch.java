/*
 * Checks one resource in the background. ImageResourceUtils classifies it, and any type other than
 * "unknown" is passed to ensureCached. Each loadResource call returns a fresh LiveData that
 * receives a single PrefetchResult holding the resource, its type and whether it is loaded.
 */
package com.selrodor.live.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.utils.helpers.ImageResourceUtils;

/**
 * Determines a resource's type and makes sure known resources are cached.
 */
public class prefetch {

    private Context context;

    public prefetch(@NonNull final Context context) {
        this.context = context;
    }

    public LiveData<PrefetchResult> loadResource(@NonNull String resource) {
        final MutableLiveData<PrefetchResult> liveData = new MutableLiveData<>();

        AppExecutors.getInstance().getNetworkExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String type = ImageResourceUtils.getResourceType(resource);
                PrefetchResult  fr;

                // Unknown types skip caching and report loaded as false.
                if (type.equals("unknown")) {
                    fr = new PrefetchResult(resource, type, false);
                } else {
                    // The loaded flag is exactly what ensureCached returns.
                    boolean loaded = ImageResourceUtils.ensureCached(context, resource);
                    fr = new PrefetchResult(resource, type, loaded);
                }

                // Uses postValue because this runs on the network executor, not the main thread.
                liveData.postValue(fr);
            }
        });

        return liveData;
    }

    /**
     * Immutable result; the package-private constructor means only this package builds it.
     */
    public static class PrefetchResult {
        @NonNull
        private final String  url;
        private final String  type;
        private final boolean loaded;

        PrefetchResult(@NonNull String url, String type, boolean loaded) {
            this.url = url;
            this.type = type;
            this.loaded = loaded;
        }

        public String getType() {
            return type;
        }

        @NonNull
        public String getUrl() {
            return url;
        }

        public boolean isLoaded() {
            return loaded;
        }

        @NonNull
        @Override
        public String toString() {
            // Output is labelled CUEResource, listing url, type and loaded in that order.
            final StringBuilder sb = new StringBuilder("CUEResource{");
            sb.append("url='").append(url).append('\'');
            sb.append(", type='").append(type).append('\'');
            sb.append(", loaded=").append(loaded);
            sb.append('}');
            return sb.toString();
        }
    }
}
