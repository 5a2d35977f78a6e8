package com.ixmerex.fan.app.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.SearchResultActivity;
import com.ixmerex.fan.app.activity.team.TeamActivity;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;
import com.selrodor.live.broadcast.ManifestProvidersRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

/** Search from home's toolbar over the stored search tags: a team opens its team screen, anything else its search result; no match offers nothing. */
@RunWith(ManifestProvidersRunner.class)
public class TagTextViewTest {

    @Test
    public void aPickedTeamOpensTheTeamOtherResultsTheirScreenAndNoMatchOffersNothing() throws InterruptedException {
        AppScreens.loadContent("school configuration", "arenas", "teams", "places");
        AppScreens.loadContent("teams");   // home's refresh stores the teams again: still one tag each
        AppScreens.bindMediaPlayerService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities();   // home asks for the location permission when it has none
        shadowOf(home).clickMenuItem(R.id.search);
        TagTextView search = home.findViewById(R.id.searchText);
        assertEquals(View.VISIBLE, home.findViewById(R.id.searchContainer).getVisibility());

        Intent team = pick(home, search, "footb");
        assertEquals(TeamActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("team-fb", team.getStringExtra("team_id"));

        Intent place = pick(home, search, "tiger gr");
        assertEquals(SearchResultActivity.class.getName(), place.getComponent().getClassName());
        AppContext context = Parcels.unwrap(place.getParcelableExtra("appContext"));
        assertEquals(ViewType.PLACE, context.getViewType());
        assertEquals("place-1", context.getId());

        search.setText("zebra");
        assertEquals(0, search.getAdapter().getCount());
    }

    /** Types the words and picks the one suggestion they offer; returns the screen it opens. */
    private static Intent pick(HomeActivity home, TagTextView search, String words) {
        search.setText(words);
        ListAdapter suggestions = search.getAdapter();
        assertEquals(1, suggestions.getCount());
        View row = suggestions.getView(0, null, (android.view.ViewGroup) search.getParent());
        search.getOnItemClickListener().onItemClick(null, row, 0, 0);
        return shadowOf(home).getNextStartedActivity();
    }
}
