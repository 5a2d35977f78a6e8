/*
 * Shows one CUE notification that opens the given intent on tap, first making sure the
 * notification channel exists on Android O and later. On older versions the channel id is null,
 * and the builder's priority and vibrate defaults apply instead.
 */
package com.selrodor.live.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.selrodor.live.R;

/**
 * Creates and shows default CUE notifications
 *
 */
public class NotificationHelper {
    public static void show(@NonNull Context context, @NonNull String title, @Nullable String text, @Nullable Intent intent) {
        String id = createChannel(context);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls and
        // replaces its extras, so a tap opens with the latest intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The id comes from a single resource, so each call replaces the notification shown before
        // rather than adding another.
        int notificationId = context.getResources().getInteger(R.integer.cue_notification_id);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id)
                .setSmallIcon(R.drawable.cue_notification_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // notificationId is a unique int for each notification that you must define
        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
    }

    @Nullable
    private static String createChannel(@NonNull Context context) {
        // Channels exist only from API 26; before that the builder takes no channel id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        String channelId = context.getString(R.string.cue_notifications_channel_id);
        String channelName = context.getString(R.string.cue_notifications_channel_name);
        String channelDescription = context.getString(R.string.cue_notifications_channel_description);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.enableVibration(true);
        // Register the channel with the system; you can't change the importance
        // or other notification behaviors after this
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // Calling this on every show is allowed, because creating a channel whose id already
        // exists does not add a second one.
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }
}
