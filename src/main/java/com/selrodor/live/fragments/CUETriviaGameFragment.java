/*
 * Runs a timed trivia round started by a detected tone. When the trivia games LiveData delivers
 * data, startGame resets the state and calls nextQuestion(0). That shows a gap layout, and
 * scheduleSponsorView posts showQuestion at a time derived from the trigger timestamp.
 * showQuestion starts a CountDownTimer whose ticks lower the question score and whose finish
 * scores the answer and posts the next question. After the last question, finishGame requests a
 * rank from CUEScoreViewModel and shows a form; two observers then update the button, which either
 * submits the form or opens a prize URL. Handler tasks and timers share the question fields and
 * are cleared in onDetach.
 */
package com.selrodor.live.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selrodor.live.R;
import com.selrodor.live.TriviaGameListener;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.trivia.Question;
import com.selrodor.live.model.trivia.TriviaGame;
import com.selrodor.live.repository.ScoreRepository;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.SupportFragmentUtils;
import com.selrodor.live.utils.helpers.CueFeedbackUtils;
import com.selrodor.live.utils.helpers.CueHelper;
import com.selrodor.live.utils.helpers.LightShowHelper;
import com.selrodor.live.utils.helpers.PrizeUtils;
import com.selrodor.live.utils.helpers.VolumeUtils;
import com.selrodor.live.view.AnswersView;
import com.selrodor.live.view.CountdownProgressBar;
import com.selrodor.live.view.ScoreView;
import com.selrodor.live.viewmodel.CUEScoreViewModel;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;
import java.util.Random;

/**
 * Fragment manages CUE Trivia Game within UI. CUE Trivia display consists of one or multiple
 * questions that reveal sequentially. Each question has its own time to answer.
 * Time left when answering a question affects the question score, which counts only
 * for a correct answer.
 * At the end of the game, user can submit a form with the result.
 * Colors and titles are taken from the game model.
 */
@Keep
public class CUETriviaGameFragment extends BaseCUEFragment {

    /**
     * Fraction of the question duration used as the count down bar's expiring timeout; for
     * example, a 20000 ms question gets a 15000 ms timeout.
     */
    public final static double COUNT_DOWN_EXPIRING_SECTION = 0.75;

    private final static String TAG = "CUETriviaGameFragment";

    /**
     * Placeholder max and progress that make the bar look full in finishGame until
     * startLoadingTimer sets the real maximum.
     */
    private static final int DUMB_COUNT_DOWN_PROGRESS = 10;
    /**
     * Pause before the first question's timer starts; scheduleSponsorView adds the same amount for
     * every later question so their start times account for it.
     */
    private static final int FIRST_QUESTION_START_DELAY = 1000;
    /**
     * Time the revealed result stays on screen before mNextQuestionTask runs; scheduleSponsorView
     * also counts it once per earlier question.
     */
    private static final int REVEAL_ANSWER_DELAY = 2000;
    private static final int INVALID_QUESTION_NUMBER = -1;
    private static final int NOT_SELECTED_ANSWER = -1;
    /**
     * 1000 / 200 gives a 5 ms tick for both count down timers.
     */
    private static final int COUNT_DOWN_INTERVAL = (int) (1000L/ 200);
    /**
     * 500 ms per step of the loading dots animation.
     */
    private static final int LOADING_RESULT_INTERVAL = (int) (1000L/ 2);
    private static final int ENDING_STROBE_PERIOD = 50;
    @IntRange(from = 0, to = Integer.MAX_VALUE)
    private static final int ENDING_ANSWER_TIMEOUT = 3000;
    /**
     * Remaining-time thresholds of 3000, 2000 and 1000 ms, each of which triggers one vibration;
     * mNextVibration points at the next one due.
     */
    private static final int[] VIBRATION_TIMEOUTS = new int[] { ENDING_ANSWER_TIMEOUT,
                                                                ENDING_ANSWER_TIMEOUT - 1000,
                                                                ENDING_ANSWER_TIMEOUT - 2000};
    /**
     * The dots text cycles through 3, 2, 1 and 0 characters, one fewer than this value.
     */
    private static final int DOTS_NUMBER = 4;

