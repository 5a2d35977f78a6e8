/*
 * Launches the barcode capture activity and turns its reply into an IntentResult. initiateScan
 * puts the formats, character set and config into an intent and starts it tagged with
 * REQUEST_CODE. The calling activity later hands its onActivityResult arguments to
 * parseActivityResult, which handles only results carrying that same code.
 */
package com.zenritor.android.integration.zxing.integrator;

import android.app.Activity;
import android.content.Intent;

import com.zenritor.android.integration.zxing.CaptureActivity;
import com.zenritor.android.integration.zxing.config.ZXingLibConfig;

import java.util.ArrayList;

/**
 * <p>
 * A simple integration class that simplifies kicking off barcode scans and
 * retrieving the results, in your {@link Activity}.
 * </p>
 */
public final class IntentIntegrator {

    /**
     * parseActivityResult compares against this code to tell a scan reply from other activity
     * results.
     */
    public static final int REQUEST_CODE = 47869;

    private IntentIntegrator() {
    }

    public static void initiateScan(Activity activity) {
    	initiateScan(activity, null, null, null);
    }

    public static void initiateScan(Activity activity, ZXingLibConfig zxingLibConfig) {
    	initiateScan(activity, null, null, zxingLibConfig);
    }

    public static void initiateScan(Activity activity, String desiredBarcodeFormats,
            String characterSet, ZXingLibConfig zxingLibConfig) {
        Intent intentScan = new Intent(activity, CaptureActivity.class);

        // set the desired barcode types
        intentScan.putExtra("SCAN_FORMATS", desiredBarcodeFormats);
        intentScan.putExtra("CHARACTER_SET", characterSet);
        intentScan.putExtra("zxingLibConfig", zxingLibConfig);

        activity.startActivityForResult(intentScan, REQUEST_CODE);
    }
    
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns null for any other request code. A non-OK result, such as a cancelled scan,
        // yields an empty list rather than null.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // On success the barcodes are read from the SCAN_RESULT string list extra.
                ArrayList<String> barCodes = intent.getStringArrayListExtra("SCAN_RESULT");
                return new IntentResult(barCodes);
            }
            return new IntentResult(new ArrayList<String>());
        }
        return null;
    }

}
