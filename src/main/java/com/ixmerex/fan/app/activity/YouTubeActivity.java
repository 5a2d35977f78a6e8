/*
 * Other screens start this activity only through launch, which puts the video id, titles, sponsor
 * link and the Parceler-wrapped promo image into the intent. onCreate reads them back, fills the
 * views and adds the player fragment. The player's initialization callbacks then cue the video, or
 * show an error dialog or error text.
 */
package com.ixmerex.fan.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.realm.Attachment;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.common.base.Strings;

import org.parceler.Parcels;

/**
 * Plays an event's or a promotion's YouTube video in the YouTube player, with its title and
 * subtitle, and under it the sponsor's promo image, which opens the sponsor's page when tapped.
 */
public class YouTubeActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * These keys are shared by launch and onCreate, so renaming one side alone loses that extra.
     */
    private static final String VIDEO_ID = "videoId";
    private static final String TITLE = "title";
    private static final String SUBTITLE = "subtitle";
    private static final String PROMO_IMAGE = "promoImage";
    private static final String SPONSOR_URL = "sponsorUrl";
    /**
     * This request code is passed to the player's recovery error dialog.
     */
    private static final int RECOVERY_REQUEST = 1;

    /**
     * The id is kept because the player calls back only after onCreate has returned.
     */
    private String videoId;

    public static void launch(Activity activity, String videoId, String title, String subtitle, Attachment promoImage, String sponsorUrl) {
        Intent intent = new Intent(activity, YouTubeActivity.class);
        intent.putExtra(VIDEO_ID, videoId);
        intent.putExtra(TITLE, title);
        intent.putExtra(SUBTITLE, subtitle);
        intent.putExtra(PROMO_IMAGE, Parcels.wrap(promoImage));
        intent.putExtra(SPONSOR_URL, sponsorUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        Intent intent = getIntent();
        videoId = intent.getStringExtra(VIDEO_ID);
        ((TextView) findViewById(R.id.youTubeTitle)).setText(intent.getStringExtra(TITLE));
        ((TextView) findViewById(R.id.youTubeSubtitle)).setText(intent.getStringExtra(SUBTITLE));

        ImageView promo = findViewById(R.id.youTubePromoImage);
        // A null attachment passed to launch comes back as null here and hides the image.
        Attachment promoImage = Parcels.unwrap(intent.getParcelableExtra(PROMO_IMAGE));
        final String sponsorUrl = intent.getStringExtra(SPONSOR_URL);
        if (promoImage == null) {
            promo.setVisibility(View.GONE);
        } else {
            ImageUriLoaderFactory.configure().source(promoImage).load(promo);
            // The image opens the sponsor page only when a non-empty URL was passed, so otherwise
            // it is shown but cannot be tapped.
            if (!Strings.isNullOrEmpty(sponsorUrl)) {
                promo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UiUtil.openInternalWebview(YouTubeActivity.this, sponsorUrl);
                    }
                });
            }
        }

        // The fragment is placed into R.id.youTubePlayer, then initialized with the Google API
        // key, and this activity receives the result.
        YouTubePlayerSupportFragment player = YouTubePlayerSupportFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.youTubePlayer, player).commit();
        player.initialize(getString(R.string.GOOGLE_API_KEY), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player already holds its video, so it is cued only on a fresh start. cueVideo
        // loads the video without playing it.
        if (!wasRestored) {
            player.cueVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Errors the user can fix get the library's dialog, and any other error replaces the
        // subtitle with the error text.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            ((TextView) findViewById(R.id.youTubeSubtitle)).setText(R.string.unexpected_error);
        }
    }
}
