/*
 * Describes a web view request as a set of query parameters, with a fixed "/upgrade" path and no
 * fragment.
 */
package com.zenritor.android.requests;

import java.util.HashMap;
import java.util.Map;

public class WebViewRequest {

    public Map<String, String> headers;
    private Map<String, String> queryParams = new HashMap<String, String>();

    public WebViewRequest( boolean fromTicketSystem ) {
        if( fromTicketSystem ) {
            // The flag is added only when true, so a request not from a ticket system carries no
            // such parameter.
            addQueryParam( "fromTicketSystemSDK", Boolean.toString( fromTicketSystem ) );
        }
    }

    public void addQueryParam( String key, String val, boolean overwrite ) {
        if( !queryParams.containsKey( key ) || overwrite ) {
            queryParams.put( key, val );
        }
    }

    /**
     * This form always overwrites an existing value for the key.
     */
    public void addQueryParam( String key, String val ) {
        addQueryParam( key, val, true );
    }

    public Map<String, String> getQueryParams() {
        return queryParams;
    }

    public String getFragment() { return null; }

    public String getPath() {
        return "/upgrade";
    }

}
