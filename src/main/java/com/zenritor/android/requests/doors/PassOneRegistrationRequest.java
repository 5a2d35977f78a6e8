/*
 * Web view request for a pass program's registration page. getPath puts the program id between
 * "/pass/" and "/register", so id 42 gives "/pass/42/register".
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;

public class PassOneRegistrationRequest extends WebViewRequest {
    private String programId;

    public PassOneRegistrationRequest(String programId) {
        this(programId, false);
    }

    public PassOneRegistrationRequest(String programId, boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
        this.programId = programId;
    }

    @Override
    public String getPath() {
        return "/pass/" + programId + "/register";
    }
}
