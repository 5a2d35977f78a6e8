/*
 * Keeps a score as an int and shows its decimal form as the text; getScore returns the last value
 * set, not anything parsed back from the text.
 */
package com.selrodor.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a trivia score.
 */
public class ScoreView extends AppCompatTextView {
    private int mScore;

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(int score) {
        mScore = score;
        setText(String.valueOf(score));
    }

    public int getScore() {
        return mScore;
    }
}
