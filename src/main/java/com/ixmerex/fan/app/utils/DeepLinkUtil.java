/*
 * Routes a deep link or notification destination to a ticketing screen, based on the school's
 * ticket configuration. Each entry point reads three sources from the school:
 * ticketMasterPresenceConfig, the experience doors and flashSeatsConfig. It counts their entries,
 * then opens nothing, opens the single source directly, or opens the combined
 * TicketsAndPassesActivity. Only destinations whose type matches TICKETS are acted on, and a null
 * destination does nothing.
 */
package com.ixmerex.fan.app.utils;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.activity.HomeActivity;
import com.ixmerex.fan.app.activity.TicketmasterActivity;
import com.ixmerex.fan.app.activity.TicketsAndPassesActivity;
import com.ixmerex.fan.model.realm.ExperienceConfiguration;
import com.ixmerex.fan.model.realm.ExperienceDoorConfiguration;
import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import io.realm.RealmList;

/**
 * Common deep linking logic
 */

public class DeepLinkUtil {
    /**
     * Compared case-insensitively with Relationship.getType(); the methods here branch only on
     * TICKETS.
     */
    private static String APP_PERMISSIONS = "App Permissions";
    private static String EVENT = "Game";
    private static String FAN_GUIDE = "Fan Guide";
    private static String GAMEDAY_OFFERS = "Gameday Offers";
    private static String MAP = "Map";
    private static String PROMOTION = "Promotion";
    private static String REWARDS = "Rewards";
    private static String TEAM = "Team";
    private static String TICKETS = "Tickets";


    public static void handleDeepLink(BaseActivity activity, View view, Relationship destination) {

        // The destination must carry a non-null type, and the comparison ignores case, so
        // "tickets" matches too.
        if (destination != null) {
            String type = destination.getType();
            if (type.equalsIgnoreCase(TICKETS)) {
                School school = App.dataService().fetchSchool();
                ExperienceConfiguration experienceConfiguration = null;
                RealmList<TicketmasterPresenceConfiguration> ticketMasterPresenceConfig = null;
                RealmList<FlashSeatsConfiguration> flashSeatsConfig = null;
                // With no school, all three sources stay null, the count is 0 and nothing opens.
                if (school != null) {
                    experienceConfiguration = school.getExpappConfiguration();
                    ticketMasterPresenceConfig = school.getTicketmasterPresenceConfigurations();
                    flashSeatsConfig = school.getFlashSeatsConfiguration();
                }

                // Sums the entries across all sources; e.g. 1 ticketMasterPresenceConfig plus 2
                // experience doors gives 3, which opens the list screen.
                int count = 0;
                if (ticketMasterPresenceConfig != null) {
                    count += ticketMasterPresenceConfig.size();
                }
                if (experienceConfiguration != null) {
                    // Doors are counted, not configurations: one experience configuration with
                    // three doors adds 3.
                    count += experienceConfiguration.getDoors().size();
                }
                if (flashSeatsConfig != null) {
                    count += flashSeatsConfig.size();
                }

                if(count == 0){
                    return;
                }
                else if (count == 1) { // goto index
                    // With exactly one entry in total, the source is picked in this order:
                    // ticketMasterPresenceConfig, then experienceConfiguration, then
                    // flashSeatsConfig. For the first, the consumer key comes from the first
                    // config's Android settings and is passed as an intent extra.
                    if (ticketMasterPresenceConfig != null && ticketMasterPresenceConfig.size() > 0) {
                        // get consumer key


                        Intent ticketIntent = new Intent(activity, TicketmasterActivity.class);
                        ticketIntent.putExtra("ticketmaster_consumer_key", ticketMasterPresenceConfig.get(0).getAndroid().getConsumerKey());
                        activity.startActivity(ticketIntent);
                    } else if (experienceConfiguration != null && experienceConfiguration.getDoors().size() > 0) {
                        ExperienceDoorConfiguration experienceDoorConfiguration = experienceConfiguration.getDoors().get(0);
                        ExperienceHelper.openDoor(
                                App.dataService().fetchSchool(),
                                activity,
                                experienceDoorConfiguration.getDoorType(),
                                experienceDoorConfiguration.getParameter());
                    } else {
                        // Reached only when neither earlier source applies; the single
                        // FlashSeatsConfiguration is passed along with the activity and its
                        // Application.
                        FlashSeatsUtil.GetInstance().launchActivity(activity, activity.getApplication(), flashSeatsConfig.get(0));
                    }
                } else { // goto tickets index
                    // Two or more entries open TicketsAndPassesActivity instead of any single
                    // provider.
                    activity.startActivity(new Intent(activity, TicketsAndPassesActivity.class));
                }
            }
        }
    }
    /**
     * Same routing as the BaseActivity overload, for any AppCompatActivity; keep the two in step
     * when changing the rules.
     */
    public static void handleDeepLink(AppCompatActivity activity, Relationship destination) {

        if (destination != null) {
            String type = destination.getType();
            if (type.equalsIgnoreCase(TICKETS)) {
                School school = App.dataService().fetchSchool();
                ExperienceConfiguration experienceConfiguration = null;
                RealmList<TicketmasterPresenceConfiguration> ticketMasterPresenceConfig = null;
                RealmList<FlashSeatsConfiguration> flashSeatsConfig = null;
                if (school != null) {
                    experienceConfiguration = school.getExpappConfiguration();
                    ticketMasterPresenceConfig = school.getTicketmasterPresenceConfigurations();
                    flashSeatsConfig = school.getFlashSeatsConfiguration();
                }

                int count = 0;
                if (ticketMasterPresenceConfig != null) {
                    count += ticketMasterPresenceConfig.size();
                }
                if (experienceConfiguration != null) {
                    count += experienceConfiguration.getDoors().size();
                }
                if (flashSeatsConfig != null) {
                    count += flashSeatsConfig.size();
                }

                // Zero entries return quietly, with nothing shown to the user.
                if(count == 0){
                    return;
                }
                else if (count == 1) { // goto index
                    if (ticketMasterPresenceConfig != null && ticketMasterPresenceConfig.size() > 0) {
                        // get consumer key


                        Intent ticketIntent = new Intent(activity, TicketmasterActivity.class);
                        ticketIntent.putExtra("ticketmaster_consumer_key", ticketMasterPresenceConfig.get(0).getAndroid().getConsumerKey());
                        activity.startActivity(ticketIntent);
                    } else if (experienceConfiguration != null && experienceConfiguration.getDoors().size() > 0) {
                        ExperienceDoorConfiguration experienceDoorConfiguration = experienceConfiguration.getDoors().get(0);
                        ExperienceHelper.openDoor(
                                App.dataService().fetchSchool(),
                                activity,
                                experienceDoorConfiguration.getDoorType(),
                                experienceDoorConfiguration.getParameter());
                    } else {
                        FlashSeatsUtil.GetInstance().launchActivity(activity, activity.getApplication(), flashSeatsConfig.get(0));
                    }
                } else { // goto tickets index
                    activity.startActivity(new Intent(activity, TicketsAndPassesActivity.class));
                }
            }
        }
    }

