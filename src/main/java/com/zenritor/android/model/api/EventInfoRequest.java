/*
 * Holds what is needed to ask the API about a set of events, and turns it into a JSON request body
 * plus headers. The constructor stores its arguments and seeds the header map with the API key
 * from the passed config and a JSON content type. getUrl joins the base API URL to the route.
 * getEntity builds the body from the event IDs, the ticket system, the user info and the config.
 * Because addHeader does not overwrite by default, later two-argument calls cannot replace the
 * seeded headers.
 */
package com.zenritor.android.model.api;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.exception.ExperienceException;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventInfoRequest {

    private List<String> eventIds;
    private TicketSystem ticketSystem;
    private UserInfo userInfo;
    private ExpappConfig config;
    private String route;
    private Map<String,String> headers;

    public EventInfoRequest( List<String> eventIds, TicketSystem ticketSystem, UserInfo userInfo,
                             ExpappConfig config, String route ) {
        this.eventIds = eventIds;
        this.ticketSystem = ticketSystem;
        this.userInfo = userInfo;
        this.config = config;
        this.route = route;

        // The map is created before the addHeader calls below, which read and fill it; config must
        // not be null because its API key is read next.
        headers = new HashMap<>();
        addHeader( "X-EXP-API-KEY", config.getApiKey() );
        addHeader( "Content-Type", "application/json" );
    }

    /**
     * The base URL comes from the shared SDK instance's config, not from the config field, so
     * setConfig does not change the URL. For example, a base ending in "/api" and a route of
     * "/events" give a URL ending in "/api/events".
     */
    public String getUrl() {
        ExperienceSDK expSdk = ExperienceSDK.sharedExperienceSDK();
        ExpappConfig expappConfig = expSdk.getExpappConfig();
        return expappConfig.getBaseApiUrl() + getRoute();
    }

    public List<String> getEventIds() {
        return eventIds;
    }

    public void setEventIds( List<String> eventIds ) {
        this.eventIds = eventIds;
    }

    public TicketSystem getTicketSystem() {
        return ticketSystem;
    }

    public void setTicketSystem( TicketSystem ticketSystem ) {
        this.ticketSystem = ticketSystem;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo( UserInfo userInfo ) {
        this.userInfo = userInfo;
    }

    public ExpappConfig getConfig() {
        return config;
    }

    public void setConfig( ExpappConfig config ) {
        this.config = config;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute( String route ) {
        this.route = route;
    }

    public Map<String,String> getHeaders() {
        return headers;
    }

    public void addHeader( String key, String value ) {
        addHeader( key, value, false );
    }

    /**
     * A header is stored only when key and value are both non-null and non-empty, and either
     * overwrite is true or the key is not yet present. For example, adding "Content-Type" again
     * with overwrite false keeps the value set in the constructor.
     */
    public void addHeader( String key, String value, boolean overwrite ) {
        if( notEmpty( key ) && notEmpty( value ) && shouldUpdateHeader( key, overwrite ) ) {
            headers.put( key, value );
        }
    }

    /**
     * Returns false for null or "" and true otherwise; it checks header values as well as keys.
     */
    private boolean notEmpty( String key ) {
        return (key == null
            || key.isEmpty()) ? false : true;
    }

    private boolean shouldUpdateHeader( String key, boolean overwrite ) {
        return (overwrite
            || !headers.containsKey( key ));
    }

    public String getEntity() throws ExperienceException {
        List<String> ids = getEventIds();
        UserInfo info = getUserInfo();
        ExpappConfig config = getConfig();

        JSONObject jsonObject;
        try {
            // putOpt skips any key whose value is null, so a missing email, account ID, order ID
            // or app field is left out of the body rather than sent. The event IDs and ticket
            // system ID are added with put.
            jsonObject = new JSONObject()
                .put( "eventIds", new JSONArray( ids ) )
                .put( "ticketSystemId", getTicketSystem().getValue() )
                .putOpt( "email", info.getEmail() )
                .putOpt( "accountId", info.getUserAccountId() )
                .putOpt( "orderId", info.getOrderId() )
                .putOpt( "appId", config.getAppId() )
                .putOpt( "appName", config.getAppName() )
                .putOpt( "expSdkVersion", ExperienceSDK.getSdkVersion() )
                .putOpt( "appSource", config.getAppSource() );
        }catch( JSONException jsonException ) {
            jsonException.printStackTrace();
            // A JSONException from building the object is printed and rethrown as an
            // ExperienceException, so callers only need to handle the SDK's own exception type.
            throw new ExperienceException( "Could not create valid JSON for API call." );
        }
        return jsonObject.toString();
    }

}
