/*
 * Gson model of one trivia question with four answer strings, the index of the correct answer and
 * a note. The answers arrive as four separate keys and are gathered into an array the first time
 * getAnswers is called.
 */
package com.selrodor.live.model.trivia;

import com.google.gson.annotations.SerializedName;

public class Question {

    @SerializedName("question")
    private String mQuestion;

    @SerializedName("answerOne")
    private String mAnswerOne;
    @SerializedName("answerTwo")
    private String mAnswerTwo;
    @SerializedName("answerThree")
    private String mAnswerThree;
    @SerializedName("answerFour")
    private String mAnswerFour;
    @SerializedName("correctAnswer")
    private int mCorrectAnswer;
    private String [] mAnswers;

    @SerializedName("note")
    private String mNote;

    public String getQuestion() {
        return mQuestion;
    }

    /**
     * Builds the array only while it is null, in the order one to four at indexes 0 to 3, and
     * returns the same instance on later calls, so a caller's changes to it persist. Missing
     * answers stay null entries.
     */
    public String[] getAnswers() {
        if(mAnswers==null) {
            mAnswers = new String[4];
            mAnswers[0] = mAnswerOne;
            mAnswers[1] = mAnswerTwo;
            mAnswers[2] = mAnswerThree;
            mAnswers[3] = mAnswerFour;
        }
        return mAnswers;
    }

    /**
     * Raw int from "correctAnswer"; it is 0 when the key is absent.
     */
    public int getCorrectAnswer() {
        return mCorrectAnswer;
    }

    public String getNote() {
        return mNote;
    }

}
