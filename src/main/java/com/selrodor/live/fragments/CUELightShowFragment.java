/*
 * Runs the main light-show screen. It takes flash events from the base light-show fragment and
 * asks for a score on type-11 events. When a show ends, it either offers a review dialog or opens
 * a winner form whose checked fields go back to the score view model. Two LiveData observers,
 * attached on each score request, write the qualifying result and the submit outcome into shared
 * fields. Those fields decide what onLightShowEnded shows and when releaseLightShow resets the
 * screen. A separate record-button path checks storage permission and camera readiness, pauses
 * tone listening and hides the show layers; stopping or taking a picture brings them back. The
 * view model is fetched in onActivityCreated, so it must exist before onStart or any flash request
 * uses it.
 */
package com.selrodor.live.fragments;

import android.Manifest;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.selrodor.live.CUEController;
import com.selrodor.live.R;
import com.selrodor.live.camera.CameraController;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.lightshow.LightShow;
import com.selrodor.live.repository.ReviewController;
import com.selrodor.live.repository.ScoreRepository;
import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.helpers.SelfiePhotoUtils;
import com.selrodor.live.viewmodel.CUEScoreViewModel;
import com.selrodor.live.viewmodel.lightshow.FlashEvent;
import com.selrodor.live.viewmodel.lightshow.ValueEvent;
import com.selrodor.live.view.RecordButtonTouchListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@Keep
@SuppressWarnings("unused")
public class CUELightShowFragment extends BaseLightShowFragment implements CameraController.CameraCallback,
        ReviewDialogFragment.ReviewSendingListener,
        RecordButtonTouchListener.RecordTouchCallback {
    private static final boolean DEBUG = false;
    private static final String TAG = "CUELightShowFragment";
    private static final String VERSION_UNAVAILABLE = "UNAVAILABLE";
    /**
     * Minimum clip length in milliseconds. stopRecording pads shorter presses up to it: a release
     * 400 ms after start delays the stop by 1100 ms.
     */
    private static final int MIN_RECORDING_TIME = 1500;
    private static final String REVIEW_DIALOG_TAG = "dialog:review";

    private View mBanner;
    private View mIconContainer;

    @NonNull
    private final Observer<ScoreRepository.ScoreResult> mWinnerObserver = new Observer<ScoreRepository.ScoreResult>() {
        @Override
        public void onChanged(@Nullable ScoreRepository.ScoreResult scoreResult) {
            if (scoreResult == null || scoreResult.isQualified()) {
                mScoreResult = scoreResult;
            } else {
                releaseLightShow();
            }
        }
    };

    @NonNull
    private final Observer<Boolean> mFormDataObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean result) {
            if (result == null) {
                return;
            }

            mSubmitted = result;

            if (mSubmitted) {
                releaseLightShow();
            } else {
                if (mSubmitForm != null) {
                    mSubmitForm.setEnabled(true);
                } else {
                    releaseLightShow();
                }
            }
        }
    };

    /**
     * Checked before each recording starts; if any is missing, onTouchDown refuses the touch after
     * launching a permission request.
     */
    private static final String[] SAVE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Nullable
    private ScoreRepository.ScoreResult mScoreResult;
    private TextView mSubmitForm;

    private View mFormView;
    private EditText mFormFullname;
    private EditText mFormEmail;
    private EditText mFormPhone;
    private TextInputLayout mFormFullnameLayout;
    private TextInputLayout mFormEmailLayout;
    private TextInputLayout mFormPhoneLayout;

    private TextView mWinnerMessage;
    private boolean mSubmitted;

    private ReviewController mReviewController;
    /**
     * Flash type of the latest request, including types the base class handles itself. The review
     * controller uses it when a show ends; a cancel resets it to 0.
     */
    private int mLastFlashRequest = 0;
    private SimpleDraweeView mLightShowImageForeground;
    private SimpleDraweeView mLightShowImageBackground;
    private View mLightShowColorBackground;
    private View mCameraOverlay;
    private ViewStub mFormStub;
    private TextView mLightShowDirectionsLabel;
    private LottieAnimationView mRecButton;
    /**
     * One-shot listener for the save animation. When it ends, it swaps back to the idle record
     * animation at frame 0 and removes itself, so later plays of the button are not reset.
     */
    private final Animator.AnimatorListener mRecButtonAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mRecButton.setAnimation(R.raw.cue_recording_button);
            mRecButton.setFrame(0);
            mRecButton.removeAnimatorListener(this);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };
    private CUEData mCueData;
    private CUEScoreViewModel mScoreViewModel;
    /**
     * True from an accepted touch-down until setRecordingEnabled(false). It blocks the UI through
     * isUiBlocked and makes stopRecording a no-op when false.
     */
    private boolean mIsRecording;
    /**
     * Wall-clock start in milliseconds. It is set only when a video file was created.
     */
    private long mRecodingTime;

    @Override
    boolean possibleLightShowByTone(@Nullable CUEData cueData, @Nullable String tone) {
        // The demo trigger tone comes from the CUE data, or from a resource string when the data
        // is missing or the value is empty. That one tone never starts a light show here; every
        // other tone defers to the base rule.
        List<String> demoTones = cueData == null || TextUtils.isEmpty(cueData.getDemoTriggerLightShow()) ?
                Arrays.asList(getResources().getString(R.string.cue_demo_ls_trigger_03)) :
                Collections.singletonList(cueData.getDemoTriggerLightShow());

        if (demoTones.contains(tone)) {
            return false;
        }

        return super.possibleLightShowByTone(cueData, tone);
    }

    @Override
    public void onShutter() {
    }

    @Keep
    public static CUELightShowFragment newInstance() {
        return new CUELightShowFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cue_fragment_light_show, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCameraOverlay = view.findViewById(R.id.light_show_camera_overlay);
        mRecButton = view.findViewById(R.id.light_show_record);
        mRecButton.setOnTouchListener(new RecordButtonTouchListener(this));

        mIconContainer = view.findViewById(R.id.light_show_logo_container);
        mLightShowImageBackground = view.findViewById(R.id.light_show_image_background);
        mLightShowColorBackground = view.findViewById(R.id.light_show_color_background);
        mLightShowImageForeground = view.findViewById(R.id.light_show_image_foreground);
        mBanner = view.findViewById(R.id.light_show_home_banner);
        mFormStub = view.findViewById(R.id.light_show_winner_form);
        mFormView = null;
        mLightShowDirectionsLabel = view.findViewById(R.id.light_show_directions_label);

        // Asks for the listening label at once; it stays hidden if a tone is already present.
        displayListeningLabelWithFadeTime(true);
    }

    @MainThread
    private void displayListeningLabelWithFadeTime(boolean show) {
        // requireContext below would throw when the fragment is detached, so the method returns
        // early.
        if (!isAdded()) {
            return;
        }
        final boolean isTone = getTone() != null;

        // The banner, logo container and animated directions label appear only when asked for and
        // no tone is current. Otherwise all three are hidden and the animation is cleared so it
        // stops running.
        final boolean shouldShow = show && !isTone;
        if (shouldShow) {
            mBanner.setVisibility(View.VISIBLE);
            mIconContainer.setVisibility(View.VISIBLE);
            mLightShowDirectionsLabel.setVisibility(View.VISIBLE);
            mLightShowDirectionsLabel.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.cue_ligthshow_direction_animation));
        } else {
            mBanner.setVisibility(View.GONE);
            mIconContainer.setVisibility(View.GONE);
            mLightShowDirectionsLabel.clearAnimation();
            mLightShowDirectionsLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean processRequest(@NonNull FlashEvent flashEvent) {
        // Stored before the base class sees the event, so events the base class handles still
        // count toward the review decision.
        mLastFlashRequest = flashEvent.flashType;
        if (super.processRequest(flashEvent)) {
            return true;
        }

        switch (flashEvent.flashType) {
            // Type 11 must arrive as a ValueEvent, because of the cast below. Both observers are
            // attached before the score request is sent.
            case 11: {
                registerScoreObserver();
                processScoreRequest((ValueEvent) flashEvent);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private void processScoreRequest(@NonNull ValueEvent flashEvent) {
        // getTone() must be non-null here. The demo flag is true when the tone id equals
        // CUETone.DEMO_ID, and the event value is passed on as the score input.
        final boolean isDemo = getTone().getId() == CUETone.DEMO_ID;
        mScoreViewModel.requestLightShowScore(mCueData, getLightShow().getService(), isDemo, flashEvent.value);
    }

    private void registerScoreObserver() {
        // Attaches both observers with this fragment as lifecycle owner. This runs on every score
        // request; unregisterScoreObserver detaches the same pair.
        LiveDataUtils.reObserve(
                mScoreViewModel.getScoreResult(),
                this,
                mWinnerObserver
        );
        LiveDataUtils.reObserve(
                mScoreViewModel.getSubmitResult(),
                this,
                mFormDataObserver
        );
    }

    private void unregisterScoreObserver() {
        mScoreViewModel.getScoreResult().removeObserver(mWinnerObserver);
        mScoreViewModel.getSubmitResult().removeObserver(mFormDataObserver);
    }

    @Override
    public void onReviewSend(int rate) {
        // The rating is tied to the current tone id, so a tone must still be set when the dialog
        // reports back.
        mReviewController.submitRating(rate, getTone().getId());
    }

    @Override
    protected void onLightShowStarted(@NonNull LightShow lightShow) {
        super.onLightShowStarted(lightShow);
        mIconContainer.setVisibility(View.GONE);
        displayListeningLabelWithFadeTime(false);
    }

    @Override
    protected void onLightShowEnded(@NonNull LightShow lightShow) {
        super.onLightShowEnded(lightShow);
        // With no result or an unqualified one, only a possible review prompt follows. A qualified
        // result opens the winner form instead.
        if (mScoreResult == null || !mScoreResult.isQualified()) {
            if (mReviewController.shouldRequestReview(mLastFlashRequest, mCueData)) {
                new ReviewDialogFragment().show(getChildFragmentManager(), REVIEW_DIALOG_TAG);
            }
        } else {
            // The stub can inflate only once. Later shows reuse that view and make it visible
            // again, and the field lookups below run each time.
            if (mFormView == null) {
                mFormView = mFormStub.inflate();
            } else {
                mFormView.setVisibility(View.VISIBLE);
            }
            mFormFullname = mFormView.findViewById(R.id.cue_trivia_form_fullname);
            mFormEmail = mFormView.findViewById(R.id.cue_trivia_form_email);
            mFormPhone = mFormView.findViewById(R.id.cue_trivia_form_phone);
            mSubmitForm = mFormView.findViewById(R.id.cue_trivia_form_submit);
            // Enabled again because the previous submit left it disabled.
            mSubmitForm.setEnabled(true);

            mFormFullnameLayout = mFormView.findViewById(R.id.cue_trivia_form_fullname_layout);
            mFormEmailLayout = mFormView.findViewById(R.id.cue_trivia_form_email_layout);
            mFormPhoneLayout = mFormView.findViewById(R.id.cue_trivia_form_phone_layout);
            mWinnerMessage = mFormView.findViewById(R.id.cue_lightshow_winner_message);

            final String msg = lightShow.getWinnerMessage();
            // A non-empty winner message from the show is used as is. Otherwise the template is
            // filled with the rank and total from the score result.
            if (!TextUtils.isEmpty(msg)) {
                mWinnerMessage.setText(msg);
            } else {
                mWinnerMessage.setText(getString(R.string.trivia_form_result_title_template,
                        msg,
                        mScoreResult.getRanking().getRank(),
                        mScoreResult.getRanking().getTotal()
                ));
            }

            mSubmitForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitForm();
                }
            });
        }

        // The tone is cleared in both branches so listening starts fresh for the next show.
        clearTone();
    }

    @Override
    protected void releaseLightShow() {
        // Detaches both observers, hides the form, clears the score and the submitted flag, and
        // returns the screen to its listening look. Both observers also call this.
        super.releaseLightShow();
        unregisterScoreObserver();
        if (mFormView != null) {
            mFormView.setVisibility(View.GONE);
        }
        mScoreResult = null;
        mSubmitted = false;
        resetListeningState();
    }

    @Override
    protected void onLightShowCanceled() {
        // Clears the last flash type and the score before the base class handles the cancel, so
        // neither carries into the next show.
        mLastFlashRequest = 0;
        mScoreResult = null;
        resetListeningState();
        super.onLightShowCanceled();
        clearTone();
    }

    @Override
    protected void onToneHandled(@NonNull CUETone tone) {
        mIconContainer.setVisibility(View.GONE);
        displayListeningLabelWithFadeTime(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        resetListeningState();
    }

    @MainThread
    private void resetListeningState() {
        displayListeningLabelWithFadeTime(true);
        mLightShowImageBackground.setActualImageResource(R.drawable.cue_nmbg);
        mLightShowImageForeground.setVisibility(View.GONE);
        mLightShowColorBackground.setVisibility(View.GONE);
    }

    /**
     * Each field is checked on its own, so all errors show at once. For example, a filled name, an
     * empty email and the phone "abc" flag two fields. Clearing an error also disables it to drop
     * the space it reserved.
     */
    private void submitForm() {
        final String fullname = mFormFullname.getText().toString();
        final String email = mFormEmail.getText().toString();
        final String phone = mFormPhone.getText().toString();
        boolean hasErrors = false;

        if (TextUtils.isEmpty(fullname)) {
            mFormFullnameLayout.setError(getText(R.string.trivia_form_fullname_error));
            hasErrors = true;
        } else {
            mFormFullnameLayout.setError(null);
            mFormFullnameLayout.setErrorEnabled(false);
        }

        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mFormEmailLayout.setError(getText(R.string.trivia_form_email_error));
            hasErrors = true;
        } else {
            mFormEmailLayout.setError(null);
            mFormEmailLayout.setErrorEnabled(false);
        }

        if (TextUtils.isEmpty(phone) || !Patterns.PHONE.matcher(phone).matches()) {
            mFormPhoneLayout.setError(getText(R.string.trivia_form_phone_error));
            hasErrors = true;
        } else {
            mFormPhoneLayout.setError(null);
            mFormPhoneLayout.setErrorEnabled(false);
        }

        if (hasErrors) {
            return;
        }
        mScoreViewModel.submitScore(getLightShow().getService(), fullname, email, phone);
        // Stays disabled until mFormDataObserver gets false, which re-enables it, or true, which
        // releases the show.
        mSubmitForm.setEnabled(false);
    }

    @Override
    protected void onCUEDataUpdate(@NonNull CUEData data) {
        super.onCUEDataUpdate(data);
        // Kept for score requests and for the review decision.
        mCueData = data;
        setDirectionsTextView(data);
    }

    private void setDirectionsTextView(@NonNull CUEData data) {
        final String directions = data.getDirections();
        // The directions text is replaced only when the data carries one; otherwise the current
        // label text stays.
        if (directions != null) {
            mLightShowDirectionsLabel.setText(directions);
        }

        final String[] versions = data.getVersions();
        if (versions == null) {
            return;
        }

        for (String version : versions) {
            if (version.equalsIgnoreCase(VERSION_UNAVAILABLE)) {
                break;
            }
        }
    }

    @Override
    protected int getCameraType() {
        return -1;
    }

    @Override
    protected boolean isCaptureEnabled() {
        return true;
    }

    @Override
    protected boolean hasRecorder() {
        return true;
    }

    @Override
    protected boolean hasAutoFocus() {
        return true;
    }

    @Override
    @StringRes
    protected int getTitle() {
        return R.string.cue_app_name;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both are created here because they need an attached context or activity. The view model
        // is scoped to the activity, so fragments of that activity share the same instance.
        mReviewController = new ReviewController(requireContext());
        mScoreViewModel = ViewModelProviders.of(requireActivity()).get(CUEScoreViewModel.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        getCueControllerHolder().setMode(CUEController.MODE_DEFAULT);
        // Starts the view model on every onStart; onDetach stops it.
        mScoreViewModel.start();
    }

    @Override
    public void onDetach() {
        mScoreViewModel.stop();
        super.onDetach();
    }

    /**
     * Returns true only when every listed permission is granted. Otherwise it asks for them,
     * through this fragment when the flag is true or through the permission controller when false,
     * and returns false so the caller stops. It throws when the fragment is not attached.
     */
    private boolean checkShouldShowPermissionsFragment(@NonNull String[] requestedPermissions, boolean shouldShowPermissionsFragment) {
        final Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Not attached to activity");
        }

        boolean isAllGranted = true;
        for (String permission : requestedPermissions) {
            isAllGranted = isAllGranted && activity.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        if (!isAllGranted) {
            if (shouldShowPermissionsFragment) {
                requestPermissions(requestedPermissions, REQUEST_PERMISSIONS);
            } else {
                getPermissionController().requestPermissions(requestedPermissions);
            }
            return false;
        }
        return true;
    }

    @Override
    public void startRecording() {
        // When no file can be created, nothing is recorded and the start time keeps its old value.
        final File video = SelfiePhotoUtils.createPhotoFile(requireContext(), ".mp4");
        if (video != null) {
            getCameraController().startRecording(video);
            mRecodingTime = System.currentTimeMillis();
        }
    }

    @Override
    public void stopRecording() {
        // Ignores calls unless an accepted touch-down put the screen in recording mode.
        if (!mIsRecording) {
            return;
        }
        final long diff = System.currentTimeMillis() - mRecodingTime;
        // If the press ran under the minimum, the stop and restore are posted on the button for
        // the rest of the time. The save animation below still plays at once.
        if (diff < MIN_RECORDING_TIME) {
            mRecButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopCameraRecording();
                    restoreToneListening();
                }
            }, MIN_RECORDING_TIME - diff);
        } else {
            stopCameraRecording();
            restoreToneListening();
        }
        showRecodingDone();
    }

    private void stopCameraRecording() {
        // Only passes the last recording's file path to the media scanner, and only when the
        // camera controller has one.
        final Uri lastRecordingUri = getCameraController().getLastRecordingUri();
        if (lastRecordingUri != null) {
            SelfiePhotoUtils.scanMediaFile(requireContext(), lastRecordingUri.getPath());
        }
    }

    private void showRecodingDone() {
        // Cancels the current animation and attaches the one-shot listener before the save
        // animation starts, so the button reverts to idle once it finishes.
        mRecButton.cancelAnimation();
        mRecButton.addAnimatorListener(mRecButtonAnimationListener);
        mRecButton.setAnimation(R.raw.cue_recording_save);
        mRecButton.playAnimation();
    }

    private void restoreToneListening() {
        // Resumes tone listening, then shows the layers again. setRecordingEnabled(false) also
        // clears mIsRecording.
        startToneListening();
        setRecordingEnabled(false);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onPictureTaken(@NonNull final byte[] data, final int jpegOrientation) {
        if (!isAdded()) {
            return;
        }
        // The context is captured on the main thread. The photo is then saved and added to the
        // gallery on the IO executor, while the UI is restored at once without waiting for the
        // save.
        final Context context = requireContext();

        AppExecutors.getInstance().getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final Uri photo = SelfiePhotoUtils.savePhotoBytes(context, data);
                if (photo != null) {
                    SelfiePhotoUtils.insertImageToGallery(context, photo, "", "");
                }
            }
        });
        getCameraController().resetCapture();
        showRecodingDone();
        restoreToneListening();
    }

    @Override
    public boolean onTouchDown() {
        // Returning false refuses the gesture. This happens when a permission request was just
        // launched or the camera is not ready; otherwise the screen enters recording mode and the
        // record animation starts.
        if (!checkShouldShowPermissionsFragment(SAVE_PERMISSIONS, true)) {
            return false;
        }
        if (!getCameraController().isReadyToRecord()) {
            return false;
        }

        setRecordingEnabled(true);
        stopToneListening();

        mRecButton.cancelAnimation();
        mRecButton.setAnimation(R.raw.cue_recording_button);
        mRecButton.playAnimation();

        return true;
    }

    private void setRecordingEnabled(boolean enabled) {
        // Entering recording fades the logo and hides the overlay, label and show layers. Leaving
        // shows them again, restores the label only when no show is running, and re-enables the
        // button that takePicture disabled.
        if (enabled) {
            mIconContainer.animate().alpha(0f).start();
            mCameraOverlay.setVisibility(View.GONE);
            displayListeningLabelWithFadeTime(false); // hide if shown
            mLightShowImageForeground.setVisibility(View.GONE);
            mLightShowImageBackground.setVisibility(View.GONE);
            mLightShowColorBackground.setVisibility(View.GONE);
        } else {
            mIconContainer.animate().alpha(1f).start();
            mCameraOverlay.setVisibility(View.VISIBLE);
            if (!isRunning()) {
                displayListeningLabelWithFadeTime(true);
            }
            mLightShowImageForeground.setVisibility(View.VISIBLE);
            mLightShowImageBackground.setVisibility(View.VISIBLE);
            mLightShowColorBackground.setVisibility(View.VISIBLE);
            mRecButton.setEnabled(true);
        }

        mIsRecording = enabled;
    }

    @Override
    public void takePicture() {
        // Stays disabled until the picture arrives and restoreToneListening enables it again.
        mRecButton.setEnabled(false);
        getCameraController().capturePhoto(this);
    }

    @Override
    protected boolean isUiBlocked() {
        return mIsRecording;
    }

    /**
     * Request code passed when this fragment asks for permissions itself.
     */
    private static final int REQUEST_PERMISSIONS = 4;
}
