/*
 * Shows one promotion's detail page. The page has the name, an expiration label, a merchant link,
 * an HTML description, an optional streaming-audio row and an embedded YouTube player. setupPage
 * reads the promotion from the local data service by the app context's id and fills the views,
 * then sends one "promo detail" endpoint request; fetchedDetails limits that request to the first
 * pass. When the request succeeds, onSuccess runs setupPage again, which re-reads the promotion
 * and refills the views without sending another request. The YouTube fragment reports back through
 * onInitializationSuccess or onInitializationFailure, and its fullscreen listener hides or
 * restores the toolbar, spacer and scroll content.
 */
package com.ixmerex.fan.app.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AudioUtil;
import com.ixmerex.fan.app.utils.YouTubeUtil;
import com.ixmerex.fan.app.widget.FinishableScrollView;
import com.ixmerex.fan.app.widget.StyledWebViewClient;
import com.ixmerex.fan.app.widget.UrlOnClickListener;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.service.EndpointService;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.ixmerex.fan.service.aws.AwsResponse;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.common.base.Strings;

import logging.AppLogger;

public class PromotionVideoFragment extends BaseFragment implements TopLevelFragment, AwsCallback, YouTubePlayer.OnInitializedListener {

    /**
     * Request code handed to the YouTube error dialog for recoverable initialization failures;
     * nothing in this class reads it back.
     */
    private static final int USER_RECOVERABLE_ERROR_REQUEST = 48879;

