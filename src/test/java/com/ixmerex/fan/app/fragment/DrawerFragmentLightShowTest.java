/*
 * Loads the school and light show configuration, grants the permissions the live experience can
 * ask for, and clicks the drawer's light show item once its label has loaded. It checks the
 * started intent's target and api key, then builds that activity from the same intent. It waits
 * for the view model's CUE data and the root view, and checks the title and background color they
 * produce.
 */
package com.ixmerex.fan.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.selrodor.live.CUEActivity;
import com.selrodor.live.broadcast.ManifestProvidersRunner;
import com.selrodor.live.viewmodel.CUEDataViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The drawer's light show item opens the live experience with the stored Cue's api key, themed by its CUE data. */
@RunWith(ManifestProvidersRunner.class)
public class DrawerFragmentLightShowTest {

    @Test
    public void theLightShowItemOpensTheThemedExperienceOfTheStoredCue() throws InterruptedException {
        AppScreens.loadContent("school configuration", "light show configuration");
        AppScreens.bindMediaPlayerService();
        // Granted up front so neither activity stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The label is filled asynchronously from the stored configuration, so the click waits
        // until it reads Arena Live.
        AppScreens.waitFor(() -> "Arena Live".contentEquals(((TextView) home.findViewById(R.id.lightshow_label)).getText()));
        home.findViewById(R.id.lightshow).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again once the main looper runs
        Intent launch = shadowOf(home).getNextStartedActivity();
        assertEquals(CUEActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("arena", launch.getStringExtra("arg:api_key"));

        // Building the activity from the captured intent carries the api key through as home
        // passed it.
        CUEActivity cue = Robolectric.buildActivity(CUEActivity.class, launch).setup().get();
        CUEDataViewModel data = ViewModelProviders.of(cue).get(CUEDataViewModel.class);
        AppScreens.waitFor(() -> data.getCueData().getValue() != null && cue.findViewById(com.selrodor.live.R.id.light_show_root) != null);
        assertEquals("Arena Live", data.getCueData().getValue().getTitle());
        // 0xFFC62828 is an opaque ARGB color that the root's background must equal exactly.
        assertEquals(0xFFC62828, ((ColorDrawable) cue.findViewById(com.selrodor.live.R.id.light_show_root).getBackground()).getColor());
    }
}
