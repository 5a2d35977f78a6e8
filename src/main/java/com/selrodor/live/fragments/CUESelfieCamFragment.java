/*
 * Runs a timed selfie capture for the tone passed in the arguments. When CUE data arrives, the
 * first SelfieCam entry that matches the tone sets the title, the bottom image and the filter
 * adapter. A countdown then triggers a capture on the IO executor. The captured bytes go to the
 * view model; once its photo LiveData delivers a URI, the photo is shown and the layout animates
 * into edit mode with a snapping, wrap-around filter carousel. Save and share start view-model
 * uploads whose results are put into the gallery or shared, and a share also fetches a forwarding
 * URL that onResume may open once the user comes back.
 */
package com.selrodor.live.fragments;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.selrodor.live.R;
import com.selrodor.live.SelfieCamListener;
import com.selrodor.live.analytics.Analytics;
import com.selrodor.live.analytics.AnalyticsEvent;
import com.selrodor.live.camera.CameraController;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.model.CUETone;
import com.selrodor.live.model.selfiecam.Filter;
import com.selrodor.live.model.selfiecam.SelfieCam;
import com.selrodor.live.utils.AppExecutors;
import com.selrodor.live.utils.LiveDataUtils;
import com.selrodor.live.utils.helpers.CueHelper;
import com.selrodor.live.utils.helpers.ImageResourceUtils;
import com.selrodor.live.utils.helpers.SelfiePhotoUtils;
import com.selrodor.live.view.AutoFitTextureView;
import com.selrodor.live.viewmodel.CUESelfieCamViewModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives capture callbacks from CameraController through onShutter and onPictureTaken; the
 * camera type, capture and autofocus settings it needs come from the overrides near the end of the
 * class.
 */
@Keep
public class CUESelfieCamFragment extends BaseCUEFragment implements CameraController.CameraCallback {

    private static final boolean DEBUG = false;
    private static final String TAG = "CUESelfieCamFragment";

    private static final long TRANSITION_DURATION = 300;

    private static final int CAMERA_ASPECT_RATION_WIDTH = 4;
    private static final int CAMERA_ASPECT_RATION_HEIGHT = 5;

    /**
     * Interval in milliseconds between temporal updates of remaining count down time value.
     */
    private static final int COUNT_DOWN_INTERVAL = 25; // milliseconds

    /**
     * Request code used only when save permissions are asked for directly by this fragment instead
     * of through the permission controller.
     */
    private static final int REQUEST_PERMISSIONS = 4;
    /**
     * Checked only before saving to the gallery; sharing goes ahead without this check.
     */
    private static final String[] SAVE_PERMISSIONS = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Length of the white-flash fade in onShutter, in milliseconds.
     */
    private static final int SHUTTER_ANIMATION_DURATION = 1000; // ms

    /**
     * Request code handed to SelfiePhotoUtils.shareImage when the share is started from this
     * fragment.
     */
    private static final int REQUEST_SHARE = 5;

    /**
     * Turns milliseconds into seconds with one decimal, so 4375 becomes "4.4"; the format follows
     * the default locale, so some locales show a comma as the separator.
     */
    @SuppressLint("DefaultLocale")
    @NonNull
    private static String formatCountDownText(long remaining) {
        return String.format("%.1f", ((float) remaining / 1000f));
    }

    /**
     * Set in onAttach only when the host activity implements SelfieCamListener, and cleared in
     * onDetach; it is told when the cam starts and when a share result exists.
     */
    @Nullable
    private SelfieCamListener mListener;

    private View mRootContainer;
    private View mCameraLayout;
    private AutoFitTextureView mCameraView;
    private TextView mTitleView;
    private TextView mCountDownView;
    private SimpleDraweeView mBottomImageView;
    private View mFiltersLayout;
    private ViewStub mFiltersStub;

    private SimpleDraweeView mFilterImage;
    private SimpleDraweeView mSelfieCamImage;
    private View mShutterView;
    private RecyclerView mFiltersList;
    private SnapHelper mSnapHelper;

    private FilterAdapter mFiltersAdapter;
    /**
     * Set by mShareObserver once a forwarding URL result arrives, and cleared in forwardTo, so
     * each URL result leads to at most one forwarding attempt.
     */
    private boolean mForwardingEnabled;
    /**
     * Set in onStop and cleared at the end of every onResume, so in onResume it is true only when
     * the fragment is coming back from being stopped, such as after the share chooser.
     */
    private boolean mLeftToShare;

