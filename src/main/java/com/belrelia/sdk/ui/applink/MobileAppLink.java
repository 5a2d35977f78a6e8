package com.belrelia.sdk.ui.applink;

import android.net.Uri;

import com.belrelia.sdk.core.models.UserPreference;

/**
 * Universal links into the SDK: a link that carries a forwarded ticket's barcode token keeps it,
 * and the next update of the user's preferences claims the ticket with it.
 */
public class MobileAppLink {

    public static void handleApplicationURI(Uri uri) {
        String barcodeToken = uri.getQueryParameter("barcode_token");
        if (barcodeToken != null) {
            UserPreference.saveBarcode(barcodeToken);
        }
    }
}
