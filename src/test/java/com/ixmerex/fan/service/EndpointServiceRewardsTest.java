/*
 * Drives the rewards flow from start to end against the local server that StandInServer starts. A
 * fresh address signs in through AccountManager and is confirmed through AppScreens, then checks
 * in to an event through an AwsCallManager batch and redeems prizes through EndpointService. Every
 * callback appends to heard, and each step pumps the main looper until its own entry arrives, so
 * the steps run strictly one after another. points() reads the balance by running an account
 * profile call and reading the account data it stored.
 */
package com.ixmerex.fan.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.AppScreens;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.account.callbacks.AuthenticationCallback;
import com.ixmerex.fan.app.account.model.AuthenticationResponse;
import com.ixmerex.fan.model.rewards.RedeemPrizeInfo;
import com.ixmerex.fan.model.rewards.RewardsCheckInData;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.ixmerex.fan.service.aws.AwsCallback;
import com.ixmerex.fan.service.aws.AwsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import standin.StandInServer;

/** The rewards a signed-in fan earns and spends, through the calls the rewards screens make. */
@RunWith(RobolectricTestRunner.class)
public class EndpointServiceRewardsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Outcomes in arrival order. The assertions index into it, so every step must add exactly one
     * entry.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void aCheckInCreditsOnceAndARedemptionDebitsOrIsRefused() throws Exception {
        StandInServer.start();
        // A random address is unique to each run, so this run never reuses an account from an
        // earlier one.
        String email = UUID.randomUUID() + "@example.edu";
        AccountManager.getInstance(context).authenticate(email, "install-1", "robolectric",
                new AuthenticationCallback() {
                    @Override
                    public void onSuccess(AuthenticationResponse response) {
                        heard.add("signed in");
                    }

                    @Override
                    public void onFailure(String error) {
                        heard.add("not signed in");
                    }
                });
        // Waits for the first entry, the outcome of the sign-in, before the address is confirmed.
        await(1);
        AppScreens.confirmEmail(email);

        checkIn("game-1");
        // The second check-in to the same event fails, so the balance reflects one credit of 10
        // points.
        checkIn("game-1");
        assertEquals(List.of("signed in", "checked in", "failure rewards checkin"), heard);
        assertEquals(10, points());

        // Trace: with 10 points, prize-2 is refused with InsufficientPointsException, prize-1
        // succeeds and brings the balance to 0, and a second prize-1 is refused with the
        // recent-redemption message. These are entries 3 to 5, after the three above.
        redeem("prize-2");
        redeem("prize-1");
        redeem("prize-1");
        assertEquals(List.of("InsufficientPointsException", "redeemed", context.getString(R.string.redeemed_error_recent)),
                heard.subList(3, 6));
        assertEquals(0, points());
    }

    @Before
    @After
    public void noMember() throws ReflectiveOperationException {
        AppScreens.forgetRewardsMember();
    }

    private void checkIn(String eventId) {
        RewardsCheckInData data = new RewardsCheckInData();
        data.seLocationId(eventId);
        data.setLocationType("EVENT");
        data.setLatitude(40.0f);
        data.setLongitude(-83.0f);
        AwsCallManager manager = new AwsCallManager(context);
        manager.addCall("rewards checkin", data);
        manager.doCalls(new AwsCallManager.CallManagerCallback() {
            @Override
            public void onSuccess() {
                heard.add("checked in");
            }

            @Override
            public void onFailure(String callName) {
                heard.add("failure " + callName);
            }

            @Override
            public void onUpdate(String update) {
            }
        });
        // Waits for exactly one more entry, whichever of onSuccess or onFailure adds it.
        await(heard.size() + 1);
    }

    private void redeem(String prizeId) {
        RedeemPrizeInfo info = new RedeemPrizeInfo();
        info.setIdOfPrizeToRedeem(prizeId);
        new EndpointService(context).redeemPrize(info, new AwsCallback() {
            @Override
            public void onSuccess(AwsResponse response) {
                heard.add("redeemed");
            }

            @Override
            public void onFailure(String type, String message) {
                // Records the message rather than the type, because the message is what the
                // assertions compare.
                heard.add(message);
            }
        });
        await(heard.size() + 1);
    }

    /** The points the fan's profile shows, fetched as the profile screen fetches it. */
    private int points() {
        // Uses its own list so that fetching the profile doesn't change the entry count that await
        // relies on.
        List<String> done = new ArrayList<>();
        AwsCallManager manager = new AwsCallManager(context);
        manager.addCall("account profile");
        manager.doCalls(new AwsCallManager.CallManagerCallback() {
            @Override
            public void onSuccess() {
                done.add("done");
            }

            @Override
            public void onFailure(String callName) {
                done.add("failure");
            }

            @Override
            public void onUpdate(String update) {
            }
        });
        long end = System.currentTimeMillis() + 20_000;
        while (done.isEmpty() && System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(List.of("done"), done);
        // The balance is read back through DataService from what the profile call stored.
        return App.dataService().fetchAccountData().getAvailablePoints();
    }

    /**
     * Gives up after 20 seconds. A missing entry then shows as a failed list assertion rather than
     * a hang.
     */
    private void await(int count) {
        long end = System.currentTimeMillis() + 20_000;
        while (heard.size() < count && System.currentTimeMillis() < end) {
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // The short sleep lets the network threads deliver replies between looper passes.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
