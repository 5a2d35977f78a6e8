/*
 * The app's content and rewards API (base address App.awsServicesEndpoint()). Every call names the
 * tenant (the APP_ID string) in its path, or is a call of the signed-in user; it sends the client id
 * (App.appId()) and the API key (App.mobileServicesKey()) as headers, and user calls send the
 * user's token as Authorization. Answers are read by AwsResponseDeserializer.
 */
package com.ixmerex.fan.service.aws;

import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.app.account.model.AuthenticationInfo;
import com.ixmerex.fan.app.account.model.AuthenticationResponse;
import com.ixmerex.fan.model.aws.FeedbackData;
import com.ixmerex.fan.model.rewards.RedeemPrizeInfo;
import com.ixmerex.fan.model.rewards.RewardsCheckInData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AwsApi {

    /**
     * Header name for the client id; it is spelled like the {appId} path placeholder, but the two
     * are filled from separate parameters.
     */
    String APP = "appId";
    /**
     * Header name for the API key.
     */
    String KEY = "x-functions-key";
    /**
     * Header name for the user's credential. Retrofit sends the value exactly as given, so callers
     * supply any scheme prefix themselves; a null value leaves the header out.
     */
    String AUTH = "Authorization";

    /**
     * Tenant-wide list calls take the tenant id, client id and key in that order. The answer is
     * read into AwsResponse, whose records are stored as the response is parsed.
     */
    @GET("{appId}/school")
    Call<AwsResponse> getSchool(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/events")
    Call<AwsResponse> getEvents(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/teams")
    Call<AwsResponse> getTeams(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/arenas")
    Call<AwsResponse> getArenas(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/sections")
    Call<AwsResponse> getSections(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/places")
    Call<AwsResponse> getPlaces(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/inventories")
    Call<AwsResponse> getInventory(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/promotions")
    Call<AwsResponse> getPromos(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/sponsors")
    Call<AwsResponse> getSponsors(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/guide-tree-nodes")
    Call<AwsResponse> getTreeNodes(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/container-guides")
    Call<AwsResponse> getContainerGuides(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/detail-guides")
    Call<AwsResponse> getDetailGuides(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/fan-guide-cards")
    Call<AwsResponse> getFanGuideInfo(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/social-media")
    Call<AwsResponse> getSocialMedia(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    /**
     * The path segment and the method name differ here, so search by path when matching server
     * routes.
     */
    @GET("{appId}/augmented-reality")
    Call<AwsResponse> getAlternateCallConfig(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/light-show")
    Call<AwsResponse> getCueConfig(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/dfp")
    Call<AwsResponse> getDfpConfiguration(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/rewards/configuration")
    Call<AwsResponse> getRewardsConfiguration(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/rewards/opportunities")
    Call<AwsResponse> getRewardableOpportunities(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key);

    /**
     * Detail calls add the record id as the last parameter, filled into {id}; a null id makes
     * Retrofit throw when the request is built.
     */
    @GET("{appId}/places/{id}")
    Call<AwsResponse> getPlaceById(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key, @Path("id") String id);

    @GET("{appId}/promotions/{id}")
    Call<AwsResponse> getPromoDetail(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key, @Path("id") String id);

    @GET("{appId}/acts/{id}")
    Call<AwsResponse> getEventDetail(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key, @Path("id") String id);

    @GET("{appId}/games/{id}")
    Call<AwsResponse> getGameDetail(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key, @Path("id") String id);

    @GET("{appId}/teams/{id}")
    Call<AwsResponse> getTeamDetail(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key, @Path("id") String id);

    @GET("{appId}/players/{id}")
    Call<AwsResponse> getPlayerById(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key, @Path("id") String id);

    /**
     * Rewards calls tied to the user put the bearer header before the client id and key, and still
     * sit under the tenant path.
     */
    @GET("{appId}/rewards/point-sources")
    Call<AwsResponse> getRewardablePoints(@Path("appId") String appId, @Header(AUTH) String bearer, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/rewards/inventory")
    Call<AwsResponse> getPrizes(@Path("appId") String appId, @Header(AUTH) String bearer, @Header(APP) String clientId, @Header(KEY) String key);

    @GET("{appId}/rewards/leaderboard")
    Call<AwsResponse> getLeaderBoard(@Path("appId") String appId, @Header(AUTH) String bearer, @Header(APP) String clientId, @Header(KEY) String key);

    /**
     * Search is read into SearchResponse, whose records are shown but not stored. The term goes in
     * the q query parameter, which Retrofit leaves out when the term is null.
     */
    @GET("{appId}/search")
    Call<SearchResponse> getSearch(@Path("appId") String appId, @Header(APP) String clientId, @Header(KEY) String key, @Query("q") String searchTerm);

    /**
     * Sign-in posts AuthenticationInfo as the body and carries no Authorization header; its answer
     * is an AuthenticationResponse, not an AwsResponse.
     */
    @POST("account/authenticate")
    Call<AuthenticationResponse> authenticate(@Header(APP) String clientId, @Header(KEY) String key, @Body AuthenticationInfo info);

    /**
     * These account paths have no tenant segment, only the bearer, client id and key headers.
     */
    @GET("account/profile")
    Call<AwsResponse> getUserData(@Header(AUTH) String bearer, @Header(APP) String clientId, @Header(KEY) String key);

    /**
     * Sends the whole profile as the body. The answer is read as an AwsResponse, so any records it
     * returns are stored like content.
     */
    @PUT("account/profile")
    Call<AwsResponse> updateUserData(@Header(AUTH) String bearer, @Header(APP) String clientId, @Header(KEY) String key, @Body AccountProfile profile);

    @GET("account/transactions")
    Call<AwsResponse> getUserTransactions(@Header(AUTH) String bearer, @Header(APP) String clientId, @Header(KEY) String key);

    /**
     * Check-ins and redemptions post their data objects as the JSON body and need the user's
     * bearer.
     */
    @POST("account/checkins")
    Call<AwsResponse> doCheckIn(@Header(AUTH) String bearer, @Header(APP) String clientId, @Header(KEY) String key, @Body RewardsCheckInData data);

    @POST("account/redemptions")
    Call<AwsResponse> redeemPrize(@Header(AUTH) String bearer, @Header(APP) String clientId, @Header(KEY) String key, @Body RedeemPrizeInfo info);

    /**
     * Feedback sits outside both the tenant and account paths; its credential parameter is named
     * jwt but goes in the same Authorization header.
     */
    @POST("feedback")
    Call<AwsResponse> postFeedback(@Header(AUTH) String jwt, @Header(APP) String clientId, @Header(KEY) String key, @Body FeedbackData data);
}
