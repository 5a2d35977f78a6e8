/*
 * Reports which build flavor is active by comparing each flavor name, case-insensitively, against
 * the fixed value prod.
 */
package com.dranotix.presencesdk.util;

public class PsdkFlavorHelper {
    /**
     * Only isProdFlavor returns true; the mock, qa and preprod checks always return false.
     */
    public static boolean isMockFlavor() {
        return matchesFlavor("mock");
    }

    public static boolean isQaFlavor() {
        return matchesFlavor("qa");
    }

    public static boolean isPreProdFlavor() {
        return matchesFlavor("preprod");
    }

    public static boolean isProdFlavor() {
        return matchesFlavor("prod");
    }

    // The build flavor is fixed to "prod".
    private static boolean matchesFlavor(String flavor) {
        return "prod".equalsIgnoreCase(flavor);
    }
}