    @BindView(R.id.audioContainer)
    RelativeLayout sliceAudio;
    @BindView(R.id.audioTitle)
    RobotoTextView audioTitle;
    @BindView(R.id.audioSubtitle)
    RobotoTextView audioSubtitle;
    @BindView(R.id.promoName)
    RobotoTextView promoName;
    @BindView(R.id.expirationDate)
    RobotoTextView expirationDate;
    @BindView(R.id.merchantUrl)
    RobotoTextView merchantUrl;
    @BindView(R.id.description)
    WebView description;
    @BindView(R.id.spacer)
    View spacer;
    @BindView(R.id.merchantUrlContainer)
    LinearLayout merchantUrlContainer;
    @BindView(R.id.scroll)
    FinishableScrollView scroll;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private Promotion promotion;
    private Audio audio;
    private AudioResource audioResource;
    private EndpointService endpointService = null;
    /**
     * Set once the detail request has been sent, so the second setupPage pass started by onSuccess
     * does not send it again.
     */
    private boolean fetchedDetails = false;
    /**
     * Extracted from the promotion's video URL on each setupPage pass that has a promotion; it is
     * cued only when the player initializes fresh and this is non-null.
     */
    private String youTubeVideoId;
    private YouTubePlayerSupportFragment youTubeFragment;
    private YouTubePlayer youTubePlayer;
    /**
     * Filled only when the host activity is a MainActivity; while null, tapping the audio row
     * falls back to opening the raw audio URL.
     */
    private MediaPlayerPresenter mediaPlayerPresenter;
    private View coreStructureLayoutGradient;
    private Toolbar toolbar;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_promotionvideo;
    }

    /**
     * Prefers the shared audio player with the prepared resource; without a presenter it opens the
     * first audio item's URL in the internal web view instead.
     */
    @OnClick(R.id.audioContainer)
    void onAudioContainterClick() {
        if (mediaPlayerPresenter != null) {
            mediaPlayerPresenter.openAudioPlayer(audioResource);
        } else {
            UiUtil.openInternalWebview(getActivity(), audio.getUrl());
        }
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        super.onCreateView(view, savedInstanceState);

        // Hide the gradient under the core_structure_layout on this page.
        coreStructureLayoutGradient = getActivity().findViewById(R.id.core_structure_layout_gradient);
        coreStructureLayoutGradient.setVisibility(View.GONE);


        toolbar = getToolbar();
        // Keeps the spacer's height equal to the toolbar's bottom coordinate so the content starts
        // below the toolbar. For example, a toolbar whose bottom moves from 0 to 168 px gives the
        // spacer a height of 168. Other layout changes leave the spacer alone.
        toolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom != oldBottom) {
                    ViewGroup.LayoutParams params = spacer.getLayoutParams();
                    params.height = bottom;
                    spacer.setLayoutParams(params);
                }
            }
        });

        setupPage();
    }

    /**
     * Fills the views from the locally stored promotion when there is one, then sends the detail
     * request once. With nothing stored, the views stay as laid out and the progress bar shows
     * until onSuccess or onFailure hides it.
     */
    private void setupPage() {
        promotion = App.dataService().fetchPromotion(getAppContext().getId());
        if (promotion != null) {
            promoName.setText(promotion.getName());
            // Only this exact stored value hides the label. Any other timestamp is formatted
            // through UiUtil.getDate and shown after the label text, separated by two spaces.
            if (promotion.get_expirationTs() == 3155760000L) {
                // Do not show any expiration message for the promotion already set to expire in the 100s.
                expirationDate.setVisibility(View.GONE);
            } else {
                String expirationStr = getString(R.string.expiration_label) + "  " + UiUtil.getDate(promotion.get_expirationTs()).getDate();
                expirationDate.setText(expirationStr);
            }

            if (Strings.isNullOrEmpty(promotion.getUrl())) {
                merchantUrlContainer.setVisibility(View.GONE);
            } else {
                // The click target prefers get_link and falls back to getUrl, while the visible
                // text is always getUrl.
                String textMerchantUrl = Strings.isNullOrEmpty(promotion.get_link()) ? promotion.getUrl() : promotion.get_link();
                UrlOnClickListener promotionUrlOnClickListener = new PromotionUrlOnClickListener(promotion, getActivity(), textMerchantUrl);

                merchantUrl.setText(promotion.getUrl());
                merchantUrl.setOnClickListener(promotionUrlOnClickListener);
            }

            if (description != null) {
                description.getSettings().setDefaultTextEncodingName("utf-8");

                // Only formatted HTML gets the page background, the styled wrapper and the link
                // interception below; an unformatted description is loaded as-is with the
                // WebView's own link handling.
                if (!Strings.isNullOrEmpty(promotion.getFormattedDescription())) {
                    description.setBackgroundColor(getResources().getColor(R.color.general_bg));
                    description.loadDataWithBaseURL(null, StyledWebViewClient.wrapWithHTML(getContext(), promotion.getFormattedDescription()), "text/html; charset=UTF-8", "UTF-8", null);
                    description.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            RemoteLogger.logPromotionEvent(RemoteLogger.RemoteLogEvent.promotion_link_tap, promotion, null);
                            if (promotion.isUrlsShouldOpenInSystemBrowser()) {
                                UiUtil.openExternalLink(getContext(), url);
                            } else {
                                UiUtil.openInternalWebview(getContext(), url);
                            }

                            return true;
                        }
                    });
                } else {
                    description.loadDataWithBaseURL(null, promotion.getUnformattedDescription(), "text/html", "utf-8", null);
                }
            }

            // The audio row shows only when the promotion has at least one audio item and the
            // first has source type "STREAMING". Title and subtitle overwrite the layout text only
            // when non-empty.
            if (promotion.getAudio().size() != 0) {
                audioResource = createAudioResource();
                setupAudio();

                if (!Strings.isNullOrEmpty(audio.getSourceType()) && audio.getSourceType().equals("STREAMING")) {
                    sliceAudio.setVisibility(View.VISIBLE);
                    if (!Strings.isNullOrEmpty(audio.getTitle())) {
                        audioTitle.setText(audio.getTitle());
                    }
                    if (!Strings.isNullOrEmpty(audio.getSubtitle())) {
                        audioSubtitle.setText(audio.getSubtitle());
                    }
                } else {
                    sliceAudio.setVisibility(View.GONE);
                }
            } else {
                sliceAudio.setVisibility(View.GONE);
            }

            // A new player fragment replaces the one in the youTubeFragment container on every
            // pass that has a promotion, so the pass after onSuccess swaps out the first player.
            // initialize is called before the commit, and its result arrives later through the
            // listener methods.
            youTubeVideoId = YouTubeUtil.getVideoId(promotion.getVideoUrl());
            youTubeFragment = YouTubePlayerSupportFragment.newInstance();
            youTubeFragment.initialize(getResources().getString(R.string.GOOGLE_API_KEY), this);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.youTubeFragment, youTubeFragment).commit();

            getMediaPlayerPresenter();
        }

        if (!fetchedDetails) {
            if (endpointService == null) {
                endpointService = new EndpointService(getActivity());
            }
            // The response comes back to onSuccess or onFailure on this fragment.
            endpointService.doAwsCallByType("promo detail", this, getAppContext().getId());
            // The spinner is shown only when there is no stored promotion already on screen.
            if (promotion == null) progressBar.setVisibility(View.VISIBLE);
            fetchedDetails = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (promotion != null) {
            // The per-promotion page view is logged only once a promotion is loaded; the general
            // page view and the accessibility announcement happen on every resume.
            RemoteLogger.logPageView(promotion.getId(), RemoteLogger.Page.promotion_page);
        }

        RemoteLogger.logGeneralPageView();
        getAppContext().getViewType().doAccessibilityAnnouncement(getActivity(), getAppContext());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (menu == null) return;
        super.onPrepareOptionsMenu(menu);
        MenuItem redeemablesMenuItem = menu.findItem(R.id.menu_redeemables);
        // Stays hidden until a promotion is loaded, then follows its redeemable flag.
        redeemablesMenuItem.setVisible(promotion != null && promotion.isRedeemable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean restored) {
        youTubePlayer = player;

        youTubePlayer.setFullscreenControlFlags(15);
        youTubePlayer.setShowFullscreenButton(false);
        // Entering fullscreen hides the toolbar, spacer and scroll content and makes the status
        // bar transparent on Lollipop and later. Leaving fullscreen restores all three and the
        // statusbar_2 color.
        youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
            @Override
            public void onFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    getBaseActivity().getToolbar().setVisibility(View.GONE);
                    spacer.setVisibility(View.GONE);
                    scroll.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
                    }
                } else {
                    getBaseActivity().getToolbar().setVisibility(View.VISIBLE);
                    spacer.setVisibility(View.VISIBLE);
                    scroll.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.statusbar_2));
                    }
                }
            }
        });

        // A restored player keeps its own state, so the video is cued only on a fresh
        // initialization; cueVideo loads it without starting playback.
        if (!restored && youTubeVideoId != null) {
            youTubePlayer.cueVideo(youTubeVideoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        youTubePlayer = null;
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(getActivity(), USER_RECOVERABLE_ERROR_REQUEST).show();
        } else {
            AppLogger.d(String.format("YouTube player failed to initialize: %s", result.toString()));
            Toast.makeText(getActivity(), result.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns nothing; it stores the presenter from MainActivity in the field that
     * onAudioContainterClick checks.
     */
    public void getMediaPlayerPresenter() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            mediaPlayerPresenter = ((MainActivity) getActivity()).getMediaPlayerPresenter();
        }
    }

    private void setupAudio() {
        // Takes only the first audio item, so callers must first make sure the list is non-empty,
        // as setupPage does.
        audio = promotion.getAudio().get(0);
    }

    private AudioResource createAudioResource() {
        // The resource is built from the whole promotion, not from the audio field, so it does not
        // depend on setupAudio running first.
        final AudioUtil util = new AudioUtil(promotion, getActivity());
        return util.generateAudioResource();
    }

    @Override
    public void onSuccess(AwsResponse response) {
        // fetchedDetails is already true here, so the second setupPage pass only refreshes views
        // and does not send another request.
        progressBar.setVisibility(View.GONE);
        setupPage();
    }

    @Override
    public void onFailure(String code, String messageToLog) {
        progressBar.setVisibility(View.GONE);
        // The toast appears only when a stored promotion is already on screen; with nothing
        // stored, the page stays empty with the spinner hidden.
        if (promotion != null && getActivity() != null) {
            Toast.makeText(getActivity(), getString(R.string.unable_to_get_promo_details), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Being a static nested class, it holds the promotion but no reference to the fragment. It
     * logs the link tap before the base listener handles the click with the URL passed to it.
     */
    private static class PromotionUrlOnClickListener extends UrlOnClickListener {
        Promotion promo;

        public PromotionUrlOnClickListener(Promotion promo, Context context, String textMerchantUrl) {
            super(context, textMerchantUrl);
            this.promo = promo;
        }

        @Override
        public void onClick(View view) {
            RemoteLogger.logPromotionEvent(RemoteLogger.RemoteLogEvent.promotion_link_tap, promo, null);
            super.onClick(view);
        }
    }
}
