/*
 * Holds shared UI constants: SimpleDateFormat patterns for dates and times, string keys, and
 * permission request codes.
 */
package com.belrelia.sdk.ui;

public class Constants {

    /*************************************************
     UI Constants
     *************************************************/
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * "h:mm a" is a 12-hour clock with an AM/PM marker. The 'T' in DATE_FORMAT is quoted so it
     * prints as-is, and that pattern has no zone, so parsing uses whatever zone the formatter is
     * set to.
     */
    public static final String TIME_FORMAT = "h:mm a";
    /**
     * "LLL" is the stand-alone abbreviated month form, "d" gives the day without a leading zero,
     * and "EEE" gives the abbreviated weekday.
     */
    public static final String MONTH_FORMAT = "LLL";
    public static final String DAY_FORMAT = "d";
    public static final String WEEKDAY_FORMAT = "EEE";
    public static final String YEAR_FORMAT = "yyyy";
    public static final String FULL_DAY_FORMAT = "EEEE MM-dd-yy";
    public static final String FULL_DAY_FORMAT_TWO = "MM/dd/yy";

    public static final String ARG_PAGE = "page";
    public static final String ARG_ORDER = "order";
    public static final String ARG_TICKET = "ticket";

    public static final String SELECTED_ORDER = "selectedOrder";
    public static final String OFFER_LIST = "offer_list";
    public static final String SELECTED_OFFER = "selectedOffer";
    public static final String LISTING_ID = "listingId";
    /**
     * The stored text differs from the constant name ("Tiel"), so code that writes and code that
     * reads this key must both use the constant rather than retyped text.
     */
    public static final String REVIEW_TICKET_LIST_TITLE = "reviewTicketListTiel";
    public static final String REVIEW_TICKET_LIST_MESSAGE = "reviewTicketListMessage";
    public static final String SHOW_PHONE_NUMBER_VERFIED_BANNER = "showPhoneNumberVerificationBanner";
    public static final String CANCELLED_ORDER = "cancel";
    public static final String VENUE_NAME = "VenueName";
    public static final String VENUE_MAP_URL = "VenueMapURL";
    public static final String SELECTED_VERIFICATION_TYPE = "phoneCodeVerificationType";
    public static final String LOGIN_REDIRECT_TYPE = "loginRedirectType";
    public static final String ROW = "row";
    public static final String SEAT = "seat";
    public static final String SECTION = "section";

    public static class Permissions {
        /**
         * The two request codes are distinct, so a permission result can be matched to the request
         * that asked for it.
         */
        public static final int CONTACT_PERMISSION_REQUEST_CODE = 100;
        public static final int LOCATION_PERMISSION_REQUEST_CODE = 101;
    }
}
