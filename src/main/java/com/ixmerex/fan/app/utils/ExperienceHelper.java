/*
 * Opens a web-based experience screen from the partner SDK for a school. openDoor builds the SDK
 * configuration from the school's experience configuration and adds the base URL from app
 * resources. It then turns a door name and an optional parameter into a request object and hands
 * both to the SDK's shared instance, which launches its activity with an empty user info. The
 * school must carry an experience configuration before openDoor is called.
 */
package com.ixmerex.fan.app.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.requests.doors.AddTicketsRequest;
import com.zenritor.android.requests.doors.FanExperienceRequest;
import com.zenritor.android.requests.doors.FanHubRequest;
import com.zenritor.android.requests.doors.PassOneHandshakeRequest;
import com.zenritor.android.requests.doors.PassSelectRequest;
import com.zenritor.android.requests.doors.PerkRequest;
import com.zenritor.android.requests.doors.ReturnTicketsRequest;
import com.zenritor.android.requests.doors.SignupRequest;
import com.zenritor.android.requests.doors.TeamPassRequest;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.model.realm.ExperienceConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.google.common.base.Strings;

public class ExperienceHelper {

    /**
     * The school and its experience configuration must both be non-null, or this throws a
     * NullPointerException; EnabledFeaturesUtil.isExperienceTicketingEnabled checks exactly that
     * pair. The numeric app id is passed as its decimal string, so 42 becomes "42".
     */
    public static ExpappConfig getConfigObject(School school) {
        ExperienceConfiguration experienceConfiguration = school.getExpappConfiguration();
        return new ExpappConfig(
                experienceConfiguration.getSubdomain(),
                Integer.toString(experienceConfiguration.getAppId()),
                experienceConfiguration.getAppName(),
                experienceConfiguration.getAppSource()
        );
    }

    public static void openDoor(School school, AppCompatActivity activity, String doorStringName, String doorParameter) {

        ExpappConfig config = getConfigObject(school);
        // The base URL comes from a string resource rather than from the school, so every school
        // launches against the same host.
        config.setBaseUrl(activity.getString(R.string.expapp_base_url));

        com.zenritor.android.requests.WebViewRequest exampleRequest = getDoorFromType(doorStringName, doorParameter);

        ExperienceSDK.sharedExperienceSDK(config).launchExperienceActivity(activity, new UserInfo(), exampleRequest);
    }

    /**
     * Maps a door name to an SDK request by comparing it, ignoring case, against several aliases
     * per door; for example, "fanhubrequest" matches the fan hub door. doorType must be non-null
     * because equalsIgnoreCase is called on it, and an empty parameter is treated the same as no
     * parameter.
     */
    private static com.zenritor.android.requests.WebViewRequest getDoorFromType(String doorType, String doorParam) {
        com.zenritor.android.requests.WebViewRequest request = null;
        if (Strings.isNullOrEmpty(doorParam)
                || doorParam.length() <= 0) {
            doorParam = null;
        }

        if (doorType.equalsIgnoreCase("ESUpgradeDoorRequest")
                || doorType.equalsIgnoreCase("FanExperienceRequest")
                || doorType.equalsIgnoreCase("ESFanExperienceRequest")) {
            // Doors with an optional argument use the one-argument constructor only when a
            // parameter was given, and the no-argument constructor otherwise.
            if (doorParam != null) {
                request = new FanExperienceRequest(doorParam);
            } else {
                request = new FanExperienceRequest();
            }
        } else if (doorType.equalsIgnoreCase("ESNotGoingDoorRequest")
                || doorType.equalsIgnoreCase("ESReturnTicketsRequest")
                || doorType.equalsIgnoreCase("ReturnTicketsRequest")) {
            if (doorParam != null) {
                request = new ReturnTicketsRequest(doorParam);
            } else {
                request = new ReturnTicketsRequest();
            }
        } else if (doorType.equalsIgnoreCase("ESSitWithFriendsDoorRequest")
                || doorType.equalsIgnoreCase("ESAddTicketsRequest")
                || doorType.equalsIgnoreCase("AddTicketsRequest")) {
            if (doorParam != null) {
                request = new AddTicketsRequest(doorParam);
            } else {
                request = new AddTicketsRequest();
            }
        } else if (doorType.equalsIgnoreCase("ESFanHQDoorRequest")
                || doorType.equalsIgnoreCase("ESFanHubRequest")
                || doorType.equalsIgnoreCase("FanHubRequest")
                || doorType.equalsIgnoreCase("ESLoginDoorRequest")) {
            // The fan hub door, which the login alias also opens, takes no argument, so any
            // parameter is dropped.
            request = new FanHubRequest();
        } else if (doorType.equalsIgnoreCase("ESPassesDoorRequest")
                || doorType.equalsIgnoreCase("ESTeamPassRequest")
                || doorType.equalsIgnoreCase("TeamPassRequest")) {
            if (doorParam != null) {
                request = new TeamPassRequest(doorParam);
            } else {
                request = new TeamPassRequest();
            }
        } else if (doorType.equalsIgnoreCase("ESPassesOfferFirstDoorRequest")
                || doorType.equalsIgnoreCase("ESPassOneHandshakeRequest")
                || doorType.equalsIgnoreCase("PassOneHandshakeRequest")) {
            // Unlike most doors, this one always uses the one-argument constructor, so a missing
            // parameter arrives there as null.
            request = new PassOneHandshakeRequest(doorParam);
        } else if (doorType.equalsIgnoreCase("ESPassesSelectDoorRequest")
                || doorType.equalsIgnoreCase("ESPassSelectRequest")
                || doorType.equalsIgnoreCase("PassSelectRequest")) {
            request = new PassSelectRequest();
            if (doorParam != null) {
                // The parameter becomes an upper-cased partner query value, so "abc" is sent as
                // partner=ABC.
                request.addQueryParam("partner", doorParam.toUpperCase());
            }
        } else if (doorType.equalsIgnoreCase("ESSignupDoorRequest")
                || doorType.equalsIgnoreCase("ESSignupRequest")
                || doorType.equalsIgnoreCase("SignupRequest")) {
            if (doorParam != null) {
                request = new SignupRequest(doorParam);
            } else {
                request = new SignupRequest();
            }
        } else if (doorType.equalsIgnoreCase("ESPerkDoorRequest")
                || doorType.equalsIgnoreCase("ESPerkRequest")
                || doorType.equalsIgnoreCase("PerkRequest")) {
            // As with the handshake door, the parameter is passed even when it is null.
            request = new PerkRequest(doorParam);
        }

        // This is null when no alias matched, since request keeps its initial value.
        return request;
    }

}
