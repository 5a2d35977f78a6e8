/*
 * Builds the list of demo entries for the features that CUEData reports as available. Each
 * DemoItem is an immutable record of a numeric id and resource ids for the title, subtitle, main
 * icon and secondary icon. Items always come in the same order: light show, selfie cam, trivia,
 * messaging, DJ. Each one is added only when its flag is set, so the list may hold anywhere from
 * zero to five items.
 */
package com.selrodor.live.utils.helpers;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETriggerable;

import java.util.ArrayList;
import java.util.List;

public class DemoItems {
    /**
     * The constructor is package-private, so items are created inside this package and are
     * read-only through the getters.
     */
    public static class DemoItem {
        /**
         * A fixed number per feature (2, 3, 4, 6 or 7), not a list position. Skipped features
         * leave gaps, so callers must identify items by this id rather than by index.
         */
        private final int id;
        @StringRes
        private final int titleRes;
        @StringRes
        private final int subtitleRes;
        @DrawableRes
        private final int iconRes;
        @DrawableRes
        private final int secondaryIconRes;

        DemoItem(int id,
                 @StringRes int titleRes,
                 @StringRes int subtitleRes,
                 @DrawableRes int iconRes,
                 @DrawableRes int secondaryIconRes) {
            this.id = id;
            this.titleRes = titleRes;
            this.subtitleRes = subtitleRes;
            this.iconRes = iconRes;
            this.secondaryIconRes = secondaryIconRes;
        }

        @StringRes
        public int getSubtitleRes() {
            return subtitleRes;
        }

        @DrawableRes
        public int getIconRes() {
            return iconRes;
        }

        @DrawableRes
        public int getSecondaryIconRes() {
            return secondaryIconRes;
        }

        @StringRes
        public int getTitleRes() {
            return titleRes;
        }

        public int getId() {
            return id;
        }
    }

    public static List<DemoItem> buildDemoItems(@NonNull CUEData cueData) {
        // The capacity of 5 matches the number of possible items.
        final List<DemoItem> demoItems = new ArrayList<>(5);

        // Light show, selfie cam and trivia all use the one-player subtitle and secondary icon.
        if (cueData.hasDemoLightShow()) {
            demoItems.add(new DemoItem(
                    CUETriggerable.TYPE_LIGHTSHOW,
                    R.string.cue_demo_lightshow_title,
                    R.string.cue_demo_one_player,
                    R.drawable.cue_demo_ic_lightshows,
                    R.drawable.cue_demo_ic_one_player));
        }

        if (cueData.hasDemoSelfieCam()) {
            demoItems.add(new DemoItem(
                    CUETriggerable.TYPE_SELFIECAM,
                    R.string.cue_demo_selfiecam_title,
                    R.string.cue_demo_one_player,
                    R.drawable.cue_demo_ic_selfiecam,
                    R.drawable.cue_demo_ic_one_player));
        }

        if (cueData.hasDemoTrivia()) {
            demoItems.add(new DemoItem(
                    CUETriggerable.TYPE_TRIVIA,
                    R.string.cue_demo_trivia_title,
                    R.string.cue_demo_one_player,
                    R.drawable.cue_demo_ic_trivia,
                    R.drawable.cue_demo_ic_one_player));
        }

        // Messaging and DJ use the two-player subtitle and secondary icon instead.
        if (cueData.hasDemoMessaging()) {
            demoItems.add(new DemoItem(
                    CUETriggerable.TYPE_MESSAGING,
                    R.string.cue_demo_messaging_title,
                    R.string.cue_demo_two_players,
                    R.drawable.cue_demo_ic_message,
                    R.drawable.cue_demo_ic_two_player));
        }

        if (cueData.hasDemoDJMode()) {
            demoItems.add(new DemoItem(
                    CUETriggerable.TYPE_DJ,
                    R.string.cue_demo_dj_title,
                    R.string.cue_demo_two_players,
                    R.drawable.cue_demo_ic_dj,
                    R.drawable.cue_demo_ic_two_player));
        }

        return demoItems;
    }
}
