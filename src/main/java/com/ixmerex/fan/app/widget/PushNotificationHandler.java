/*
 * Receives OneSignal push payloads and turns each one into either a silent data refresh or a
 * visible system notification. handleNotification first checks two user preferences, then builds a
 * Notification from the payload. When there is no Notification, it schedules a STATS_UPDATED
 * broadcast after a random delay. Otherwise it picks the destination activity from the model and
 * view type and calls displayNotification, which builds the notification off the main thread,
 * optionally with a downloaded image. Promotions go through pushPromotion, which may fetch
 * promotion details before deciding whether to show anything.
 */
package com.ixmerex.fan.app.widget;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.selrodor.live.CUEActivity;
import com.flurry.android.FlurryAgent;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BracketActivity;
import com.ixmerex.fan.app.activity.EventDetailActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.LoadingActivity;
import com.ixmerex.fan.app.activity.PushNotificationActivity;
import com.ixmerex.fan.app.activity.ar.ArActivity;
import com.ixmerex.fan.app.activity.team.RosterDetailActivity;
import com.ixmerex.fan.app.model.Notification;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.app.service.FanXDebugger;
import com.ixmerex.fan.app.utils.AppUtils;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.common.base.Strings;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import timber.log.Timber;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import org.parceler.Parcels;

public class PushNotificationHandler implements OneSignal.NotificationReceivedHandler {
    private static final String LIVE_UPDATE = "LIVE_UPDATE";
    /**
     * One generator is shared by all instances to produce the ids passed to
     * NotificationManager.notify, so each posted notification usually gets its own id.
     */
    private static final Random RANDOM = new Random();
    private static boolean looperPrepared = false;
    /**
     * handleNotification sets imageUrl and message, and the background task in displayNotification
     * reads them later. That task uses whatever values the fields hold when it runs.
     */
    private String imageUrl;
    String message;
    OSNotificationPayload osPayload;
    Context context;
    EndpointService endpointService;

    public PushNotificationHandler(Context context){
        this.context = context;
    }

    @Override
    public void notificationReceived(OSNotification notification) {
        handleNotification(notification.payload);
    }

