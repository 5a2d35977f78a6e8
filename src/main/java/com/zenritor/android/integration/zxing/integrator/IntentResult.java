package com.zenritor.android.integration.zxing.integrator;

import java.util.ArrayList;

/**
 * <p>Encapsulates the result of a barcode scan invoked through {@link IntentIntegrator}.</p>
 */
public final class IntentResult {

	private final ArrayList<String> barcodes;

	IntentResult(ArrayList<String> barcodes) {
        this.barcodes = barcodes;
	}

	/**
     * @return the contents of the barcode as returned array of barcodes
     */
	public ArrayList<String> getBarcodes() {
        return barcodes;
    }

	@Override
    public String toString() {
        StringBuilder dialogText = new StringBuilder(300);
        dialogText.append("IntentResult [");
        dialogText.append("barcodes=");
        dialogText.append(barcodes);
        dialogText.append("]");
        return dialogText.toString();
    }

}
