/*
 * Follows the seat-section flow through three screens: home's drawer, SectionActivity's arena list
 * and then its section list, and MapActivity. After each click the main looper is idled so the
 * click's posted work has run before the next list is read. The choice is checked in three places:
 * the section stored through UiUtil for "arena-1", the arena list's text, and the label on the map
 * after a zoom.
 */
package com.ixmerex.fan.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The seat section from the drawer: pick an arena, then one of its sections; the choice is stored and the map marks it. */
@RunWith(ManifestProvidersRunner.class)
public class SectionActivityTest {

    @Test
    public void theDrawersSeatSectionStoresTheChosenSectionWhichTheMapMarks() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas");
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The row is waited for rather than checked at once, because its visibility changes only
        // after the drawer's fetch; tapping earlier would find it hidden.
        AppScreens.waitFor(() -> home.findViewById(R.id.ll_section).getVisibility() == android.view.View.VISIBLE); // the drawer fetches the sections
        Intent launch = AppScreens.tapDrawerItem(home, R.id.ll_section);
        assertEquals(SectionActivity.class.getName(), launch.getComponent().getClassName());

        SectionActivity sections = Robolectric.buildActivity(SectionActivity.class, launch).setup().get();
        RecyclerView arenas = sections.findViewById(R.id.arenaList);
        // visibleText puts " | " before every text, so the expected string starts with the
        // separator; child 1 is the second arena row.
        assertEquals(" | Tiger Arena | Tiger Stadium", SplashActivityStartTest.visibleText(arenas));
        arenas.getChildAt(1).performClick(); // Tiger Stadium
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = sections.findViewById(R.id.sectionList);
        // The stored id checked next shows that child 1 carries Section 201; the click goes to its
        // sectionRow view, not to the child itself.
        assertEquals(" | Lower | Section 101 | Upper | Section 201", SplashActivityStartTest.visibleText(list));
        list.getChildAt(1).findViewById(R.id.sectionRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored section is read back by arena id, here "arena-1".
        assertEquals("section-201", UiUtil.getCurrentSection(sections, "arena-1"));
        // Once a section is chosen, the arena list also shows its name after the arena names.
        assertEquals(" | Tiger Arena | Tiger Stadium | Section 201", SplashActivityStartTest.visibleText(sections.findViewById(R.id.arenaList)));

        MapActivity.launch(sections);
        // MapActivity is built from the intent that MapActivity.launch started from the section
        // screen.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(sections).getNextStartedActivity()).setup().get();
        SupportMapFragment mapFragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map);
        // The looper is idled so the fragment's setup runs before getMapAsync is called.
        shadowOf(Looper.getMainLooper()).idle();
        mapFragment.getMapAsync(googleMap -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(40.0007, -83.0002), 19f))); // the user zooms in
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's view is cast to ViewGroup so visibleText walks its children; the text is
        // read only after the zoom has been idled through.
        String shown = SplashActivityStartTest.visibleText((ViewGroup) mapFragment.getView());
        System.out.println("Map shows: " + shown);
        assertTrue(shown, shown.contains("Your Section: Section 201"));
    }
}
