/*
 * Web view request for a single perk. getPath appends the perk program id to "/perk" via
 * ExpUrlUtils.addIdentifier, so "p1" gives "/perk/p1" and a null or empty id leaves "/perk".
 */
package com.zenritor.android.requests.doors;

import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpUrlUtils;

/**
 * Displays a single perk
 */
public class PerkRequest extends WebViewRequest {
    private String perkProgramId;

    public PerkRequest(String perkProgramId) {
        this(perkProgramId, false);
    }

    public PerkRequest(String perkProgramId, boolean isPrototypeMenuDeeplink) {
        super(isPrototypeMenuDeeplink);
        this.perkProgramId = perkProgramId;
    }

    @Override
    public String getPath() {
        return ExpUrlUtils.addIdentifier("/perk", perkProgramId);
    }
}
