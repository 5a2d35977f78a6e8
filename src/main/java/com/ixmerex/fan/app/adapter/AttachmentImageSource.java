/*
 * Turns a preference-ordered list of attachments into one image URI: the first non-null attachment
 * with a non-empty URL wins. Null comes back when none qualifies.
 */
package com.ixmerex.fan.app.adapter;

import android.net.Uri;

import com.ixmerex.fan.app.model.ImageSource;
import com.ixmerex.fan.model.realm.Attachment;
import com.google.common.base.Strings;

/** The first of the given attachments that has a URL. */
public class AttachmentImageSource implements ImageSource {

    private final Attachment[] attachments;

    public AttachmentImageSource(Attachment... attachments) {
        this.attachments = attachments;
    }

    @Override
    public Uri getImageUri() {
        // Varargs can still be called with an explicit null array, which means no image.
        if (attachments == null) {
            return null;
        }
        for (Attachment attachment : attachments) {
            if (attachment != null && !Strings.isNullOrEmpty(attachment.getUrl())) {
                return Uri.parse(attachment.getUrl());
            }
        }
        return null;
    }
}
