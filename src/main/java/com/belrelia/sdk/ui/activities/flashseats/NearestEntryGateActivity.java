/*
 * Shows a fixed nearest-entry-gate layout and has no other behavior.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.ui.R;

public class NearestEntryGateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flash_seats_nearest_entry_gate);

    }
}
