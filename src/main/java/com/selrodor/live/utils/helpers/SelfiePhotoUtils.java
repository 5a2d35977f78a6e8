package com.selrodor.live.utils.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.selrodor.live.R;
import com.selrodor.live.analytics.Analytics;
import com.selrodor.live.utils.BitmapUtils;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SelfiePhotoUtils {
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * Add the picture file to the gallery media archive.
     * @see MediaStore.Images.Media#insertImage(ContentResolver, String, String, String)
     * <p>
     * @param context the current application context
     * @param uri saved photo file {@link Uri}
     * @param title of the picture
     * @param description of the picture
     * @return the generated {@link Uri} for the saved image, 'null' if fails to add the picture file
     */
    @Nullable
    public static Uri insertImageToGallery(@NonNull Context context, @NonNull Uri uri, @Nullable String title, @Nullable String description) {
        String mediaPath;
        try {
            mediaPath = MediaStore.Images.Media.insertImage(
                    context.getContentResolver(),
                    uri.getPath(),
                    title,
                    description);
        } catch (FileNotFoundException ex) {
            Log.e("SelfieCamUtils", "Can't save picture: " + uri,ex);
            return null;
        }

        if (mediaPath == null) {
            Analytics.logError(context, "Fail to save picture: " + uri);
            return null;
        } else {
            return Uri.parse(mediaPath);
        }
    }

    /**
     * Scan the media file to make it discoverable by external apps.
     * <p>
     * @param context the current application context
     * @param pathName the path of the picture file to scan
     */
    public static void scanMediaFile(@NonNull Context context, @NonNull String pathName) {
        MediaScannerConnection.scanFile(
                context,
                new String[]{pathName},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("SelfieCamUtils", "Scanned " + path + ":");
                        Log.i("SelfieCamUtils", "-> uri=" + uri);
                    }
                }
        );
    }

    /**
     * Open the {@link Uri} target inside an available external application if exists.
     * <p>
     * @param context the current application context
     * @param uri the target {@link Uri}
     */
    public static void openUri(@NonNull Context context, @NonNull String uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /**
     * Display the media picture in the gallery.
     * <p>
     * @param context the current application context
     * @param mediaUri the media {@link Uri} for the picture to display
     */
    public static void viewMedia(@NonNull Context context, @NonNull Uri mediaUri) {
        Log.d("SelfieCamUtils","Media URI: " + mediaUri.toString());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(mediaUri, "image/jpg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * Share the image into an available application.
     * <p>
     * @param fragment framework or support {@link Fragment}
     * @param picturePath path of the file picture to share
     * @param title title of the shared picture
     * @param subject text to add to picture
     * @param requestCode calling code starting for internal activity
     */
    @Nullable
    public static Uri shareImage(@NonNull Fragment fragment, @NonNull Uri picturePath, @Nullable String title, @Nullable String subject, int requestCode) {
        Context context = fragment.requireContext();
        String path = picturePath.getEncodedPath();
        if (path == null) {
            Analytics.logError(context, "Invalid saved picture path: " + picturePath);
            return null;
        }

        File shareFile = new File(path);
        // Get a public URI to represent the local picture file
        Uri publicPictureUri = null;
        try {
            publicPictureUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".cue.provider", // FileProvider authority
                    shareFile);
        } catch (IllegalArgumentException ex) {
            Analytics.logException(fragment.requireContext(), "Fail to generate file path from a provider: " + picturePath, ex); // Log error into console and analytics
        }
        if (publicPictureUri ==null) {
            // Failed to get a file provider, use a raw file path instead
            publicPictureUri = Uri.fromFile(shareFile);
        }
        Log.d("SelfieCamUtils", "Picture public URI: " + publicPictureUri.toString());

        Intent intent = ShareCompat.IntentBuilder.from(fragment.requireActivity())
                .setType("image/jpg")
                .setSubject(title)
                .setText(subject)
                .setStream(publicPictureUri)
                .setChooserTitle(R.string.selfie_cam_share_action_title)
                .createChooserIntent()
                .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        fragment.startActivityForResult(intent, requestCode);
        return publicPictureUri;
    }

    /**
     * Save the picture byte array into a jpeg file and return a full URL for this file.
     * <p>
     * @param context the current application context
     * @param photoData image byte array to save
     * @return the full {@link Uri} of the picture ready to display or share
     */
    @Nullable
    @WorkerThread
    public static Uri savePhotoBytes(@NonNull Context context, @NonNull byte[] photoData) {
        File photoFile = createPhotoFile(context, ".jpg");
        if (photoFile == null) {
            return null;
        }

        Bitmap photo = BitmapFactory.decodeByteArray(photoData, 0, photoData.length);
        if (photo == null) {
            Analytics.logError(context, "Fail to decode image");
            return null;
        }
        Log.i("SelfieCamUtils", "Save photo: " + photo.getWidth() + "x" + photo.getHeight());
        return BitmapUtils.saveBitmap(photo, photoFile);
    }

    /**
     * Create a new photo file instance inside the application files directory.
     * <p>
     * @param context the current application context
     * @param strExt file extension
     * @return the created file instance name or 'null' if the directory creation fails
     */
    @Nullable
    public static File createPhotoFile(@NonNull Context context, @NonNull String strExt) {
        File cacheFolder = new File(context.getFilesDir(), "CUELive");
        if (!cacheFolder.exists()) {
            if (!cacheFolder.mkdirs()) {
                return null;
            }
        }
        String fileName;
        synchronized (timestampFormat) {
            fileName = "cue-" + timestampFormat.format(new Date()) + strExt;
        }
        return new File(cacheFolder, fileName);
    }

    /**
     * Reduce and apply the filter to fit the given size.
     * <p>
     * @param context the current application context
     * @param imagePath local file path of the image to reduce
     * @param filterUri {@link Uri} for the filter resource
     * @param requiredWidth the target width of the image
     * @param requiredHeight the target height of the image
     * @return the local file path of the modified image
     */
    @WorkerThread
    public static Uri resizeWithFilter(@NonNull Context context, @NonNull Uri imagePath, @Nullable String filterUri, @IntRange(from = 1) int requiredWidth, @IntRange(from = 1) int requiredHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap source = BitmapFactory.decodeFile(imagePath.getPath(), opts);

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        Log.d("SelfieCamUtils", "Initial photo size: " + sourceWidth + "x" + sourceHeight);

        // Compute the output size matching the target aspect ratio
        final float widthScale = sourceWidth;
        final float targetRatio = requiredWidth / (float) requiredHeight;
        final int outputWidth;
        final int outputHeight;
        if (targetRatio > (widthScale / sourceHeight)) {
            outputWidth = (int) (widthScale * targetRatio);
            outputHeight = sourceWidth;
        } else {
            outputWidth = sourceWidth;
            outputHeight = (int) (widthScale / targetRatio);
        }
        Log.d("SelfieCamUtils", "Output size: " + outputWidth + "x" + outputHeight);

        // Get the image to show and resize to fit by zooming inside
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(source, outputWidth, outputHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        if (filterUri == null) {
            // Create a new photo file instance to store the photo
            File photoFile = SelfiePhotoUtils.createPhotoFile(context, ".jpg");
            if (photoFile == null) {
                // Can't get a local file where to save the picture
                return null;
            }

            // Save the picture bitmap into the file system
            return BitmapUtils.saveBitmap(thumbnail, photoFile);
        } else {
            // Apply the filter on top of the photo

            Canvas overlay = new Canvas(thumbnail);
            Drawable filterDrawable;

            int filterResource = ImageResourceUtils.getResourceId(context, filterUri);
            if (filterResource > 0) {
                filterDrawable = context.getResources().getDrawable(filterResource);
            } else {
                // Get a bitmap from the remote URI using Fresco
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse(filterUri))
                        .setResizeOptions(new ResizeOptions(outputWidth, outputHeight))
                        .build();

                DataSource<CloseableReference<CloseableImage>> dataSource =
                        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, (Object) null);

                CloseableReference<CloseableImage> result = null;
                try {
                    result = DataSources.waitForFinalResult(dataSource);
                    if (result == null) {
                        Log.w("SelfieCamUtils", "Fail to read filter");
                        return null;
                    }
                    final Bitmap filterImage;
                    CloseableImage image = result.get();
                    if (image instanceof CloseableStaticBitmap) {
                        filterImage = ((CloseableStaticBitmap) image).getUnderlyingBitmap().copy(Bitmap.Config.ARGB_8888, false);
                    } else {
                        Log.w("SelfieCamUtils", "Fail to read bitmap");
                        return null;
                    }

                    filterDrawable = new BitmapDrawable(context.getResources(), filterImage);

                } catch (Throwable ex) {
                    Analytics.logException(context, "Fail to read datasource: " + filterUri, ex);
                    ex.printStackTrace();
                    return null;
                } finally {
                    CloseableReference.closeSafely(result);
                    dataSource.close();
                }
            }

            filterDrawable.setBounds(0, 0, outputWidth, outputHeight);
            filterDrawable.draw(overlay);

            // Create a new photo file instance to store the photo
            File photoFile = SelfiePhotoUtils.createPhotoFile(context, ".jpg");
            if (photoFile == null) {
                // Can't get a local file where to save the picture
                return null;
            }

            // Save the picture bitmap into the file system
            return BitmapUtils.saveBitmap(thumbnail, photoFile);
        }
    }
}
