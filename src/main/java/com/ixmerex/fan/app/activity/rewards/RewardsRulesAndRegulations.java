/*
 * Shows the rewards rules screen in the shared rewards layout, under a titled toolbar whose close
 * icon goes back. The content fragment is not added in onCreate. Instead, every onResume replaces
 * it with a fresh instance, so returning to the activity rebuilds the rules content.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.fragment.rewards.RewardsRulesAndRegulationsFragment;

public class RewardsRulesAndRegulations extends AppCompatActivity {

    @BindView(R.id.toolbar) @Nullable Toolbar toolbar;
    @BindView(R.id.toolbar_right_text) @Nullable RobotoTextView toolbarRightText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rewards_activity);

        ButterKnife.bind(this);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.navbar_2));
            // getSupportActionBar is non-null here because setSupportActionBar was just given the
            // toolbar.
            getSupportActionBar().setTitle(R.string.rules_title);

            if (toolbarRightText != null) {
                // The right-hand toolbar text from the shared layout is hidden on this screen.
                toolbarRightText.setVisibility(View.GONE);
            }

            toolbar.setNavigationIcon(R.drawable.ic_x);
            // Indents the title from the close icon by the standard-and-half margin.
            toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_standard_and_half));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RewardsRulesAndRegulations.this.onBackPressed();
                }
            });
        }

        // Window.setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        FragmentManager fm = getSupportFragmentManager();
        RewardsRulesAndRegulationsFragment fragment = RewardsRulesAndRegulationsFragment.newInstance();
        // replace removes any fragment already in rewards_content, so repeated resumes still leave
        // exactly one rules fragment.
        fm.beginTransaction().replace(R.id.rewards_content, fragment).commit();
    }
}
