package com.dranotix.presencesdk;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranotix.presencesdk.login.TMLoginApi;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.activity.TicketmasterActivity;
import com.ixmerex.fan.model.realm.ExperienceConfiguration;
import com.ixmerex.fan.model.realm.School;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;
import standin.StandInServer;

/** The ticket screen as the app opens it, and signing in on its presence screens. */
final class PresenceScreens {

    private PresenceScreens() {
    }

    static TicketmasterActivity openTicketScreen() {
        return openTicketScreen(null);
    }

    /** The ticket screen of a school with the given experience app settings (or none). */
    static TicketmasterActivity openTicketScreen(ExperienceConfiguration experience) {
        StandInServer.start();
        School school = new School();
        school.setId("school-1");
        school.setExpappConfiguration(experience);
        App.dataService().saveRealmObject(school);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketmasterActivity.class)
                .putExtra(TicketmasterActivity.TICKETMASTER_CONSUMER_KEY, "Owls.sdk.android");
        return Robolectric.buildActivity(TicketmasterActivity.class, intent).setup().get();
    }

    /** Fills the sign-in form shown and sends it. */
    static void signIn(TicketmasterActivity activity, String email, String password) {
        View screen = screen(activity);
        ((TextView) find(screen, "Email")).setText(email);
        ((TextView) find(screen, "Password")).setText(password);
        find(screen, "Sign in").performClick();
    }

    /** Signs out of each account still signed in, and drops the school. */
    static void signOutAll(TicketmasterActivity activity) {
        while (PresenceSDK.getPresenceSDK(activity).isLoggedIn()) {
            TMLoginApi.getInstance(activity).proceedToEventList();
            find(screen(activity), "Sign out").performClick();
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(School.class);
        realm.commitTransaction();
        realm.close();
    }

    static View screen(TicketmasterActivity activity) {
        return activity.findViewById(com.ixmerex.fan.app.R.id.ticketmaster_view);
    }

    /** The view whose text or hint is the given one, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
