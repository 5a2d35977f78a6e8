/*
 * Provides an observer that ignores every value and a way to re-register an observer under a new
 * owner.
 */
package com.selrodor.live.utils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

@Keep
public class LiveDataUtils {

    @Keep
    public static <T> Observer<T> createDumbObserver() {
        return new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // do nothing
            }
        };
    }

    @Keep
    public static <T> void reObserve(@NonNull LiveData<T> liveData,
                                     @NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        // Removing first avoids the exception LiveData throws when one observer is added with a
        // different owner, and it leaves exactly one registration.
        liveData.removeObserver(observer);
        liveData.observe(owner, observer);
    }
}
