package com.belrelia.sdk.core.managers.flashseats;

import android.text.TextUtils;
import android.util.Log;

import com.belrelia.sdk.core.Configs;
import com.belrelia.sdk.core.R;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.events.flashseats.OnBuyOfferListener;
import com.belrelia.sdk.core.events.flashseats.OnBuyerFeesReceivedListener;
import com.belrelia.sdk.core.events.flashseats.OnConfirmListingListener;
import com.belrelia.sdk.core.events.flashseats.OnEventMapURLReceivedListener;
import com.belrelia.sdk.core.events.flashseats.OnListingRetractListener;
import com.belrelia.sdk.core.events.flashseats.OnQuantityOfferListingsListener;
import com.belrelia.sdk.core.events.flashseats.OnRetrieveOfferListingsListener;
import com.belrelia.sdk.core.events.flashseats.OnTicketSellerFeesListener;
import com.belrelia.sdk.core.events.flashseats.OnTicketsForListingListener;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpClient;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.managers.DeviceManager;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.BuyerFeeResponse;
import com.belrelia.sdk.core.models.flashseats.CountriesResponse;
import com.belrelia.sdk.core.models.flashseats.Country;
import com.belrelia.sdk.core.models.flashseats.EventConfigs;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.core.models.flashseats.OfferListings;
import com.belrelia.sdk.core.models.flashseats.SellerFeesResponse;
import com.belrelia.sdk.core.models.flashseats.State;
import com.belrelia.sdk.core.models.flashseats.StatesResponse;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.belrelia.sdk.core.models.flashseats.User;
import com.belrelia.sdk.core.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Market place manager class of FlashSeats model.
 */
public class MarketPlaceManager {

    /**
     * Preference key under which the user is stored as JSON; getUser reads it, but nothing in this
     * class writes it.
     */
    private static final String FLASH_SEAT_USER_KEY = "flash_seat_user_key";

    /**
     * user model.
     */
    private User user;
    /**
     * Tag string for logs.
     */
    public String TAG = MarketPlaceManager.class.getSimpleName();
    /**
     * Shared instance of class.
     */
    private static MarketPlaceManager sharedInstance;

    /**
     * List of countries.
     */
    private List<Country> countries = new ArrayList<>();
    /**
     * List of states.
     */
    private List<State> states = new ArrayList<>();

    /**
     * Http client instance.
     */
    private HttpClient httpClient;

    /**
     * @return User instance.
     */
    public User getUser() {
        // Preferences are read only while no user is cached, so after a successful parse later
        // calls return the same object until updateEnvironment sets it back to null. If the stored
        // string is missing or empty, user stays null and each later call tries the read again.
        if (user == null) {
            String json = Settings.getInstance().getSharedPreferences().getString(FLASH_SEAT_USER_KEY, null);
            if (!TextUtils.isEmpty(json)) {
                // The stored JSON is parsed with the shared Gson instance from ResourceManager
                // into a User.
                user = ResourceManager.getInstance().getGsonInstance().fromJson(json, User.class);
            }
        }

        return user;
    }

    /**
     * Hidden constructor.
     */
    protected MarketPlaceManager() {
        // The host comes from the API environment set in Settings when the constructor runs, so a
        // later change of environment does not take effect until updateEnvironment rebuilds the
        // client.
        final Settings settings = Settings.getInstance();
        this.httpClient = HttpClientFactory
                .create(HttpUtils.getHost(settings.getApiEnvironment(), TargetAPIType.TargetAPITypeVeritix));
    }

    /**
     * Auth key.
     */
    private String accessToken = Settings.getInstance().getFlashSeatsBasicAuth();

    /**
     * @return shared instance of market place manager.
     */
    public static MarketPlaceManager getInstance() {
        // The first call creates the instance and immediately starts the country and state
        // fetches. Both are asynchronous, so getCountries and getStates return the initial empty
        // lists until the responses arrive, and they stay empty if a fetch fails.
        if (sharedInstance == null) {
            sharedInstance = new MarketPlaceManager();
            sharedInstance.fetchCountries();
            sharedInstance.fetchStates();
        }
        return sharedInstance;
    }

    /**
     * Update environment to create httpClient; the user is read again from the preferences.
     */
    public void updateEnvironment() {
        final Settings settings = Settings.getInstance();
        // Only the client, the auth string and the cached user are reset here; the country and
        // state lists are not fetched again and the offers held by CacheManager are left as they
        // are.
        this.httpClient = HttpClientFactory
                .create(HttpUtils.getHost(settings.getApiEnvironment(), TargetAPIType.TargetAPITypeVeritix));
        this.accessToken = Settings.getInstance().getFlashSeatsBasicAuth();
        this.user = null;
    }

