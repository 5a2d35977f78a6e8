package com.selrodor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.selrodor.live.fragments.CUEInvitationFragment;
import com.selrodor.live.model.CUEData;
import com.selrodor.live.viewmodel.CUEDataViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CUEActivityTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    static ActivityController<CUEActivity> open(String apiKey) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CUEActivity.class)
                .putExtra("arg:api_key", apiKey);
        return Robolectric.buildActivity(CUEActivity.class, intent).setup();
    }

    /** Runs the main looper until the condition holds (the download runs on OkHttp's threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void opensWithApiKeyAndShowsTheThemeOfItsCueData() throws Exception {
        CUEActivity activity = open("arena").get();
        CUEDataViewModel model = ViewModelProviders.of(activity).get(CUEDataViewModel.class);

        waitFor(() -> model.getCueData().getValue() != null);

        CUEData data = model.getCueData().getValue();
        assertEquals("Arena Live", data.getTitle());
        View header = activity.findViewById(R.id.cue_navigation_image_bg);
        assertEquals(0xFFC62828, ((ColorDrawable) header.getBackground()).getColor());
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.cue_fragment)
                .getChildFragmentManager().findFragmentByTag("cue-main");
        assertNotNull(main);
        System.out.println("MAIN " + main);
    }
}
