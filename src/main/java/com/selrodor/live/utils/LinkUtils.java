/*
 * Rewrites a TextView's text so that each URLSpan becomes a span that draws without an underline
 * but keeps the same URL and the same character range. The view's text is copied into a new
 * SpannableString, the spans are swapped on the copy, and the copy is set back, so call this after
 * the final text has been set.
 */
package com.selrodor.live.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class LinkUtils {
    public static void replaceUrlSpans(@NonNull TextView view) {
        final Spannable spannable = new SpannableString(view.getText());

        // getSpans returns an array snapshot, so removing and adding spans inside the loop does
        // not disturb the iteration.
        for (URLSpan oldSpan : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            final int start = spannable.getSpanStart(oldSpan);
            final int end = spannable.getSpanEnd(oldSpan);
            spannable.removeSpan(oldSpan);
            spannable.setSpan(new UnderlessURLSpan(oldSpan.getURL()), start, end, 0);
        }

        view.setText(spannable);
    }

    private static class UnderlessURLSpan extends URLSpan {
        UnderlessURLSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super runs first so the link color and other link styling are still applied, and
            // only the underline flag is turned off afterwards.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
