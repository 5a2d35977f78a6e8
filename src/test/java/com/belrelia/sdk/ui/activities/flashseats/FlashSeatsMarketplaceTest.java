/*
 * Drives the FlashSeats marketplace screens under Robolectric, one member flow per test: listing
 * tickets for sale and retracting them, browsing and searching events on sale, verifying a phone,
 * buying, adding a card, reviewing seats and stepping through the search wizard. Each screen is
 * built straight from the intent the previous screen started, after the class named in that intent
 * is checked. The FindTicketOptions singleton carries the chosen offer listing, quantity and price
 * range between screens, so chooseListing fills it before a screen that reads it is built, and end
 * resets it. Replies arrive through listener callbacks, so the helpers keep them in an
 * AtomicReference and poll with await, which also idles the main looper.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import static com.belrelia.sdk.ui.activities.flashseats.FlashSeatsAccountTest.logInWithTickets;
import static com.belrelia.sdk.ui.activities.flashseats.FlashSeatsAccountTest.set;
import static com.belrelia.sdk.ui.activities.flashseats.FlashSeatsAccountTest.shown;
import static com.belrelia.sdk.ui.activities.flashseats.LoginActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.events.flashseats.OnPaymentMethodsReceivedListener;
import com.belrelia.sdk.core.events.flashseats.OnRetrieveOfferListingsListener;
import com.belrelia.sdk.core.events.flashseats.OnTicketsForListingListener;
import com.belrelia.sdk.core.managers.flashseats.MarketPlaceManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.core.models.flashseats.PaymentSettlementMethod;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.ConfirmedListingActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.PreviewListingActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.TicketSellActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.FindTicketsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.AddCreditCardActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.AvailableTicketsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ChangeTicketFilterOptionsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ConfirmPhoneNumberActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.EventMapOverlayActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ReviewSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ReviewTicketListActivity;
import com.belrelia.sdk.ui.custom.ui.PanImageView;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.FindTicketsWizardActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.PhoneCodeVerificationActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.PurchaseConfirmationActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.PurchaseTicketsActivity;
import com.google.gson.Gson;
import org.robolectric.shadows.ShadowToast;
import standin.TeleSignHandler;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.search.SearchOverlayActivity;
import com.ixmerex.fan.app.AppScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** The FlashSeats marketplace: sell and retract, browse and search, the wizard, seats, buying, a card, the phone. */
@RunWith(RobolectricTestRunner.class)
public class FlashSeatsMarketplaceTest {

    @Before
    public void start() {
        // The SDK is started before clearing user data, so each test begins with no member logged
        // in whatever the previous test left.
        AppScreens.startTicketingSdk();
        UserManager.getInstance().clearUserData();
    }

    @After
    public void end() {
        // The member and the FindTicketOptions singleton outlive a test, so both are cleared here;
        // otherwise a listing or quantity chosen in one test would leak into the next.
        UserManager.getInstance().clearUserData();
        FindTicketOptions.getInstance().reset();
    }

    /** Chooses the listing and quantity, as the review of the seats leaves them. */
    private static void chooseListing(long listingId, int quantity) throws Exception {
        // The callback fills this reference off the test's flow; a null value means no reply has
        // arrived yet.
        AtomicReference<OfferList> listing = new AtomicReference<>();
        // The failure callback leaves the reference null, so a failed fetch makes the await below
        // fail with "timed out" rather than pass on a null listing.
        MarketPlaceManager.getInstance().getTicketsForListing(listingId, new OnTicketsForListingListener() {
            @Override
            public void onTicketsForListingReceived(OfferList offerList) {
                listing.set(offerList);
            }

            @Override
            public void onTicketsForListingFailure(BaseResonseModel response) {
            }
        });
        await(() -> listing.get() != null);
        // Screens such as ReviewSeatsActivity and PurchaseTicketsActivity read the listing and
        // quantity from this singleton, so they must be set before such a screen is built.
        FindTicketOptions.getInstance().setSelectedOfferList(listing.get());
        FindTicketOptions.getInstance().setSelectedQuantity(quantity);
    }

