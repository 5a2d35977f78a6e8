/*
 * Stores school, arena and place content, then opens MapActivity as a place screen does through
 * MapActivity.launch, and reads the map fragment's view tree as text. One test checks which
 * markers show at the place's zoom, taps a marker, reads its info window and taps it to open the
 * place detail. The other toggles the "Parking lots" filter twice. The helpers find a view by its
 * exact text, climb to a container's direct child, and lay the filter list out so its rows exist
 * before a tap.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The arena map: the places' markers, a place's info window, and its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void aPlacesMapButtonShowsItsMarkerAndInfoWindowWhichOpensThePlace() throws InterruptedException {
        MapActivity map = openMapOn("place-1");
        ViewGroup mapView = mapView(map);
        // visibleText joins the visible texts with " | ", so the expected strings begin with that
        // separator. Printing the result eases diagnosing a failed match.
        String shown = SplashActivityStartTest.visibleText(mapView);
        System.out.println("Map shows: " + shown);

        // Zoomed in on the place: the places' markers show, the arenas' (far-out zoom only) don't.
        assertTrue(shown, shown.startsWith(" | Tiger Grill | Stripes Lemonade | Tiger Team Shop | Lot A"));
        assertFalse(shown, shown.contains("Tiger Arena"));

        // labelled returns the first TextView, depth first, whose text equals the label; tapping
        // the marker's label shows its info window.
        labelled(mapView, "Tiger Grill").performClick();
        // The window is found through its description text, then climbed to the map view's direct
        // child, so the whole window is read and clicked.
        View infoWindow = childHolding(mapView, labelled(mapView, "Burgers and fries."));
        // The window shows the title, the description and the view-details string, in that order.
        assertEquals(" | Tiger Grill | Burgers and fries. | " + map.getString(R.string.view_details),
                SplashActivityStartTest.visibleText(infoWindow));
        infoWindow.performClick();

        // The info window's click starts the place detail with an AppContext whose id is place-1.
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(MapPlaceDetailActivity.class.getName(), detail.getComponent().getClassName());
        AppContext place = Parcels.unwrap(detail.getParcelableExtra("appContext"));
        assertEquals("place-1", place.getId());
    }

    @Test
    public void theMarkerFilterHidesAndShowsAKindOfPlace() throws InterruptedException {
        MapActivity map = openMapOn("place-1");
        ViewGroup mapView = mapView(map);
        // The filter menu item makes the filter list available under R.id.filterList.
        shadowOf(map).clickMenuItem(R.id.menu_filter);
        RecyclerView filters = map.findViewById(R.id.filterList);

        // The first tap hides parking lots while the grill stays.
        tapFilter(filters, "Parking lots");
        String shown = SplashActivityStartTest.visibleText(mapView);
        assertTrue(shown, shown.contains("Tiger Grill") && !shown.contains("Lot A"));

        // A second tap on the same row shows them again, so the row toggles.
        tapFilter(filters, "Parking lots");
        assertTrue(SplashActivityStartTest.visibleText(mapView).contains("Lot A"));
    }

    /** Stores the content, then opens the map on the place as a place's screen does (ViewType.PLACE's map button). */
    private static MapActivity openMapOn(String placeId) throws InterruptedException {
        // Content is stored again on each call, because each test opens its own map.
        AppScreens.loadContent("school configuration", "arenas", "places");

        // A plain Activity serves as the caller. The intent launch starts is read back from it and
        // used to build the map.
        Activity placeScreen = Robolectric.buildActivity(Activity.class).setup().get();
        MapActivity.launch(placeScreen, placeId);
        Intent launch = shadowOf(placeScreen).getNextStartedActivity();
        return Robolectric.buildActivity(MapActivity.class, launch).setup().get();
    }

    private static ViewGroup mapView(MapActivity map) {
        // The map view is the root view of the fragment held in R.id.map.
        return (ViewGroup) map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
    }

    /** The child of the group that holds the view. */
    private static View childHolding(ViewGroup group, View view) {
        // The view must lie inside group. Each step moves to the parent, and a view whose parent
        // already is group is returned unchanged.
        while (view.getParent() != group) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void tapFilter(RecyclerView filters, String label) {
        // Measuring at exactly 480 by 1600 and laying out makes the RecyclerView create and bind
        // rows; a list that was never laid out has no children for labelled to find.
        filters.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        filters.layout(0, 0, 480, 1600);
        // The click goes to the whole row, the list's direct child holding the label, rather than
        // to the text view.
        childHolding(filters, labelled(filters, label)).performClick();
    }

    private static View labelled(View view, String text) {
        // contentEquals compares the label with the CharSequence as text, whatever its type or
        // spans.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Children are searched in order and the first match wins; null means no descendant has
        // the text.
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
