/*
 * Section browsing screen. It starts with a venue picker or, for a single venue, the first arena's
 * section list, then stacks further fragments through pushFragment. Every fragment goes on the
 * back stack. Back pops one level while more than one remains, and closes the activity from the
 * first.
 */
package com.ixmerex.fan.app.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.SectionFragment;
import com.ixmerex.fan.app.fragment.SelectVenueFragment;

public class SectionActivity extends DrawerActivity {

    private static final String SELECT_VENUE_FRAGMENT_TAG = "selectVenueFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }

        boolean isMultiVenue = App.isMultiVenue();

        // Multi-venue schools pick a venue first; otherwise go straight to the first arena's sections
        Fragment initialFragment = isMultiVenue ? SelectVenueFragment.newInstance() :
                SectionFragment.newInstance(App.dataService().fetchFirstArena().getId(), false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The initial fragment is always tagged SELECT_VENUE_FRAGMENT_TAG, even when it is a
        // SectionFragment, so a lookup by that tag finds whichever fragment came first.
        fragmentTransaction.add(R.id.fragment_container, initialFragment, SELECT_VENUE_FRAGMENT_TAG);
        // Putting the first fragment on the back stack makes the count 1 at start, which
        // onBackPressed relies on.
        fragmentTransaction.addToBackStack(SELECT_VENUE_FRAGMENT_TAG);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Pops only while at least two entries exist and announces each pop with the POP_BACKSTACK
        // broadcast. At one entry it closes the activity instead of popping to an empty container.
        if(fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
            getApplication().sendBroadcast(new Intent(POP_BACKSTACK));
        } else {
            finishTransition();
        }
    }

    /**
     * Replaces the current fragment and records it on the back stack under the given tag. The
     * animation covers enter and exit only, so pops run without a custom animation.
     */
    public void pushFragment(Fragment fragment, String tag, boolean animate) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if(animate) {
            fragmentTransaction.setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left);
        }
        fragmentTransaction.replace(R.id.fragment_container, fragment, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_section;
    }

    @Override
    public boolean isSetArenaTitle() {
        return false;
    }

    @Override
    protected int title() {
        return R.string.drawer_section;
    }

}