    private View mQuestionLayout;
    private CountdownProgressBar mCountDownBar;
    private ScoreView mScoreView;
    private TextView mQuestionNumberText;
    private TextView mQuestionText;
    private TextView mQuestionNumberDots;
    private AnswersView mAnswersView;
    private ImageView mCloseButton;
    private View mNavBarView;
    private View mQuestionGapLayout;
    private SimpleDraweeView mGapSponsorImage;
    private ScoreView mGapScoreView;
    private TextView mGapQuestionNumber;
    private TextView mGapQuestionTitle;
    private View mFormView;
    private EditText mFormFullname;
    private EditText mFormEmail;
    private EditText mFormPhone;
    private TextInputLayout mFormFullnameLayout;
    private TextInputLayout mFormEmailLayout;
    private TextInputLayout mFormPhoneLayout;
    private TextView mSubmitForm;

    private CountDownTimer mLoadingTimer;
    /**
     * Holds the running question timer, or null once resetCountDown has cancelled it.
     */
    @Nullable
    private CountDownTimer mCountDownTimer;

    /**
     * Volume returned by normalizeMusicVolume in onResume, handed back to setMusicVolume in
     * onPause.
     */
    private int mPreviousVolume = -1;

    @Nullable
    private TriviaGameListener mListener;

    /**
     * Gap titles indexed by question number; questions past the end of this array use the "more"
     * title.
     */
    private String[] mQuestionTitles;

    /**
     * Index chosen in AnswersView for the current question; while it equals NOT_SELECTED_ANSWER
     * the question score keeps falling.
     */
    private int mSelectedAnswer = NOT_SELECTED_ANSWER;
    private int mCurrentQuestion = INVALID_QUESTION_NUMBER;
    private int mQuestionScore;
    /**
     * Default that startGame replaces with the value from PrizeUtils.getQuestionMaxScore.
     */
    private int mQuestionMaxScore = 1000;
    private int mTotalScore;
    /**
     * Set by mFormDataObserver; once true, the submit button calls gotoPrize instead of
     * submitForm.
     */
    private boolean mSubmitted;

    /**
     * Every delayed task goes through this handler, so removeCallbacksAndMessages(null) in
     * onDetach cancels them all at once.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private final Runnable mNextQuestionTask = new Runnable() {
        @Override
        public void run() {
            // Reads mCurrentQuestion when it runs, not when it is posted, so it advances from
            // whatever question is current at that moment.
            nextQuestion(mCurrentQuestion + 1);
        }
    };

    /**
     * The tone timestamp and start delay together anchor every question's scheduled start time.
     */
    private long mTriggerTime;
    private long mStartDelay;

    private CUEData mCueData;
    private TriviaGame mTriviaGame;
    private CUEScoreViewModel mScoreViewModel;
    /**
     * Null until a score result arrives; getResultMessage and gotoPrize treat null as "rank
     * unknown".
     */
    private Boolean mWinner;
    private int mNextVibration = 0;
    /**
     * Set once per question by onTimeExpiring so that later ticks do not restart the strobe.
     */
    private boolean mEnding = false;

    /**
     * Creates new instance of fragment from signal properties bundle
     * @param properties - signal properties
     * @return new instance of CUE Trivia Game fragment
     */
    public static CUETriviaGameFragment newInstance(@NonNull Bundle properties) {
        // Bundles without the tone entry are rejected here, so the error shows up when the
        // fragment is created rather than later.
        if (!properties.containsKey("cue:tone")) {
            throw new IllegalArgumentException("cue:tone required argument is not set");
        }
        CUETriviaGameFragment fragment = new CUETriviaGameFragment();
        fragment.setArguments(properties);
        return fragment;
    }

