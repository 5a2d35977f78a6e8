/*
 * Looks up the main screen's views under a root view, stores them in MainActivity's fields, and
 * wires six clickable views to the activity's handlers. The base class binds its own views first,
 * and then this class fills in the rest. unbind works in reverse: it clears this class's fields
 * and listeners, then hands over to the base. Each clickable view is also held in a field here so
 * that unbind can detach its listener after the activity's field is already cleared.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.widget.ScrimInsetsFrameLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in
   * target.playPause.
   */
  private View playPauseView;

  private View closeView;

  private View playPauseControllerView;

  private View audioAlbumArtView;

  private View collapsedMediaControllerView;

  private View reloadAudioView;

  /**
   * Binds against the window's decor view, so each id may sit anywhere in the activity's full view
   * tree.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // Runs first so the base class's bindings exist before any field here is set.
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is missing or the view has a different type. A layout
    // lacking any of these ids therefore fails at bind time rather than later with a null field.
    target.mainScrimInset = Utils.findRequiredViewAsType(source, R.id.mainScrimInset, "field 'mainScrimInset'", ScrimInsetsFrameLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.playPause, "field 'playPause' and method 'onPlayPauseClick'");
    target.playPause = Utils.castView(view, R.id.playPause, "field 'playPause'", ImageView.class);
    playPauseView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one burst
    // of taps runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPlayPauseClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onCloseClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick(p0);
      }
    });
    target.iconExpand = Utils.findRequiredViewAsType(source, R.id.iconExpand, "field 'iconExpand'", ImageView.class);
    target.iconCollapse = Utils.findRequiredViewAsType(source, R.id.iconCollapse, "field 'iconCollapse'", ImageView.class);
    // Shares onPlayPauseClick with playPause; the handler receives the clicked view, so it can
    // tell which of the two fired.
    view = Utils.findRequiredView(source, R.id.playPauseController, "field 'playPauseController' and method 'onPlayPauseClick'");
    target.playPauseController = Utils.castView(view, R.id.playPauseController, "field 'playPauseController'", ImageView.class);
    playPauseControllerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPlayPauseClick(p0);
      }
    });
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidingUpPanel, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    // onBannerImageClick takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.audioAlbumArt, "field 'audioAlbumArt' and method 'onBannerImageClick'");
    target.audioAlbumArt = Utils.castView(view, R.id.audioAlbumArt, "field 'audioAlbumArt'", ImageView.class);
    audioAlbumArtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBannerImageClick();
      }
    });
    target.broadcastLiveContainer = Utils.findRequiredViewAsType(source, R.id.broadcastLiveContainer, "field 'broadcastLiveContainer'", LinearLayout.class);
    target.broadcastProgressBar = Utils.findRequiredViewAsType(source, R.id.broadcastProgressBar, "field 'broadcastProgressBar'", ProgressBar.class);
    target.headerProgressBar = Utils.findRequiredViewAsType(source, R.id.headerProgressBar, "field 'headerProgressBar'", ProgressBar.class);
    target.broadcastStopped = Utils.findRequiredViewAsType(source, R.id.broadcastStopped, "field 'broadcastStopped'", RobotoTextView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", RobotoTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RobotoTextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", RobotoTextView.class);
    view = Utils.findRequiredView(source, R.id.collapsedMediaController, "field 'collapsedMediaController' and method 'onCollapsedMediaController'");
    target.collapsedMediaController = Utils.castView(view, R.id.collapsedMediaController, "field 'collapsedMediaController'", LinearLayout.class);
    collapsedMediaControllerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCollapsedMediaController();
      }
    });
    // The only optional lookup: when the layout has no such id, the field is set to null instead
    // of throwing. Code using activity_home_top must allow for null.
    target.activity_home_top = Utils.findOptionalViewAsType(source, R.id.activity_home_top, "field 'activity_home_top'", RelativeLayout.class);
    // The id (reload_audio) and the field (reloadAudio) have different names; the error message
    // names the field.
    view = Utils.findRequiredView(source, R.id.reload_audio, "field 'reloadAudio' and method 'onReloadClick'");
    target.reloadAudio = Utils.castView(view, R.id.reload_audio, "field 'reloadAudio'", RobotoTextView.class);
    reloadAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onReloadClick(p0);
      }
    });
  }

  /**
   * Clears every bound field, removes the six click listeners, then lets the base class clear its
   * own bindings; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call stops at the guard above.
    this.target = null;

    target.mainScrimInset = null;
    target.drawerLayout = null;
    target.playPause = null;
    target.close = null;
    target.iconExpand = null;
    target.iconCollapse = null;
    target.playPauseController = null;
    target.slidingUpPanelLayout = null;
    target.audioAlbumArt = null;
    target.broadcastLiveContainer = null;
    target.broadcastProgressBar = null;
    target.headerProgressBar = null;
    target.broadcastStopped = null;
    target.headerTitle = null;
    target.title = null;
    target.description = null;
    target.collapsedMediaController = null;
    target.activity_home_top = null;
    target.reloadAudio = null;

    // Listeners are removed through the held views because the activity's fields were nulled just
    // above.
    playPauseView.setOnClickListener(null);
    playPauseView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    playPauseControllerView.setOnClickListener(null);
    playPauseControllerView = null;
    audioAlbumArtView.setOnClickListener(null);
    audioAlbumArtView = null;
    collapsedMediaControllerView.setOnClickListener(null);
    collapsedMediaControllerView = null;
    reloadAudioView.setOnClickListener(null);
    reloadAudioView = null;

    // Called last, mirroring the constructor, where the base class binds first.
    super.unbind();
  }
}
