/*
 * Shows one onboarding page made of a drawable and a looping video from a raw resource.
 * newInstance puts the drawable id and a resource URI into the arguments. onCreateView binds the
 * views, sets the image, reads the URI and prepares a listener. startVideo and stopVideo are
 * called from outside to begin and end playback, and the video container becomes visible only
 * after the player is prepared.
 */
package com.ixmerex.fan.app.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.BuildConfig;
import com.ixmerex.fan.app.R;

public class ImageFragment extends Fragment {

    private static final String DRAWABLE = "DRAWABLE";
    private static final String VIDEOPATH = "VIDEOPATH";

    private String videoPath;

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.onboardingVideo)
    VideoView videoView;

    @BindView(R.id.onboardingVideoParent)
    RelativeLayout onboardingVideoParent;

    private MediaPlayer.OnPreparedListener onPreparedListener;

    public static ImageFragment newInstance(int drawable, String packageName) {
        Bundle args = new Bundle();
        args.putInt(DRAWABLE, drawable);
        if (BuildConfig.IS_HIGH_SCHOOL) {
            args.putString(VIDEOPATH, "android.resource://" + packageName + "/" + R.raw.high_school);
        }
        else {
            args.putString(VIDEOPATH, "android.resource://" + packageName + "/" + R.raw.college);
        }

        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ButterKnife.bind(this, view);
        img.setImageResource(getArguments().getInt(DRAWABLE));
        videoPath = getArguments().getString(VIDEOPATH);

        // Once prepared, the player loops and starts, so the video repeats until stopVideo is
        // called.
        onPreparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                onboardingVideoParent.setVisibility(View.VISIBLE);
                player.setLooping(true);
                player.start();
            }
        };

        return view;
    }

    public void startVideo() {
        // Views exist only after onCreateView, so calling this earlier does nothing. Setting the
        // URI begins preparation, and playback starts in the prepared listener.
        if (videoView != null) {
            videoView.setVideoURI(Uri.parse(videoPath));
            videoView.setOnPreparedListener(onPreparedListener);
        }
    }

    public void stopVideo() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
