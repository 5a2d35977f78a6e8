/*
 * Captures a ticket stub view as a PNG in the app cache and builds the intents that share it.
 * generateBitmap hides the ticket-state overlay, renders the view through its drawing cache, keeps
 * the top 60% and writes the result to tmx-stubs/stub.png. generateTicketStubShareImageIntent
 * exposes that same file through the app's FileProvider, and getShareAnalyticEventIntent announces
 * the share with the same path and name. The share intent only points at an image after
 * generateBitmap has written it.
 */
package com.dranotix.presencesdk.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.dranotix.presencesdk.R;
import com.dranotix.presencesdk.eventlist.TmxEventListModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareTicketStubImageUtil {
    private ShareTicketStubImageUtil() {
    }

    public static void generateBitmap(@NonNull Context context, @NonNull View v) {
        View viewToBeHidden = v.findViewById(R.id.presence_sdk_fl_ticket_state);
        // Invisible rather than gone keeps the layout and the stub's size unchanged while leaving
        // the state overlay out of the capture.
        viewToBeHidden.setVisibility(View.INVISIBLE);
        Bitmap bitmap = captureStubBitmap(v);
        try {
            File dir = new File(context.getCacheDir(), "tmx-stubs");
            // Each capture overwrites the same stub.png, so only the latest stub is kept.
            dir.mkdirs();
            String fileName = dir + "/stub.png";
            FileOutputStream outputStream = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            Log.e("IOException", "Message:" + e.getLocalizedMessage());
        } finally {
            // Runs on success and on failure, restoring the overlay and turning off the drawing
            // cache that captureStubBitmap turned on.
            viewToBeHidden.setVisibility(View.VISIBLE);
            v.setDrawingCacheEnabled(false);
        }
    }

    static Bitmap captureStubBitmap(@NonNull View v) {
        v.setDrawingCacheEnabled(true);
        v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        v.buildDrawingCache();
        // Crop off the bottom 40% of the captured view
        Bitmap capturedBitmap = Bitmap.createBitmap(v.getDrawingCache());
        // For a capture 1000 px tall, 400 px is cut and the kept bitmap is 600 px tall, starting
        // at the top edge.
        int adjustedHeight = (int) Math.round((capturedBitmap.getHeight() * .4));
        int endingHeight = capturedBitmap.getHeight() - adjustedHeight;
        return Bitmap.createBitmap(
                        capturedBitmap, 0, 0, capturedBitmap.getWidth(), endingHeight);
    }

    public static Intent getShareAnalyticEventIntent(TmxEventListModel.EventInfo eventInfo) {
        Intent intent = new Intent("com.dranotix.presencesdk.eventanalytic.action.TICKETSTUBIMAGESHARED");
        intent.putExtra(
                "share_ticket_image_path",
                "tmx-stubs");
        intent.putExtra(
                "share_ticket_image_filename",
                "/stub.png");
        if (eventInfo != null) {
            intent.putExtra(
                    "share_ticket_event_id",
                    eventInfo.mHostEventId);
            intent.putExtra(
                    "share_ticket_event_name", eventInfo.mEventName);
        }
        return intent;
    }

    public static Intent generateTicketStubShareImageIntent(@NonNull Context context) {
        Intent intent = new Intent();

        File imagePath = new File(context.getCacheDir(), "tmx-stubs");
        File newFile = new File(imagePath, "/stub.png");
        // The authority is the package name plus .fileprovider, which must match the FileProvider
        // the app declares for this cache path.
        Uri contentUri =
                FileProvider.getUriForFile(
                        context,
                        context.getApplicationContext().getPackageName() + ".fileprovider",
                        newFile);
        // If no URI is produced, the intent is returned empty, with no action, type or stream.
        if (contentUri != null) {
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Gives the receiving app read access to the content URI, since the file lives in the
            // app's private cache.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, context.getContentResolver().getType(contentUri));
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        }
        return intent;
    }
}
