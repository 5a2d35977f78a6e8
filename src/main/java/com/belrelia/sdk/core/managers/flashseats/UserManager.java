/*
 * Keeps the signed-in member for the ticket API and runs that member's requests: login and account
 * creation store the returned User as JSON in shared preferences and in memory, and later calls
 * copy its member id, mobile id and token into request headers. Most network methods build a JSON
 * body and a header map, post through the shared HttpClient, and report a failure when the reply
 * is null or has a nonzero error code with messages. A null reply is replaced by a prebuilt 400
 * response carrying the localized generic message. getUserEvents starts four requests, merges
 * their orders once four callbacks have counted, and replaces the CacheManager contents; the
 * order, ticket and listing readers work from that cache. The mobile id QR bitmap is drawn with
 * ZXing off the main thread, and logout clears the stored user, rebuilds the client and token from
 * Settings and empties the cache.
 */
package com.belrelia.sdk.core.managers.flashseats;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.belrelia.sdk.core.Configs;
import com.belrelia.sdk.core.R;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.enums.TargetAPIType;
import com.belrelia.sdk.core.enums.flashseats.TicketState;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.events.flashseats.OnAddCrediCardListener;
import com.belrelia.sdk.core.events.flashseats.OnCreateAccountListener;
import com.belrelia.sdk.core.events.flashseats.OnEventsReceivedListener;
import com.belrelia.sdk.core.events.flashseats.OnForgotPasswordListener;
import com.belrelia.sdk.core.events.flashseats.OnLoginListener;
import com.belrelia.sdk.core.events.flashseats.OnLogoutListener;
import com.belrelia.sdk.core.events.flashseats.OnPaymentMethodsReceivedListener;
import com.belrelia.sdk.core.events.flashseats.OnRecallTicketListener;
import com.belrelia.sdk.core.events.flashseats.OnTicketTransferListener;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpClient;
import com.belrelia.sdk.core.http.HttpClientFactory;
import com.belrelia.sdk.core.http.HttpUtils;
import com.belrelia.sdk.core.managers.ConnectionManager;
import com.belrelia.sdk.core.managers.DeviceManager;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.CreditCard;
import com.belrelia.sdk.core.models.flashseats.LoginResponse;
import com.belrelia.sdk.core.models.flashseats.LogoutResponse;
import com.belrelia.sdk.core.models.flashseats.OfferListings;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.OrderResponse;
import com.belrelia.sdk.core.models.flashseats.PaymentSettlementMethodsResponse;
import com.belrelia.sdk.core.models.flashseats.Ticket;
import com.belrelia.sdk.core.models.flashseats.TicketListing;
import com.belrelia.sdk.core.models.flashseats.TicketRecipient;
import com.belrelia.sdk.core.models.flashseats.TransferTicketResponse;
import com.belrelia.sdk.core.models.flashseats.TransfersResponse;
import com.belrelia.sdk.core.models.flashseats.User;
import com.belrelia.sdk.core.utils.DateUtils;
import com.belrelia.sdk.core.utils.DeviceUtils;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/*
    Flash Seats user management layer:
    logging in/out, account creation, the mobile id QR code, events, transfers and payment methods.
    When the cause of an error is unknown a generic response with error code 400 is reported.
*/

public class UserManager {
    /**
     * Log tag used by the error handlers when they log a NetworkException code.
     */
    public String TAG = "UserManager";
    /**
     * Sentinel for generateBitmap: when passed, no MARGIN hint is built, so ZXing applies its own
     * default quiet zone around the code.
     */
    public static int MARGIN_AUTOMATIC = -1;
    /**
     * A margin of zero, which generateBitmap sends to ZXing as an explicit MARGIN hint, giving a
     * code with no quiet zone.
     */
    public static int MARGIN_NONE = 0;

    /**
     * In-memory copy of the signed-in member. It is null until getUser loads it from preferences
     * or login, account creation or saveUser sets it, and clearUserData resets it to null.
     */
    private User user;
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static UserManager sharedInstance = null;
    /**
     * Not public, so code outside this package obtains the manager through getInstance unless it
     * subclasses it.
     */
    protected UserManager() {}

    /**
     * Preferences key under which saveUser stores the user as Gson JSON; clearUserData writes null
     * to it.
     */
    private static final String FLASH_SEAT_USER_KEY = "flash_seat_user_key";

    /**
     * Sent as the Authorization header on every request except the password reset. It is read from
     * Settings when the manager is built and read again by updateEnvironment.
     */
    private String accessToken = Settings.getInstance().getFlashSeatsBasicAuth();

