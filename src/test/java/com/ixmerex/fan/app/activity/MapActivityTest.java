package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.service.aws.AwsCallManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** The arena map: the places' markers, a place's info window, and its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void aPlacesMapButtonShowsItsMarkerAndInfoWindowWhichOpensThePlace() {
        StandInServer.start();
        List<String> heard = new ArrayList<>();
        AwsCallManager manager = new AwsCallManager(RuntimeEnvironment.getApplication());
        manager.addCall("school configuration");
        manager.addCall("arenas");
        manager.addCall("places");
        manager.doCalls(new AwsCallManager.CallManagerCallback() {
            public void onSuccess() { heard.add("success"); }
            public void onFailure(String call) { heard.add("failure " + call); }
            public void onUpdate(String update) { }
        });
        SplashActivityStartTest.idleUntil(() -> !heard.isEmpty());
        assertEquals(List.of("success"), heard);

        // A place's screen opens the map on that place (ViewType.PLACE's map button).
        Activity placeScreen = Robolectric.buildActivity(Activity.class).setup().get();
        MapActivity.launch(placeScreen, "place-1");
        Intent launch = shadowOf(placeScreen).getNextStartedActivity();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, launch).setup().get();
        ViewGroup mapView = (ViewGroup) map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        String shown = SplashActivityStartTest.visibleText(mapView);
        System.out.println("Map shows: " + shown);

        // Zoomed in on the place: the places' markers show, the arenas' (far-out zoom only) don't.
        assertTrue(shown, shown.startsWith(" | Tiger Grill | Stripes Lemonade | Tiger Team Shop | Lot A"));
        assertFalse(shown, shown.contains("Tiger Arena"));

        labelled(mapView, "Tiger Grill").performClick();
        View infoWindow = labelled(mapView, "Burgers and fries.");
        while (infoWindow.getParent() != mapView) {
            infoWindow = (View) infoWindow.getParent();
        }
        assertEquals(" | Tiger Grill | Burgers and fries. | " + map.getString(R.string.view_details),
                SplashActivityStartTest.visibleText(infoWindow));
        infoWindow.performClick();

        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(MapPlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        AppContext place = Parcels.unwrap(detail.getParcelableExtra("appContext"));
        assertEquals("place-1", place.getId());
    }

    private static View labelled(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = labelled(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
