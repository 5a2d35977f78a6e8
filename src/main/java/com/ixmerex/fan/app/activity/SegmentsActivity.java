/*
 * Shows one Segment full-screen inside the drawer shell. onCreate gets the Segment from saved
 * state or from the launching Intent, loads its icon, puts its title and icon on the action bar,
 * and adds a SegmentFragment to the fragment container. The Segment is kept in a field and written
 * back in onSaveInstanceState under the same "segment" key, so a recreated activity can find it
 * again. The toolbar is styled as a closable screen whose navigation button acts as back.
 */
package com.ixmerex.fan.app.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.SegmentFragment;
import com.ixmerex.fan.app.model.Segment;

public class SegmentsActivity extends DrawerActivity {

    /**
     * Set once in onCreate; later methods assume it is non-null because onCreate finishes early
     * when no Segment is found.
     */
    private Segment segment;
    private Drawable icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state is checked before the Intent, so after recreation the saved Segment is used.
        // With neither source the activity finishes and returns before any line that dereferences
        // segment.
        if (savedInstanceState != null) {
            segment = savedInstanceState.getParcelable("segment");
        } else if (getIntent().getExtras() != null) {
            segment = getIntent().getExtras().getParcelable("segment");
        } else {
            finish();
            return;
        }

        icon = ContextCompat.getDrawable(this, segment.getIcon());

        // init must run after icon is loaded, because it sets icon on the action bar as the logo.
        init();
        if (savedInstanceState == null) {
            SegmentFragment segmentFragment = SegmentFragment.newInstance(segment, false);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, segmentFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_segments;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("segment", segment);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int title() {
        return R.string.drawer_segments;
    }

    @Override
    public boolean isSetArenaTitle() {
        return false;
    }

    @Override
    protected void setupToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // The close icon replaces the drawer's navigation button and sends taps to
            // onBackPressed, so this screen is dismissed rather than opening the drawer.
            toolbar.setNavigationIcon(R.drawable.ic_x);
            toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_standard_and_half));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.navbar_2));
            toolbar.setNavigationContentDescription(R.string.close);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(0);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }
    }

    private void init() {
        if (getSupportActionBar() != null) {
            ActionBar ab = getSupportActionBar();
            // Up is hidden because the toolbar's own navigation icon already closes the screen.
            ab.setDisplayHomeAsUpEnabled(false);
            ab.setTitle(segment.getTitle());
            ab.setLogo(icon);
        }
    }
}