    /**
     * Holds the save, retake and share views gathered once in inflateFiltersLayout, so
     * onPhotoReady and retakePhoto can enable or disable them all together.
     */
    private final List<View> mFilterLayoutControls = new ArrayList<>(5);

    @Nullable
    private CountDownTimer mCountDownTimer;

    @NonNull
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Nullable
    private SelfieCam mSelfieCam;

    /**
     * URL of the overlay shown now; it lets onFilterSelected skip reloading the same source during
     * scrolling, and it is sent with every upload as the chosen filter.
     */
    @Nullable
    private String mLastUsedSource;

    /**
     * URI of the captured photo; while it is non-null takePicture does nothing, and save and share
     * need it; retakePhoto clears it.
     */
    @Nullable
    private Uri mPhoto;

    /**
     * URI returned by the last share or gallery insert; a null after saving makes
     * displayPictureSavedMessage show the error message.
     */
    @Nullable
    private Uri mResult;

    private CUESelfieCamViewModel mSelfieCamViewModel;

    /**
     * Returns true only when every listed permission is granted, and an empty array also gives
     * true. Otherwise it starts a request and returns false. With forPhotos the fragment asks
     * directly using REQUEST_PERMISSIONS; without it the request goes to the permission
     * controller.
     */
    private boolean checkShouldShowPermissionsFragment(@NonNull String[] permissions,
                                                       boolean forPhotos) {
        Activity activity = getActivity();

        if (activity == null) {
            throw new IllegalStateException("Not attached to activity");
        }

        boolean havePermission = true;

        // After the first missing permission, the short-circuit on havePermission skips the checks
        // for the rest.
        for (String permission : permissions) {
            if (!havePermission
                    || activity.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                havePermission = false;
            }
        }

        if (havePermission) {
            return true;
        }

        if (forPhotos) {
            requestPermissions(permissions, REQUEST_PERMISSIONS);

            return false;
        }

        getPermissionController().requestPermissions(permissions);

        return false;
    }

