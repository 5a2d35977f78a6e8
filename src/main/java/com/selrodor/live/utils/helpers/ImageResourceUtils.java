/*
 * Sorts resource URLs by file extension and by whether they start with the bundle prefix, maps
 * bundled URLs to Android resource ids, and makes remote URLs available locally. A bundled URL is
 * the string from cue_bundle_filename followed by a file name. That file name, lowercased and with
 * its extension and hyphens removed, is looked up as a drawable for images or a raw resource for
 * audio. ensureCached downloads remote audio to a file and prefetches remote images through the
 * Fresco pipeline, waiting until the prefetch ends. URLs with unknown extensions are logged
 * through Analytics and treated as failures.
 */
package com.selrodor.live.utils.helpers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.selrodor.live.R;
import com.selrodor.live.analytics.Analytics;
import com.selrodor.live.utils.IoUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class ImageResourceUtils {
    public static String getBundleFilename(@NonNull Context ctx) {
        return ctx.getString(R.string.cue_bundle_filename);
    }

    public static boolean isImageFile(@Nullable String filename) {
        return !TextUtils.isEmpty(filename) && hasExtension(filename, "gif", "png", "jpg", "jpeg");
    }

    public static boolean isAudioFile(@Nullable String filename) {
        return !TextUtils.isEmpty(filename) && hasExtension(filename, "wav", "mp3");
    }

    private static boolean cacheRemoteImage(@NonNull String url) {
        final ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(1920, 1920))
                .build();

        // One count is enough because exactly one of the success, failure or cancellation
        // callbacks releases the wait.
        final CountDownLatch latch = new CountDownLatch(1);
        final ImagePipeline fresco = Fresco.getImagePipeline();

        // When this check on the request passes, the method returns at once without starting a
        // prefetch or waiting.
        if (fresco.isInBitmapMemoryCache(request)) {
            return true;
        }

        // Blocks until the prefetch finishes, fails or is cancelled
        fresco.prefetchToDiskCache(request, null).subscribe(new DataSubscriber<Void>() {
            @Override
            public void onNewResult(DataSource<Void> dataSource) {
                dataSource.close();
                latch.countDown();
            }

            @Override
            public void onFailure(DataSource<Void> dataSource) {
                dataSource.close();
                latch.countDown();
            }

            @Override
            public void onCancellation(DataSource<Void> dataSource) {
                dataSource.close();
                latch.countDown();
            }

            @Override
            public void onProgressUpdate(DataSource<Void> dataSource) {
            }
        }, CallerThreadExecutor.getInstance());

        try {
            // This blocks the calling thread until a terminal callback fires, which is why
            // ensureCached is a worker-thread call. An interrupt ends the wait early, restores the
            // interrupt flag and returns false.
            latch.await();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
            return false;
        }

        return true;
    }

    /**
     * The check is a plain prefix test on the raw string. A null or empty URL counts as not
     * bundled.
     */
    public static boolean isBundledResource(@NonNull Context ctx, @Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        final String bundleFilename = getBundleFilename(ctx);
        return url.startsWith(bundleFilename);
    }

    @DrawableRes
    @RawRes
    public static int getResourceId(@NonNull Context ctx, @NonNull String url) {
        if (TextUtils.isEmpty(url)) {
            // 0 is the "no resource" result, the same value getIdentifier returns when no resource
            // matches, so callers need to test for 0 only.
            return 0;
        }

        final String bundleFilename = getBundleFilename(ctx);

        if (!url.startsWith(bundleFilename)) {
            return 0;
        }

        // For a bundle prefix P and the URL P + "Logo-Big.PNG", basename is "Logo-Big.PNG". It is
        // then classified as an image (drawable) and turned into the name "logobig".
        final String basename = url.substring(url.lastIndexOf(bundleFilename) + bundleFilename.length());

        if (basename.length() == 0) {
            // A URL that is only the prefix has no file name to resolve.
            return 0;
        }

        //Check resource type
        final String type;
        if (isImageFile(url)) {
            type = "drawable";
        } else if (isAudioFile(url)) {
            type = "raw";
        } else {
            Analytics.logError(ctx, "Unknown resource type: " + url);
            return 0;
        }

        //Build resource name
        final String name = basename.substring(0, basename.lastIndexOf('.'))
                .toLowerCase()
                .replace("-", "");

        //Resolve resource ID
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }

    @WorkerThread
    public static boolean ensureCached(@NonNull Context ctx, @NonNull String url) {
        // Bundled files are already in the APK, so they report false and countCached does not
        // count them.
        if (isBundledResource(ctx, url)) {
            return false;
        }

        if (isAudioFile(url)) {
            // Audio is saved to the path LightShowHelper gives for this URL, and the result is
            // whatever IoUtils.downloadFile returns.
            return isFileValid(ctx, url);
        } else if (isImageFile(url)) {
            return cacheRemoteImage(url);
        } else {
            Analytics.logError(ctx, "Unknown resource type: " + url);
            return false;
        }
    }

    /**
     * Uses the same classification as getResourceId but returns the type name, with "unknown"
     * where getResourceId would log and return 0.
     */
    public static String getResourceType(@NonNull String url) {
        if (isImageFile(url)) {
            return "drawable";
        }

        if (isAudioFile(url)) {
            return "raw";
        }

        return "unknown";
    }

    // Compares against the last four characters only
    private static boolean hasExtension(@NonNull @Size(min = 4) String filename, @NonNull String... extensions) {
        // Names of three characters or fewer are never matched. With "a.png" the last four
        // characters are ".png", which ends with "png". With "b.jpeg" they are "jpeg".
        if (filename.length() > 3) {
            final String ext4 = filename.substring(filename.length() - 4).toLowerCase();
            for (String extension : extensions) {
                if (ext4.endsWith(extension)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isFileValid(@NonNull Context ctx, @NonNull String url) {
        final File file = new File(LightShowHelper.getFilePath(ctx, url));
        return IoUtils.downloadFile(url, file);
    }
}
