/*
 * Wraps the Experience SDK to fetch event info for a set of event IDs on behalf of one user. The
 * constructor builds the user info from an email and an account ID. getEventInfos then runs the
 * request on a new thread and reports either the list or an error message through the listener.
 * Logout is static and acts on the SDK as a whole, not on one instance.
 */
package com.dranotix.presencesdk.sal;

import androidx.annotation.NonNull;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.api.ExpApiClient;
import com.zenritor.android.exception.ExperienceException;
import com.zenritor.android.model.TicketSystem;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.model.api.EventInfoResponse;
import com.dranotix.presencesdk.util.Log;

import java.util.List;

public class ExperienceService {

    private static final String LOG_TAG = "ExperienceService";

    private ExperienceSDK sdk;

    private UserInfo userInfo;

    private ExperienceServiceListener listener;

    public interface ExperienceServiceListener {

        void onEventInfosResult(List<EventInfoResponse> eventInfoResponseList);

        void onExperienceError(String error);
    }

    private ExperienceService() {}

    public ExperienceService(ExperienceSDK expSdk, String userEmail, String userId) {
        this.sdk = expSdk;
        userInfo = new UserInfo();
        userInfo.setEmail(userEmail);
        userInfo.setUserAccountId(userId);
    }

    public static void logout() {
        ExperienceSDK.logout();
    }

    public void setListener(ExperienceServiceListener listener) {
        this.listener = listener;
    }

    /**
     * Each call starts its own thread, and both listener callbacks run on that thread, so
     * receivers must move to the main thread before touching views. The listener is read when the
     * result arrives, so setting or clearing it after the call still takes effect.
     */
    public void getEventInfos(@NonNull final List<String> eventIds, @NonNull final TicketSystem ticketSystem) {

        new Thread() {
            public void run() {
                try {
                    final ExpApiClient expApiClient = ExperienceSDK.getExpApiClient();
                    // A missing client is reported through the same error callback as an SDK
                    // exception.
                    if (expApiClient == null) {
                        Log.e(LOG_TAG, "Experience API client is not configured");
                        final ExperienceServiceListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onExperienceError("Experience API client is not configured");
                        }
                        return;
                    }

                    List<EventInfoResponse> eventInfoResponseList = expApiClient.getEventInfos(eventIds, ticketSystem, userInfo);
                    final ExperienceServiceListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onEventInfosResult(eventInfoResponseList);
                    }
                } catch (ExperienceException e) {
                    final ExperienceServiceListener currentListener = listener;
                    if (currentListener != null) {
                        currentListener.onExperienceError(e.getMessage());
                    }
                }
            }
        }.start();
    }
}
