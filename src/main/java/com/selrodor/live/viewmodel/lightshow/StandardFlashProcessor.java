/*
 * Converts a light show Flash into screen events according to its numeric flash type, drawing on
 * the flash's duration, URL, colors, probabilities, extension or volume as each type requires.
 * Types that lack the data they need, and any unlisted type, yield null, which
 * FlashProcessor.process treats as nothing to emit. When several events are returned, they are
 * emitted in array order.
 */
package com.selrodor.live.viewmodel.lightshow;

import android.net.Uri;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.model.lightshow.Flash;
import com.selrodor.live.utils.helpers.BackgroundColorAnimator;
import com.selrodor.live.utils.helpers.LightShowHelper;

class StandardFlashProcessor extends FlashProcessor {

    StandardFlashProcessor(@NonNull FlashDispatcher.FlashEventSink sink) {
        super(sink);
    }

    @Override
    @Nullable
    public FlashEvent[] toEvents(@NonNull Flash flash) {
        // getType returns a short, which is widened to int for comparison with the case labels.
        final short flashType = flash.getType();
        final String url = flash.getUrl();
        final long duration = flash.getDuration();

        switch (flashType) {
            case 0: {
                SwitchPattern switchOn = new SwitchPattern(true, duration);
                return new FlashEvent[] {switchOn};
            }
            case 1: {
                FlashPattern flashPattern = new FlashPattern(true, duration);
                return new FlashEvent[] {flashPattern};
            }
            case 3: {
                IdleEvent idleEvent = new IdleEvent();
                return new FlashEvent[]{idleEvent};
            }
            // The idle event comes first, so it reaches the sink before the switch-on pattern.
            case 4: {
                IdleEvent idleEvent = new IdleEvent();
                SwitchPattern switchOn = new SwitchPattern(true, duration);
                return new FlashEvent[] {idleEvent, switchOn};
            }
            case 5: {

                // Without colors the flash yields nothing; otherwise the three probabilities are
                // paired by index with the colors and passed to pickWeightedColor.
                final int[] colors = flash.getColors();

                if (colors == null) {
                    return null;
                }

                final float[] probabilities = {
                        flash.getPrimaryProb(),
                        flash.getSecondaryProb(),
                        flash.getTertiaryProb()
                };
                // 1st color is primary, 2nd is secondary, 3rd is tertiary
                int color = LightShowHelper.pickWeightedColor(colors, probabilities);

                // Wrapped in a ColorFlashEvent of type 6, one of the types FlashDispatcher keeps
                // when catching up a show.
                BackgroundColorAnimator.AnimationConfig config
                        = new BackgroundColorAnimator.AnimationConfig(null, color, duration);
                ColorFlashEvent colorFlashEvent = new ColorFlashEvent(config);

                return new FlashEvent[] {colorFlashEvent};
            }
            case 7: {
                // Fades from transparent to opaque over the flash duration, and setFillAfter keeps
                // the final alpha once the animation ends. The event has type 7, which is also
                // kept during catch-up.
                AlphaAnimation animation = new AlphaAnimation(0, 1);
                animation.setDuration(duration);
                animation.setFillAfter(true);

                AnimationFlashEvent flashEvent = new AnimationFlashEvent(null, animation, true);
                return new FlashEvent[] {flashEvent};
            }
            case 8: {
                // Same as type 7 but fading out, with fadeIn set to false.
                AlphaAnimation animation = new AlphaAnimation(1, 0);
                animation.setDuration(duration);
                animation.setFillAfter(true);

                AnimationFlashEvent flashEvent = new AnimationFlashEvent(null, animation, false);
                return new FlashEvent[] {flashEvent};
            }
            case 12:
            case 13:
            case 31: {
                // An empty or null URL reaches the break and falls through to the final null.
                if (!TextUtils.isEmpty(url)) {

                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    alphaAnimation.setDuration(duration);
                    alphaAnimation.setFillAfter(true);

                    AnimationFlashEvent flashEvent = new AnimationFlashEvent(url, alphaAnimation, true);
                    return new FlashEvent[] {flashEvent};
                }
                break;
            }
            case 16:
            case 17:
            case 43: {
                if (TextUtils.isEmpty(url)) {
                    return null;
                }
                // The URL string itself is passed to LabelEvent.
                LabelEvent labelEvent = new LabelEvent(url);
                return new FlashEvent[]{labelEvent};
            }
            case 32: {
                // The extension value is required; without it, nothing is emitted.
                final Integer ext = flash.getExtension();
                if (ext == null) return null;
                return new FlashEvent[] { new PauseEvent(ext) };
            }
            case 35: {
                // Shared constants are returned here, so these types produce the same event
                // instances every time.
                return new FlashEvent[]{SwitchPattern.ON};
            }
            case 36: {
                return new FlashEvent[]{SwitchPattern.OFF};
            }
            case 37: {
                return new FlashEvent[]{FlashPattern.ENABLED};
            }
            case 38: {
                return new FlashEvent[]{FlashPattern.DISABLED};
            }
            case 40: {
                if (!TextUtils.isEmpty(url)) {
                    // Types 40 and 42 differ only in the boolean passed to MediaUriEvent, false
                    // for 40 and true for 42.
                    MediaUriEvent playSoundEvent = new MediaUriEvent(Uri.parse(url), false);
                    return new FlashEvent[] {playSoundEvent};
                }
                break;
            }
            case 42: {
                if (!TextUtils.isEmpty(url)) {
                    MediaUriEvent playSoundEvent = new MediaUriEvent(Uri.parse(url), true);
                    return new FlashEvent[] {playSoundEvent};
                }
                break;
            }
            case 44: {
                if (TextUtils.isEmpty(url)) {
                    return null;
                }
                LabelEvent labelEvent = new LabelEvent(url);
                // Both events receive the same URL string, and the second also carries the flash's
                // volume.
                FlashEvent volumeEvent = new TimedValueEvent(url, flash.getVolume());
                return new FlashEvent[]{labelEvent, volumeEvent};
            }
            case 45: {

                final Integer strength = flash.getExtension();
                if (strength == null) {
                    return null;
                }
                return new FlashEvent[] {
                        new ValueEvent(strength)
                };
            }
            case 50: {
                // The disable event comes before the switch change, so observers receive them in
                // that order.
                return new FlashEvent[]{FlashPattern.DISABLED, SwitchPattern.ON};
            }
            case 51: {
                return new FlashEvent[]{FlashPattern.DISABLED, SwitchPattern.OFF};
            }
            case 52: {
                return new FlashEvent[]{FlashPattern.DEFAULT};
            }
        }
        // Unlisted types, and types that break out for lack of a URL, end here with no events.
        return null;
    }
}