    /**
     * Creates new instance of fragment from signal
     * @param tone - detected signal
     * @return new instance of CUE Trivia Game fragment
     */
    public static CUETriviaGameFragment newInstance(@NonNull CUETone tone) {
        // @NonNull is only an annotation, so null is checked explicitly here.
        if (tone == null) {
            throw new IllegalArgumentException("tone shouldn't be null");
        }
        CUETriviaGameFragment fragment = new CUETriviaGameFragment();
        Bundle args = new Bundle(1);
        args.putParcelable("cue:tone", tone);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Initialize colors from game model
     */
    private void initColors() {
        // Each color is applied only when the game defines it; INVALID_COLOR keeps the layout's
        // own color.
        int color = mTriviaGame.getXButtonColor();
        if (color != TriviaGame.INVALID_COLOR) {
            DrawableCompat.setTint(mCloseButton.getDrawable(), color);
        }
        color = mTriviaGame.getNavBarColor();
        if (color != TriviaGame.INVALID_COLOR) {
            DrawableCompat.setTint(mNavBarView.getBackground(), color);
        }
        color = mTriviaGame.getSelectedAnswerColor();
        if (color != TriviaGame.INVALID_COLOR) {
            mAnswersView.setSelectedColor(color);
        }
    }

    /**
     * Initialize colors for count down timer UI
     */
    private void initCountDownColors() {
        // Called at the start of every question and again by startLoadingTimer, so the bar gets
        // the game's colors back each time.
        int color = mTriviaGame.getTimerViewColorNormal();
        if (color != TriviaGame.INVALID_COLOR) {
            mCountDownBar.setBackgroundColor(color);
        }
        color = mTriviaGame.getTimerViewColorForeground();
        if (color != TriviaGame.INVALID_COLOR) {
            mCountDownBar.setProgressColor(color);
        }
        color = mTriviaGame.getTimerViewColorExpiring();
        if (color != TriviaGame.INVALID_COLOR) {
            mCountDownBar.setTimeExpiringColor(color);
        }
    }

    /**
     * Calculates score for the current question from the time left.
     * Once an answer is selected, the score is no longer updated.
     * @param remaining - time left until the question ends
     * @param total - question display duration
     * @return current question score
     */
    private int calculateQuestionScore(long remaining, long total) {
        // Once an answer is selected, the score stays at the value it had at that moment. Example:
        // max 1000 with 7500 of 10000 ms remaining gives (int) 750.0 = 750. The float operand
        // avoids integer division, and the int cast truncates.
        if (mSelectedAnswer == NOT_SELECTED_ANSWER) {
            // set current question score
            mQuestionScore = (int) ((float)mQuestionMaxScore * remaining / total);
        }
        return mQuestionScore;
    }

    /**
     * Called when trivia has ended. Requests rank and sets UI to finished state
     */
    private void finishGame() {
        // Timers and handler tasks can fire after the fragment is removed, so every UI callback
        // starts with this isAdded guard.
        if (!isAdded()) {
            return;
        }

        getCameraController().stopStrobe();
        getCameraController().turnOff();

        mCountDownBar.reset();
        refreshFormButtonText();

        // show loading message
        Random random = new Random(System.currentTimeMillis());
        String[] messages = getResources().getStringArray(R.array.trivia_loading_messages);
        // Picks a random loading message, using a random generator seeded with the current time.
        String message = messages[random.nextInt(messages.length)] ;
        mQuestionNumberText.setText(message);
        mQuestionNumberText.setVisibility(View.VISIBLE);
        mQuestionNumberDots.setVisibility(View.VISIBLE);

        mCountDownBar.setMax(DUMB_COUNT_DOWN_PROGRESS);
        mCountDownBar.setProgress(DUMB_COUNT_DOWN_PROGRESS);

        // Cancels any question timer that is still held, so its callbacks cannot touch the form
        // layout.
        resetCountDown();
        mScoreView.setScore(mTotalScore);
        mQuestionText.setText(mTriviaGame.getResultViewTitleCalculating());
        // keepAlive is true only for the demo tone id.
        boolean keepAlive = getTone().getId() == CUETone.DEMO_ID;
        // mWinnerObserver, which observes the score result of this view model, updates the title
        // and button when a result is posted.
        mScoreViewModel.requestTriviaScore(mCueData,
                          mTriviaGame.getService(),
                          keepAlive,
                          mTotalScore,
                          mTriviaGame.getNumberOfWinners());
        mAnswersView.setVisibility(View.GONE);
        mFormView.setVisibility(View.VISIBLE);

        // The loading animation runs for the rank query delay taken from the CUE data.
        startLoadingTimer();
    }

    /**
     * Gets final message on button for submit button based on current result and user winner  / loser state
     * @param submitted - whether form was submitted
     * @param winner - whether user reached a winner score
     * @return formatted message for right case
     */
    @StringRes
    private int getResultMessage(boolean submitted, Boolean winner) {
        String loserPrizeUrl = mTriviaGame.getLoserCouponURL();
        String winnerPrizeUrl = mTriviaGame.getWinnerCouponURL();
        // Null winner means the rank is unknown. In that case, or when the user lost, a claim
        // label is offered only if both coupon URLs exist, because either prize could apply; a
        // winner needs only the winner URL. Example: winner true, not yet submitted, winner URL
        // set gives submit_and_claim.
        boolean unavailable = winner == null;
        boolean win = winner != null && winner;
        if (unavailable && !submitted) {
            if (winnerPrizeUrl == null || loserPrizeUrl == null) {
                return R.string.trivia_form_result_submit;
            } else {
                return R.string.trivia_form_result_submit_and_claim;
            }
        } else if (unavailable) {
            return R.string.trivia_form_result_submitted;
        } else if (win && !submitted) {
            if (winnerPrizeUrl == null) {
                return R.string.trivia_form_result_submit;
            } else {
                return R.string.trivia_form_result_submit_and_claim;
            }
        } else if (win) {
            if (winnerPrizeUrl == null) {
                return R.string.trivia_form_result_continue;
            } else {
                return R.string.trivia_form_result_claim;
            }
        } else if (!submitted) {
            if (winnerPrizeUrl == null || loserPrizeUrl == null) {
                return R.string.trivia_form_result_submit;
            } else {
                return R.string.trivia_form_result_submit_and_claim;
            }
        } else if (winnerPrizeUrl == null || loserPrizeUrl == null) {
            return R.string.trivia_form_result_continue;
        } else {
            return R.string.trivia_form_result_claim;
        }
    }

    /**
     * Pops the back stack down to and including its first entry
     */
    private void goBack() {
        // Needs at least one back stack entry. Popping entry 0 inclusively clears the whole stack,
        // and executePendingTransactions applies the pop right away.
        FragmentManager fm = requireFragmentManager();
        FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(0);
        fm.popBackStack(backStackEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.executePendingTransactions();
    }

    /**
     * Gets and follow a prize link if available
     */
    private void gotoPrize() {
        // Does nothing until the rank result has set mWinner.
        if (mWinner == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }

        String prizeUrl;
        if (mWinner) {
            prizeUrl = mTriviaGame.getWinnerCouponURL();
        } else {
            prizeUrl = mTriviaGame.getLoserCouponURL();
        }

        // Without a prize URL the view only closes, and the listener's onTriviaGameEnded is not
        // called.
        if (prizeUrl == null) {
            // No URL provided, only close view
            goBack();
            return;
        }

        PrizeUtils.openPrizeUrl(requireContext(), prizeUrl);

        if (null != mListener) {
            mListener.onTriviaGameEnded(mWinner);
        }

        goBack();
    }

    /**
     * Starts the ending strobe when question time is about to expire
     */
    private void onTimeExpiring() {
        // Strobes from time 0 for ENDING_ANSWER_TIMEOUT ms with a 50 ms period.
        getCameraController().startStrobe(0,
                                 ENDING_ANSWER_TIMEOUT,
                                 ENDING_STROBE_PERIOD);

        mEnding = true;
    }

    /**
     * Schedules the question to be shown after the gap view
     * @param num - question number in sequential order
     */
    private void scheduleSponsorView(@IntRange(from = 0) int num) {

        // Start times are absolute offsets from the trigger, so delays do not add up from question
        // to question. Example: title 3000, display 10000, num 1 gives 6000 + 10000 + 2000 + 1000
        // = 19000 ms after trigger + mStartDelay. Question 0 waits only for one title duration.
        long start = (num + 1) * mTriviaGame.getQuestionTitleDisplayDuration();
        long reveal = num * mTriviaGame.getQuestionDisplayDuration();
        long answer = num * REVEAL_ANSWER_DELAY;
        long delay = num > 0 ? FIRST_QUESTION_START_DELAY : 0;
        long timeToStart = mTriggerTime + mStartDelay + start + reveal + answer + delay
                - System.currentTimeMillis();

        Log.d(TAG, "Sponsor view delay: " + timeToStart);

        // This runnable is not stored, so only removeCallbacksAndMessages(null) in onDetach can
        // cancel it.
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showQuestion();
            }
        }, Math.max(0, timeToStart));
    }

    /**
     * Method populates gap view fields with data for upcoming question
     * and switches to gap layout
     */
    private void showGapLayout() {

        if (!isAdded()) {
            return;
        }

        mGapScoreView.setScore(mTotalScore);

        // Question numbers shown to the user are 1-based, while mCurrentQuestion is 0-based.
        String number = getString(R.string.trivia_question_number_template, mCurrentQuestion + 1);
        mGapQuestionNumber.setText(number);

        String title = mCurrentQuestion < mQuestionTitles.length ?
                mQuestionTitles[mCurrentQuestion] :
                getString(R.string.trivia_question_title_more);
        mGapQuestionTitle.setText(title);

        mQuestionLayout.setVisibility(View.GONE);
        mQuestionGapLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Prepares UI and switches to question layout
     */
    private void showQuestion() {

        if (!isAdded()) {
            return;
        }

        // mCurrentQuestion was set by nextQuestion before this task was scheduled.
        Question question = mTriviaGame.getQuestions().get(mCurrentQuestion);

        final int duration = (int) mTriviaGame.getQuestionDisplayDuration();
        mCountDownBar.setMax(duration);
        // The bar counts elapsed milliseconds up from 0, and its expiring color starts after 75%
        // of the duration.
        mCountDownBar.setTimeExpiringTimeout((int) (duration * COUNT_DOWN_EXPIRING_SECTION));
        mCountDownBar.setProgress(0);
        mCountDownBar.setSecondaryProgress(duration);

        String number = getString(R.string.trivia_question_number_template, mCurrentQuestion + 1);
        mQuestionNumberText.setText(number);
        mQuestionText.setText(question.getQuestion());
        mAnswersView.setAnswers(question.getAnswers());
        mQuestionLayout.setVisibility(View.VISIBLE);
        mQuestionGapLayout.setVisibility(View.GONE);

        // Only question 0 waits FIRST_QUESTION_START_DELAY here; later questions have that delay
        // built into their scheduled time instead.
        if (mCurrentQuestion == 0) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    launchQuestionTimer(duration);
                }
            }, FIRST_QUESTION_START_DELAY);
        } else {
            launchQuestionTimer(duration);
        }
    }

    /**
     * Sets up controls / notifications for a question
     * @param duration - duration of a trivia question
     */
    private void launchQuestionTimer(int duration) {
        // Turns the light on and plays feedback when the answer timer starts.
        getCameraController().turnOn();
        CueFeedbackUtils.play(2, true);
        startCountDown(duration);
    }

    /**
     * Displays next question or finish trivia game if all questions are already displayed
     * @param questionNumber - question number (0..N)
     */
    private void nextQuestion(@IntRange(from = 0) int questionNumber) {
        if (!isAdded()) {
            return;
        }

        initCountDownColors();
        // Per-question state is reset before the end check. Setting mQuestionScore to the maximum
        // means an answer picked before the first tick scores the full amount.
        mNextVibration = 0;
        mEnding = false;
        mSelectedAnswer = NOT_SELECTED_ANSWER;
        mCurrentQuestion = questionNumber;
        mQuestionScore = mQuestionMaxScore;

        // An index past the last question ends the game; an empty question list ends it straight
        // from nextQuestion(0).
        if (mCurrentQuestion >= mTriviaGame.getQuestions().size()) {
            finishGame();
            return;
        }

        showGapLayout();
        scheduleSponsorView(mCurrentQuestion);
    }

    /**
     * Indicates a correct answer with the light and feedback
     */
    private void onCorrectAnswer() {
        getCameraController().turnOn();
        CueFeedbackUtils.play(3, false);
    }

    /**
     * Indicates an incorrect answer with the light and feedback
     */
    private void onIncorrectAnswer() {
        getCameraController().turnOff();
        CueFeedbackUtils.play(4, false);
    }

    /**
     * Called when question time is over.
     * Scores the selected answer, reveals the correct one and schedules the next question
     */
    private void onQuestionTimeout() {
        if (!isAdded()) {
            return;
        }

        getCameraController().resetLight();
        // Fills the bar, because the last tick can come before the full duration has passed.
        mCountDownBar.setProgress(mCountDownBar.getMax());
        int correctAnswer = mTriviaGame.getQuestions().get(mCurrentQuestion).getCorrectAnswer();

        // An unanswered question keeps NOT_SELECTED_ANSWER and counts as incorrect; the score view
        // shows 0 but the total does not change. A correct answer adds the score frozen when it
        // was selected, for example 750.
        if (correctAnswer != mSelectedAnswer) {
            // Not answered or Incorrect answer
            onIncorrectAnswer();
            mScoreView.setScore(0);
        } else {
            // Correct answer
            mTotalScore += mQuestionScore;
            onCorrectAnswer();
        }

        mAnswersView.showResult(mSelectedAnswer, correctAnswer);

        // After the answer has been shown for REVEAL_ANSWER_DELAY, mNextQuestionTask moves on to
        // the next question or to finishGame.
        mMainHandler.postDelayed(mNextQuestionTask, REVEAL_ANSWER_DELAY);
    }

    /**
     * Cancels the question timer and nulls the field, so later calls do nothing.
     */
    private void resetCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Same cancel-and-null pattern for the loading timer.
     */
    private void resetLoadingTimes() {
        if (mLoadingTimer != null) {
            mLoadingTimer.cancel();
            mLoadingTimer = null;
        }
    }

    /**
     * Updates score and count down UI when time passes
     * @param remaining - time left until the question ends
     * @param duration - total duration allowed for answer question
     */
    private void updateQuestionProgress(long remaining, @IntRange(from = 100)long duration) {
        if (!isAdded()) {
            return;
        }
        mQuestionScore = calculateQuestionScore(remaining, duration);
        // Progress is elapsed time; for example, 10000 ms duration with 7500 remaining gives 2500.
        mCountDownBar.setProgress((int) (duration - remaining));
        // At most one vibration per tick. Example: at 2990 ms remaining, threshold 3000 fires and
        // the index moves to 1, so the next vibration waits for 2000.
        if (mNextVibration < VIBRATION_TIMEOUTS.length &&
                VIBRATION_TIMEOUTS[mNextVibration] >= remaining)  {
            LightShowHelper.vibrate(requireContext());
            mNextVibration++;
        }
        if (ENDING_ANSWER_TIMEOUT >= remaining && !mEnding) {
            onTimeExpiring();
        }
        // After a selection, the score view keeps the frozen value that the answer listener set.
        if (mSelectedAnswer == NOT_SELECTED_ANSWER) {
            mScoreView.setScore(mQuestionScore);
        }
    }

    /**
     * Starts timer for a question
     * @param duration - total duration allowed for answer question
     */
    private void startCountDown(@IntRange(from = 100)final long duration) {
        // Cancels any earlier timer first so that two timers never drive the same question.
        resetCountDown();
        mCountDownTimer = new CountDownTimer(duration, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateQuestionProgress(millisUntilFinished, duration);
            }

            @Override
            public void onFinish() {
                onQuestionTimeout();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Starts waiting animation while the rank is requested
     */
    private void startLoadingTimer() {
        resetLoadingTimes();
        this.initCountDownColors();
        // mCueData must already have been set by onCUEDataUpdate, because the rank query delay
        // comes from it.
        final int total = (int) mCueData.getRankQueryDelayTime();
        mCountDownBar.setMax(total);
        mCountDownBar.setSecondaryProgress(total);
        mLoadingTimer = new CountDownTimer(total, COUNT_DOWN_INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                // pos counts down through 3..0 as time runs out, so the dots grow. Example: 1700
                // ms gives 1700/500 = 3, 3 % 4 = 3, no dots; 1200 gives one dot; 700 two; 200
                // three.
                int pos = (int)(millisUntilFinished / LOADING_RESULT_INTERVAL) % DOTS_NUMBER;
                // A new char array is filled with '\0', and each '\0' is replaced by '.', giving a
                // string of n dots.
                String dots = new String(new char[DOTS_NUMBER - pos - 1]).replace('\0', '.');
                mQuestionNumberDots.setText(dots);
                mCountDownBar.setProgress(total - (int) millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Stops all feedback when the loading time ends, whether or not the rank has
                // arrived.
                CueFeedbackUtils.stopAll();
                mCountDownBar.setProgress(mCountDownBar.getMax());
            }
        };
        mLoadingTimer.start();
    }

    @NonNull
    private final Observer<ScoreRepository.ScoreResult> mWinnerObserver
                    = new Observer<ScoreRepository.ScoreResult>() {
        @Override
        public void onChanged(@Nullable ScoreRepository.ScoreResult result) {
            // A null result shows the generic error and leaves mWinner unchanged.
            if (result == null) {
                Log.w(TAG, "score result null");
                displayErrorMessage(getString(R.string.cue_generic_error_message));
                return;
            }
            mWinner = result.isQualified();
            String title;
            if (mWinner) {
                title = mTriviaGame.getResultViewTitleWinner();
            } else {
                title = mTriviaGame.getResultViewTitleLoser();
            }
            // A negative rank shows the error title, but mWinner is still set, so the prize button
            // keeps working.
            if (result.getRanking().getRank() < 0) {
                String error = getString(R.string.trivia_form_result_title_error);
                mQuestionText.setText(error);
            } else {
                String text = getString(R.string.trivia_form_result_title_template,
                        title,
                        result.getRanking().getRank(),
                        result.getRanking().getTotal());
                mQuestionText.setText(text);
            }

            // Relabels the button now that mWinner is known, and hides the loading message and
            // dots.
            refreshFormButtonText();
            mQuestionNumberText.setVisibility(View.GONE);
            mQuestionNumberDots.setVisibility(View.GONE);
        }
    };

    /**
     * Validates form input and submits it when valid
     */
    private void submitForm() {
        String fullname = mFormFullname.getText().toString();
        String email = mFormEmail.getText().toString();
        String phone = mFormPhone.getText().toString();

        boolean valid = true;

        // All three fields are checked on each attempt, so every error appears at once; fields
        // that pass have their previous error cleared.
        if (TextUtils.isEmpty(fullname)) {
            mFormFullnameLayout.setError(getText(R.string.trivia_form_fullname_error));
            valid = false;
        } else {
            mFormFullnameLayout.setError(null);
            mFormFullnameLayout.setErrorEnabled(false);
        }
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mFormEmailLayout.setError(getText(R.string.trivia_form_email_error));
            valid = false;
        } else {
            mFormEmailLayout.setError(null);
            mFormEmailLayout.setErrorEnabled(false);
        }
        if (TextUtils.isEmpty(phone) || !Patterns.PHONE.matcher(phone).matches()) {
            mFormPhoneLayout.setError(getText(R.string.trivia_form_phone_error));
            valid = false;
        } else {
            mFormPhoneLayout.setError(null);
            mFormPhoneLayout.setErrorEnabled(false);
        }

        if (!valid) {
            return;
        }

        // The button stays disabled until mFormDataObserver receives a non-null submit result.
        mScoreViewModel.submitScore(mTriviaGame.getService(), fullname, email, phone);
        mSubmitForm.setEnabled(false);
    }

    @NonNull
    private final Observer<Boolean> mFormDataObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean result) {
            // A null result is ignored and the button stays disabled.
            if (result == null) {
                return;
            }
            mSubmitted = result;
            mSubmitForm.setEnabled(true);
            refreshFormButtonText();
        }
    };

    /**
     * Changes form button text depending on submission state and result
     */
    private void refreshFormButtonText() {
        // After submitting while the rank is unknown, the button is disabled, because gotoPrize
        // would return without doing anything while mWinner is null.
        int resId = getResultMessage(mSubmitted, mWinner);
        final boolean unavailable = mWinner == null;
        if (mSubmitted && unavailable) {
            mSubmitForm.setEnabled(false);
        } else {
            mSubmitForm.setEnabled(true);
        }
        mSubmitForm.setText(resId);
    }

    @NonNull
    private final Observer<Map<String, TriviaGame>> mDataObserver =
            new Observer<Map<String, TriviaGame>>() {
                @Override
                public void onChanged(@Nullable Map<String, TriviaGame> data) {
                    if (data == null) {
                        return;
                    }
                    // The game starts only once and only while the fragment is visible; later data
                    // updates are ignored until onDetach clears mTriviaGame.
                    if (isVisible() && null == mTriviaGame) {
                        CUETone tone = getTone();
                        // The game is looked up by the tone's trigger key.
                        TriviaGame game = data.get(tone.getTrigger());
                        long triggerDelay = CueHelper.getTriggerTime(game,
                                                                     tone.getTrigger(),
                                                                     tone.getDetectionLatency());

                        // Subtract the trigger delay from the rules display duration
                        triggerDelay = game.getRulesDisplayDuration() - triggerDelay;

                        startGame(game, tone.getTimestamp(), triggerDelay);
                    }
                }
            };

    /**
     * Initializes game with data received from a backend
     * @param game - trivia game model
     * @param triggerTime - time trigger received on device
     * @param startDelay - delay before the first question sequence starts
     */
    private void startGame(@NonNull TriviaGame game,
                           @IntRange(from = 0) final long triggerTime,
                           @IntRange(from = 0) final long startDelay) {
        // Resets all per-game state before nextQuestion(0) starts the question chain.
        mTriviaGame = game;
        mTriggerTime = triggerTime;
        mStartDelay = startDelay;
        mQuestionMaxScore = PrizeUtils.getQuestionMaxScore(mTriviaGame);
        mCurrentQuestion = INVALID_QUESTION_NUMBER;
        mSelectedAnswer = NOT_SELECTED_ANSWER;
        mTotalScore = 0;

        initColors();
        prepareGap();

        // start CUE Trivia Game Layout
        nextQuestion(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LiveData<Map<String, TriviaGame>> liveData = getCueDataViewModel().getTriviaGames();
        LiveDataUtils.reObserve(liveData, this, mDataObserver);

        // Scoped to the activity, so the same score view model instance is shared with other
        // fragments of that activity.
        mScoreViewModel = ViewModelProviders.of(requireActivity()).get(CUEScoreViewModel.class);
        LiveDataUtils.reObserve(mScoreViewModel.getScoreResult(), this, mWinnerObserver);

        LiveDataUtils.reObserve(mScoreViewModel.getSubmitResult(), this, mFormDataObserver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener may be absent, so each call to it is null-checked.
        mListener = SupportFragmentUtils.getOptionalListener(this, TriviaGameListener.class);
    }

    @Override
    public boolean onBackPressed() {
        // Back clears the whole stack without notifying the listener; only the close button
        // reports cancellation.
        goBack();
        return true;
    }

    @Override
    protected void onCUEDataUpdate(@NonNull CUEData cueData) {
        super.onCUEDataUpdate(cueData);
        // finishGame and startLoadingTimer read mCueData.
        mCueData = cueData;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cue_fragment_trivia_game, container, false);
    }

    /**
     * Stops pending tasks, feedback and timers and resets previously set values.
     */
    @Override
    public void onDetach() {
        mListener = null;
        // Clearing mTriviaGame lets mDataObserver start a new game if the fragment is attached
        // again; removing the handler callbacks drops any pending showQuestion or next-question
        // task.
        mTriviaGame = null;
        mMainHandler.removeCallbacksAndMessages(null);
        // Pairs with mScoreViewModel.start() in onStart.
        mScoreViewModel.stop();
        CueFeedbackUtils.stopAll();
        resetCountDown();
        resetLoadingTimes();
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Hands back the volume saved in onResume and stores whatever setMusicVolume returns.
        mPreviousVolume = VolumeUtils.setMusicVolume(requireContext(), mPreviousVolume);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPreviousVolume = VolumeUtils.normalizeMusicVolume(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        mScoreViewModel.start();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mQuestionLayout = view.findViewById(R.id.cue_trivia_question_layout);
        mCountDownBar = view.findViewById(R.id.cue_trivia_count_down);
        mScoreView = view.findViewById(R.id.cue_trivia_score_view);
        mQuestionNumberText = view.findViewById(R.id.cue_trivia_question_number);
        mQuestionNumberDots = view.findViewById(R.id.cue_trivia_question_number_dots);
        mQuestionText = view.findViewById(R.id.cue_trivia_question);
        mAnswersView = view.findViewById(R.id.cue_trivia_answers_layout);
        mNavBarView = view.findViewById(R.id.cue_trivia_header_view);
        mQuestionGapLayout = view.findViewById(R.id.cue_trivia_question_gap_layout);
        mGapSponsorImage = view.findViewById(R.id.cue_trivia_gap_logo);
        mGapScoreView = view.findViewById(R.id.cue_trivia_gap_score_view);
        mGapQuestionNumber = view.findViewById(R.id.cue_trivia_gap_question_number);
        mGapQuestionTitle = view.findViewById(R.id.cue_trivia_gap_question_title);
        mFormView = view.findViewById(R.id.cue_trivia_form_layout);
        mFormFullname = view.findViewById(R.id.cue_trivia_form_fullname);
        mFormEmail = view.findViewById(R.id.cue_trivia_form_email);
        mFormPhone = view.findViewById(R.id.cue_trivia_form_phone);
        mSubmitForm = view.findViewById(R.id.cue_trivia_form_submit);
        mFormFullnameLayout = view.findViewById(R.id.cue_trivia_form_fullname_layout);
        mFormEmailLayout = view.findViewById(R.id.cue_trivia_form_email_layout);
        mFormPhoneLayout = view.findViewById(R.id.cue_trivia_form_phone_layout);
        // One button does two jobs: before submission it validates and submits the form, and
        // afterwards it opens the prize.
        mSubmitForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSubmitted) {
                    gotoPrize();
                } else {
                    submitForm();
                }
            }
        });
        final Resources res = getResources();
        mQuestionTitles = res.getStringArray(R.array.trivia_question_titles);

        mCloseButton = view.findViewById(R.id.cue_trivia_close);
        // The close button notifies the listener of cancellation, then clears the back stack.
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onTriviaGameCanceled();
                }
                goBack();
            }
        });

        mAnswersView.setOnAnswerViewListener(new AnswersView.AnswerSelectionListener() {
            @Override
            public void onAnswerSelected(int index) {
                // The answer can be changed until the timeout, but the score stays at the value
                // frozen on the first selection.
                mSelectedAnswer = index;
                mScoreView.setScore(mQuestionScore);
                mAnswersView.selectAnswer(index);
            }
        });
    }

    @Override
    protected boolean isToneRequired() {
        return true;
    }

    /**
     * Method loads sponsor logo from the URL of the game model
     */
    private void prepareGap() {
        // The sponsor logo is loaded only when the game provides a URL; otherwise the gap image
        // keeps its layout default.
        final String logoUrl = mTriviaGame.getSponsorImageURL();
        if (null != logoUrl) {
            mGapSponsorImage.setImageURI(logoUrl);
        }
    }

    @Override
    protected int getCameraType() {
        return -1;
    }

    @Override
    public boolean isRunning() {
        return true;
    }
}
