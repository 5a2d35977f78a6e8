/*
 * setAnswers builds one row per answer, each a TextView whose tap reports its index to the
 * listener while mSelected is negative. The listener's owner then calls selectAnswer to mark the
 * pick and lock further taps, and showResult to color the outcome. setAnswers clears the lock for
 * the next question.
 */
package com.selrodor.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The answers of a trivia question, one row each. A tap picks an answer (once per question); the
 * result then marks the right answer green and a wrong pick red.
 */
public class AnswersView extends LinearLayout {
    private static final int COLOR_NORMAL = Color.rgb(0xEE, 0xEE, 0xEE);
    private static final int COLOR_CORRECT = Color.rgb(0x43, 0xA0, 0x47);
    private static final int COLOR_WRONG = Color.rgb(0xE5, 0x39, 0x35);

    public interface AnswerSelectionListener {
        void onAnswerSelected(int index);
    }

    @ColorInt
    private int mSelectedColor = Color.rgb(0x15, 0x65, 0xC0);
    @Nullable
    private AnswerSelectionListener mListener;
    /**
     * -1 means no answer is taken yet and taps still count; any value of 0 or more locks taps.
     */
    private int mSelected = -1;

    public AnswersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnAnswerViewListener(@Nullable AnswerSelectionListener listener) {
        mListener = listener;
    }

    public void setSelectedColor(@ColorInt int color) {
        mSelectedColor = color;
    }

    public void setAnswers(@NonNull String[] answers) {
        removeAllViews();
        mSelected = -1;
        for (int i = 0; i < answers.length; i++) {
            final int index = i;
            TextView answer = new TextView(getContext());
            answer.setText(answers[i]);
            answer.setGravity(Gravity.CENTER);
            // Padding and margin are raw pixels, not dp.
            answer.setPadding(24, 24, 24, 24);
            answer.setBackgroundColor(COLOR_NORMAL);
            answer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does not set mSelected itself, so taps keep reporting until
                    // selectAnswer or showResult runs.
                    if (mSelected < 0 && mListener != null) {
                        mListener.onAnswerSelected(index);
                    }
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = 12;
            addView(answer, params);
        }
    }

    public void selectAnswer(int index) {
        mSelected = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView answer = (TextView) getChildAt(i);
            answer.setBackgroundColor(i == index ? mSelectedColor : COLOR_NORMAL);
            answer.setTextColor(i == index ? Color.WHITE : Color.BLACK);
        }
    }

    public void showResult(int selected, int correct) {
        // Locks taps even when nothing was picked, turning -1 into 0.
        mSelected = Math.max(mSelected, 0);
        for (int i = 0; i < getChildCount(); i++) {
            TextView answer = (TextView) getChildAt(i);
            // The correct row turns green even when it was the pick; only a different picked row
            // turns red, and every other row keeps its color. With selected 2 and correct 0, row 0
            // goes green and row 2 red; with selected -1 only row 0 changes.
            if (i == correct) {
                answer.setBackgroundColor(COLOR_CORRECT);
            } else if (i == selected) {
                answer.setBackgroundColor(COLOR_WRONG);
            }
        }
    }
}
