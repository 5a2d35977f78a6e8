package com.ixmerex.fan.app.adapter;

import android.net.Uri;

import com.ixmerex.fan.app.model.ImageSource;
import com.ixmerex.fan.model.realm.Place;

/** A place's card image, or its main image when it has no card image. */
public class CardModelImageSource implements ImageSource {

    private final Place place;

    public CardModelImageSource(Place place) {
        this.place = place;
    }

    @Override
    public Uri getImageUri() {
        return place == null ? null : new AttachmentImageSource(place.getCardImage(), place.getImage()).getImageUri();
    }
}
