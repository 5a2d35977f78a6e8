/*
 * Hosts a RosterDetailFragment under a toolbar with a back arrow. The fragment's arguments come
 * from the intent in one of two forms. If a detail_id extra exists, it is passed with its
 * detail_type; otherwise an appContext parcelable is passed through as is. setTitle is overridden
 * so that any title set on the activity goes to the support action bar.
 */
package com.ixmerex.fan.app.activity.team;

import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.team.RosterDetailFragment;

public class RosterDetailActivity extends AppCompatActivity {

    @BindView(R.id.toolbar) @Nullable Toolbar toolbar;
    @BindView(R.id.content_view) FrameLayout contentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.roster_detail_activity);

        ButterKnife.bind(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.navbar_2));
            toolbar.setNavigationIcon(R.drawable.ic_up);
            toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_standard_and_half));
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
            toolbar.setNavigationContentDescription(R.string.back);
            // The title stays empty until something calls setTitle.
            getSupportActionBar().setTitle("");
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Zero elevation removes the action bar's shadow above the content.
            actionBar.setElevation(0);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }

        Fragment fragment = new RosterDetailFragment();
        Bundle args = new Bundle();
        // Only the presence of detail_id picks the branch; if detail_type is missing, a null
        // detail_type is stored.
        if(getIntent().hasExtra("detail_id")) {
            args.putString("detail_id", getIntent().getStringExtra("detail_id"));
            args.putString("detail_type", getIntent().getStringExtra("detail_type"));
        } else {
            args.putParcelable("appContext", getIntent().getParcelableExtra("appContext"));
        }
        fragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_view, fragment).commit();

    }

    @Override
    public void setTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
