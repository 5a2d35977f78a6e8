package com.ixmerex.fan.app.adapter;

import android.net.Uri;

import com.ixmerex.fan.app.model.ImageSource;
import com.ixmerex.fan.model.realm.Model;

/** The image of a stored record (event, arena, school ...); none for a missing record. */
public class ModelImageSource implements ImageSource {

    private final Model model;

    public ModelImageSource(Model model) {
        this.model = model;
    }

    @Override
    public Uri getImageUri() {
        return model == null ? null : new AttachmentImageSource(model.getImage()).getImageUri();
    }
}
