/*
 * Writes an account profile update the way the rewards API takes it:
 * {"data": {"id", "type": "MOBILE_USER", "attributes": {the editable fields, rewardsMemberships}}}.
 * The point totals are the server's and are not sent.
 */
package com.ixmerex.fan.service.aws;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment;

import java.lang.reflect.Type;

/**
 * The JSON tree is built by hand, so only the fields added here reach the server; a new editable
 * profile field needs its own line here.
 */
public class AccountProfileSerializer implements JsonSerializer<AccountProfile> {

    @Override
    public JsonElement serialize(AccountProfile profile, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject attributes = new JsonObject();
        // Each getter's value goes in under the server's attribute name, which is lowercase for
        // firstname and lastname.
        attributes.addProperty("email", profile.getEmail());
        attributes.addProperty("firstname", profile.getFirstname());
        attributes.addProperty("lastname", profile.getLastname());
        attributes.addProperty("username", profile.getUsername());
        attributes.addProperty("profilePicture", profile.getProfilePicture());
        attributes.addProperty("schoolId", profile.getSchoolId());
        attributes.addProperty("phoneNumber", profile.getPhoneNumber());
        JsonArray memberships = new JsonArray();
        // A null membership list still produces an empty rewardsMemberships array, so the key is
        // always present in attributes.
        if (profile.getRewardsMemberships() != null) {
            for (RewardsMembershipSegment segment : profile.getRewardsMemberships()) {
                JsonObject membership = new JsonObject();
                // Only the category and group ids of each segment are sent; any other segment
                // fields stay local.
                membership.addProperty("rewardsMembershipCategoryId", segment.getRewardsMembershipCategoryId());
                membership.addProperty("rewardsMembershipGroupId", segment.getRewardsMembershipGroupId());
                memberships.add(membership);
            }
        }
        attributes.add("rewardsMemberships", memberships);

        JsonObject data = new JsonObject();
        data.addProperty("id", profile.getId());
        // The type string is the enum constant's name, so renaming MOBILE_USER changes what is
        // sent.
        data.addProperty("type", ModelEnum.MOBILE_USER.name());
        // The profile's _etag travels next to id at the data level, not inside attributes.
        data.addProperty("_etag", profile.get_etag());
        data.add("attributes", attributes);
        JsonObject root = new JsonObject();
        root.add("data", data);
        return root;
    }
}
