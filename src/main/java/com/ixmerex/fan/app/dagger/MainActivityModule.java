/*
 * Builds the media player's view, activity and presenter from the single MediaPlayerView given to
 * the constructor, so all three come from one object.
 */
package com.ixmerex.fan.app.dagger;

import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.model.presenter.MediaPlayerPresenter;
import com.ixmerex.fan.app.model.view.MediaPlayerView;

public class MainActivityModule {
    public final MediaPlayerView view;

    public MainActivityModule(MediaPlayerView view) {
        this.view = view;
    }

    @ActivityScope
    MediaPlayerView providesMainView(){ return view; }

    /**
     * The cast throws ClassCastException when the constructor's view is not a MainActivity.
     */
    @ActivityScope
    MainActivity providesActivity(){ return (MainActivity) view; }

    @ActivityScope
    MediaPlayerPresenter providesMainPresenter(MainActivity activity, MediaPlayerView view) {
        return new MediaPlayerPresenter(activity, view);
    }

}
