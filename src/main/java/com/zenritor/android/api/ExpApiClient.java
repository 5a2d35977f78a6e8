/*
 * Makes blocking calls to the Experience REST and security endpoints and parses their JSON. Three
 * event methods differ only in the endpoint path given to EventInfoRequest, and all share
 * getInfos. getInfos runs a RestCallTask, waits up to ten seconds, and parses a JSON array into
 * EventInfoResponse objects with optional user and product sections. getNonce does the same with a
 * three-second wait and yields only the "nonce" field, or null on any failure.
 */
package com.zenritor.android.api;

import android.util.Log;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.core.utils.RestCallTask;
import com.zenritor.android.exception.ExperienceException;
import com.zenritor.android.model.Product;
import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.model.api.EventInfoRequest;
import com.zenritor.android.model.api.EventInfoResponse;
import com.zenritor.android.model.api.ProductInfoResponse;
import com.zenritor.android.model.api.ProductInfosResponse;
import com.zenritor.android.model.api.UserInfoResponse;
import com.zenritor.android.requests.security.NonceRequest;
import com.zenritor.android.requests.security.SecurityCallTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpApiClient {

    /**
     * A single shared instance. The private constructor below prevents others from being created.
     */
    public static ExpApiClient sharedInstance =  new ExpApiClient();

    private ExpApiClient() {}

    /**
     * Pulls the configuration from the SDK singleton at call time, as the other two event methods
     * do.
     */
    public List<EventInfoResponse> getEventProductInfos(List<String> eventIds, TicketSystem ticketSystem, UserInfo userInfo)
            throws ExperienceException {
        ExperienceSDK sdk = ExperienceSDK.sharedExperienceSDK();

        return getInfos(new EventInfoRequest(eventIds, ticketSystem, userInfo, sdk.getExpappConfig(),
                "event/productInfo"));
    }

    public List<EventInfoResponse> getEventUserInfos(List<String> eventIds, TicketSystem ticketSystem, UserInfo userInfo)
            throws ExperienceException {
        ExperienceSDK sdk = ExperienceSDK.sharedExperienceSDK();

        return getInfos(new EventInfoRequest(eventIds, ticketSystem, userInfo, sdk.getExpappConfig(),
                "event/userInfo"));
    }

    public List<EventInfoResponse> getEventInfos(List<String> eventIds, TicketSystem ticketSystem, UserInfo userInfo)
            throws ExperienceException {
        ExperienceSDK sdk = ExperienceSDK.sharedExperienceSDK();

        return getInfos(new EventInfoRequest(eventIds, ticketSystem, userInfo, sdk.getExpappConfig(),
                "event/allInfo"));
    }

    private List<EventInfoResponse> getInfos(EventInfoRequest requestTask) throws ExperienceException {
        try {
            // Blocks the calling thread for up to ten seconds. A timeout, an interrupt, a task
            // failure or any parse error is rethrown as ExperienceException.
            String response = new RestCallTask().execute(requestTask).get(10, TimeUnit.SECONDS);
            List<EventInfoResponse> eventInfoResponses = parseResultsJson(response);

            // An empty or blank response makes parseResultsJson return null, and the caller then
            // gets an empty list instead.
            return eventInfoResponses == null ? new ArrayList<EventInfoResponse>(0) : eventInfoResponses;
        } catch (Exception e) {
            throw new ExperienceException("Experience Api call failed", e);
        }
    }

    public String getNonce(NonceRequest requestTask) {
        String result = null;
        try {
            // Waits at most three seconds. Every exception is swallowed, so callers must treat
            // null as "no nonce".
            String response = new SecurityCallTask().execute(requestTask).get(3, TimeUnit.SECONDS);
            result = parseSecurityResultJson(response);
        } catch (Exception e) {
        }
        return result;
    }

    protected String parseSecurityResultJson(String json) {
        String nonce = null;
        try {
            if (json != null && !json.isEmpty()) {
                JSONObject result = new JSONObject(json);
                nonce = result.getString("nonce");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return nonce;
    }

    protected List<EventInfoResponse> parseResultsJson(String json) {
        List<EventInfoResponse> results = null;
        try {
            // The list is created before the loop. A malformed element at index i stops parsing,
            // and the error is rethrown so that no partial list is returned.
            if (json != null && !json.isEmpty()) {
                JSONArray resultsResponse = new JSONArray(json);

                int responseLength = resultsResponse.length();
                results = new ArrayList<>(responseLength);
                for (int i = 0; i < responseLength; i++) {
                    JSONObject eventResponse = resultsResponse.getJSONObject(i);

                    String eventId = eventResponse.getString("eventId");
                    String gameId = eventResponse.getString("gameId");
                    // Either section may be absent. optJSONObject returns null, and the parsers
                    // below then return null sections.
                    JSONObject userInfoObj = eventResponse.optJSONObject("userInfo");
                    JSONObject productInfoObj = eventResponse.optJSONObject("productInfo");
                    UserInfoResponse userInfo = parseUserInfoResponse(userInfoObj);
                    ProductInfosResponse productInfos = parseProductInfosResponse(productInfoObj);

                    results.add(i, new EventInfoResponse(eventId, gameId, userInfo, productInfos));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException("Malformed event info response", e);
        }
        return results;
    }

    private ProductInfoResponse parseProductInfoResponse(JSONObject upgradeObj) {
        // -1 marks an absent date, which becomes null. Other values are used as epoch
        // milliseconds.
        Long openDateTime = upgradeObj.optLong("openDate", -1);
        Long closeDateTime = upgradeObj.optLong("closeDate", -1);
        Date openDate = openDateTime != -1 ? new Date(openDateTime) : null;
        Date closeDate = closeDateTime != -1 ? new Date(closeDateTime) : null;

        return new ProductInfoResponse(openDate, closeDate);
    }

    private UserInfoResponse parseUserInfoResponse(JSONObject userInfoObj) throws JSONException {
        UserInfoResponse userInfo = null;

        if (userInfoObj != null) {
            JSONArray productsUsedJson = userInfoObj.getJSONArray("productsUsed");
            Set<Product> productsUsed = new HashSet<>();
            for (int i = 0; i < productsUsedJson.length(); i++) {
                int productTypeInt = productsUsedJson.getInt(i);
                // Codes from 0 up to one less than the number of Product constants are kept.
                // Larger codes are logged and skipped, and repeated codes collapse in the Set.
                if (Product.values().length > productTypeInt) {
                    productsUsed.add(Product.withValue(productTypeInt));
                } else {
                    Log.i("ExpappSDK", "Unrecognized Experience SDK Product Type " + productTypeInt);
                }
            }

            userInfo = new UserInfoResponse(productsUsed);
        }

        return userInfo;
    }

    private ProductInfosResponse parseProductInfosResponse(JSONObject productInfoObj) throws JSONException {
        ProductInfosResponse products = null;

        if (productInfoObj != null) {
            // All three sections are required once productInfo is present. A missing one throws
            // JSONException, which ends parsing in parseResultsJson.
            JSONObject upgradesObj = productInfoObj.getJSONObject("upgrades");
            JSONObject sitWithFriendsObj = productInfoObj.getJSONObject("sitWithFriends");
            JSONObject notGoingObj = productInfoObj.getJSONObject("notGoing");

            products = new ProductInfosResponse(parseProductInfoResponse(upgradesObj),
                    parseProductInfoResponse(sitWithFriendsObj),
                    parseProductInfoResponse(notGoingObj));
        }

        return products;
    }
}