    /** The event's offer, as the events on sale load it. */
    private static Offer offer(String name) throws Exception {
        AtomicReference<List<Offer>> offers = new AtomicReference<>();
        // Loads every offer on sale, then looks for the first one whose event name matches
        // exactly; the lookup is case-sensitive.
        MarketPlaceManager.getInstance().getOfferListings(new OnRetrieveOfferListingsListener() {
            @Override
            public void onRetrieveOfferListingSuccess(List<Offer> loaded) {
                offers.set(loaded);
            }

            @Override
            public void onRetrieveOfferListingFailed(BaseResonseModel response) {
            }
        });
        await(() -> offers.get() != null);
        for (Offer offer : offers.get()) {
            if (offer.getEvent().getName().equals(name)) {
                return offer;
            }
        }
        // No offer with that event name fails the test with the name as its message.
        throw new AssertionError(name);
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The listener is called directly, with a null view and the position also passed as the
        // id, so the screen reacts within this call instead of when a selection callback would
        // later run on the looper.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    private static void confirmLatestDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling three seconds of looper time lets any delayed work the button starts, such as a
        // follow-up dialog or screen, run before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Waits for a dialog with the message, letting the screens' delays pass. */
    private static void awaitDialog(String message) throws InterruptedException {
        // Makes up to 100 tries, each sleeping 50 ms of real time and then advancing the looper
        // one second, so a dialog shown after a delay or after a network reply is found; about
        // five seconds of real time at most.
        for (int i = 0; i < 100 && !(ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Reached on a match or after the tries run out; in the latter case this assertion fails
        // and reports the message actually shown.
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void ticketsAreListedForSaleAndTheListingIsRetracted() throws Exception {
        logInWithTickets("fan@example.com", "season2027");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketSellActivity.class).putExtra("selectedOrder", 3101L);
        TicketSellActivity sell = Robolectric.buildActivity(TicketSellActivity.class, intent).setup().get();
        // Position 1 of the split selector lets the tickets be bought in any number.
        select(sell.findViewById(R.id.splitTickets_selector), 1); // any number
        select(sell.findViewById(R.id.splitListingExpires_selector), 2); // a week from now
        EditText price = sell.findViewById(R.id.txtPricePerTicket);
        price.setText("60");
        // Firing the focus listener with hasFocus false, as when the field is left, makes the
        // screen take the typed price.
        price.getOnFocusChangeListener().onFocusChange(price, false);
        RecyclerView seats = sell.findViewById(R.id.ticket_list);
        shown(seats);
        // The first row selects all of the order's tickets, two of them, which the preview below
        // confirms.
        seats.getChildAt(0).performClick(); // all of the tickets
        sell.findViewById(R.id.btnPreviewListing).performClick();
        Intent previewIntent = shadowOf(sell).getNextStartedActivity();
        assertEquals(PreviewListingActivity.class.getName(), previewIntent.getComponent().getClassName());

        PreviewListingActivity preview = Robolectric.buildActivity(PreviewListingActivity.class, previewIntent).setup().get();
        View confirm = preview.findViewById(R.id.btnConfirmListing);
        // The confirm button gets its listener only after the preview has loaded, so waiting for
        // it also waits for the figures shown.
        await(confirm::hasOnClickListeners);
        List<String> previewed = shown(preview.getWindow().getDecorView());
        // With $60.00 per ticket and two tickets the price is $120.00, and the payout is the price
        // less the fee and the tax: 120.00 − 12.00 − 0.84 = 107.16.
        assertTrue(previewed.toString(), previewed.contains("Price $120.00, connection fee $12.00, tax $0.84, payout $107.16")
                && previewed.stream().anyMatch(text -> text.startsWith("$60.00 per ticket, 2 tickets, expires ")));
        confirm.performClick();
        // Confirming the listing shows a dialog; accepting it leads to MyEventsActivity.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        confirmLatestDialog();
        assertEquals(MyEventsActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

        // the listing shows with its fees and is retracted
        logInWithTickets("fan@example.com", "season2027");
        List<Ticket> listed = UserManager.getInstance().getOrder(3101L).getTickets(com.belrelia.sdk.core.enums.flashseats.TicketState.Listed);
        assertEquals(2, listed.size());
        // The section, row and seat go in as extras, and the screen shows the section once it has
        // loaded, which the await below uses.
        Intent listingIntent = new Intent(RuntimeEnvironment.getApplication(), ConfirmedListingActivity.class)
                .putExtra("selectedOrder", 3101L).putExtra("listingId", listed.get(0).getListingId())
                .putExtra("section", "104").putExtra("row", "F").putExtra("seat", "7-8");
        ConfirmedListingActivity listing = Robolectric.buildActivity(ConfirmedListingActivity.class, listingIntent).setup().get();
        TextView section = listing.findViewById(R.id.listing_section);
        await(() -> "104".equals(section.getText().toString()));
        // Clears the earlier listing dialog, so the dialogs confirmed and awaited below are only
        // those of the retraction.
        ShadowAlertDialog.reset();
        listing.findViewById(R.id.btnRetract).performClick();
        // The first confirmation accepts the question whether to retract; the done message then
        // comes in a second dialog, which is also confirmed.
        confirmLatestDialog();
        awaitDialog(listing.getString(R.string.txt_retract_listing_done));
        confirmLatestDialog();
        assertEquals(MyEventsActivity.class.getName(), shadowOf(listing).getNextStartedActivity().getComponent().getClassName());
        logInWithTickets("fan@example.com", "season2027");
        // After the retraction both listed tickets are available again.
        assertEquals(2, UserManager.getInstance().getOrder(3101L).availableTickets().size());
    }

    @Test
    public void eventsOnSaleAreBrowsedBySportsAndMusicAndSearched() throws Exception {
        // Built without an intent, the screen loads every event on sale on its own.
        FindTicketsActivity find = Robolectric.buildActivity(FindTicketsActivity.class).setup().get();
        RecyclerView offers = find.findViewById(R.id.offers_list);
        await(() -> shown(offers).contains("Spring Concert") && shown(offers).contains("Home Opener vs. Rivals"));
        Spinner types = find.findViewById(R.id.eventTypesSpinner);
        // Position 1 of the event types keeps only sports events and position 2 only music events,
        // as the assertions after each selection show.
        select(types, 1);
        assertTrue(shown(offers).contains("Home Opener vs. Rivals"));
        assertFalse(shown(offers).contains("Spring Concert"));
        select(types, 2);
        assertTrue(shown(offers).contains("Spring Concert"));
        assertFalse(shown(offers).contains("Home Opener vs. Rivals"));

        // Tapping the search bar opens SearchOverlayActivity, which is built from the intent
        // started here.
        find.findViewById(R.id.search_suggest_bar).performClick();
        Intent searchIntent = shadowOf(find).getNextStartedActivity();
        SearchOverlayActivity search = Robolectric.buildActivity(SearchOverlayActivity.class, searchIntent).setup().get();
        ((SearchView) search.findViewById(R.id.search_suggest_bar)).setQuery("concert", false);
        RecyclerView found = search.findViewById(R.id.offers_list);
        // The query "concert" must keep the concert and drop the opener, so the last row below can
        // only be the concert.
        await(() -> shown(found).contains("Spring Concert") && !shown(found).contains("Home Opener vs. Rivals"));
        found.getChildAt(found.getChildCount() - 1).performClick();
        assertEquals(FindTicketsWizardActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEventsOnSaleKeepTheirEventsWhenTheMembersTicketsAreRefreshed() throws Exception {
        // Loads the events on sale first, so the refresh from the login below runs with the
        // concert already loaded.
        offer("Spring Concert");
        // After a login as a member who holds no concert tickets, the music offers must still hold
        // the concert event.
        logInWithTickets("guest@example.com", "guest2027"); // a member without tickets of the concert
        List<Offer> music = MarketPlaceManager.getInstance().getMusicOffers();
        assertEquals(1, music.size());
        assertEquals("Spring Concert", music.get(0).getEvent().getName());
    }

    @Test
    public void thePhoneIsVerifiedByACodeSentToIt() throws Exception {
        logInWithTickets("guest@example.com", "guest2027");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmPhoneNumberActivity.class)
                .putExtra("selectedOffer", new Gson().toJson(offer("Spring Concert")));
        ConfirmPhoneNumberActivity confirm = Robolectric.buildActivity(ConfirmPhoneNumberActivity.class, intent).setup().get();
        EditText phone = confirm.findViewById(R.id.txtPhoneNumber);
        // A three-digit number is rejected on the field itself and no screen starts.
        phone.setText("555");
        confirm.findViewById(R.id.btnNext).performClick();
        assertEquals(confirm.getString(R.string.error_phone_number), phone.getError().toString());

        phone.setText("2175550100");
        // With county position 1 the code goes to the number with a leading 1, which is the key
        // passed to TeleSignHandler.delivered below.
        select(confirm.findViewById(R.id.county), 1);
        confirm.findViewById(R.id.btnNext).performClick();
        await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent codeIntent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PhoneCodeVerificationActivity.class.getName(), codeIntent.getComponent().getClassName());
        String text = TeleSignHandler.delivered("12175550100");
        // The code is the last space-separated word of the delivered text.
        String code = text.substring(text.lastIndexOf(' ') + 1);

        PhoneCodeVerificationActivity verify = Robolectric.buildActivity(PhoneCodeVerificationActivity.class, codeIntent).setup().get();
        EditText typed = verify.findViewById(R.id.txtVerificationCode);
        // Types a code that always differs from the one delivered: "54321" if that code is
        // "12345", else "12345".
        typed.setText(code.equals("12345") ? "54321" : "12345");
        verify.findViewById(R.id.btnNext).performClick();
        // A wrong code shows a toast and starts no screen; the right code then leads to
        // PurchaseTicketsActivity and marks the member's phone as verified.
        assertEquals(verify.getString(R.string.err_invalid_error_code), ShadowToast.getTextOfLatestToast());
        typed.setText(code);
        verify.findViewById(R.id.btnNext).performClick();
        assertEquals(PurchaseTicketsActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserManager.getInstance().getUser().isPhoneVerified());
    }

    @Test
    public void anOfferIsBoughtOnceThePhoneIsVerified() throws Exception {
        logInWithTickets("buyer@example.com", "buyer2027");
        Offer offer = offer("Spring Concert");
        chooseListing(620002L, 2);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchaseTicketsActivity.class)
                .putExtra("selectedOffer", new Gson().toJson(offer));
        PurchaseTicketsActivity purchase = Robolectric.buildActivity(PurchaseTicketsActivity.class, intent).setup().get();
        TextView card = purchase.findViewById(R.id.cardEndingText);
        // The card line is shown only once the payment methods have loaded, so the await also
        // waits for the total in FindTicketOptions checked next.
        await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("Card ending in 1111", card.getText().toString());
        assertEquals(199.26, FindTicketOptions.getInstance().getTotalPrice(), 0.001);

        // With the phone not yet verified, confirming leads to ConfirmPhoneNumberActivity instead
        // of buying.
        purchase.findViewById(R.id.btnConfirmPurchase).performClick();
        assertEquals(ConfirmPhoneNumberActivity.class.getName(), shadowOf(purchase).getNextStartedActivity().getComponent().getClassName());
        // Setting the flag by hand skips the code exchange that thePhoneIsVerifiedByACodeSentToIt
        // covers.
        UserManager.getInstance().getUser().setPhoneVerified(true); // as the phone's verification does
        purchase.findViewById(R.id.btnConfirmPurchase).performClick();
        await(() -> shadowOf(purchase).peekNextStartedActivity() != null);
        Intent confirmation = shadowOf(purchase).getNextStartedActivity();
        assertEquals(PurchaseConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
        PurchaseConfirmationActivity done = Robolectric.buildActivity(PurchaseConfirmationActivity.class, confirmation).setup().get();
        TextView guide = done.findViewById(R.id.note_purchase_confirmation_Two);
        ((android.text.Spanned) guide.getText()).getSpans(0, guide.length(), android.text.style.ClickableSpan.class)[0].onClick(guide);
        Intent terms = shadowOf(done).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("http://terms.example/mobiletermsandconditions.html", terms.getStringExtra("URL"));

        // Logging in again reloads the orders, so the bought tickets show in order 3102.
        logInWithTickets("buyer@example.com", "buyer2027");
        assertEquals(2, UserManager.getInstance().getOrder(3102L).availableTickets().size());
    }

    @Test
    public void aCardIsAddedByHandWithItsCountryAndState() throws Exception {
        logInWithTickets("guest@example.com", "guest2027");
        // The login loads countries and states; the screen below needs both lists, two countries
        // and three states.
        await(() -> MarketPlaceManager.getInstance().getCountries().size() == 2 && MarketPlaceManager.getInstance().getStates().size() == 3);
        Offer offer = offer("Spring Concert");
        // Listing 620001 is chosen because anOfferIsBoughtOnceThePhoneIsVerified buys listing
        // 620002.
        chooseListing(620001L, 2); // (the purchase takes the other listing)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCreditCardActivity.class)
                .putExtra("selectedOffer", new Gson().toJson(offer));
        AddCreditCardActivity add = Robolectric.buildActivity(AddCreditCardActivity.class, intent).setup().get();
        set(add, R.id.txtNameOnTheCard, "Sam Lee");
        set(add, R.id.txtAddressLineOne, "1 Main St");
        set(add, R.id.txtCity, "Springfield");
        set(add, R.id.txtZipCode, "62701");
        select(add.findViewById(R.id.county), 0);
        Spinner states = add.findViewById(R.id.stateOrProvince);
        // The count of three takes in the prompt entry as well as the two states.
        assertEquals(3, states.getAdapter().getCount()); // the prompt, Illinois, Indiana
        select(states, 1);
        // Month and year are picked by position; the test only needs them to make a valid expiry.
        select(add.findViewById(R.id.spinnerMonth), 12);
        select(add.findViewById(R.id.spinnerYear), 2);
        // With the card number still empty, the button marks that field with the empty-field error
        // and nothing is sent.
        add.findViewById(R.id.btnNext).performClick();
        assertEquals(add.getString(R.string.error_empty_field), ((EditText) add.findViewById(R.id.txtCardNumber)).getError().toString());

        set(add, R.id.txtCardNumber, "4111111111111112");
        // The server rejects this number, so the screen shows a toast and starts nothing.
        add.findViewById(R.id.btnNext).performClick();
        await(() -> add.getString(R.string.error_adding_credit_card).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(add).peekNextStartedActivity());

        set(add, R.id.txtCardNumber, "4111111111111111");
        // The field puts a dash after each group of four digits as they are typed.
        assertEquals("4111-1111-1111-1111", ((EditText) add.findViewById(R.id.txtCardNumber)).getText().toString());
        add.findViewById(R.id.btnNext).performClick();
        await(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(ConfirmPhoneNumberActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        AtomicReference<List<PaymentSettlementMethod>> methods = new AtomicReference<>();
        // The payment methods are fetched again from the server to check that the new card was
        // saved.
        UserManager.getInstance().getPaymentMethods(new OnPaymentMethodsReceivedListener() {
            @Override
            public void onPaymentMethodsReceivedSucess(List<PaymentSettlementMethod> loaded) {
                methods.set(loaded);
            }

            @Override
            public void onPaymentMethodsReceivedFailure(BaseResonseModel response) {
            }
        });
        await(() -> methods.get() != null);
        // The newest card is last in the list and shows only its last four digits.
        assertEquals("1111", methods.get().get(methods.get().size() - 1).displayName);
    }

    @Test
    public void theSeatsOfAListingAreReviewedWithTheSeatMap() throws Exception {
        Offer offer = offer("Home Opener vs. Rivals");
        // Listing 620001 with four tickets, in section 220, row B, which the review shows once
        // loaded.
        chooseListing(620001L, 4);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewSeatsActivity.class)
                .putExtra("selectedOffer", new Gson().toJson(offer));
        ReviewSeatsActivity review = Robolectric.buildActivity(ReviewSeatsActivity.class, intent).setup().get();
        TextView quantity = review.findViewById(R.id.txtReviewQuantity);
        await(() -> "4".equals(quantity.getText().toString()));
        assertEquals("220", ((TextView) review.findViewById(R.id.txtSection)).getText().toString());
        assertEquals("B", ((TextView) review.findViewById(R.id.txtRow)).getText().toString());

        // Tapping the quantity opens ReviewTicketListActivity, which lists seats 1 to 4 of the
        // listing.
        review.findViewById(R.id.review_quantity_Container).performClick();
        Intent listIntent = shadowOf(review).getNextStartedActivity();
        ReviewTicketListActivity list = Robolectric.buildActivity(ReviewTicketListActivity.class, listIntent).setup().get();
        List<String> seats = shown(list.getWindow().getDecorView());
        assertTrue(seats.toString(), seats.containsAll(java.util.Arrays.asList("1", "2", "3", "4")));

        View seatMap = review.findViewById(R.id.eventSeatMap);
        // The seat map gets its click listener only after its image has loaded.
        await(seatMap::hasOnClickListeners);
        seatMap.performClick();
        Intent mapIntent = shadowOf(review).getNextStartedActivity();
        // The map screen receives the venue map's URL as the "VenueMapURL" extra and loads the
        // image itself, so the await below waits for its drawable.
        assertEquals(StandInServer.start().url("files/flashseats/seatmap.png"), mapIntent.getStringExtra("VenueMapURL"));
        EventMapOverlayActivity map = Robolectric.buildActivity(EventMapOverlayActivity.class, mapIntent).setup().get();
        PanImageView image = map.findViewById(R.id.eventSeatMap);
        await(() -> image.getDrawable() != null);
        assertEquals("City Arena", map.getTitle().toString());
    }

    @Test
    public void theWizardFindsTheTicketsOnOfferByQuantityPriceAndSection() throws Exception {
        Offer offer = offer("Home Opener vs. Rivals");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindTicketsWizardActivity.class)
                .putExtra("selectedOffer", offer.getOfferId());
        FindTicketsWizardActivity wizard = Robolectric.buildActivity(FindTicketsWizardActivity.class, intent).setup().get();
        View next = wizard.findViewById(R.id.wizardNext);
        await(next::isEnabled);
        FindTicketOptions options = FindTicketOptions.getInstance();
        // For this offer, four tickets are the most that can be chosen and $50 is the lowest
        // price.
        assertEquals(4f, options.getMaxQuantity(), 0);
        assertEquals(50f, options.getMinPrice(), 0);
        int quantity = options.getSelectedQuantity();
        // The add button is searched for across the whole window, not only the activity's content
        // view.
        wizard.getWindow().getDecorView().findViewById(R.id.add_tickets).performClick();
        assertEquals(quantity + 1, options.getSelectedQuantity());
        // The first click moves from the quantity step to the price range; the second click opens
        // AvailableTicketsActivity.
        next.performClick(); // the price range
        next.performClick();
        Intent availableIntent = shadowOf(wizard).getNextStartedActivity();
        assertEquals(AvailableTicketsActivity.class.getName(), availableIntent.getComponent().getClassName());

        AvailableTicketsActivity available = Robolectric.buildActivity(AvailableTicketsActivity.class, availableIntent).setup().get();
        RecyclerView offers = available.findViewById(R.id.offers_list);
        shown(offers);
        // The last row is listing 620001; clicking it stores that listing in FindTicketOptions and
        // opens ReviewSeatsActivity.
        offers.getChildAt(offers.getChildCount() - 1).performClick();
        assertEquals(ReviewSeatsActivity.class.getName(), shadowOf(available).getNextStartedActivity().getComponent().getClassName());
        assertEquals(620001L, options.getSelectedOfferList().offerListingId);

        available.findViewById(R.id.btnFilter).performClick();
        Intent filterIntent = shadowOf(available).getNextStartedActivity();
        ChangeTicketFilterOptionsActivity filter = Robolectric.buildActivity(ChangeTicketFilterOptionsActivity.class, filterIntent).setup().get();
        // Removing one ticket in the filter screen undoes the add above, so the shared quantity
        // returns to its first value.
        filter.getWindow().getDecorView().findViewById(R.id.remove_tickets).performClick();
        filter.findViewById(R.id.btnApplyFilter).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(quantity, options.getSelectedQuantity());
    }
}
