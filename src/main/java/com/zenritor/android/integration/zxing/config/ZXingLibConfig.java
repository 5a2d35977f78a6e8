package com.zenritor.android.integration.zxing.config;

import java.io.Serializable;

/**
 * Options of the barcode scanning screen, handed to it as the "zxingLibConfig" intent extra.
 */
public class ZXingLibConfig implements Serializable {

    /** Turn the camera's light on while scanning. */
    public boolean useFrontLight = false;

    /** Vibrate once the barcodes are decoded. */
    public boolean vibrateOnDecoded = false;
}