    /**
     * get seller fees details using ticket ids and tickets listing.
     *
     * @param ticketIds       ticket ids.
     * @param ticketListing   ticket listing.
     * @param feesListener callback.
     */
    public void getSellerFeesDetails(final List<Long> ticketIds, final TicketListing ticketListing,
                                     final OnTicketSellerFeesListener feesListener) {
        // The fallback response is built before any check so that it is effectively final and can
        // be used by the callback below; it serves both the not-logged-in case and the case where
        // the parsed result is null.
        final SellerFeesResponse genericResponse = new SellerFeesResponse();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};
        // Login state is taken from UserManager rather than from getUser, so this check is
        // independent of whether a user is stored in preferences.
        if (!UserManager.getInstance().isUserLoggedIn()) {
            feesListener.onTicketSellerFeesDetailsFailed(genericResponse);
            return;
        }

        // A price of exactly 0 counts as missing. The price is checked before the ids, so when
        // both are missing only the price message is reported. A non-null but empty id list passes
        // both checks and sends an empty tics value.
        if (ticketListing.getPricePerTicket() == 0) {
            SellerFeesResponse errorResponse = new SellerFeesResponse();
            errorResponse.errorCode = 400;
            errorResponse.errorMessages = new String[]{"Price per ticket is missing"};
            feesListener.onTicketSellerFeesDetailsFailed(errorResponse);
            return;
        } else if (ticketIds == null) {
            SellerFeesResponse errorResponse = new SellerFeesResponse();
            errorResponse.errorCode = 400;
            errorResponse.errorMessages = new String[]{"Ticket ids are missing."};
            feesListener.onTicketSellerFeesDetailsFailed(errorResponse);
            return;
        }


        // Each header map is an anonymous HashMap subclass filled in its instance initializer;
        // getUser is called once for each user-derived header.
        HashMap<String, Object>
                headers = new HashMap<String, Object>() {
            {
                put("Authorization", accessToken);
                put("MemberId", getUser().getMemberId());
                put("MobileId", getUser().getMobileId());
                put("Token", getUser().getToken());
            }
        };
        HashMap<String, Object>
                queryParams = new HashMap<String, Object>() {
            {
                // Query values are the site skin id, the member id, the price per ticket and the
                // ticket ids joined with commas, so ids [101, 102] are sent as tics=101,102.
                put("ss", Configs.getFlashSeatsSiteSkinId());
                put("mid", getUser().getMemberId());
                put("ppt", ticketListing.getPricePerTicket());
                put("tics", TextUtils.join(",", ticketIds));
            }
        };
        // The response body is parsed into SellerFeesResponse, and the callback receives that
        // object, or null, as its result.
        this.httpClient.get("trades.svc/SellerFeeCalculations", queryParams, headers, true, SellerFeesResponse.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object result) {
                final SellerFeesResponse feesResponse = (SellerFeesResponse) result;
                // Success means errorCode is 0, or any code together with an empty messages array.
                // For example, code 400 with errorMessages [] counts as success, and with code 0
                // the messages array is never read because of short-circuiting.
                if ((feesResponse != null) && (feesResponse.errorCode == 0 || feesResponse.errorMessages.length <= 0)) {
                    feesListener.onTicketSellerFeesDetailsReceived(feesResponse);
                } else if (feesResponse != null) {
                    feesListener.onTicketSellerFeesDetailsFailed(feesResponse);
                } else {
                    feesListener.onTicketSellerFeesDetailsFailed(genericResponse);
                }
            }