    public void handleNotification(OSNotificationPayload osPayload) {
        // determine if the user considers push notifications on or not
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Either preference being on is enough to continue. Both default to false, so when neither
        // is stored, every payload is dropped here.
        boolean doInit = prefs.getBoolean(context.getString(R.string.pref_livegame), false);
        boolean autoUpdatesInit = prefs.getBoolean(context.getString(R.string.pref_auto_notification), false);

        if(!(doInit || autoUpdatesInit) ) {
            return;
        }

        this.osPayload = osPayload;
        // The logger is initialised and dependencies are injected only after the preference check,
        // so rejected payloads skip both steps. Injection fills endpointService.
        DiagnosticLogger.initialize(context);
        MainApplication.component().inject(this);

        Notification notification = null;
        // A Notification is built only when the payload's f field is non-null. Without it, the
        // payload is handled as a live-update signal.
        if(osPayload.additionalData != null) {
            notification = new Notification(osPayload.additionalData);
            message = notification.getMessage();
        }

        if(notification == null){
            DiagnosticLogger.log("Live Update Notification");
            FanXDebugger.log(context, "Push Notification Received to Load Data");
            Timber.w("onReceive( ... ) -> message = live update");

            // The refresh broadcast is sent only while the app is in the foreground. The
            // silent-notification event is logged in either case.
            if(AppUtils.appInForeground(context)) {
                // The delay is a random value in [0, averageSeconds × 2 × 1000) ms. For example,
                // an average of 5 s gives averageDelay 10 and a delay below 10000 ms. With no
                // school or no average, the delay is 0 and the broadcast is posted at once.
                int delayForEventFetchMilliseconds = 0;
                School school = App.dataService().fetchSchool();
                int averageDelay = 0;
                if(school != null && school.getPostNotificationFetchDelayAverageSeconds() != null) {
                    averageDelay = school.getPostNotificationFetchDelayAverageSeconds().intValue() * 2;
                }
                if(averageDelay > 0) {
                    delayForEventFetchMilliseconds = new Random().nextInt(averageDelay * 1000);
                }

                // The runnable is posted to the main looper, so the broadcast runs on the UI
                // thread whatever thread delivered the payload.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new EndpointService(context).broadcastDataLoadSuccess("STATS_UPDATED", true, null);
                    }
                }, delayForEventFetchMilliseconds);
            }

            RemoteLogger.logLivePushNotificationReceivedEvent(RemoteLogger.RemoteLogEvent.silent_notification_received);


        } else {
            DiagnosticLogger.log("Notification received: " + osPayload.additionalData);
            FanXDebugger.log(context, "Push Notification Received to Show Content:" + message);
            Timber.w("onReceive( ... ) -> message = %s", osPayload.additionalData);

            RemoteLogger.logPushNotificationReceivedEvent(RemoteLogger.RemoteLogEvent.push_notification_received, notification);

            // imageUrl is stored before branching, so every display path, promotions included,
            // sees it.
            imageUrl = notification.getImageUrl();
            // The model type is checked first: promotions and augmented-reality content return
            // early. Next, a payload with no view type opens HomeActivity, and each known view
            // type maps to its own detail activity.
            if (ModelEnum.PROMOTION.equals(notification.getModelEnum())) {
                pushPromotion(notification);
                return;
            } else if (ModelEnum.AUGMENTED_REALITY.equals(notification.getModelEnum())) {
                displayNotification(notification, ArActivity.class, null);
                return;
            } else if (!notification.isViewTypePopulated()) {
                displayNotification(notification, HomeActivity.class, null);
                return;
            } else if (ViewType.PLACE.equals(notification.getViewType())) {
                // The stored place with the notification's id supplies the sub type, which
                // displayNotification uses to build the application context.
                displayNotification(notification, PushNotificationActivity.class, PlaceSubTypeEnum.fromString(App.dataService().fetchPlace(notification.getId()).getSubType()));
            } else if (ViewType.GAME.equals(notification.getViewType()) || ViewType.ACT.equals(notification.getViewType())) {
                displayNotification(notification, EventDetailActivity.class, null);
            } else if (ViewType.PLAYER.equals(notification.getViewType())) {
                displayNotification(notification, RosterDetailActivity.class, null);
            } else if (ViewType.COACH.equals(notification.getViewType())) {
                displayNotification(notification, RosterDetailActivity.class, null);
            } else if (ViewType.CUE.equals(notification.getViewType())) {
                displayNotification(notification, CUEActivity.class, null);
            } else if (ViewType.TOURNAMENT.equals(notification.getViewType()) ) {
                displayNotification(notification, BracketActivity.class, null);
            } else {
                displayNotification(notification, PushNotificationActivity.class, null);
            }
        }

        // Only the live-update path and the view-type branches reach this line; the three early
        // returns above skip it.
        FlurryAgent.onEndSession(context);
    }

    /**
     * In the foreground a promotion is shown only once its record is available locally, and it is
     * fetched first if missing. In the background it is shown straight away without that check.
     */
    protected void pushPromotion(final Notification notification) {
        if (AppUtils.appInForeground(context)) {
            Promotion promotion = App.dataService().fetchPromotion(notification.getId());

            if (promotion == null) {
                // request more detail
                AwsCallManager callManager = new AwsCallManager(context);
                callManager.addCall("promo detail", notification.getId());
                // The callback acts only on success, and then re-reads the promotion from local
                // data. If the promotion is still absent, nothing is shown. Failures and progress
                // updates are ignored.
                callManager.doCalls(new AwsCallManager.CallManagerCallback() {
                    @Override
                    public void onUpdate(String update) {

                    }

                    @Override
                    public void onFailure(String reason) {
                    }

                    @Override
                    public void onSuccess() {
                        // make sure we got the promotion!
                        Promotion pro = App.dataService().fetchPromotion(notification.getId());
                        if (pro == null) return;
                        handlePromotion(pro, notification);
                    }
                });
            } else {
                handlePromotion(promotion, notification);
            }
        } else {
            handleBackgroundPromotion(notification);
        }
    }

    /**
     * An in-venue-only promotion is displayed only when ContextEngine reports that the device is
     * inside the geofence. Any other promotion is always displayed.
     */
    private void handlePromotion(Promotion promotion, Notification notification) {
        if (promotion.isInVenueOnly()) {
            if (ContextEngine.isInGeofence()) {
                displayNotification(notification, PushNotificationActivity.class, null);
            }
        } else {
            displayNotification(notification, PushNotificationActivity.class, null);
        }
    }

    private void handleBackgroundPromotion(Notification notification) {
        displayNotification(notification, PushNotificationActivity.class, null);
    }

    protected void displayNotification(final Notification notification, final Class activityClass, final PlaceSubTypeEnum subTypeEnum) {
        // The build and post happen inside an AsyncTask, so the image download in doInBackground
        // stays off the main thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, App.appId())
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(notification.getTitle())
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getMessage()))
                        .setContentText(notification.getMessage())
                        .setAutoCancel(true);

                // The rich layout is used only when an image URL is set and its stream opens.
                // Otherwise a plain big-text notification is posted.
                if (!Strings.isNullOrEmpty(imageUrl)) {
                    InputStream in = downloadImage(imageUrl);
                    if (in != null) {
                        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.rich_notification);
                        // The decoded bitmap serves both as the large icon and as the image in the
                        // expanded custom layout.
                        Bitmap image = BitmapFactory.decodeStream(in);
                        notificationView.setBitmap(R.id.image, "setImageBitmap", image);
                        notificationView.setTextViewText(R.id.custom_notification_title, notification.getTitle());
                        notificationView.setTextViewText(R.id.custom_notification_body, notification.getMessage());
                        notificationBuilder.setLargeIcon(image).setCustomBigContentView(notificationView);
                        try {
                            in.close();
                        } catch (IOException e) {
                            Timber.w("Unable to deal with rich notification image");
                        }
                    }
                }

                notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                // Tapping the notification always opens LoadingActivity. The real target travels
                // in the destination extra as a class name, together with the notification's id,
                // title, type, action, URL and the message field.
                Intent resultIntent = new Intent(context, LoadingActivity.class);

                if (ModelEnum.PROMOTION.equals(notification.getModelEnum())) {
                    resultIntent.putExtra("promotion_id", notification.getId());
                }
                resultIntent.putExtra("destination", activityClass.getName());
                resultIntent.putExtra("NOTIFICATION_DATA_ID", notification.getId());
                resultIntent.putExtra("NOTIFICATION_DATA_TITLE", notification.getTitle());
                resultIntent.putExtra("NOTIFICATION_DATA_TYPE", notification.getModelEnum() == null ? null : notification.getModelEnum().name());
                resultIntent.putExtra("NOTIFICATION_ACTION", notification.getAction());
                resultIntent.putExtra("NOTIFICATION_URL", notification.getUrl());
                resultIntent.putExtra("pushnotificationpayload", message);

                // When there is no application context for this sub type, nothing is posted, even
                // though the builder is ready.
                if (notification.getApplicationContext(subTypeEnum) == null) {
                    return null;
                }

                resultIntent.putExtra("appContext", Parcels.wrap(notification.getApplicationContext(subTypeEnum)));

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
                stackBuilder.addNextIntent(resultIntent);

                // A random request code is used with FLAG_UPDATE_CURRENT, so each notification
                // usually gets its own PendingIntent and keeps its own extras.
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(RANDOM.nextInt(), PendingIntent.FLAG_UPDATE_CURRENT);
                notificationBuilder.setContentIntent(resultPendingIntent);

                android.app.Notification n = notificationBuilder.build();
                // Default vibration and sound are OR-ed into the built notification's defaults
                // rather than set on the builder.
                n.defaults |= android.app.Notification.DEFAULT_VIBRATE;
                n.defaults |= android.app.Notification.DEFAULT_SOUND;

                int trackingKey = RANDOM.nextInt();
                notificationManager.notify(trackingKey, n);

                return null;

            }
        }.execute();
    }

    /**
     * Returns the open response stream, or null on any exception. The caller closes the stream, as
     * displayNotification does.
     */
    private InputStream downloadImage(String s) {
        InputStream in = null;
        try {
            URL url = new URL(s);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();

            in = connection.getInputStream();
        } catch (IOException e) {
            Timber.w("Error loading notification image" + e.toString());
        } catch (Exception e) {
            Timber.w("Error loading notification image" + e.toString());
        }
        return in;
    }
}
