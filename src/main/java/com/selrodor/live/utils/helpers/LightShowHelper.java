/*
 * Drives the light-show screen: images, background color fades, alerts, vibration and synchronized
 * audio. setImage prefers a bundled resource and otherwise loads the identifier as a URI with
 * Fresco, running the appear animation once the image is set. animateBackground looks for a
 * running controller in the view's tag. It either redirects that controller to stop at a color and
 * hand over to a new fade, or starts a fresh fade. playTrack picks a raw resource or a downloaded
 * file, seeks so playback lines up with the trigger time, and sets the music volume, restoring it
 * when the track completes or fails.
 */
package com.selrodor.live.utils.helpers;


import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.appcompat.app.AlertDialog;

import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.utils.IoUtils;
import com.selrodor.live.utils.helpers.BackgroundColorAnimator.AnimationConfig;
import com.selrodor.live.utils.helpers.BackgroundColorAnimator.AnimationController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.util.Random;

import static com.selrodor.live.utils.helpers.BackgroundColorAnimator.createColorAnimator;
import static com.selrodor.live.utils.helpers.BackgroundColorAnimator.createReverseAnimator;
import static com.selrodor.live.utils.helpers.ImageResourceUtils.getResourceId;

/**
 * Displays LightShow UI elements, such as images, animations and alerts, and plays tracks.
 */
public class LightShowHelper {

    @MainThread
    public static void setImage(@NonNull SimpleDraweeView imageView,
                                @NonNull String imageIdentifier,
                                @Nullable Animation appearAnimation,
                                boolean animateVisibility) {
        // Try to resolve the resource id and set it to imageView first
        int imageId = getResourceId(imageView.getContext(), imageIdentifier);
        // A non-zero id means a bundled resource matched; it is shown at once and appearAnimation
        // is not run.
        if (imageId != 0) {
            imageView.setImageResource(imageId);
            return;
        }

        // Otherwise load the image from its URL
        loadImage(imageView, imageIdentifier, appearAnimation, animateVisibility);
    }

