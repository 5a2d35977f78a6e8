package com.belrelia.sdk.ui.activities.flashseats;

import com.belrelia.sdk.ui.activities.BaseActivity;

/**
 * The base of the FlashSeats screens.
 */
public class FlashSeatsActivity extends BaseActivity {
}
