/*
 * Groups string keys for ticket and user detail fields, plus a disabled-button alpha value, in
 * nested holder classes.
 */
package com.belrelia.sdk.ui;

public class UIConstants {

    public static class ticket {
        /**
         * These fields are static but not final, so any code can reassign them and every reader
         * sees the last stored value.
         */
        public static String SELECTED_TICKET_IDS = "selectedTicketIds";
        public static String TICKET_LISTING = "ticketListing";
    }

    public static class UserDetails {
        public static String FIRST_NAME = "firstName";
        public static String LAST_NAME = "lastName";
        public static String EMAIL_ADDRESS = "emailAddress";
        public static String ADDITIONAL_INFO = "additionalInfo";
    }

    /*************************************************
     Button Alpha Color
     *************************************************/
    public static class ButtonSettings {
        public static int BUTTON_DISABLED_ALPHA = 150;
    }

}
