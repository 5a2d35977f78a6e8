/*
 * Finds three required views by id in the inflated layout and assigns them to the fragment's
 * image, video and video-container fields. ButterKnife's findRequiredViewAsType throws if a view
 * is missing or has the wrong type. unbind nulls the fields, and it may be called only once.
 */
package com.ixmerex.fan.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.fan.app.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  @UiThread
  public ImageFragment_ViewBinding(ImageFragment target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.onboardingVideo, "field 'videoView'", VideoView.class);
    target.onboardingVideoParent = Utils.findRequiredViewAsType(source, R.id.onboardingVideoParent, "field 'onboardingVideoParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFragment target = this.target;
    // The target is nulled before the fields, so any later unbind fails with this exception
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.videoView = null;
    target.onboardingVideoParent = null;
  }
}
