/*
 * Supplies the UI theme color and FAQ text that is adapted to the configured app name. The theme
 * color comes from the client value in CUEData and falls back to a resource color. FAQs come
 * either from the caller or from parallel title and body string arrays. Every title and body then
 * has its known app-name templates replaced with the app name from resources, and each literal %s
 * is replaced with that name.
 */
package com.selrodor.live.utils.helpers;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrodor.live.R;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUEFaq;

public class ColorEffects {
    @ColorInt
    public static int getThemeColor(@NonNull Context context, @Nullable CUEData data) {
        if (data == null) {
            return context.getResources().getColor(R.color.cue_primary_color);
        }

        final Integer color = data.getClientThemeColor();

        // A null Integer means the client set no color, and that case gets the same fallback as a
        // null CUEData.
        return color != null
                ? color
                : context.getResources().getColor(R.color.cue_primary_color);
    }

    @NonNull
    public static CUEFaq[] localizeFaqs(@NonNull Context context, @Nullable CUEFaq[] faqs) {
        // Only null is replaced by the defaults. An empty array is kept and gives an empty result.
        if (faqs == null) {
            faqs = defaultFaqs(context);
        }

        final Resources res = context.getResources();
        final String appName = res.getString(R.string.cue_app_name);
        final String[] appNameTemplates = res.getStringArray(R.array.cue_app_name_templates);

        // The result is a new array of new CUEFaq objects, so the input array and its entries are
        // never changed.
        final CUEFaq[] localized = new CUEFaq[faqs.length];
        for (int i = 0; i < faqs.length; i++) {
            final String title = replaceAppName(faqs[i].getTitle(), appName, appNameTemplates);
            final String body = replaceAppName(faqs[i].getBody(), appName, appNameTemplates);
            localized[i] = new CUEFaq(title, body);
        }

        return localized;
    }

    @NonNull
    private static CUEFaq[] defaultFaqs(@NonNull Context context) {
        final Resources res = context.getResources();
        final String appName = res.getString(R.string.cue_app_name);
        final String[] titles = res.getStringArray(R.array.cue_help_titles);
        final String[] bodies = res.getStringArray(R.array.cue_help_bodies);

        // Titles and bodies are matched by index, so arrays of unequal length throw instead of
        // pairing the wrong answers.
        if (titles.length != bodies.length) {
            throw new IllegalStateException("FAQ titles number doesn't match answers number");
        }

        final CUEFaq[] defaultFaqs = new CUEFaq[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // The app name is the only format argument, so each %s in the resource text becomes
            // the app name. Default FAQs then also go through replaceAppName.
            final String title = String.format(titles[i], appName);
            final String body = String.format(bodies[i], appName);
            defaultFaqs[i] = new CUEFaq(title, body);
        }
        return defaultFaqs;
    }

    private static String replaceAppName(@NonNull String src,
                                         @NonNull String newAppName,
                                         @NonNull String[] appNameTemplates) {
        String dst = src;
        for (String appNameTemplate : appNameTemplates) {
            dst = dst.replace(appNameTemplate, newAppName);
        }
        // Each literal %s is replaced with the app name, and any other % stays as plain text. For
        // example, with templates {"MyApp"} and app name "Foo", "Open MyApp" becomes "Open Foo".
        return dst.replace("%s", newAppName);
    }
}
