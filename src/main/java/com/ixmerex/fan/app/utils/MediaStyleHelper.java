/*
 * Builds a notification builder prefilled from the metadata of a media session's controller.
 * Title, subtitle, description and large icon come from the metadata description. Tapping opens
 * the session activity, dismissing sends a stop media-button intent, and the content is public on
 * the lock screen.
 */
package com.ixmerex.fan.app.utils;

import android.content.Context;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.ixmerex.fan.app.App;

public class MediaStyleHelper {

    public static NotificationCompat.Builder from(Context context,
                                                  MediaSessionCompat mediaSession) {
        MediaControllerCompat controller = mediaSession.getController();
        // Metadata must already be set on the session, because getDescription is called on the
        // result without a null check.
        MediaMetadataCompat mediaMetadata = controller.getMetadata();
        MediaDescriptionCompat description = mediaMetadata.getDescription();

        // App.appId() is passed as the notification channel id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, App.appId());

        builder.setContentTitle(description.getTitle())
                .setContentText(description.getSubtitle())
                .setSubText(description.getDescription())
                .setLargeIcon(description.getIconBitmap())
                .setContentIntent(controller.getSessionActivity())
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context,
                        PlaybackStateCompat.ACTION_STOP))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        return builder;
    }
}