    /**
     * A null URI means the gallery insert gave no result, so only a short generic error is shown;
     * otherwise a longer snackbar offers an action that opens the saved image.
     */
    private void displayPictureSavedMessage(@Nullable final Uri uri) {
        if (uri == null) {
            Snackbar.make(mRootContainer, getString(R.string.cue_generic_error_message),
                    Snackbar.LENGTH_SHORT).show();
        } else {
            Snackbar.make(mRootContainer, getString(R.string.selfie_cam_open_saved_message),
                    Snackbar.LENGTH_LONG)
                    .setAction(R.string.selfie_cam_open_saved_picture, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SelfiePhotoUtils.viewMedia(mRootContainer.getContext(), uri);
                        }
                    }).show();
        }
    }

    /**
     * The flag is cleared before the URL is checked, so an empty URL or a dismissed dialog still
     * uses up this forwarding chance. With both title and body empty the URL opens at once;
     * otherwise a dialog with one open button asks first.
     */
    private void forwardTo() {
        if (mSelfieCam == null) {
            return;
        }

        mForwardingEnabled = false;

        final String url = mSelfieCam.getForwardingURL();

        if (TextUtils.isEmpty(url)) {
            return;
        }

        String title = mSelfieCam.getForwardingTitle();
        String message = mSelfieCam.getForwardingBody();

        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            SelfiePhotoUtils.openUri(requireContext(), url);

            return;
        }

        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.selfie_cam_forwarding_dialog_open,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SelfiePhotoUtils.openUri(requireContext(), url);
                            }
                        })
                .show();
    }

    /**
     * Pops back to the first back stack entry, that entry included, so it needs at least one
     * entry; executePendingTransactions makes the pop finish before the back press returns.
     */
    private void goBack() {
        FragmentManager manager = requireFragmentManager();

        manager.popBackStack(manager.getBackStackEntryAt(0).getId(),
                FragmentManager.POP_BACK_STACK_INCLUSIVE);

        manager.executePendingTransactions();
    }

    /**
     * A ViewStub can be inflated only once, so the null check on mFiltersLayout makes later calls
     * do nothing. mFiltersAdapter must already be set by startSelfieCam. The layout starts at
     * alpha 0 so transitToEditMode can fade it in.
     */
    private void inflateFiltersLayout() {
        if (!isAdded()) {
            return;
        }

        if (mFiltersLayout != null) {
            return;
        }

        final Context context = requireContext();

        mFiltersLayout = mFiltersStub.inflate();
        mFiltersLayout.setAlpha(0); // hidden for animation

        mFiltersList = mFiltersLayout.findViewById(R.id.selfie_cam_filters_recycler_view);

        {
            // The icon and the text of each action share one listener, so a tap on either does the
            // same thing.
            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    savePicture();
                }
            };

            final View saveIcon = mFiltersLayout.findViewById(R.id.selfie_cam_filters_save_icon);

            saveIcon.setOnClickListener(listener);

            final View saveText = mFiltersLayout.findViewById(R.id.selfie_cam_filters_save_text);

            saveText.setOnClickListener(listener);

            final View.OnClickListener retakeListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retakePhoto();
                }
            };

            final View retakeIcon = mFiltersLayout.findViewById(R.id.selfie_cam_filters_retake_icon);

            retakeIcon.setOnClickListener(retakeListener);

            final View retakeText = mFiltersLayout.findViewById(R.id.selfie_cam_filters_retake_text);

            retakeText.setOnClickListener(retakeListener);

            final View shareButton = mFiltersLayout.findViewById(R.id.selfie_cam_filters_share_button);

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharePicture();
                }
            });

            mFilterLayoutControls.add(saveIcon);
            mFilterLayoutControls.add(saveText);
            mFilterLayoutControls.add(retakeIcon);
            mFilterLayoutControls.add(retakeText);
            mFilterLayoutControls.add(shareButton);
        }

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        mFiltersList.setLayoutManager(layoutManager);

        mSnapHelper = new LinearSnapHelper();
        mSnapHelper.attachToRecyclerView(mFiltersList);

        mFiltersList.setAdapter(mFiltersAdapter);

        // Starting near the middle of the huge virtual item range lets the user scroll the
        // carousel in both directions.
        final int centerPosition = mFiltersAdapter.getCenterPosition();

        mFiltersList.scrollToPosition(centerPosition);

        final ViewTreeObserver observer = mFiltersList.getViewTreeObserver();

        // The centre item's view exists only after the first layout, so alignment waits for it;
        // the listener removes itself so the jump runs once.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                final View centerView = layoutManager.findViewByPosition(centerPosition);

                scrollToFilterPosition(centerView, false);

                observer.removeOnGlobalLayoutListener(this);
            }
        });

        // On every scroll step, the view the snap helper would settle on chooses the filter;
        // onFilterSelected ignores repeats, so the frequent calls only reload when the source
        // changes.
        mFiltersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                final View view = mSnapHelper.findSnapView(layoutManager);

                final int position = mFiltersList.getChildLayoutPosition(view);

                onFilterSelected(position);
            }
        });
    }

    /**
     * The non-null annotation is not enforced at runtime, so a null tone is rejected here before
     * it is stored under the "cue:tone" argument key.
     */
    @Keep
    public static CUESelfieCamFragment newInstance(@NonNull CUETone tone) {
        if (tone == null) {
            throw new IllegalArgumentException("tone shouldn't be null");
        }

        CUESelfieCamFragment fragment = new CUESelfieCamFragment();
        Bundle bundle = new Bundle(1);

        bundle.putParcelable("cue:tone", tone);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The adapter wraps the position by the filter count, so with 3 filters position 7 becomes
     * index 1. An empty URL, as on the added no-filter entry, clears and hides the overlay.
     * Otherwise a resource id found for the name shows a local drawable, and any other value loads
     * as a URI.
     */
    private void onFilterSelected(@IntRange(from = 0) final int position) {
        final Filter filter = mFiltersAdapter.getFilter(position);

        String source = filter.getUrl();

        if (mLastUsedSource != null && mLastUsedSource.equals(source)) {
            return;
        }

        if (TextUtils.isEmpty(source)) {
            mFilterImage.setImageResource(0);
            mFilterImage.setVisibility(View.GONE);
        } else {
            final int resId = ImageResourceUtils.getResourceId(requireContext(), source);

            if (resId > 0) {
                mFilterImage.setImageResource(resId);
            } else {
                mFilterImage.setImageURI(source);
            }

            mFilterImage.setVisibility(View.VISIBLE);
        }

        mLastUsedSource = source;
    }

    @NonNull
    private final Observer<Uri> mPhotoObserver = new Observer<Uri>() {
        @Override
        public void onChanged(final @Nullable Uri value) {
            if (value == null) {
                return;
            }

            FragmentActivity activity = getActivity();

            if (activity == null) {
                return;
            }

            mPhoto = value;

            onPhotoReady(value);
        }
    };

    /**
     * The edit-mode transition starts from onFinalImageSet, so the layout switches only once
     * Fresco has put the captured picture on screen; the action controls are enabled right away.
     */
    private void onPhotoReady(@NonNull Uri uri) {
        mPhoto = uri;

        final DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(mPhoto)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                                                @Nullable Animatable animatable) {

                        transitToEditMode();
                    }
                }).build();

        mSelfieCamImage.setVisibility(View.VISIBLE);
        mSelfieCamImage.setController(controller);

        for (final View view : mFilterLayoutControls) {
            view.setEnabled(true);
        }
    }

    @NonNull
    private final Observer<String> mShareObserver = new Observer<String>() {
        @Override
        public void onChanged(final @Nullable String value) {
            if (value == null) {
                return;
            }

            FragmentActivity activity = getActivity();

            if (activity == null) {
                return;
            }

            mForwardingEnabled = true;
        }
    };

    @NonNull
    private final Observer<Pair<String, Uri>> mPictureObserver = new Observer<Pair<String, Uri>>() {
        @Override
        public void onChanged(final @Nullable Pair<String, Uri> pair) {
            if (pair == null) {
                return;
            }

            FragmentActivity activity = getActivity();

            if (activity == null) {
                return;
            }

            if (pair.first == null) {
                Analytics.logError(requireContext(), "Selfiecam: No type is defined");

                return;
            }

            if (pair.second == null) {
                Analytics.logError(requireContext(), "Selfiecam: No picture created");

                return;
            }

            switch (pair.first) {
                case PICTURE_TYPE_SHARE:
                    mResult = SelfiePhotoUtils.shareImage(
                            CUESelfieCamFragment.this, pair.second, "", mSelfieCam.getShareText(), REQUEST_SHARE);

                    mSelfieCamViewModel.requestUrl(mSelfieCam.getForwardingURL());

                    if (mListener != null) {
                        mListener.onSelfieCamResult(mResult);
                    }

                    break;
                case PICTURE_TYPE_SAVE:
                    mResult = SelfiePhotoUtils.insertImageToGallery(
                            activity, pair.second, "", mSelfieCam.getShareText());

                    displayPictureSavedMessage(mResult);

                    break;
                default:
                    // no-op
                    break;
            }
        }
    };

    private static final String PICTURE_TYPE_SHARE = "share";
    private static final String PICTURE_TYPE_SAVE = "save";

    /**
     * Can be called when no timer exists; it always hides the countdown text.
     */
    private void resetCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        mCountDownView.setVisibility(View.GONE);
    }

    /**
     * Countdown before a retaken photo is captured, in milliseconds.
     */
    private static final int RETAKE_PREPARE_DURATION = 5000;

    /**
     * Clearing mPhoto is what lets the next takePicture capture again. The camera is reopened and
     * configured on the existing texture with the current display rotation before the preview and
     * the countdown start. The edit layout stays inflated, so the next transitToEditMode only
     * hides the live view.
     */
    private void retakePhoto() {
        for (final View view : mFilterLayoutControls) {
            view.setEnabled(false);
        }

        mPhoto = null;

        mSelfieCamImage.setVisibility(View.GONE);
        mCameraView.setVisibility(View.VISIBLE);

        final CameraController controller = getCameraController();

        controller.open(requireContext(),
                getCameraType(), isCaptureEnabled(), hasRecorder());

        final int rotation = requireActivity().getWindowManager().getDefaultDisplay().getRotation();

        controller.configure(mCameraView.getSurfaceTexture(), mCameraView.getWidth(),
                mCameraView.getHeight(), rotation, true);

        controller.startPreview();

        startCountDown(RETAKE_PREPARE_DURATION);
    }

    /**
     * When the save permission is missing, the check starts a request and this call returns
     * without uploading, so saving goes ahead only on a later tap after the permission is granted.
     */
    private void savePicture() {
        if (!checkShouldShowPermissionsFragment(SAVE_PERMISSIONS, true)) {

            return;
        }

        if (mPhoto == null) {
            return;
        }

        mSelfieCamViewModel.uploadSelfie(PICTURE_TYPE_SAVE, mPhoto, mLastUsedSource);
    }

    /**
     * Asks the snap helper how far the given view is from its snapped spot; null means no move is
     * needed. Taps scroll smoothly, while the first alignment jumps at once.
     */
    private void scrollToFilterPosition(@NonNull View centerView, boolean smooth) {
        final RecyclerView.LayoutManager layoutManager = mFiltersList.getLayoutManager();

        int[] snap = mSnapHelper.calculateDistanceToFinalSnap(
                layoutManager, centerView);

        if (snap == null) {
            return;
        }

        if (smooth) {
            mFiltersList.smoothScrollBy(snap[0], snap[1]);
        } else {
            mFiltersList.scrollBy(snap[0], snap[1]);
        }
    }

    private void sharePicture() {
        if (mPhoto == null) {
            return;
        }

        mSelfieCamViewModel.uploadSelfie(PICTURE_TYPE_SHARE, mPhoto, mLastUsedSource);
    }

    /**
     * Any running timer is cancelled first, so only one countdown exists at a time. The text
     * updates every 25 ms. When it finishes, the capture is sent to the IO executor so the camera
     * call runs off the main thread.
     */
    private void startCountDown(@IntRange(from = 100) final long duration) {
        resetCountDown();

        mCountDownView.setVisibility(View.VISIBLE);

        mCountDownTimer = new CountDownTimer(duration, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownView.setText(formatCountDownText(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                mCountDownView.setVisibility(View.GONE);
                AppExecutors.getInstance().getIoExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        takePicture();
                    }
                });
            }
        }.start();
    }

    /**
     * Logs the start, tells the listener, fills in the title and the bottom image with the same
     * resource-or-URI rule as filters, starts the preview and builds the filter adapter that
     * inflateFiltersLayout needs later. The countdown text appears at once, but the timer starts
     * only after getDelay, using the time left then. For example, with endTime 8000 ms ahead and a
     * 3000 ms delay, "8.0" is shown and the timer runs for about 5000 ms.
     */
    private void startSelfieCam(@NonNull SelfieCam selfieCam, final long endTime) {
        mSelfieCam = selfieCam;

        final String event = getTone().isDemo() ? "selfie_cam_demo" : "selfie_cam";

        Analytics.logEvent(requireContext(), new AnalyticsEvent.Builder(event)
                .addParam("trigger", getTone().getTrigger())
                .build());

        if (mListener != null) {
            mListener.onSelfieCamStarted(getTone());
        }

        resetCountDown();

        mTitleView.setText(selfieCam.getTitleText());

        final String bottomImage = selfieCam.getBottomImageUrl();

        if (TextUtils.isEmpty(bottomImage)) {
            mBottomImageView.setImageResource(0);
        } else {
            final int resId = ImageResourceUtils.getResourceId(requireContext(), bottomImage);

            if (resId > 0) {
                mBottomImageView.setImageResource(resId);
            } else {
                mBottomImageView.setImageURI(bottomImage);
            }
        }

        getCameraController().startPreview();

        // A tapped item is scrolled to the snap position, and the scroll listener then applies its
        // filter.
        mFiltersAdapter = new FilterAdapter(requireContext(), selfieCam, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int position = mFiltersList.getChildAdapterPosition(view);

                scrollToFilterPosition(view, true);
            }
        });

        final long duration = endTime - System.currentTimeMillis();

        mCountDownView.setText(formatCountDownText(duration));
        mCountDownView.setVisibility(View.VISIBLE);

        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCountDown(endTime - System.currentTimeMillis());
            }
        }, selfieCam.getDelay());
    }

    /**
     * Runs on the IO executor; once a photo exists, further countdown finishes do not capture
     * again.
     */
    private void takePicture() {
        if (mPhoto != null) {

            return;
        }

        getCameraController().capturePhoto(this);
    }

    /**
     * Hides the live preview. If the filter layout already exists, as after a retake, it stops
     * there and reuses the current edit UI. Otherwise the camera layout slides up by the title
     * height; at the end the title and bottom image are hidden, the translation is reset, the
     * filters fade in, and autofocus starts. The isAdded check stops work if the fragment was
     * removed while animating.
     */
    private void transitToEditMode() {
        mCameraView.setVisibility(View.GONE);

        if (mFiltersLayout != null) {
            return;
        }

        final int height = mTitleView.getHeight();

        mCameraLayout.animate()
                .translationY(-height)
                .setDuration(TRANSITION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {

                        if (!isAdded()) {

                            return;
                        }

                        mBottomImageView.setVisibility(View.GONE);
                        mTitleView.setVisibility(View.GONE);
                        mCameraLayout.setTranslationY(0);

                        inflateFiltersLayout();

                        mFiltersLayout.animate()
                                .alpha(1)
                                .setDuration(TRANSITION_DURATION)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {

                                        final CameraController controller = getCameraController();

                                        controller.startAutoFocus();
                                    }
                                })
                                .start();
                    }
                })
                .start();

        // Runs alongside the slide, so the bottom image fades out while the camera layout moves
        // up.
        mBottomImageView.animate()
                .alpha(0)
                .setDuration(TRANSITION_DURATION)
                .start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment, and all three observers are registered with
        // the fragment as lifecycle owner.
        mSelfieCamViewModel = ViewModelProviders.of(this).get(CUESelfieCamViewModel.class);

        LiveDataUtils.reObserve(
                mSelfieCamViewModel.getPhotoUri(), this, mPhotoObserver);

        LiveDataUtils.reObserve(
                mSelfieCamViewModel.getUploadResult(), this, mPictureObserver);

        LiveDataUtils.reObserve(
                mSelfieCamViewModel.getUrlResult(), this, mShareObserver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that do not implement SelfieCamListener leave mListener null, and each callback
        // checks for that.
        if (context instanceof SelfieCamListener) {
            mListener = (SelfieCamListener) context;
        }
    }

    @Override
    public boolean onBackPressed() {
        goBack();

        return true;
    }

    /**
     * With no selfie cams, or with capture permissions still missing (in that case a request is
     * started), nothing starts. Only the first cam that matches the tone starts. endTime is the
     * tone timestamp minus the trigger time plus the cam duration; for example, 10000 − 2000 +
     * 15000 = 23000.
     */
    @Override
    protected void onCUEDataUpdate(@NonNull CUEData data) {
        super.onCUEDataUpdate(data);

        final List<SelfieCam> selfieCams = data.getServices().getSelfieCams();
        if (selfieCams == null) {
            return;
        }

        if (!checkShouldShowPermissionsFragment(CAPTURE_PERMISSIONS, false)) {
            return;
        }

        CUETone tone = getTone();
        final String trigger = tone.getTrigger();

        for (SelfieCam cam : selfieCams) {
            if (!CueHelper.matchesTone(cam, tone)) {
                continue;
            }

            final long triggerTime = CueHelper.getTriggerTime(cam, trigger, tone.getDetectionLatency());

            // Adjust end time considering trigger time setting
            final long endTime = tone.getTimestamp() - triggerTime + cam.getDuration();

            startSelfieCam(cam, endTime);

            break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.cue_fragment_selfie_cam, container, false);

        mRootContainer = root;
        mCameraLayout = root.findViewById(R.id.selfie_cam_camera_layout);
        mTitleView = root.findViewById(R.id.selfie_cam_title_view);
        mCameraView = root.findViewById(R.id.cue_texture_view);
        mCountDownView = root.findViewById(R.id.selfie_cam_count_down_view);
        mBottomImageView = root.findViewById(R.id.selfie_cam_bottom_image_view);
        mFiltersStub = root.findViewById(R.id.selfie_cam_filters_stub);
        mFilterImage = root.findViewById(R.id.selfie_cam_filters_image);
        mSelfieCamImage = root.findViewById(R.id.selfie_cam_image);
        mShutterView = root.findViewById(R.id.selfie_cam_shutter_view);

        // FIT_CENTER keeps the whole bottom image visible, with its proportions kept.
        mBottomImageView.getHierarchy()
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

        // 4:5 portrait aspect ratio
        mCameraView.setAspectRatio(CAMERA_ASPECT_RATION_WIDTH, CAMERA_ASPECT_RATION_HEIGHT);

        return root;
    }

    /**
     * Removes the delayed countdown start posted by startSelfieCam, so it cannot touch views after
     * they are destroyed.
     */
    @Override
    public void onDestroyView() {
        mMainHandler.removeCallbacksAndMessages(null);

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mListener = null;

        super.onDetach();
    }

    /**
     * Hands the raw bytes and their orientation to the view model; mPhotoObserver is where a photo
     * URI is received for display.
     */
    @Override
    public void onPictureTaken(@NonNull byte[] data, int orientation) {
        mSelfieCamViewModel.savePhoto(data, orientation);
    }

    /**
     * Capture permissions are checked again on every resume. Forwarding runs only when the
     * fragment was stopped, a URL result has armed it and a cam is active; the stop marker is then
     * reset either way.
     */
    @Override
    public void onResume() {
        super.onResume();

        checkShouldShowPermissionsFragment(CAPTURE_PERMISSIONS, false);

        if (mLeftToShare && mForwardingEnabled && mSelfieCam != null) {
            forwardTo();
        }

        mLeftToShare = false;
    }

    /**
     * Shows the shutter overlay fully opaque, then fades it out over SHUTTER_ANIMATION_DURATION
     * and hides it when the fade ends.
     */
    @Override
    public void onShutter() {
        mShutterView.setVisibility(View.VISIBLE);
        mShutterView.setAlpha(1);
        mShutterView.animate()
                .alpha(0)
                .withLayer()
                .setDuration(SHUTTER_ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mShutterView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Cancelling the countdown stops a capture from firing while the fragment is not visible;
     * marking mLeftToShare lets onResume decide whether to forward.
     */
    @Override
    public void onStop() {
        resetCountDown();

        mLeftToShare = true;

        super.onStop();
    }

    @Override
    protected int getCameraType() {
        return 1;
    }

    @Override
    protected boolean hasAutoFocus() {
        return true;
    }

    @Override
    protected boolean isCaptureEnabled() {
        return true;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    protected boolean isToneRequired() {
        return true;
    }

    /**
     * Wrap-around carousel: the item count is Integer.MAX_VALUE, and each position maps to a
     * filter by taking it modulo the list size. When the cam allows it, a no-filter entry with a
     * null URL is added at the end.
     */
    private static class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

        private final List<Filter> filters;

        private final LayoutInflater inflater;

        @NonNull
        private final View.OnClickListener clickListener;

        private final boolean noFilterOption;

        private FilterAdapter(@NonNull Context context,
                              @NonNull SelfieCam selfieCam,
                              @NonNull View.OnClickListener listener) {

            inflater = LayoutInflater.from(context);
            clickListener = listener;
            noFilterOption = selfieCam.hasNoFilterOption();
            // The filters are copied into a new list, so adding the no-filter entry changes only
            // the adapter's list.
            filters = new ArrayList<>(selfieCam.getFilters());

            if (noFilterOption) {
                filters.add(new Filter(context.getString(R.string.selfie_cam_no_filter), null));
            }
        }

        @NonNull
        @Override
        public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = inflater.inflate(R.layout.cue_li_selfie_cam_filter_text, parent, false);

            view.setOnClickListener(clickListener);

            return new FilterViewHolder(view);
        }

        /**
         * Needs at least one filter; with an empty list the modulo throws ArithmeticException.
         */
        @Nullable
        Filter getFilter(@IntRange(from = 0) int position) {

            return filters.get(position % filters.size());
        }

        @Nullable
        String getFilterName(@IntRange(from = 0) int position) {

            return getFilter(position).getName();
        }

        @SuppressWarnings("WeakerAccess")
        public void bindFilterName(@NonNull FilterViewHolder holder, int position) {
            holder.label.setText(getFilterName(position));
        }

        @Override
        public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
            bindFilterName(holder, position);
        }

        @Override
        public int getItemCount() {

            return Integer.MAX_VALUE;
        }

        /**
         * Rounds the middle of the range down to a multiple of the list size, so it maps to index
         * 0, then steps back one when a no-filter entry exists, so it lands on that last entry.
         * With 4 entries, 1073741823 becomes 1073741820 (index 0), then 1073741819 (index 3).
         */
        int getCenterPosition() {
            final int total = getItemCount();

            int centerPosition = total / 2;

            centerPosition -= centerPosition % filters.size();

            centerPosition -= (noFilterOption ? 1 : 0);

            return centerPosition;
        }

        /**
         * The item layout's root view is itself the TextView, so the holder casts itemView
         * directly.
         */
        static class FilterViewHolder extends RecyclerView.ViewHolder {

            private final TextView label;

            FilterViewHolder(View itemView) {
                super(itemView);
                label = (TextView) itemView;
            }
        }
    }
}
