/*
 * Shows a local notification with the given title and text. Tapping it opens the activity class of
 * the module's context and dismisses the notification.
 */
package com.zenritor.android.modules;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zenritor.android.utils.ExpUtils;

public class NotificationModule {

    /**
     * Every notification uses this one ID, so a new notification replaces the one already shown
     * instead of stacking.
     */
    public static final int EXP_NOTIFICATION_ID = 3412890;

    Context context;
    NotificationManager notificationManager;

    public NotificationModule( Context context ) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService( Context.NOTIFICATION_SERVICE );
    }

    public void sendLocalNotification( String alertBody, String title ) {
        // When the user taps on the notification, bring this Activity to front
        Intent intent = new Intent( context, context.getClass() );
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request code 0
        // before this one is made, so a tap uses this fresh intent.
        PendingIntent pendingIntent = PendingIntent.getActivity( context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT );

        // The small icon is looked up through ExpUtils by the resource name "notification_icon".
        Notification.Builder mBuilder = new Notification.Builder( context )
            .setSmallIcon( ExpUtils.getDrawableResource( context, "notification_icon" ) )
            .setAutoCancel( true )
            .setContentIntent( pendingIntent )
            .setContentTitle( title )
            .setContentText( alertBody );

        notificationManager.notify( EXP_NOTIFICATION_ID, mBuilder.build() );
    }

}