            @Override
            public void onFailure(final NetworkException e) {
                // The failure response is an anonymous subclass whose initializer copies the
                // exception's error code and message, so the listener sees the network error
                // rather than the generic text.
                SellerFeesResponse errorResponse = new SellerFeesResponse() {
                    {
                        this.errorCode = e.getErrorCode();
                        this.errorMessages = new String[]{e.getMessage()};
                    }
                };
                feesListener.onTicketSellerFeesDetailsFailed(errorResponse);
                // Only the numeric error code is logged; the message goes to the listener alone.
                Log.e(MarketPlaceManager.this.TAG, Integer.toString(e.getErrorCode()));
            }
        });
    }

    /**
     * List tickets for sale.
     *
     * @param ticketIds       ticket ids.
     * @param ticketListing   ticket listing.
     * @param confirmListener callback.
     */
    public void listTicketsForSale(final List<Long> ticketIds, final TicketListing ticketListing, final OnConfirmListingListener confirmListener) {
        // This follows the same pattern as the seller fee call: a generic 400 fallback, a login
        // check through UserManager, then input checks before any request is built.
        final OfferListings genericResponse = new OfferListings();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        if (!UserManager.getInstance().isUserLoggedIn()) {
            confirmListener.onConfirmListingFailed(genericResponse);
            return;
        }

        // As with seller fees, an asking price of 0 is rejected before the ids are examined, and
        // the error text names the asking price instead.
        if (ticketListing.getPricePerTicket() == 0) {
            OfferListings errorResponse = new OfferListings();
            errorResponse.errorCode = 400;
            errorResponse.errorMessages = new String[]{"Asking price is missing."};
            confirmListener.onConfirmListingFailed(errorResponse);
            return;
        } else if (ticketIds == null) {
            OfferListings errorResponse = new OfferListings();
            errorResponse.errorCode = 400;
            errorResponse.errorMessages = new String[]{"Ticket ids are missing."};
            confirmListener.onConfirmListingFailed(errorResponse);
            return;
        }
        // JSONArray built from the List of Long values serializes as a numeric array, for example
        // [101,102], rather than as a comma-joined string like the fee query.
        JSONArray ticketIdsJson = new JSONArray(ticketIds);

        JSONObject jsonBody = new JSONObject();
        try {
            // The per-ticket price does two jobs in this body: it is the AskingPrice, and below it
            // is also the AutoSellPrice.
            jsonBody.put("AskingPrice", ticketListing.getPricePerTicket());
            jsonBody.put("TicketIds", ticketIdsJson);
            // ParkingTicketId is always sent as an empty string and MinimumSplit as 0; only the
            // split format comes from the listing.
            jsonBody.put("ParkingTicketId", "");
            jsonBody.put("ListingNotes", ticketListing.getSellerNotes());
            jsonBody.put("SplitFormat", ticketListing.getSplitFormat());
            jsonBody.put("MinimumSplit", 0);
            JSONObject notificationObj = new JSONObject();
            // AmountToNotifyOn is fixed at 0.0; only the bid notification flag depends on the
            // listing's alert setting.
            notificationObj.put("AmountToNotifyOn", 0.0);
            int bidNotification = ticketListing.getIsAlertsForNewBidsEnabled() ? 2 : 3; //2 = on, 3 = off
            notificationObj.put("BidNotification", bidNotification);
            jsonBody.put("NotificationInfo", notificationObj);
            JSONObject autoSellObj = new JSONObject();
            // Auto-sell is always switched on, with its price set to the asking price, for every
            // listing this method creates.
            autoSellObj.put("AutoSell", true);
            autoSellObj.put("AutoSellPrice", ticketListing.getPricePerTicket());
            jsonBody.put("AutoSellInfo", autoSellObj);
            jsonBody.put("OfferExpiryFormat", ticketListing.getExpirationFormat());
            // SiteSkinId in this body is the constant 0, whereas the purchase body further down
            // sends the configured site skin id.
            jsonBody.put("SiteSkinId", 0);
            // The member id appears both here in the body and again in the MemberId header below.
            jsonBody.put("MemberId", getUser().getMemberId());
            jsonBody.put("ActivityType", 1);
            jsonBody.put("DeviceType", DeviceManager.getInstance().getCurrentDevice().getOs());
            jsonBody.put("DeviceIdentifier", DeviceUtils.getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        HashMap<String, Object>
                headers = new HashMap<String, Object>() {
            {
                put("Authorization", accessToken);
                put("MemberId", getUser().getMemberId());
                put("MobileId", getUser().getMobileId());
                put("Token", getUser().getToken());
            }
        };
        // POST with no query parameters; the body is sent as the JSON string and the reply is
        // parsed into OfferListings.
        this.httpClient.post("OfferListings.svc/CreateOfferListing", null, headers, jsonBody.toString(), true, OfferListings.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object result) {
                final OfferListings feesResponse = (OfferListings) result;
                // This uses the same success rule as the fee call; on success the whole
                // OfferListings object goes to the listener.
                if ((feesResponse != null) && (feesResponse.errorCode == 0 || feesResponse.errorMessages.length <= 0)) {
                    confirmListener.onConfirmListingSuccess(feesResponse);
                } else if (feesResponse != null) {
                    confirmListener.onConfirmListingFailed(feesResponse);
                } else {
                    confirmListener.onConfirmListingFailed(genericResponse);
                }
            }

            @Override
            public void onFailure(final NetworkException e) {
                OfferListings errorResponse = new OfferListings() {
                    {
                        this.errorCode = e.getErrorCode();
                        this.errorMessages = new String[]{e.getMessage()};
                    }
                };
                confirmListener.onConfirmListingFailed(errorResponse);
                Log.e(MarketPlaceManager.this.TAG, Integer.toString(e.getErrorCode()));
            }
        });
    }

    /**
     * Retract ticket listing.
     *
     * @param offerListingId  offer listing id.
     * @param retractListener call back.
     */
    public void retractTicketListing(final long offerListingId, final OnListingRetractListener retractListener) {
        // This request is built without any login or input check; the user's member id goes into
        // both the body and the headers.
        final OfferListings genericResponse = new OfferListings();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("OfferListingId", offerListingId);
            // Retraction uses the update endpoint with the action string "retract" and the listing
            // id; no other listing fields are sent.
            jsonBody.put("Action", "retract");
            jsonBody.put("SiteSkinId", 0);
            jsonBody.put("MemberId", getUser().getMemberId());
            jsonBody.put("ActivityType", 1);
            jsonBody.put("DeviceType", DeviceManager.getInstance().getCurrentDevice().getOs());
            jsonBody.put("DeviceIdentifier", DeviceUtils.getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        HashMap<String, Object>
                headers = new HashMap<String, Object>() {
            {
                put("Authorization", accessToken);
                put("MemberId", getUser().getMemberId());
                put("MobileId", getUser().getMobileId());
                put("Token", getUser().getToken());
            }
        };
        this.httpClient.post("OfferListings.svc/UpdateOfferListing", null, headers, jsonBody.toString(), true, OfferListings.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object result) {
                final OfferListings feesResponse = (OfferListings) result;
                if ((feesResponse != null) && (feesResponse.errorCode == 0 || feesResponse.errorMessages.length <= 0)) {
                    retractListener.onListingRetractSuccess(feesResponse);
                } else if (feesResponse != null) {
                    retractListener.onListingRetractFailed(feesResponse);
                } else {
                    retractListener.onListingRetractFailed(genericResponse);
                }
            }

            @Override
            public void onFailure(final NetworkException e) {
                OfferListings errorResponse = new OfferListings() {
                    {
                        this.errorCode = e.getErrorCode();
                        this.errorMessages = new String[]{e.getMessage()};
                    }
                };
                retractListener.onListingRetractFailed(errorResponse);
                Log.e(MarketPlaceManager.this.TAG, Integer.toString(e.getErrorCode()));
            }
        });
    }

    /**
     * Get offer listings to be shown on section.
     *
     * @param listener interface to notify back.
     */
    public void getOfferListings(final OnRetrieveOfferListingsListener listener) {
        // Only the Authorization header is sent here, with no user-derived headers, so this call
        // does not read the stored user.
        final EventConfigs genericResponse = new EventConfigs();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};
        final HashMap<String, Object>
                headers = new HashMap<String, Object>() {
            {
                put("Authorization", accessToken);
            }
        };
        final HashMap<String, Object>
                queryParams = new HashMap<String, Object>() {
            {
                // The acl flag is sent as the boolean true in the query string.
                put("acl", true);
            }
        };

        // The site skin id goes into the path rather than the query, so an id of 5 gives
        // SiteSkins.svc/5/EventConfigs.
        String url = String.format("SiteSkins.svc/%s/EventConfigs", Configs.getFlashSeatsSiteSkinId());
        this.httpClient.get(url, queryParams, headers, true, EventConfigs.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object result) {
                final EventConfigs eventConfigs = (EventConfigs) result;
                if ((eventConfigs != null) && (eventConfigs.errorCode == 0 || eventConfigs.errorMessages.length <= 0)) {
                    // Offers are saved to the cache first and then read back, so the listener
                    // receives whatever CacheManager returns after the save, which is also what
                    // the filter methods below will see.
                    saveOffers(eventConfigs.getOffers());
                    List<Offer> list = MarketPlaceManager.this.getOffers();
                    listener.onRetrieveOfferListingSuccess(list);
                } else if (eventConfigs != null) {
                    listener.onRetrieveOfferListingFailed(eventConfigs);
                } else {
                    listener.onRetrieveOfferListingFailed(genericResponse);
                }
            }

            @Override
            public void onFailure(final NetworkException e) {
                EventConfigs errorResponse = new EventConfigs() {
                    {
                        this.errorCode = e.getErrorCode();
                        this.errorMessages = new String[]{e.getMessage()};
                    }
                };
                listener.onRetrieveOfferListingFailed(errorResponse);
                Log.e(MarketPlaceManager.this.TAG, Integer.toString(e.getErrorCode()));
            }
        });
    }

    /**
     * Save the offers.
     *
     * @param offers list of offers.
     */
    public void saveOffers(List<Offer> offers) {
        // The offer list is handed to CacheManager; no copy or filtering is done here.
        CacheManager.getInstance().saveOfferData(offers);
    }

    public List<Offer> getOffers() {
        // This returns whatever CacheManager holds, which may be null before any offers have been
        // saved.
        return CacheManager.getInstance().getOffers();
    }

    /**
     * Each event's categories are a comma-separated string, split with surrounding whitespace
     * ignored. For example "18, 25,30" becomes ["18","25","30"], so categoryId 25 matches. The
     * match is on exact strings, so "025" would not match 25.
     */
    public List<Offer> getOffers(int categoryId) {
        List<Offer> offers = new ArrayList<>();
        List<Offer> allOffers = CacheManager.getInstance().getOffers();
        // When the cache holds no list, an empty list is returned instead of null. Offers without
        // an event or without categories are skipped.
        if (allOffers != null) {
            for (int i = 0; i < allOffers.size(); i++) {
                Offer offer = allOffers.get(i);
                if (offer.getEvent() != null) {
                    String eventCategories = offer.getEvent().getEventCategories();
                    if (eventCategories != null && Arrays.asList(eventCategories.split("\\s*,\\s*")).contains(String.valueOf(categoryId))) {
                        offers.add(offer);
                    }
                }
            }
        }
        return offers;
    }

    /**
     * An offer is kept if any of its category ids appears in categoryIds. For example, categoryIds
     * ["19","25"] matches an event whose categories are "25,29".
     */
    public List<Offer> getOffers(List<String> categoryIds) {
        List<Offer> offers = new ArrayList<>();
        List<Offer> allOffers = CacheManager.getInstance().getOffers();
        if (allOffers != null) {
            for (int i = 0; i < allOffers.size(); i++) {
                Offer offer = allOffers.get(i);
                if (offer.getEvent() != null) {
                    if (offer.getEvent().getEventCategories() == null)
                        continue;
                    List<String> offerCategoryIds = Arrays.asList(offer.getEvent().getEventCategories().split("\\s*,\\s*"));
                    if (!Collections.disjoint(categoryIds, offerCategoryIds)) {
                        offers.add(offer);
                    }
                }
            }
        }
        return offers;
    }

    public List<Offer> getSportsOffers() {
        // This filters the cached offers through the overload below.
        return getSportsOffers(getInstance().getOffers());
    }

    public List<Offer> getSportsOffers(List<Offer> offers) {
        List<Offer> sportsOffers = new ArrayList<>();
        // These are the fixed category id strings for this filter; an offer qualifies when any of
        // its own ids is in this list.
        ArrayList<String> categories = new ArrayList<String>() {
            {
                add("18");
                add("19");
                add("20");
                add("21");
                add("22");
                add("23");
                add("24");
                add("27");
                add("28");
                add("30");
                add("31");
            }
        };
        // A null input list gives an empty result, and offers without an event or without
        // categories are skipped, the same as in the other filters.
        if (offers != null) {
            for (int i = 0; i < offers.size(); i++) {
                Offer offer = offers.get(i);
                if (offer.getEvent() != null) {
                    if (offer.getEvent().getEventCategories() == null)
                        continue;
                    List<String> offerCategoryIds = Arrays.asList(offer.getEvent().getEventCategories().split("\\s*,\\s*"));
                    if (!Collections.disjoint(categories, offerCategoryIds)) {
                        sportsOffers.add(offer);
                    }
                }
            }
        }
        return sportsOffers;
    }

    public List<Offer> getMusicOffers() {
        // This filters the cached offers through the overload below.
        return getMusicOffers(getInstance().getOffers());
    }

    public List<Offer> getMusicOffers(List<Offer> offers) {
        List<Offer> musicOffers = new ArrayList<>();
        // These are the two fixed category ids for this filter; the matching works the same way as
        // in the sports filter, by any overlap of id strings.
        ArrayList<String> categories = new ArrayList<String>() {
            {
                add("25");
                add("29");
            }
        };
        if (offers != null) {
            for (int i = 0; i < offers.size(); i++) {
                Offer offer = offers.get(i);
                if (offer.getEvent() != null) {
                    if (offer.getEvent().getEventCategories() == null)
                        continue;
                    List<String> offerCategoryIds = Arrays.asList(offer.getEvent().getEventCategories().split("\\s*,\\s*"));
                    if (!Collections.disjoint(categories, offerCategoryIds)) {
                        musicOffers.add(offer);
                    }
                }
            }
        }
        return musicOffers;
    }

    public List<Offer> getOffers(String searchString) {
        List<Offer> offers = new ArrayList<>();
        List<Offer> allOffers = CacheManager.getInstance().getOffers();
        // A null or empty search string returns the cached list itself, which may be null, instead
        // of a new filtered list.
        if (searchString == null || searchString.length() == 0)
            return allOffers;
        if (allOffers != null) {
            for (int i = 0; i < allOffers.size(); i++) {
                Offer offer = allOffers.get(i);
                if (offer.getEvent() != null) {
                    String eventTitle = offer.getEvent().getName();
                    String eventVenue = offer.getEvent().getVenueName();
                    // Matching is a case-insensitive substring test on either the event name or
                    // the venue name. For example, the search "arena" matches the venue "Big
                    // Arena" even when the event name does not contain it.
                    if ((eventTitle != null && eventTitle.toLowerCase().contains(searchString.toLowerCase())) || (eventVenue != null && eventVenue.toLowerCase().contains(searchString.toLowerCase()))) {
                        offers.add(offer);
                    }
                }
            }
        }
        return offers;
    }

    public Offer getOffer(String eventId) {
        // The lookup by event id is delegated to CacheManager, so only offers that have already
        // been saved can be found.
        return CacheManager.getInstance().getOffer(eventId);
    }

    /**
     * Get offer listings for an event.
     *
     * @param eventId  event id.
     * @param listener interface callbacks.
     */
    public void getOfferListingsForEvent(final long eventId, final OnQuantityOfferListingsListener listener) {
        // The fallback response is only used when the parsed result is null; this call needs no
        // user.
        final OfferListings genericResponse = new OfferListings();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        final HashMap<String, Object>
                headers = new HashMap<String, Object>() {
            {
                put("Authorization", accessToken);
            }
        };
        final HashMap<String, Object>
                queryParams = new HashMap<String, Object>() {
            {
                put("ss", Configs.getFlashSeatsSiteSkinId());
            }
        };
        // %d formats the long event id into the path, so event 42 gives
        // EventConfigs.svc/42/OfferListings.
        String urlPath = String.format("EventConfigs.svc/%d/OfferListings", eventId);
        this.httpClient.get(urlPath, queryParams, headers, true, OfferListings.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object result) {
                final OfferListings offerListings = (OfferListings) result;
                if ((offerListings != null) && (offerListings.errorCode == 0 || offerListings.errorMessages.length <= 0)) {
                    // On success the listener gets the inner offerListings list rather than the
                    // wrapper object; on failure it gets the wrapper so that the error fields can
                    // be read.
                    listener.onQuantityOfferListingSuccess(offerListings.offerListings);
                } else if (offerListings != null) {
                    listener.onQuantityOfferListingFailed(offerListings);
                } else {
                    listener.onQuantityOfferListingFailed(genericResponse);
                }
            }

            @Override
            public void onFailure(final NetworkException e) {
                OfferListings errorResponse = new OfferListings() {
                    {
                        this.errorCode = e.getErrorCode();
                        this.errorMessages = new String[]{e.getMessage()};
                    }
                };
                listener.onQuantityOfferListingFailed(errorResponse);
                Log.e(MarketPlaceManager.this.TAG, Integer.toString(e.getErrorCode()));
            }
        });
    }

    /**
     * Get the map url.
     *
     * @param eventId  event id.
     * @param listener interface callback.
     */
    public void getEventSeatMapUrl(final long eventId, final OnEventMapURLReceivedListener listener) {
        // This call has no generic fallback, because both failure paths call a listener method
        // that takes no arguments.
        final HashMap<String, Object>
                headers = new HashMap<String, Object>() {
            {
                put("Authorization", accessToken);
            }
        };
        final HashMap<String, Object>
                queryParams = new HashMap<String, Object>() {
            {
                put("ss", Configs.getFlashSeatsSiteSkinId());
            }
        };
        String urlPath = String.format("EventConfigs.svc/%d/venueseatingmaps", eventId);
        // The response is parsed as a String, and that string is passed on as the map URL.
        this.httpClient.get(urlPath, queryParams, headers, true, String.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object result) {
                final String mapUrl = (String) result;
                // Only null counts as failure; any non-null string, including an empty one, is
                // passed to the success callback.
                if (mapUrl == null) {
                    listener.onEventMapURLReceivedFailure();
                } else {
                    listener.onEventMapURLReceived(mapUrl);
                }
            }

            @Override
            public void onFailure(final NetworkException e) {
                listener.onEventMapURLReceivedFailure();
                Log.e(MarketPlaceManager.this.TAG, Integer.toString(e.getErrorCode()));
            }
        });
    }

    /**
     * Get tickets for listing.
     *
     * @param offerListingId  offer listing id.
     * @param ticketsListener interface callbacks.
     */
    public void getTicketsForListing(final long offerListingId, final OnTicketsForListingListener ticketsListener) {
        final OfferListings genericResponse = new OfferListings();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        final HashMap<String, Object>
                headers = new HashMap<String, Object>() {
            {
                put("Authorization", accessToken);
            }
        };
        final HashMap<String, Object>
                queryParams = new HashMap<String, Object>() {
            {
                put("ss", Configs.getFlashSeatsSiteSkinId());
                // The listing id is sent as the ol query value on a path that has no event id,
                // unlike getOfferListingsForEvent.
                put("ol", offerListingId);
            }
        };

        String url = "EventConfigs.svc/OfferListings";
        this.httpClient.get(url, queryParams, headers, true, OfferListings.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object result) {
                final OfferListings eventConfigs = (OfferListings) result;
                if ((eventConfigs != null) && (eventConfigs.errorCode == 0 || eventConfigs.errorMessages.length <= 0)) {
                    // Only the first entry of the returned list is used. If the list is empty, the
                    // listener receives null through the success callback rather than a failure.
                    OfferList list = null;
                    if (eventConfigs.offerListings.size() > 0) {
                        list = eventConfigs.offerListings.get(0);
                    }
                    ticketsListener.onTicketsForListingReceived(list);
                } else if (eventConfigs != null) {
                    ticketsListener.onTicketsForListingFailure(eventConfigs);
                } else {
                    ticketsListener.onTicketsForListingFailure(genericResponse);
                }
            }

            @Override
            public void onFailure(final NetworkException e) {
                // The network failure response here is a plain BaseResonseModel rather than
                // OfferListings, since the failure callback accepts the base type.
                BaseResonseModel errorResponse = new BaseResonseModel() {
                    {
                        this.errorCode = e.getErrorCode();
                        this.errorMessages = new String[]{e.getMessage()};
                    }
                };
                ticketsListener.onTicketsForListingFailure(errorResponse);
                Log.e(MarketPlaceManager.this.TAG, Integer.toString(e.getErrorCode()));
            }
        });
    }

    /**
     * Get buyer fees details.
     *
     * @param offerListingId  offer listing id.
     * @param quantity        quantities.
     * @param buyerFeeListner interface callbacks.
     */
    public void getBuyerFeesDetails(final Long offerListingId, final int quantity, final OnBuyerFeesReceivedListener buyerFeeListner) {
        final BuyerFeeResponse genericResponse = new BuyerFeeResponse();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};
        // This call is gated on a stored user being present rather than on UserManager's login
        // state, so a user found in preferences is enough to send the request.
        if (getUser() == null) {
            buyerFeeListner.onBuyerFeesReceivedFailed(genericResponse);
            return;
        }
        final HashMap<String, Object>
                headers = new HashMap<String, Object>() {
            {
                put("Authorization", accessToken);
                put("MemberId", getUser().getMemberId());
                put("MobileId", getUser().getMobileId());
                put("Token", getUser().getToken());
            }
        };

        final HashMap<String, Object>
                queryParams = new HashMap<String, Object>() {
            {
                put("ss", Configs.getFlashSeatsSiteSkinId());
                // The listing id is sent under ol and the quantity under qtb; the boxed Long is
                // put into the map as it is.
                put("ol", offerListingId);
                put("qtb", quantity);
            }
        };
        String url = "Trades.svc/BuyerFeeCalculations";
        this.httpClient.get(url, queryParams, headers, true, BuyerFeeResponse.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object result) {
                final BuyerFeeResponse buyerFeeResponse = (BuyerFeeResponse) result;
                // This uses the same success rule as the other calls; the full fee response goes
                // to the listener on success.
                if ((buyerFeeResponse != null) && (buyerFeeResponse.errorCode == 0 || buyerFeeResponse.errorMessages.length <= 0)) {
                    buyerFeeListner.onBuyerFeesReceivedSuccess(buyerFeeResponse);
                } else if (buyerFeeResponse != null) {
                    buyerFeeListner.onBuyerFeesReceivedFailed(buyerFeeResponse);
                } else {
                    buyerFeeListner.onBuyerFeesReceivedFailed(genericResponse);
                }
            }

            @Override
            public void onFailure(final NetworkException e) {
                BuyerFeeResponse errorResponse = new BuyerFeeResponse() {
                    {
                        this.errorCode = e.getErrorCode();
                        this.errorMessages = new String[]{e.getMessage()};
                    }
                };
                buyerFeeListner.onBuyerFeesReceivedFailed(errorResponse);
                Log.e(MarketPlaceManager.this.TAG, Integer.toString(e.getErrorCode()));
            }
        });
    }

    /**
     * Fetch list of countries.
     */
    private void fetchCountries() {
        HashMap<String, Object>
                headers = new HashMap<String, Object>() {
            {
                // Runs from getInstance straight after construction, so it uses the auth string
                // that was set when the field was initialized.
                put("Authorization", accessToken);
            }
        };
        HashMap<String, Object>
                queryParams = new HashMap<String, Object>() {
            {
                put("ss", Configs.getFlashSeatsSiteSkinId());
            }
        };

        String url = "Countries.svc/";
        this.httpClient.get(url, queryParams, headers, true, CountriesResponse.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object result) {
                final CountriesResponse countriesResp = (CountriesResponse) result;
                // The list is replaced only when the response holds at least one country. An empty
                // response or a failure keeps the previous list, which is initially the empty one.
                // Because the reference is replaced, callers still holding the old list do not see
                // the new entries.
                if ((countriesResp != null) && countriesResp.countries.size() > 0) {
                    countries = countriesResp.countries;
                }
            }

            @Override
            public void onFailure(final NetworkException e) {
                // On failure the error code is only logged; no listener is notified and no retry
                // is attempted.
                Log.e(MarketPlaceManager.this.TAG, Integer.toString(e.getErrorCode()));
            }
        });
    }

    /**
     * Fetch list of states.
     */
    private void fetchStates() {
        HashMap<String, Object>
                headers = new HashMap<String, Object>() {
            {
                put("Authorization", accessToken);
            }
        };

        HashMap<String, Object>
                queryParams = new HashMap<String, Object>() {
            {
                // States are requested with only the site skin id, with no country filter;
                // filtering by country happens locally in getStates(long).
                put("ss", Configs.getFlashSeatsSiteSkinId());
            }
        };

        String url = "States.svc/";
        this.httpClient.get(url, queryParams, headers, true, StatesResponse.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object result) {
                final StatesResponse statesResp = (StatesResponse) result;
                // Same replacement rule as for countries: a non-empty response replaces the whole
                // list reference, and anything else leaves the current list unchanged.
                if ((statesResp != null) && statesResp.states.size() > 0) {
                    states = statesResp.states;
                }
            }

            @Override
            public void onFailure(final NetworkException e) {
                Log.e(MarketPlaceManager.this.TAG, Integer.toString(e.getErrorCode()));
            }
        });
    }

    /**
     * @return list of countries.
     */
    public List<Country> getCountries() {
        // This returns the field's own list object, not a copy, so changes made by callers affect
        // what later callers see until the next successful fetch replaces it.
        return countries;
    }

    /**
     * @return list of states.
     */
    public List<State> getStates() {
        // This returns the field's own list object, not a copy, like getCountries.
        return states;
    }

    /**
     * Return states in country of given id.
     */
    public List<State> getStates(long countryId) {
        // This builds a new list of the cached states whose countryId equals the argument. It
        // returns an empty list if the states have not arrived yet or if none match.
        List<State> stateList = new ArrayList<State>();
        for (State state : states) {
            if (state.countryId == countryId) {
                stateList.add(state);
            }
        }
        return stateList;
    }

    /**
     * Purchase ticket.
     *
     * @param offer            offer model that is being purchased.
     * @param quantity         quantity of tickets to purchase.
     * @param settlementMethod method used to purchase.
     * @param totalPrice       total price of purchase.
     * @param buyOfferListener interface callbacks.
     */
    public void purchaseOfferListing(OfferList offer, long quantity, long settlementMethod, double totalPrice, OnBuyOfferListener buyOfferListener) {
        // The purchase body is built without any login or null checks; the offer's listing id and
        // split format are read directly from its fields.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("OfferListingId", offer.offerListingId);
            jsonBody.put("Quantity", quantity);
            jsonBody.put("SettlementMethodId", settlementMethod);
            // TradeAction and ActivityType are fixed values that are not taken from the arguments.
            jsonBody.put("TradeAction", 2);
            // Unlike the listing and retract bodies, which send 0, this body sends the configured
            // site skin id.
            jsonBody.put("SiteSkinId", Configs.getFlashSeatsSiteSkinId());
            jsonBody.put("MemberId", getUser().getMemberId());
            jsonBody.put("ActivityType", 1);
            // The total price is sent exactly as given; this method neither computes it nor checks
            // it against any fee calculation.
            jsonBody.put("TotalPriceIncludingFeesAndTaxes", totalPrice);
            jsonBody.put("SplitFormat", offer.splitFormat);
            jsonBody.put("DeviceType", DeviceManager.getInstance().getCurrentDevice().getOs());
            jsonBody.put("DeviceIdentifier", DeviceUtils.getDeviceId());
        } catch (JSONException e) {
            // As in the listing body, a failed put is only printed and the partly filled body is
            // still posted.
            e.printStackTrace();
        }

        String url = "Trades.svc/";
        HashMap<String, Object>
                headers = new HashMap<String, Object>() {
            {
                put("Authorization", accessToken);
                put("MemberId", getUser().getMemberId());
                put("MobileId", getUser().getMobileId());
                put("Token", getUser().getToken());
            }
        };
        // The reply is parsed into the base response model, so only the error fields of the result
        // are examined here.
        this.httpClient.post(url, null, headers, jsonBody.toString(), true, BaseResonseModel.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object result) {
                final BaseResonseModel saleResponse = (BaseResonseModel) result;
                if ((saleResponse != null) && (saleResponse.errorCode == 0 || saleResponse.errorMessages.length <= 0)) {
                    buyOfferListener.onBuyOfferSuccess(saleResponse);
                } else if (saleResponse != null) {
                    buyOfferListener.onBuyOfferFailed(saleResponse);
                } else {
                    // A null result falls back to the shared generic response from
                    // BaseResonseModel instead of a locally built one like the other methods use.
                    buyOfferListener.onBuyOfferFailed(BaseResonseModel.getGenericResponse());
                }
            }

            @Override
            public void onFailure(final NetworkException e) {
                // A network failure is turned into a base response holding the exception's code
                // and message, which is passed to the listener before the code is logged.
                BaseResonseModel errorResponse = new BaseResonseModel() {
                    {
                        this.errorCode = e.getErrorCode();
                        this.errorMessages = new String[]{e.getMessage()};
                    }
                };
                buyOfferListener.onBuyOfferFailed(errorResponse);
                Log.e(MarketPlaceManager.this.TAG, Integer.toString(e.getErrorCode()));
            }
        });
    }
}
