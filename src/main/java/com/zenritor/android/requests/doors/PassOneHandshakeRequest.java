/*
 * Web view request for buying a pass program. getPath appends the program id directly to
 * "/passes/buy/", with no null or empty check of the kind addIdentifier makes.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;

public class PassOneHandshakeRequest extends WebViewRequest {
    private String programId;

    public PassOneHandshakeRequest(String programId) {
        this(programId, false);
    }

    public PassOneHandshakeRequest(String programId, boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
        this.programId = programId;
    }

    @Override
    public String getPath() {
        return "/passes/buy/" + programId;
    }
}
