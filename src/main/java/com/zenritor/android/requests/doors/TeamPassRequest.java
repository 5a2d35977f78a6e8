/*
 * Chooses between two web view routes from the program id. With a non-empty id, getPath returns
 * "/passes/register/<id>"; otherwise it returns "/passes". The no-argument constructors leave
 * programId null and so always lead to the plain passes page. All constructors pass the deeplink
 * flag to WebViewRequest.
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;
import com.zenritor.android.utils.ExpUtils;

/**
 * Displays the team pass page, or the registration page for a program
 */
public class TeamPassRequest extends WebViewRequest {
    private String programId;

    public TeamPassRequest() {
        this(false);
    }

    public TeamPassRequest(boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
    }

    public TeamPassRequest(String programId) {
        this(programId, false);
    }

    public TeamPassRequest(String programId, boolean isPrototypeMenuDeeplink) {
        this(isPrototypeMenuDeeplink);
        this.programId = programId;
    }

    @Override
    public String getPath() {
        if (ExpUtils.hasValue(programId)) {
            return ExpUrlUtils.addIdentifier("/passes/register", programId);
        }
        return "/passes";
    }
}
