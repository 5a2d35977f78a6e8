/*
 * Event with type code 5 that carries a media Uri and a flag saying whether it repeats.
 */
package com.selrodor.live.viewmodel.lightshow;

import android.net.Uri;

import androidx.annotation.NonNull;

public final class MediaUriEvent extends FlashEvent {

    @NonNull
    public final Uri uri;

    public final boolean repeat;

    MediaUriEvent(@NonNull Uri uri, boolean repeat) {
        super(5);

        this.uri = uri;
        this.repeat = repeat;
    }
}
