/*
 * Parses a JSON string into a fan's experience id and external account id. A null string leaves
 * both null. A missing fanId key throws before anything is set, while a missing externalAccountId
 * leaves only experienceId filled.
 */
package com.zenritor.android.model;

import org.json.JSONException;
import org.json.JSONObject;

public class FanDetails {
    public String experienceId;
    public String externalAccountId;

    public FanDetails() {
    }

    public FanDetails(String data) {
        try {
            if (data != null) {

                    JSONObject obj = new JSONObject(data);
                    experienceId = obj.getString(ExpConstant.EXPERIENCE_ID);
                    externalAccountId = obj.getString(ExpConstant.EXTERNAL_ACCOUNT_ID);
            }
        } catch (JSONException e) {
        }
    }

    @Override
    public String toString() {
        return "Experience Id: " + experienceId + " - External Account Id: " + externalAccountId;
    }
}