    /**
     * Vibrates for 500 ms when the device has a vibrator; API 26 and later use a one-shot
     * VibrationEffect at default strength.
     */
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            else {
                //noinspection deprecation
                vibrator.vibrate(500);
            }
        }
    }

    /**
     * Seeks to the time elapsed since startTime so playback joins mid-track; a startTime 3000 ms
     * ago seeks to 3000 ms. On API 26 and later it lands on the nearest sync frame.
     */
    private static void seekAndStart(@NonNull MediaPlayer mediaPlayer, long startTime) {
        int position = (int) (System.currentTimeMillis() - startTime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST_SYNC);
        }
        else {
            //noinspection deprecation
            mediaPlayer.seekTo(position);
        }

        mediaPlayer.start();
    }

    @NonNull
    public static String getFilePath(@NonNull Context context, @NonNull String fileName) {
        // Keeps only ASCII letters, lowercased, so "Track_01.mp3" becomes "trackmp"; names that
        // differ only in digits or punctuation map to the same file.
        fileName = fileName.replaceAll("[^a-zA-Z]", "").toLowerCase();
        return context.getFilesDir() + "/" + fileName;
    }

    /**
     * With a null animation nothing happens and visibility stays as it is. Otherwise the view
     * becomes VISIBLE or INVISIBLE when the animation ends, and this listener replaces any
     * listener already set on that Animation object.
     */
    @MainThread
    public static void animateVisibility(@NonNull final View view,
                                         @Nullable Animation animation,
                                         final boolean finalVisibility) {
        if (animation == null) {
            return;
        }

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Nothing to do
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(finalVisibility ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Nothing to do
            }
        });

        view.startAnimation(animation);
    }


    @MainThread
    private static void loadImage(@NonNull final SimpleDraweeView imageView,
                                  @NonNull String imageUrl,
                                  @Nullable final Animation appearAnimation,
                                  final boolean animateVisibility) {
        // Fresco calls this once the final image is set, and only then does the appear animation
        // run.
        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                animateVisibility(imageView, appearAnimation, animateVisibility);
            }
        };

        try {
            Uri imageUri = Uri.parse(imageUrl);
            GenericDraweeHierarchy hierarchy
                    = new GenericDraweeHierarchyBuilder(imageView.getContext().getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                    .build();

            // Decodes at most about 1920 by 1920 pixels, which bounds memory use for large images.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(imageUri)
                                                      .setResizeOptions(new ResizeOptions(1920, 1920))
                                                      .build();

            // Passing the old controller lets Fresco reuse it; animated images play on their own.
            DraweeController controller
                    = Fresco.newDraweeControllerBuilder()
                                      .setImageRequest(request)
                                      .setOldController(imageView.getController())
                                      .setAutoPlayAnimations(true)
                                      .setControllerListener(controllerListener)
                                      .build();

            imageView.setHierarchy(hierarchy);
            imageView.setController(controller);
        }
        catch (Exception e) {
            // Any failure, such as parsing the URI or building the request, is only logged, and
            // the view keeps what it showed before.
            Log.e("LightShowUtils", "Fail to animate image: " + imageUrl, e);
        }
    }

    /**
     * Returns null without showing anything when the title, body, button title or uri is missing.
     * Otherwise it shows the dialog and returns it, and its button opens uri with ACTION_VIEW.
     */
    @MainThread
    @Nullable
    public static AlertDialog showAlert(@NonNull final Context context,
                                        @NonNull final Uri uri,
                                        @NonNull LightShow lightShow) {
        String title = lightShow.getAlertTitle();
        String message = lightShow.getAlertBody();
        String buttonTitle = lightShow.getAlertButtonTitle();
        if (title == null || message == null || buttonTitle == null || uri == null) {
            return null;
        }

        return new AlertDialog.Builder(context).setTitle(title)
                                               .setMessage(message)
                                               .setPositiveButton(buttonTitle, new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialog, int which) {
                                                       Intent i = new Intent(Intent.ACTION_VIEW, uri);
                                                       context.startActivity(i);
                                                   }
                                               })
                                               .show();
    }

    @SuppressLint("RestrictedApi")
    @MainThread
    private static void startColorAnimation(@NonNull final View view, @ColorInt int currentColor,
                                            @NonNull final AnimationConfig config, boolean repeat) {
        // The passed currentColor is replaced by the background's color when the background is a
        // plain ColorDrawable.
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            currentColor = ((ColorDrawable) background).getColor();
        }

        // The view's tag must be unset or hold a controller set by start(); any other tag makes
        // this cast throw.
        AnimationController controller = (AnimationController) view.getTag();
        // isStopped() stays true while the earlier controller is active, so a running fade is
        // redirected instead of overlapped.
        boolean currentAnimationStopped = controller != null && controller.isStopped();

        if (currentAnimationStopped) {
            Integer overColor = config.overrideColor;
            final int startColor = overColor != null ? overColor : currentColor;
            // When the running fade reaches a stop: reaching startColor starts a fade from
            // startColor to config.color. Reaching any other stop (config.color) starts a fade
            // back to startColor. For example, with a red start, a blue target and repeat set,
            // hitting blue first starts a fade from blue to red.
            controller.setStopListener(new AnimationController.StopListener() {
                @Override
                public void onStop(@ColorInt int currentColor) {
                    AnimationController backAnimation = currentColor == startColor
                            ? createColorAnimator(view, config, startColor)
                            : createReverseAnimator(view, config, startColor);

                    backAnimation.start(view);
                }
            });

            Log.d("LightShowUtils", "stopAt: " + formatColor(startColor));
            // With repeat set, the running fade stops at whichever end it reaches first; without
            // it, only at startColor. Looping of the new fade still comes from config.loop.
            controller.setStops(repeat
                                        ? new int[]{startColor, config.color}
                                        : new int[]{startColor});
        }
        else {
            // With no active controller, fades from the override color or the current color to
            // config.color, and the new controller tags the view.
            AnimationController animator = createColorAnimator(view, config, currentColor);
            animator.start(view);
        }
    }

    /**
     * Drops the alpha byte, so 0xFF336699 gives "#336699".
     */
    private static String formatColor(@ColorInt int color) {
        return String.format("#%06X", (0xFFFFFF & color));
    }

    @Nullable
    public static MediaPlayer playTrack(@NonNull Context context,
                                        @NonNull String trackName,
                                        float volumeLevel,
                                        long triggerTime) {
        // A matching resource wins over a file, and an empty name with no resource returns null.
        // The returned player may still be preparing.
        int trackId = getResourceId(context, trackName);
        float alpha = clampAlpha(volumeLevel);

        MediaPlayer player;
        if (trackId != 0) {
            player = createPlayerFromRes(context, trackId, triggerTime);
        }
        else if (!TextUtils.isEmpty(trackName)) {
            player = createPlayerFromFile(context, trackName, triggerTime);
        }
        else {
            Log.w("LightShowUtils", "Play MP3 skipped: " + trackName);
            return null;
        }

        if (player != null) {
            // Sets the music volume from the clamped level before playback; the listeners keep
            // this controller so the earlier volume can be restored.
            final VolumeController volumeController = new VolumeController(context);
            volumeController.setVolume(alpha);

            final MediaPlayer finalPlayer = player;
            // On completion the volume is restored and the player released, so callers must not
            // use the returned player afterwards.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    volumeController.restoreVolume();
                    finalPlayer.release();
                }
            });

            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int errorCode, int extra) {
                    Log.w("LightShowUtils", "Fail to play track: " + trackName + " Error code=" + errorCode
                            + " Extra=" + extra);
                    volumeController.restoreVolume();
                    // Returning false makes MediaPlayer call the completion listener next, which
                    // restores the volume again and releases the player.
                    return false;
                }
            });
        }

        return player;
    }

    /**
     * Values in (0, 1] are truncated to two decimals, so 0.567 gives 0.56; zero, negatives, values
     * above 1 and NaN give 0.8.
     */
    @FloatRange(from = 0, to = 1)
    private static float clampAlpha(float alpha) {
        return alpha > 0 && alpha <= 1 ? (int) (alpha * 100) / 100f : .8f;
    }

    @Nullable
    private static MediaPlayer createPlayerFromFile(@NonNull Context context, @NonNull String fileName, final long triggerTime) {
        FileInputStream fis = null;
        MediaPlayer created = null;
        try {
            File file = new File(getFilePath(context, fileName));
            if (!file.exists()) {
                Log.w("LightShowUtils", "Fail to play track: " + fileName + " File is not ready");
                return null;
            }

            final MediaPlayer mediaPlayer = new MediaPlayer();
            created = mediaPlayer;
            fis = new FileInputStream(file.getPath());
            mediaPlayer.setDataSource(fis.getFD());
            // Player volume stays full; loudness is set through the stream volume in playTrack.
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    seekAndStart(mediaPlayer, triggerTime);
                }
            });

            mediaPlayer.prepareAsync();
            return mediaPlayer;
        }
        catch (Exception e) {
            Log.w("LightShowUtils", "Fail to load media player: " + fileName, e);
            // On failure, the partly built player is released so it holds no native resources.
            if (created != null) {
                created.release();
            }
            return null;
        }
        finally {
            // Closing the stream after setDataSource returns is allowed, because MediaPlayer keeps
            // its own copy of the descriptor.
            IoUtils.closeQuietly((Closeable) fis);
        }
    }

    @Nullable
    private static MediaPlayer createPlayerFromRes(@NonNull Context context, @RawRes int rawResId, final long triggerTime) {
        try {
            final MediaPlayer player = MediaPlayer.create(context, rawResId);
            player.setVolume(1, 1);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    seekAndStart(player, triggerTime);
                }
            });

            seekAndStart(player, triggerTime);
            return player;
        }
        catch (Exception e) {
            Log.w("LightShowUtils", "Fail to load media player: " + rawResId, e);
            return null;
        }
    }

    /**
     * Draws one p in [0, 1) and returns palette[1] when p < weights[1], palette[2] when p lies in
     * [weights[1], weights[1] + weights[2]), and otherwise palette[0]; weights[0] is not read.
     * With both weights zero it always returns palette[0]. A zero weights[2] or a palette[2] of 0
     * leaves only palette[0] and palette[1] as choices. For example, weights 0.3 and 0.2 give
     * palette[2] for p 0.4 and palette[0] for p 0.6.
     */
    public static int pickWeightedColor(@NonNull int[] palette, @NonNull float[] weights) {
        // Seeded from the clock, so calls within the same millisecond draw the same p.
        Random random = new Random(System.currentTimeMillis());
        float p = random.nextFloat();
        float weight1 = weights[1];
        float weight2 = weights[2];

        int color1 = palette[0];
        if (weight1 == 0 && weight2 == 0) {
            return color1;
        }

        int color2 = palette[1];
        int color3 = palette[2];

        if (weight2 == 0 || color3 == 0) {
            if (weight1 != 0 && p < weight1) {
                color1 = color2;
            }
        }
        else if (p < weight1 + weight2) {
            if (p < weight1) {
                color1 = color2;
            }
            else {
                color1 = color3;
            }
        }

        return color1;
    }

    /**
     * Public entry to startColorAnimation; must run on the main thread because it touches the view
     * and its tag.
     */
    @MainThread
    public static void animateBackground(@NonNull View view, @NonNull AnimationConfig config,
                                         @ColorInt int currentColor, boolean repeat) {
        startColorAnimation(view, currentColor, config, repeat);
    }

    /**
     * Changes the music stream volume for one track and later puts it back; holding the
     * application context keeps the player listeners from retaining an Activity.
     */
    private static class VolumeController {

        private final @NonNull Context context;
        /**
         * -1 means nothing has been saved, so restoreVolume does nothing. Otherwise it holds what
         * setVolumeFraction returned and hands that back to replaceVolume.
         */
        private int savedVolume = -1;

        VolumeController(@NonNull Context context) {
            this.context = context.getApplicationContext();
        }

        void setVolume(@FloatRange(from = 0, to = 1) float fraction) {
            savedVolume = VolumeUtils.setVolumeFraction(context, AudioManager.STREAM_MUSIC, fraction);
        }

        void restoreVolume() {
            if (savedVolume != -1) {
                VolumeUtils.replaceVolume(context, AudioManager.STREAM_MUSIC, savedVolume);
            }
        }
    }
}
