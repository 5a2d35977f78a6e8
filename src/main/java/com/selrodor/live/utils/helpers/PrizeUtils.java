package com.selrodor.live.utils.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.selrodor.live.model.trivia.TriviaGame;

/**
 * Trivia prizes: the points a question is worth and the coupon page a player is sent to.
 */
public class PrizeUtils {
    private static final int QUESTION_MAX_SCORE = 1000;

    /** The points of an answer given at once; later answers get a share of it. */
    public static int getQuestionMaxScore(@NonNull TriviaGame game) {
        return QUESTION_MAX_SCORE;
    }

    public static void openPrizeUrl(@NonNull Context context, @NonNull String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("PrizeUtils", "No app opens " + url, e);
        }
    }
}