    /**
     * Counts entries the same way as handleDeepLink but splits the work between launching and
     * returning. It returns null for a null destination, a non-ticket type or zero entries. With
     * exactly one entry it starts HomeActivity and then the provider itself, and still returns
     * null. With two or more it returns TicketsAndPassesActivity for the caller to launch.
     */
    public static Class getDestinationClassForNotification(AppCompatActivity activity, Relationship destination) {
        if (destination != null) {
            String type = destination.getType();
            if (type.equalsIgnoreCase(TICKETS)) {
                School school = App.dataService().fetchSchool();
                ExperienceConfiguration experienceConfiguration = null;
                RealmList<TicketmasterPresenceConfiguration> ticketMasterPresenceConfig = null;
                RealmList<FlashSeatsConfiguration> flashSeatsConfig = null;
                if (school != null) {
                    experienceConfiguration = school.getExpappConfiguration();
                    ticketMasterPresenceConfig = school.getTicketmasterPresenceConfigurations();
                    flashSeatsConfig = school.getFlashSeatsConfiguration();
                }

                int count = 0;
                if (ticketMasterPresenceConfig != null) {
                    count += ticketMasterPresenceConfig.size();
                }
                if (experienceConfiguration != null) {
                    count += experienceConfiguration.getDoors().size();
                }
                if (flashSeatsConfig != null) {
                    count += flashSeatsConfig.size();
                }

                if(count == 0){
                    return null;
                }
                else if (count == 1) { // goto index
                    // HomeActivity is started first, so under default launch modes the provider
                    // screen opens on top of it and Back returns there.
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                    if (ticketMasterPresenceConfig != null && ticketMasterPresenceConfig.size() > 0) {
                        // get consumer key
                        Intent ticketIntent = new Intent(activity, TicketmasterActivity.class);
                        ticketIntent.putExtra("ticketmaster_consumer_key", ticketMasterPresenceConfig.get(0).getAndroid().getConsumerKey());
                        activity.startActivity(ticketIntent);

                    } else if (experienceConfiguration != null && experienceConfiguration.getDoors().size() > 0) {
                        ExperienceDoorConfiguration experienceDoorConfiguration = experienceConfiguration.getDoors().get(0);
                        ExperienceHelper.openDoor(
                                App.dataService().fetchSchool(),
                                activity,
                                experienceDoorConfiguration.getDoorType(),
                                experienceDoorConfiguration.getParameter());
                    } else {
                        FlashSeatsUtil.GetInstance().launchActivity(activity, activity.getApplication(), flashSeatsConfig.get(0));
                    }
                    // Null here means the screens were already launched, not that there was
                    // nothing to open.
                    return null;
                } else { // goto tickets index
                    // This is the only case that hands a class back to the caller instead of
                    // starting it here.
                    return TicketsAndPassesActivity.class;
                }
            } else {
                return null;
            }
        }
        return null;
    }
}