    /**
     * Client for the host HttpUtils picks from the current environment and this manager's API
     * type. updateEnvironment replaces it, so an environment change takes effect after logout.
     */
    private HttpClient httpClient = HttpClientFactory.create(HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeVeritix));

    /**
     * Returns the in-memory user or, while it is null, tries to deserialize the JSON stored by
     * saveUser. Returns null when nothing is stored or the string is empty, and reads preferences
     * again on each call until a user is found.
     */
    public User getUser() {
        if(null == user) {
            // This local String shadows the field; the this.user assignment below sets the field.
            String user = Settings.getInstance().getSharedPreferences().getString(FLASH_SEAT_USER_KEY, null);
            if(!TextUtils.isEmpty(user)){
                Gson gson = ResourceManager.getInstance().getGsonInstance();
                this.user = gson.fromJson(user, User.class);
            }
        }
        return user;
    }

    /**
     * Only replaces the in-memory user and does not touch preferences. setUser(null) alone does
     * not sign out, because the next getUser reloads the stored JSON.
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static UserManager getInstance(){
        if(null == sharedInstance){
            sharedInstance = new UserManager();
        }
        return sharedInstance;
    }

    /**
     * Rebuilds the client and the Authorization value from Settings, so later requests use the
     * current environment; clearUserData calls it.
     */
    private void updateEnvironment() {
        httpClient = HttpClientFactory.create(HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeVeritix));
        accessToken = Settings.getInstance().getFlashSeatsBasicAuth();
    }

    public void login(final String emailAddress, final String password, final boolean forceLoggin, final OnLoginListener callBack){
        // Failure passed on when the HTTP layer delivers a null body: errorCode 400 and the
        // localized generic message.
        final LoginResponse genericResponse =  new LoginResponse();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        // SiteSkinId 75 and ActivityType 1 are fixed values sent as-is. The mobile identification
        // number is empty, and forceLoggin is sent as ForceCreateMobileIdentificationNumber.
        JSONObject loginParams = new JSONObject();
        try {
            loginParams.put("EmailAddress", emailAddress);
            loginParams.put("Password", password);
            loginParams.put("MobileIdentificationNumber","");
            loginParams.put("ForceCreateMobileIdentificationNumber", forceLoggin);
            loginParams.put("SiteSkinId", 75);
            loginParams.put("ActivityType", 1);
            loginParams.put("DeviceType",  DeviceManager.getInstance().getCurrentDevice().getOs());
            loginParams.put("DeviceIdentifier", DeviceManager.getInstance().getCurrentDevice().getId());
        } catch(JSONException e){
            e.printStackTrace();
        }

        // Double-brace initialization makes an anonymous HashMap subclass. accessToken is read
        // when this line runs, so a token changed later by updateEnvironment does not affect a
        // request already built.
        final HashMap headers =  new HashMap<String,Object>(){{
            put("Authorization", accessToken);
        }};

        // The null argument is the query map. The reply body is parsed into LoginResponse before
        // onSuccess receives it.
        httpClient.post("Login.svc/", null, headers, loginParams.toString(), true,  LoginResponse.class,
                new HttpClientCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        LoginResponse loginResponse = (LoginResponse)response;
                        // A reply fails when it is null, or when errorCode is nonzero and at least
                        // one message is present. A nonzero code with an empty messages array is
                        // treated as success. The check reads errorMessages.length, so it relies
                        // on the parser filling errorMessages whenever errorCode is nonzero.
                        if(loginResponse == null || (loginResponse.errorCode != 0 && loginResponse.errorMessages.length > 0)){
                            if(loginResponse == null){
                                loginResponse = genericResponse;
                            }
                            callBack.onLoginFailure(loginResponse);
                        } else {
                            // Sets the email from the argument, then saveUser writes the JSON and
                            // replaces the in-memory user. getUser therefore already returns the
                            // new user inside onLoginSuccess.
                            user = loginResponse.getModel();
                            user.setEmail(emailAddress);
                            saveUser(user);
                            callBack.onLoginSuccess(user);
                        }
                    }
                    @Override
                    public void onFailure(final NetworkException e) {
                        Log.e(TAG,Integer.toString(e.getErrorCode()));
                        // Wraps the transport error in a LoginResponse with its code and message,
                        // so the listener gets one failure type for both paths.
                        LoginResponse response = new LoginResponse(){
                            {
                                this.errorCode = e.getErrorCode();
                                this.errorMessages = new String[]{e.getMessage()};
                            }
                        };
                        callBack.onLoginFailure(response);
                    }
                });
    }

    /**
     * Registers a member at Login.svc/Create and, on success, stores the returned user exactly as
     * login does. The caller does not need to call login afterwards.
     */
    public void createAccount(final String emailAddress, String password, String firstName, String LastName, String Homephone, final OnCreateAccountListener callBack){
        final LoginResponse genericResponse =  new LoginResponse();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        JSONObject createAccountParams = new JSONObject();
        try {
            createAccountParams.put("EmailAddress", emailAddress);
            createAccountParams.put("Password", password);
            // ConfirmPassword repeats the same password. Both acceptance flags are sent as true on
            // every call, and nothing in this method asks the user about them.
            createAccountParams.put("ConfirmPassword", password);
            createAccountParams.put("FirstName", firstName);
            createAccountParams.put("LastName", LastName);
            createAccountParams.put("IsTermsAndConditionsAccepted",true);
            createAccountParams.put("IsPrivacyPolicyAccepted",true);
            createAccountParams.put("SiteSkinId", 75);
            createAccountParams.put("HomePhone", Homephone);
            // Time zone id comes from DateUtils and is sent in the server's own numbering.
            createAccountParams.put("TimeZoneId", DateUtils.getFlashSeatsCurrentTimezoneId());
        } catch(JSONException e){
            e.printStackTrace();
        }

        final HashMap headers =  new HashMap<String,Object>(){{
            put("Authorization", accessToken);
        }};

        httpClient.post("Login.svc/Create", null, headers, createAccountParams.toString(), true,  LoginResponse.class,
                new HttpClientCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        LoginResponse loginResponse = (LoginResponse)response;
                        if(loginResponse == null || (loginResponse.errorCode != 0 && loginResponse.errorMessages.length > 0)){
                            if(loginResponse == null){
                                loginResponse = genericResponse;
                            }
                            callBack.onAccountCreationFailure(loginResponse);
                        } else {
                            // Same success path as login: email from the argument, persisted by
                            // saveUser, then the listener is called.
                            user = loginResponse.getModel();
                            user.setEmail(emailAddress);
                            saveUser(user);
                            callBack.onAccountCreationSuccess(user);
                        }
                    }
                    @Override
                    public void onFailure(final NetworkException e) {
                        // Transport errors become a LoginResponse carrying the exception's code
                        // and message.
                        LoginResponse response = new LoginResponse(){
                            {
                                this.errorCode = e.getErrorCode();
                                this.errorMessages = new String[]{e.getMessage()};
                            }
                        };
                        callBack.onAccountCreationFailure(response);
                    }
                });
    }

    /**
     * Posts to Members.svc/Delete with the member's ids and token. Local state is cleared only
     * after a successful reply, so a failed call leaves the user stored and signed in.
     */
    public void logout(final OnLogoutListener callback){
        final LogoutResponse genericResponse =  new LogoutResponse();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        JSONObject headerParams = new JSONObject();
        try {
            // Sends SiteSkinId 0, unlike login's 75. DeviceIdentifier comes from DeviceUtils
            // rather than the current device object used by login.
            headerParams.put("SiteSkinId", 0);
            // getUser() must be non-null here: logout reads the member's ids without checking
            // isUserLoggedIn first.
            headerParams.put("MemberId", getUser().getMemberId());
            headerParams.put("MobileId", getUser().getMobileId());
            headerParams.put("DeviceType",  DeviceManager.getInstance().getCurrentDevice().getOs());
            headerParams.put("DeviceIdentifier",  DeviceUtils.getDeviceId());
        } catch(JSONException e){
            e.printStackTrace();
        }

        // Same four headers that every member request sends: Authorization, MemberId, MobileId and
        // Token.
        final HashMap headers =  new HashMap<String,Object>(){{
            put("Authorization", accessToken);
            put("MemberId", getUser().getMemberId());
            put("MobileId", getUser().getMobileId());
            put("Token", getUser().getToken());
        }};

        httpClient.post("Members.svc/Delete", null, headers, headerParams.toString(), true,  LogoutResponse.class,
                new HttpClientCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        LogoutResponse logoutResponse = (LogoutResponse)response;
                        // A null reply gets the generic 400 response. A reply with a code and
                        // messages is passed on unchanged.
                        if(logoutResponse == null){
                            callback.onLogoutFailure(genericResponse);
                        } else if(logoutResponse.errorCode != 0 && logoutResponse.errorMessages.length > 0){
                            callback.onLogoutFailure(logoutResponse);
                        } else {
                            // clearUserData runs before onLogoutSuccess, so the listener already
                            // sees no user and an emptied cache.
                            clearUserData();
                            callback.onLogoutSuccess(logoutResponse);
                        }
                    }
                    @Override
                    public void onFailure(final NetworkException e) {
                        LogoutResponse response = new LogoutResponse(){
                            {
                                this.errorCode = e.getErrorCode();
                                this.errorMessages = new String[]{e.getMessage()};
                            }
                        };
                        callback.onLogoutFailure(response);
                    }
                });
    }

    /**
     * True only when a user is loaded or stored with a member id, a mobile id and a non-empty
     * token. Each getUser call may read preferences while the field is null.
     */
    public boolean isUserLoggedIn() {
        return getUser() != null && getUser().getMemberId() != null &&
                getUser().getMobileId() != null && getUser().getToken().length() > 0;
    }

    /*
        Resend password through the website's forgot password form,
        posting ctl00$ctl02$btnSubmit as event target and the email address in ctl00$ctl02$txEmailAddr
    */
    public void resetPassword(final String emailAddress, final OnForgotPasswordListener callback){
        // URL-encodes the address for the form body. A null address stays null, and String.format
        // then writes it as the text null.
        String encodedEmail = emailAddress;
        try {
            if (emailAddress != null) {
                encodedEmail = URLEncoder.encode(emailAddress, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the email is URL-encoded; the form field names keep their literal $ characters.
        String body = String.format("__EVENTTARGET=ctl00$ctl02$btnSubmit&ctl00$ctl02$txEmailAddr=%s", encodedEmail);
        // This request uses a form Content-Type and carries no Authorization header.
        HashMap hashMap =  new HashMap<String,Object>(){{
            put("Content-Type", "application/x-www-form-urlencoded");
        }};
        // Builds a local client for the TargetAPITypeFlashSeats host instead of using the field.
        // The shared client and its host are left unchanged.
        HttpClient httpClient = HttpClientFactory.create(HttpUtils.getHost(Settings.getInstance().getApiEnvironment(), TargetAPIType.TargetAPITypeFlashSeats));
        // The reply is requested as a plain Object because only success or failure is reported.
        httpClient.post("ForgotPassword.aspx", null, hashMap, body, true, Object.class,
                new HttpClientCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // A null reply is replaced by an empty Object, so the listener never
                        // receives null on success.
                        if(response == null){
                            response = new Object();
                        }
                        callback.onForgotPasswordSuccess(response);
                    }

                    @Override
                    public void onFailure(final NetworkException e) {
                        // Unlike the other methods, the NetworkException is handed over directly
                        // instead of being wrapped in a response model.
                        callback.onForgotPasswordFailure(e);
                    }
                });
    }

    /**
     * Reads from the order cache that checkAndMergeOrders fills; no network call is made.
     */
    public Order getOrder(long orderId){
        return CacheManager.getInstance().getOrder(orderId);
    }

    /**
     * Encodes the member's id string from MobileIdManager into a square QR bitmap of size pixels,
     * using the automatic margin. generateBitmap throws IllegalStateException on the main thread,
     * so this must run on a worker. size must be positive, because Bitmap.createBitmap rejects a
     * zero width or height.
     */
    public Bitmap getMobileIdImage(int size) throws WriterException, IOException {
        MobileIdManager mobileIdManager = new MobileIdManager();

        // Times the encoding and logs it in seconds under the DEBUG tag; for example, 250 ms logs
        // #0.25.
        long start = System.currentTimeMillis();
        Bitmap bitmap = generateBitmap(mobileIdManager.flashIdForMemberId(), size, size, MARGIN_AUTOMATIC, Color.WHITE, Color.BLACK);
        long end = System.currentTimeMillis();

        Log.d("DEBUG", "#" + (end - start) / 1000.0);
        return bitmap;
    }

    /**
     * Draws one pixel per matrix cell, black for set bits and white for clear ones. Pixels go row
     * by row into a flat array at index y*width+x, which is copied in one setPixels call. For a
     * 100-wide matrix, cell (3,2) lands at index 203.
     */
    private Bitmap drawUnscaledBitmap(BitMatrix matrix) {
        int[] pixels;
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        // The stride equals width because the array has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Stretches the cell bitmap to the target size with filtering, dithering and anti-aliasing
     * off, so cell edges stay hard instead of blurring. The matrix scales about the target centre,
     * and the source is drawn centred on that point. For a 100x100 source into 400x400: scale 4,
     * pivot 200, drawn at 150, and 200+(150-200)*4 gives 0 while 250 maps to 400, filling the
     * target.
     */
    private Bitmap drawScaledBitmap(Bitmap originalBitmap, int width, int height) {
        Bitmap scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float scaleX = width / (float) originalBitmap.getWidth();
        float scaleY = height / (float) originalBitmap.getHeight();
        float pivotX = width / 2f;
        float pivotY = height / 2f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);

        Paint paint = new Paint();
        paint.setAntiAlias(false);
        paint.setDither(false);
        paint.setFilterBitmap(false);

        canvas.drawBitmap(originalBitmap, pivotX - originalBitmap.getWidth() / 2, pivotY - originalBitmap.getHeight() / 2, paint);
        return scaledBitmap;
    }

    private Bitmap generateBitmap(final String qrCode, final int width, final int height, final int margin, final int backgroundColor, final int foregroundColor) throws WriterException, IllegalStateException {
        BitMatrix bitMatrix;

        // Compares the current Looper with the main one. A thread that has no Looper gets null
        // here and is allowed to continue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Should not be invoked from the UI thread");
        }

        Map<EncodeHintType, Object> encodeHints = null;

        // MARGIN_AUTOMATIC leaves the hints null. Any other value, including MARGIN_NONE, is sent
        // as the MARGIN hint in cells.
        if (margin != MARGIN_AUTOMATIC) {
            encodeHints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            encodeHints.put(EncodeHintType.MARGIN, margin);
        }

        // ZXing's QR writer returns a matrix of at least the requested 100x100, enlarging cells by
        // a whole factor and padding the rest. The drawing helpers then draw that matrix at one
        // pixel per cell and stretch it to width by height.
        bitMatrix = new MultiFormatWriter().encode(qrCode, BarcodeFormat.QR_CODE, 100, 100, encodeHints);
        return drawScaledBitmap(drawUnscaledBitmap(bitMatrix), width, height);
    }

    /**
     * Returns the cached orders from the last merge without any request.
     */
    public List<Order> getCachedOrders() {
        return CacheManager.getInstance().getOrders();
    }

    /**
     * apply writes to disk in the background, and the field is set right after. getUser therefore
     * returns the new user at once, without rereading preferences.
     */
    public void saveUser(User currentUser) {
        Gson gson = ResourceManager.getInstance().getGsonInstance();
        String user = gson.toJson(currentUser);
        SharedPreferences.Editor editor = Settings.getInstance().getSharedPreferences().edit();
        editor.putString(FLASH_SEAT_USER_KEY, user);
        editor.apply();
        this.user = currentUser;
    }

    /**
     * Writing null removes the key, so a later getUser finds nothing and stays null. This method
     * then drops the in-memory user, rebuilds this manager's and MarketPlaceManager's client and
     * token from Settings, and empties CacheManager.
     */
    public void clearUserData() {
        //clear user data from preferences
        SharedPreferences.Editor editor = Settings.getInstance().getSharedPreferences().edit();
        editor.putString(FLASH_SEAT_USER_KEY, null);
        editor.apply();
        // Must follow the preference write: if the field were cleared while the JSON still
        // existed, the next getUser would reload the old user.
        setUser(null);
        updateEnvironment();
        MarketPlaceManager.getInstance().updateEnvironment();
        CacheManager.getInstance().clearAllData();
    }


    /**
     * Checks isUserLoggedIn first. If that check fails, a 401 NetworkException is reported and no
     * request is sent.
     */
    public void transferTickets(final List<Long> ticketIds, final TicketRecipient ticketRecipient, final OnTicketTransferListener onTicketTransferListener) {

        if(!isUserLoggedIn()){
            onTicketTransferListener.onTransferFailed(new NetworkException("User is not logged in", 401));
        } else {
            final TransferTicketResponse genericResponse =  new TransferTicketResponse();
            genericResponse.errorCode = 400;
            genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

            // Ticket ids are joined with commas, so [12, 34] becomes "12,34". Fees, the settlement
            // method and SiteSkinId are sent as zero, contact phone fields as empty strings, and
            // WaiveTransferFee as false.
            final HashMap<String,Object> bodyParams = new HashMap<String,Object>(){{
                put("MemberId",getUser().getMemberId());
                put("MobileId",getUser().getMobileId());
                put("DeviceType",  DeviceManager.getInstance().getCurrentDevice().getOs());
                put("DeviceIdentifier", DeviceManager.getInstance().getCurrentDevice().getId());
                put("ToFirstName", ticketRecipient.getFirstName());
                put("ToLastName", ticketRecipient.getLastName());
                put("ToEmailAddress", ticketRecipient.getEmailAddress());
                put("ToMessage", ticketRecipient.getMessage());
                put("SettlementMethodId", 0);
                put("ActivityType", 1);
                put("TicketIds", TextUtils.join(",", ticketIds));
                put("ToContactPhone","");
                put("ToPhoneExtension","");
                put("WaiveTransferFee",false);
                put("SiteSkinId", 0);
                put("TransferConnectionFee",0);
                put("SalesTaxOnFee", 0);
            }};

            final HashMap headers =  new HashMap<String,Object>(){{
                put("Authorization", accessToken);
                put("MemberId", getUser().getMemberId());
                put("MobileId", getUser().getMobileId());
                put("Token", getUser().getToken());
            }};

            // Converts the map into the JSON request body; despite its name, headerParams holds
            // the body, not headers.
            JSONObject headerParams = new JSONObject(bodyParams);

            httpClient.post("Transfers.svc/", null, headers, headerParams.toString(), true, TransferTicketResponse.class,
                    new HttpClientCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            TransferTicketResponse transferTicketResponse = (TransferTicketResponse)response;
                            // Same failure rule as login: a null reply, or a nonzero code together
                            // with at least one message.
                            if(transferTicketResponse == null || (transferTicketResponse.errorCode != 0 && transferTicketResponse.errorMessages.length > 0)){
                                if(transferTicketResponse == null){
                                    transferTicketResponse = genericResponse;
                                }
                                // These defaults are replaced by the first message and the code of
                                // the reply, or of genericResponse when the reply was null. A null
                                // reply therefore reports code 400 with the generic message.
                                String errorMessage = "Unable to share ticket(s)";
                                int errorCode = 401;
                                if(transferTicketResponse != null && transferTicketResponse.errorMessages.length > 0){
                                    errorMessage = transferTicketResponse.errorMessages[0];
                                    errorCode = transferTicketResponse.errorCode;
                                }
                                NetworkException networkException = new NetworkException(errorMessage, errorCode);
                                onTicketTransferListener.onTransferFailed(networkException);
                            } else {
                                onTicketTransferListener.onTransferComplete();
                            }
                        }
                        @Override
                        public void onFailure(final NetworkException e) {
                            // Transport errors go to the listener unchanged, then their code is
                            // logged.
                            onTicketTransferListener.onTransferFailed(e);
                            Log.e(TAG,Integer.toString(e.getErrorCode()));
                        }
                    });
        }
    }


    /**
     * Posts with no body to the transfer's RecallTransfer path, with the site skin id as query
     * parameter ss. Unlike transferTickets, it does not check isUserLoggedIn, so getUser() must be
     * non-null.
     */
    public void recallTransferTicket(String transferId, final OnRecallTicketListener listener) {

        final TransferTicketResponse genericResponse =  new TransferTicketResponse();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        final HashMap<String,Object> queryParams = new HashMap<String,Object>(){{
            put("ss",Configs.getFlashSeatsSiteSkinId());
        }};

        final HashMap headers =  new HashMap<String,Object>(){{
            put("Authorization", accessToken);
            put("MemberId", getUser().getMemberId());
            put("MobileId", getUser().getMobileId());
            put("Token", getUser().getToken());
        }};
        // transferId is inserted as-is into the path; for example, "987" gives
        // Transfers.svc/987/RecallTransfer.
        String endpoint = String.format("Transfers.svc/%s/RecallTransfer", transferId) ;
        httpClient.post(endpoint, queryParams, headers,null, true, TransferTicketResponse.class,
                new HttpClientCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        TransferTicketResponse transferTicketResponse = (TransferTicketResponse)response;
                        if(transferTicketResponse == null || (transferTicketResponse.errorCode != 0 && transferTicketResponse.errorMessages.length > 0)){
                            if(transferTicketResponse == null){
                                transferTicketResponse = genericResponse;
                            }
                            String errorMsg = "Unable to share ticket(s)";
                            // errorMessages is null-checked here before its first entry is read,
                            // and otherwise the fixed text is used. The reply's own code goes into
                            // the exception.
                            if(transferTicketResponse.errorMessages != null && transferTicketResponse.errorMessages.length > 0){
                                errorMsg = transferTicketResponse.errorMessages[0];
                            }
                            NetworkException networkException = new NetworkException(errorMsg, transferTicketResponse.errorCode);
                            listener.onRecallFailed(networkException);
                        } else {
                            listener.onRecallComplete();
                        }
                    }
                    @Override
                    public void onFailure(final NetworkException e) {
                        listener.onRecallFailed(e);
                        Log.e(TAG,Integer.toString(e.getErrorCode()));
                    }
                });
    }

    /**
     * When connected, starts four requests. Each callback adds to its own list and calls
     * checkAndMergeOrders, which merges on the fourth count. A failure carrying a code and
     * messages goes straight to the listener and is not counted, so no merge follows, and the
     * listener may get one failure per failing request. A failure without them counts as an empty
     * result.
     */
    public void getUserEvents(final OnEventsReceivedListener listener) {
        // Shared by the four callbacks; AtomicInteger keeps the count correct even if callbacks
        // arrive on different threads.
        final AtomicInteger counter = new AtomicInteger();
        // Each list is filled only by its own request's callback, and all four are read together
        // when the count reaches four.
        final List<Order> availableOrders = new ArrayList<>();
        final List<Order> transferredAvailableOrders = new ArrayList<>();
        final List<Order> transferredReceivedOrders = new ArrayList<>();
        final List<Order> listedOrders = new ArrayList<>();
        if(ConnectionManager.getInstance().isConnected()) {
            final OrderResponse genericResponse = new OrderResponse();
            genericResponse.errorCode = 400;
            genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};
            getEvents(new OnEventsReceivedListener() {
                @Override
                public void onEventsReceived(List<Order> orders) {
                    availableOrders.addAll(orders);
                    checkAndMergeOrders(availableOrders, transferredReceivedOrders, transferredAvailableOrders, listedOrders, counter, listener);
                }

                @Override
                public void onEventsReceivedFailure(OrderResponse flashSeatsModel) {
                    // A failure without a code and messages still counts toward the four, with
                    // nothing added to the list.
                    if(flashSeatsModel == null || (flashSeatsModel.errorCode != 0 && flashSeatsModel.errorMessages.length > 0)){
                        if(flashSeatsModel == null){
                            flashSeatsModel = genericResponse;
                        }
                        listener.onEventsReceivedFailure(flashSeatsModel);
                    } else {
                        checkAndMergeOrders(availableOrders, transferredReceivedOrders, transferredAvailableOrders, listedOrders, counter, listener);
                    }
                }
            });
            // Tickets in the Forwarded state fill transferredAvailableOrders; the next request's
            // Received state fills transferredReceivedOrders.
            getTransferredEvents(TicketState.Forwarded, new OnEventsReceivedListener() {
                @Override
                public void onEventsReceived(List<Order> orders) {
                    transferredAvailableOrders.addAll(orders);
                    checkAndMergeOrders(availableOrders, transferredReceivedOrders, transferredAvailableOrders, listedOrders, counter, listener);
                }

                @Override
                public void onEventsReceivedFailure(OrderResponse flashSeatsModel) {
                    if(flashSeatsModel == null || (flashSeatsModel.errorCode != 0 && flashSeatsModel.errorMessages.length > 0)){
                        if(flashSeatsModel == null){
                            flashSeatsModel = genericResponse;
                        }
                        listener.onEventsReceivedFailure(flashSeatsModel);
                    } else {
                        checkAndMergeOrders(availableOrders, transferredReceivedOrders, transferredAvailableOrders, listedOrders, counter, listener);
                    }
                }
            });
            getTransferredEvents(TicketState.Received, new OnEventsReceivedListener() {
                @Override
                public void onEventsReceived(List<Order> orders) {
                    transferredReceivedOrders.addAll(orders);
                    checkAndMergeOrders(availableOrders, transferredReceivedOrders, transferredAvailableOrders, listedOrders, counter, listener);
                }

                @Override
                public void onEventsReceivedFailure(OrderResponse flashSeatsModel) {
                    if(flashSeatsModel == null || (flashSeatsModel.errorCode != 0 && flashSeatsModel.errorMessages.length > 0)){
                        if(flashSeatsModel == null){
                            flashSeatsModel = genericResponse;
                        }
                        listener.onEventsReceivedFailure(flashSeatsModel);
                    } else {
                        checkAndMergeOrders(availableOrders, transferredReceivedOrders, transferredAvailableOrders, listedOrders, counter, listener);
                    }
                }
            });
            // Listed orders come last in the merge, so their ticket states override earlier copies
            // of the same ticket.
            getListedEvents(new OnEventsReceivedListener() {
                @Override
                public void onEventsReceived(List<Order> orders) {
                    listedOrders.addAll(orders);
                    checkAndMergeOrders(availableOrders, transferredReceivedOrders, transferredAvailableOrders, listedOrders, counter, listener);
                }

                @Override
                public void onEventsReceivedFailure(OrderResponse flashSeatsModel) {
                    if(flashSeatsModel == null || (flashSeatsModel.errorCode != 0 && flashSeatsModel.errorMessages.length > 0)){
                        if(flashSeatsModel == null){
                            flashSeatsModel = genericResponse;
                        }
                        listener.onEventsReceivedFailure(flashSeatsModel);
                    } else {
                        checkAndMergeOrders(availableOrders, transferredReceivedOrders, transferredAvailableOrders, listedOrders, counter, listener);
                    }
                }
            });
        } else {
            // Offline, the cached merged orders are served. A null or empty cache gives a failure
            // with a fresh OrderResponse, with no code or message set here.
            List<Order> availableOrderList = CacheManager.getInstance().getOrders();
            if (availableOrderList != null && availableOrderList.size() > 0) {
                listener.onEventsReceived(availableOrderList);
            } else {
                listener.onEventsReceivedFailure(new OrderResponse());
            }
        }
    }


    /**
     * Posts the member's ids and device to Members.svc/GroupedTickets with query ts=1 and returns
     * the reply's orders. It does not check isUserLoggedIn, so getUser() must be non-null.
     */
    public void getEvents(final OnEventsReceivedListener callBack) {
        final OrderResponse genericResponse =  new OrderResponse();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        JSONObject headerParams = new JSONObject();
        try {
            headerParams.put("SiteSkinId", 0);
            headerParams.put("MemberId",getUser().getMemberId());
            headerParams.put("MobileId",getUser().getMobileId());
            headerParams.put("DeviceType",  DeviceManager.getInstance().getCurrentDevice().getOs());
            headerParams.put("DeviceIdentifier", DeviceUtils.getDeviceId());
        } catch(JSONException e){
            e.printStackTrace();
        }

        final HashMap headers =  new HashMap<String,Object>(){{
            put("Authorization", accessToken);
            put("MemberId",getUser().getMemberId());
            put("MobileId",getUser().getMobileId());
            put("Token", getUser().getToken());
        }};

        HashMap<String, Object> queryParams = new HashMap<String, Object>() {{
            // ts is sent as the fixed value 1.
            put("ts", 1);
        }};
        httpClient.post("Members.svc/GroupedTickets", queryParams, headers, headerParams.toString(), true,  OrderResponse.class,
                new HttpClientCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        OrderResponse flashSeatsModel = (OrderResponse) response;
                        if(flashSeatsModel == null || (flashSeatsModel.errorCode != 0 && flashSeatsModel.errorMessages.length > 0)){
                            if(flashSeatsModel == null){
                                flashSeatsModel = genericResponse;
                            }
                            callBack.onEventsReceivedFailure(flashSeatsModel);
                        } else {
                            // Orders are passed on as received; unlike the transfer and listing
                            // requests, no ticket state is set here.
                            callBack.onEventsReceived(flashSeatsModel.getOrders());
                        }

                    }

                    @Override
                    public void onFailure(final NetworkException e) {
                        callBack.onEventsReceivedFailure(new OrderResponse(){{
                            errorCode = e.getErrorCode();
                            errorMessages = new String[]{e.getMessage()};
                        }});
                        Log.e(TAG,Integer.toString(e.getErrorCode()));
                    }
                });
    }


    /**
     * Fetches the member's transfers in the given state with a GET. If the user is not logged in,
     * it reports genericResponse without making a request.
     */
    public void getTransferredEvents(final TicketState state, final OnEventsReceivedListener listener) {
        final OrderResponse genericResponse =  new OrderResponse();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        if(!UserManager.getInstance().isUserLoggedIn()){
            listener.onEventsReceivedFailure(genericResponse);
        } else {

            final HashMap headers = new HashMap<String, Object>() {{
                put("Authorization", accessToken);
                put("MemberId", getUser().getMemberId());
                put("MobileId", getUser().getMobileId());
                put("Token", getUser().getToken());
            }};

            //State can be Forwarded or Received
            HashMap<String, Object> queryParams = new HashMap<String, Object>() {{
                // mi carries the member id, tas the state's value and ta an empty string.
                put("ss", Configs.getFlashSeatsSiteSkinId());
                put("mi", getUser().getMemberId());
                put("tas", state.getVal());
                put("ta", "");
            }};

            httpClient.get("Transfers.svc/", queryParams, headers, true, TransfersResponse.class,
                    new HttpClientCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            TransfersResponse transfersResponse = (TransfersResponse) response;
                            // On an error reply, this call's genericResponse is overwritten with
                            // the reply's code and messages before being passed on. It is a fresh
                            // object per call, so other requests are unaffected.
                            if (transfersResponse == null || (transfersResponse.errorCode != 0 && transfersResponse.errorMessages.length > 0)) {
                                if(transfersResponse != null){
                                    genericResponse.errorCode = transfersResponse.errorCode;
                                    genericResponse.errorMessages = transfersResponse.errorMessages;
                                }
                                listener.onEventsReceivedFailure(genericResponse);
                            } else {
                                //update the collection based on the item in the response
                                List<Order> newOrders = new ArrayList<>();
                                // Marks every ticket with the requested state so the merge can
                                // compare states, then gives each order a clone holding the
                                // tickets. The ticket objects are the reply's own, already changed
                                // by setState.
                                for (Order order : transfersResponse.getOrders()) {
                                    List<Ticket> updatedTickets = new ArrayList<>();
                                    for (Ticket ticket :
                                            order.getTickets()) {
                                        ticket.setState(state);
                                        updatedTickets.add(ticket);
                                    }
                                    Order newOrder = (Order) order.clone();
                                    newOrder.setTickets(updatedTickets);
                                    newOrders.add(newOrder);
                                }

                                listener.onEventsReceived(newOrders);
                            }
                        }

                        @Override
                        public void onFailure(final NetworkException e) {
                            listener.onEventsReceivedFailure(new OrderResponse() {
                                {
                                    errorCode = e.getErrorCode();
                                    errorMessages = new String[]{e.getMessage()};
                                }
                            });
                            Log.e(TAG, Integer.toString(e.getErrorCode()));
                        }
                    });
        }
    }

    /**
     * Posts to Members.svc/OfferListings, marks every ticket Listed, hands the orders to the
     * listener and then stores the reply's listings in the cache.
     */
    public void getListedEvents(final OnEventsReceivedListener listener) {
        final OrderResponse genericResponse =  new OrderResponse();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        if(!UserManager.getInstance().isUserLoggedIn()){
            listener.onEventsReceivedFailure(genericResponse);
        } else {
            final HashMap headers =  new HashMap<String,Object>(){{
                put("Authorization", accessToken);
                put("MemberId", getUser().getMemberId());
                put("MobileId", getUser().getMobileId());
                put("Token", getUser().getToken());
            }};

            JSONObject headerParams = new JSONObject();
            try {
                headerParams.put("SiteSkinId", 0);
                headerParams.put("MemberId",getUser().getMemberId());
                headerParams.put("MobileId",getUser().getMobileId());
                headerParams.put("DeviceType",  DeviceManager.getInstance().getCurrentDevice().getOs());
                headerParams.put("DeviceIdentifier", DeviceUtils.getDeviceId());
            } catch(JSONException e){
                e.printStackTrace();
            }

            httpClient.post("Members.svc/OfferListings", null, headers, headerParams.toString(), true,  OfferListings.class,
                    new HttpClientCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            OfferListings offerListings = (OfferListings)response;
                            // Unlike the other handlers, any error reply is replaced by
                            // genericResponse, so the listener gets code 400 and the generic
                            // message instead of the server's.
                            if(offerListings == null || (offerListings.errorCode != 0 && offerListings.errorMessages.length > 0)){
                                listener.onEventsReceivedFailure(genericResponse);
                            } else {
                                //update tickets state
                                 for (Order order : offerListings.getOrders()) {
                                     for (Ticket ticket :
                                            order.getTickets()) {
                                            ticket.setState(TicketState.Listed);
                                        }
                                 }
                                // saveListings is called only after the listener returns, so the
                                // listings are not yet cached while it runs.
                                listener.onEventsReceived(offerListings.getOrders());
                                saveListings(offerListings.getListings());
                            }
                        }
                        @Override
                        public void onFailure(final NetworkException e) {

                            listener.onEventsReceivedFailure(new OrderResponse(){
                                {
                                    errorCode = e.getErrorCode();
                                    errorMessages =  new String[]{e.getMessage()};
                                }
                            });
                            Log.e(TAG,Integer.toString(e.getErrorCode()));
                        }
                    });
        }
    }

    /**
     * Increments the shared count, and only the call that makes it exactly four merges; calls past
     * four do nothing. Orders are concatenated as available, received, forwarded, then listed, and
     * later copies update earlier ones in updatedOrdersWithTickets. For example, a ticket that is
     * both available and listed ends up Listed, with an empty forwarded email and the listing id
     * copied.
     */
    private void checkAndMergeOrders(List<Order> availableOrders, List<Order> transferredReceivedOrders, List<Order> transferredAvailableOrders, List<Order> listedOrders,
                                     AtomicInteger counter, OnEventsReceivedListener listener) {
        int numberOfEventCalls = counter.incrementAndGet();
        switch(numberOfEventCalls){
            case 4: //the number of methods that needs to be called before processing accumulated data.
                List<Order> orders = new ArrayList<>();
                orders.addAll(availableOrders);
                orders.addAll(transferredReceivedOrders);
                orders.addAll(transferredAvailableOrders);
                orders.addAll(listedOrders);

                List<Order> mergedOrders = updatedOrdersWithTickets(orders);
                // Clears the cache before saving, so orders missing from the new results no longer
                // appear in the cached lists.
                CacheManager.getInstance().clearAllData();
                CacheManager.getInstance().saveOrderData(mergedOrders.toArray(new Order[0]));
                listener.onEventsReceived(mergedOrders);
                break;
        }
    }

    /**
     * Merges the ticket collections of orders sharing the same order id, later tickets updating earlier ones
     * @param orders the orders to merge
     * @return a list of updated orders
     */
    private List<Order> updatedOrdersWithTickets(List<Order> orders) {
        // Keyed by order id, then by ticket id. The first object seen for a ticket id is kept, and
        // later copies write their fields into it.
        Map<Long, Map<Long, Ticket>> orderMap = new HashMap<>();
        Map<Long, Order> orderIdOrder = new HashMap<>();
        for (Order order : orders){
            Map<Long, Ticket> ticketIdTicket = new HashMap<>();
            // The first order seen for an id gets a new ticket map. Later orders with the same id
            // reuse that map, so their tickets accumulate in it.
            if (orderMap.get(order.getOrderId()) == null){
                orderMap.put(order.getOrderId(), ticketIdTicket);
            } else {
                ticketIdTicket = orderMap.get(order.getOrderId());
            }

            for (Ticket ticket : order.getTickets()){

                Ticket existingTicket = ticketIdTicket.get(ticket.getTicketId());
                if(existingTicket != null){
                    //update existing ticket details
                    if(ticket.getForwardedEmail() != null) { //new transferred ticket
                        existingTicket.setForwardedEmail(ticket.getForwardedEmail());
                        //an available ticket stays available when it also comes back as received
                        if(existingTicket.getState() == TicketState.Available && ticket.getState() == TicketState.Received){
                            existingTicket.setState(TicketState.Available);
                        } else {
                            existingTicket.setState(ticket.getState());
                        }
                    } else {
                        // With no forwarded email the newer copy counts as not transferred: the
                        // email becomes empty, and state and listing id come from the newer copy.
                        existingTicket.setForwardedEmail("");
                        existingTicket.setState(ticket.getState());
                        existingTicket.setListingId(ticket.getListingId());
                    }
                    // The forwarded name, message and action id are copied only when present, so a
                    // later copy without them keeps the earlier values.
                    if(ticket.getForwardedFirstName() != null) {
                        existingTicket.setForwardedFirstName(ticket.getForwardedFirstName());
                    }
                    if(ticket.getForwardedLastName() != null) {
                        existingTicket.setForwardedLastName(ticket.getForwardedLastName());
                    }
                    if(ticket.getForwardedMessage() != null) {
                        existingTicket.setForwardedMessage(ticket.getForwardedMessage());
                    }
                    if(ticket.getForwardedActionId() != null) {
                        existingTicket.setForwardedActionId(ticket.getForwardedActionId());
                    }
                    ticketIdTicket.put(existingTicket.getTicketId(), existingTicket);
                } else { //brand new ticket
                    ticketIdTicket.put(ticket.getTicketId(), ticket);
                }
            }
            // Each input order gets the tickets accumulated so far for its id. orderIdOrder keeps
            // the last order seen per id, so the returned order holds every ticket for that id.
            // The result follows HashMap iteration order, not input order.
            order.setTickets(new ArrayList<>(ticketIdTicket.values()));
            orderIdOrder.put(order.getOrderId(), order);
        }
        return new ArrayList<>(orderIdOrder.values());
    }

    /**
     * Keeps cached orders whose event starts today or later and that have at least one transferred
     * ticket. The HashSet drops orders equal under Order.equals, and the returned order is
     * unspecified.
     */
    public List<Order> getMyTransfers() {
        List<Order> allOrders = CacheManager.getInstance().getOrders();
        Set<Order> filteredOrders = new HashSet<>();
        for (Order order : allOrders) {
            if ((DateUtils.isToday(order.getEvent().getLocalStartDateTime()) ||
                    order.getEvent().getLocalStartDateTime().after(new Date())) &&
                    order.transferredTickets().size() > 0) {
                filteredOrders.add(order);
            }
        }
        return new ArrayList<>(filteredOrders);
    }

    /**
     * Keeps cached orders with at least one available or listed ticket, de-duplicated through a
     * HashSet, in unspecified order.
     */
    public List<Order> getMyEvents() {
        List<Order> allOrders = CacheManager.getInstance().getOrders();
        Set<Order> filteredOrders = new HashSet<>();
        for (Order order : allOrders) {
            if(order.availableTickets().size() > 0 || order.listedTickets().size() > 0) {
                filteredOrders.add(order);
            }
        }
        return new ArrayList<>(filteredOrders);
    }

    /**
     * Copies the ids into a fresh ArrayList before the cache lookup, so the cache gets an
     * ArrayList whatever List type was passed. A null list throws NullPointerException at size().
     */
    public List<Ticket> getTickets(List<Long> ticketIds) {
        ArrayList<Long> tempIds = new ArrayList<>(ticketIds.size());
        tempIds.addAll(ticketIds);
        return CacheManager.getInstance().getTickets(tempIds);
    }

    /**
     * Stores listings in the cache; getListedEvents calls this after each successful reply.
     */
    public void saveListings(List<TicketListing> listings) {
        CacheManager.getInstance().saveListingData(listings);
    }

    /**
     * Looks up cached listings by id without a request.
     */
    public List<TicketListing> getListings(List<Long> listingIds) {
        return CacheManager.getInstance().getListings(listingIds);
    }

    /**
     * Posts the configured site skin id and the member's device to
     * Members.svc/PaymentSettlementMethods and passes on the settlement methods. getUser() must be
     * non-null, since no login check is made.
     */
    public void getPaymentMethods(final OnPaymentMethodsReceivedListener listener) {
        final PaymentSettlementMethodsResponse genericResponse =  new PaymentSettlementMethodsResponse();
        genericResponse.errorCode = 400;
        genericResponse.errorMessages = new String[]{Settings.getInstance().getContext().getResources().getString(R.string.generic_message)};

        JSONObject headerParams = new JSONObject();
        try {
            headerParams.put("SiteSkinId", Configs.getFlashSeatsSiteSkinId());
            headerParams.put("MemberId",getUser().getMemberId());
            headerParams.put("MobileId",getUser().getMobileId());
            headerParams.put("DeviceType",  DeviceManager.getInstance().getCurrentDevice().getOs());
            headerParams.put("DeviceIdentifier",  DeviceManager.getInstance().getCurrentDevice().getId());
            headerParams.put("ActivityType", 1);
        } catch(JSONException e){
            e.printStackTrace();
        }

        final HashMap headers =  new HashMap<String,Object>(){{
            put("Authorization", accessToken);
            put("MemberId", getUser().getMemberId());
            put("MobileId", getUser().getMobileId());
            put("Token", getUser().getToken());
        }};

        httpClient.post("Members.svc/PaymentSettlementMethods", null, headers, headerParams.toString(), true,  PaymentSettlementMethodsResponse.class,
                new HttpClientCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        PaymentSettlementMethodsResponse responseModel = (PaymentSettlementMethodsResponse)response;
                        if(responseModel == null || (responseModel.errorCode != 0 && responseModel.errorMessages.length > 0)){
                            if(responseModel == null){
                                responseModel = genericResponse;
                            }
                            listener.onPaymentMethodsReceivedFailure(responseModel);
                        } else {
                            listener.onPaymentMethodsReceivedSucess(responseModel.getSettlementMethods());
                        }

                    }

                    @Override
                    public void onFailure(final NetworkException e) {
                        Log.e(TAG,Integer.toString(e.getErrorCode()));
                        // Transport errors reach the listener as a plain BaseResonseModel rather
                        // than the payment response type.
                        listener.onPaymentMethodsReceivedFailure(new BaseResonseModel(){
                            {
                                this.errorCode = e.getErrorCode();
                                this.errorMessages = new String[]{e.getMessage()};
                            }
                        });
                    }
                });

    }

    /**
     * Posts the card and billing fields to Members.svc/CreditCards. Success requires both no error
     * and statusCode equal to the string "200". getUser() must be non-null, since no login check
     * is made.
     */
    public void addCreditCard(CreditCard creditCard, final OnAddCrediCardListener listener){
        JSONObject headerParams = new JSONObject();
        try {
            headerParams.put("SiteSkinId", Configs.getFlashSeatsSiteSkinId());
            headerParams.put("MemberId",getUser().getMemberId());
            headerParams.put("MobileId",getUser().getMobileId());
            headerParams.put("DeviceType",  DeviceManager.getInstance().getCurrentDevice().getOs());
            headerParams.put("DeviceIdentifier",  DeviceManager.getInstance().getCurrentDevice().getId());
            headerParams.put("ActivityType", 1);
            headerParams.put("FullName",creditCard.getFullName());
            // The card type is sent as its enum ordinal, so the first constant is sent as 0.
            // Reordering that enum changes the value sent.
            headerParams.put("CreditCardType",creditCard.getCardType().ordinal());
            headerParams.put("CreditCardNumber",creditCard.getCardNumber());
            headerParams.put("ExpirationMonth",creditCard.getExpMonth());
            headerParams.put("ExpirationYear",creditCard.getExpYear());
            headerParams.put("SecurityCode",creditCard.getSecurityCode());
            headerParams.put("BillingAddress1",creditCard.getAddressLineOne());
            headerParams.put("BillingAddress2",creditCard.getAddressLineTwo());
            headerParams.put("City",creditCard.getCity());
            headerParams.put("ZipCode",creditCard.getZipCode());
            headerParams.put("StateId",creditCard.getStateId());
            headerParams.put("CountryId",creditCard.getCountryId());
        } catch(JSONException e){
            e.printStackTrace();
        }

        final HashMap headers =  new HashMap<String,Object>(){{
            put("Authorization", accessToken);
            put("MemberId", getUser().getMemberId());
            put("MobileId", getUser().getMobileId());
            put("Token", getUser().getToken());
        }};

        httpClient.post("Members.svc/CreditCards", null, headers, headerParams.toString(), true,  BaseResonseModel.class,
                new HttpClientCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        BaseResonseModel responseModel = (BaseResonseModel)response;
                        if(responseModel == null || (responseModel.errorCode != 0 && responseModel.errorMessages.length > 0)){
                            if(responseModel == null){
                                // A null reply uses BaseResonseModel's own generic response
                                // instead of one built locally.
                                responseModel = BaseResonseModel.getGenericResponse();
                            }
                            listener.onAddCrediCardFailed(responseModel);
                        } else {
                            // statusCode is compared as a String. Any other value, including null,
                            // gives the generic failure even though the reply had no error.
                            if("200".equals(responseModel.statusCode)){
                                listener.onAddCrediCardSuccess(responseModel);
                            } else {
                                listener.onAddCrediCardFailed(BaseResonseModel.getGenericResponse());
                            }
                        }
                    }

                    @Override
                    public void onFailure(final NetworkException e) {
                        Log.e(TAG,Integer.toString(e.getErrorCode()));
                        listener.onAddCrediCardFailed(new BaseResonseModel(){
                            {
                                this.errorCode = e.getErrorCode();
                                this.errorMessages = new String[]{e.getMessage()};
                            }
                        });
                    }
                });

    }
}
