/*
 * Web view request for a pass program's page, with the id fixed at construction. getPath uses
 * ExpUrlUtils.addIdentifier, so id "7" gives "/pass/7" and a null or empty id gives plain "/pass".
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;

/**
 * Go to a pass program's page
 */
public class PassRequest extends WebViewRequest {
    private String programId;

    public PassRequest(String programId) {
        this(programId, false);
    }

    public PassRequest(String programId, boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
        this.programId = programId;
    }

    @Override
    public String getPath() {
        return ExpUrlUtils.addIdentifier("/pass", programId);
    }
}
