/*
 * Loads remote images into views through the Fresco pipeline and writes bitmaps to JPEG files.
 * loadImage decodes on the shared network pool, so AppExecutors.init must have run, and it hands a
 * copy of the bitmap to the view's UI thread. saveBitmap blocks and belongs on a worker thread.
 */
package com.selrodor.live.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class BitmapUtils {

    public static void loadImage(@NonNull final ImageView imageView, @NonNull String url) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).setLocalThumbnailPreviewsEnabled(false).build();
        Fresco.newDraweeControllerBuilder().setImageRequest(request).build();
        Fresco.getImagePipeline().fetchDecodedImage(request, imageView).subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable final Bitmap bitmap) {
                // The pipeline's bitmap is only valid during this callback, so a copy is made
                // before crossing to the UI thread. A null config falls back to ARGB_8888 because
                // copy needs one, and a null result clears the view.
                final Bitmap copy = bitmap == null ? null : bitmap.copy(
                        bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(copy);
                    }
                });
            }

            // A failure leaves the view's current image unchanged.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) { }
        }, AppExecutors.getInstance().getNetworkExecutor());
    }

    /**
     * Save bitmap to a file in JPEG format
     *
     * @param file file
     * @return Uri of the file or null if fail to save
     */
    @Nullable
    @WorkerThread
    public static Uri saveBitmap(@NonNull Bitmap bitmapImage, @NonNull File file) {
        Uri uri;
        FileOutputStream fos= null;
        try {
            fos = new FileOutputStream(file);
            // Compresses as JPEG at quality 90. Null is returned only when the file cannot be
            // opened, and the stream is closed in every case.
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            uri = Uri.fromFile(file);
        } catch (FileNotFoundException e) {
            Log.e("BitmapUtils", "File not found: " + file.getPath(), e);
            return null;
        } finally {
            IoUtils.closeQuietly(fos);
        }

        return uri;
    }
}
