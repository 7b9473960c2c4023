/*
 * Declares the Retrofit contract for the main backend. Each method maps to one relative path under
 * the base URL that WeldaNixApiImpl gives Retrofit, and Retrofit generates the implementation that
 * WeldaNixApiImpl.getApiNew() returns. ViperJsonConverterFactory serializes @Body objects to JSON
 * and parses replies. ResponseBody results are the exception: they arrive as raw bytes. On every
 * request an interceptor swaps in the configured base URL and adds the api-token header, so
 * methods here carry no credentials except a few explicit api_token queries. A returned Call does
 * nothing until it is executed or enqueued.
 */
package ro.weldanix.padapp.repository.networking;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import ro.weldanix.padapp.repository.networking.models.RetrofitUser;
import ro.weldanix.padapp.repository.networking.request.ActivateUserRequest;
import ro.weldanix.padapp.repository.networking.request.BlockedDriverRequest;
import ro.weldanix.padapp.repository.networking.request.DriverInfoForOrderRequest;
import ro.weldanix.padapp.repository.networking.request.FavoriteDriverRequest;
import ro.weldanix.padapp.repository.networking.request.GetClientAppSettingsRequest;
import ro.weldanix.padapp.repository.networking.request.GetDriversInTrafficRequest;
import ro.weldanix.padapp.repository.networking.request.GetReviewsForDriverRequest;
import ro.weldanix.padapp.repository.networking.request.HasDriverForOrderRequest;
import ro.weldanix.padapp.repository.networking.request.InitRequest;
import ro.weldanix.padapp.repository.networking.request.LoginRequest;
import ro.weldanix.padapp.repository.networking.request.PlaceOrderRequest;
import ro.weldanix.padapp.repository.networking.request.PostDriverReviewRequest;
import ro.weldanix.padapp.repository.networking.request.PostFeedbackRequest;
import ro.weldanix.padapp.repository.networking.request.RegisterRequest;
import ro.weldanix.padapp.repository.networking.request.RespondToOrderRequest;
import ro.weldanix.padapp.repository.networking.request.SendAbuseReportRequest;
import ro.weldanix.padapp.repository.networking.request.SendDriverMessageRequest;
import ro.weldanix.padapp.repository.networking.request.SetDeviceInfoRequest;
import ro.weldanix.padapp.repository.networking.response.ActivateUserResponse;
import ro.weldanix.padapp.repository.networking.response.BaseResponse;
import ro.weldanix.padapp.repository.networking.response.DriverInfoForOrderResponse;
import ro.weldanix.padapp.repository.networking.response.GetAddressesResponse;
import ro.weldanix.padapp.repository.networking.response.GetBlacklistedDriversResponse;
import ro.weldanix.padapp.repository.networking.response.GetClientAppSettingsResponse;
import ro.weldanix.padapp.repository.networking.response.GetClientByParamsResponse;
import ro.weldanix.padapp.repository.networking.response.GetCorporateAddressResponse;
import ro.weldanix.padapp.repository.networking.response.GetDriversHistoryResponse;
import ro.weldanix.padapp.repository.networking.response.GetDriversInTrafficResponse;
import ro.weldanix.padapp.repository.networking.response.GetNotificationsHistoryResponse;
import ro.weldanix.padapp.repository.networking.response.GetOrdersHistoryResponse;
import ro.weldanix.padapp.repository.networking.response.GetPadInfoResponse;
import ro.weldanix.padapp.repository.networking.response.GetReviewsForDriverResponse;
import ro.weldanix.padapp.repository.networking.response.GetUserProfileResponse;
import ro.weldanix.padapp.repository.networking.response.HasDriverForOrderResponse;
import ro.weldanix.padapp.repository.networking.response.InitResponse;
import ro.weldanix.padapp.repository.networking.response.LoginResponse;
import ro.weldanix.padapp.repository.networking.response.PlaceOrderResponse;
import ro.weldanix.padapp.repository.networking.response.PostDriverReviewResponse;
import ro.weldanix.padapp.repository.networking.response.PostFeedbackResponse;
import ro.weldanix.padapp.repository.networking.response.RespondToOrderResponse;
import ro.weldanix.padapp.repository.networking.response.SendAbuseReportResponse;
import ro.weldanix.padapp.repository.networking.response.SendDriverMessageResponse;
import ro.weldanix.padapp.repository.networking.response.SetDeviceInfoResponse;
import ro.weldanix.padapp.repository.networking.response.UpdateUserResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The annotations fix both the HTTP verb and the path for each method. Paths have no leading
 * slash, so Retrofit resolves them under the path of the base URL rather than at the host root.
 */
public interface ApiNew {
    // region Auth
    @POST("corporate/login")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);


    /**
     * Takes no arguments, so the only thing that identifies the session here is the api-token
     * header the interceptor adds. The reply comes back unparsed.
     */
    @POST("corporate/logout")
    Call<ResponseBody> logout();

    // endregion

    // region User
    @POST("clients/register-user")
    Call<UpdateUserResponse> register(@Body RegisterRequest request);


    /**
     * Sends the whole RetrofitUser as the JSON body. Gson's default skips null fields, so only the
     * fields that are set reach the server. The reply type is shared with register.
     */
    @POST("clients/update-user")
    Call<UpdateUserResponse> update(@Body RetrofitUser request);

    /**
     * Sends the token as an api_token query parameter, on top of the api-token header the
     * interceptor adds when a token is stored.
     */
    @GET("clients/get-user-profile")
    Call<GetUserProfileResponse> getUserProfile(@Query("api_token") String apiToken);
    // endregion

    // region Orders
    @POST("clients/place-order")
    Call<PlaceOrderResponse> placeOrder(@Body PlaceOrderRequest request);

    // endregion

    // region GENERAL
    @GET("corporate/last-app-info")
    Call<GetPadInfoResponse> getPadInfo();

    /**
     * Both values go in the query string. Retrofit leaves a null argument out of the URL instead
     * of sending it empty.
     */
    @GET("clients/get-client-by-params")
    Call<GetClientByParamsResponse> getClientByParams(@Query("identifier") String identifier, @Query("identifier_type") String identifierType);

    @POST("clients/get-addresses")
    Call<GetAddressesResponse> getAddresses();

    @POST("clients/activate-user")
    Call<ActivateUserResponse> activateUser(@Body ActivateUserRequest activateUserRequest);

    /**
     * Like getUserProfile, this carries the token explicitly in the query string.
     */
    @GET("corporate/address")
    Call<GetCorporateAddressResponse> getCorporateAddressResponse(@Query("api_token") String apiToken);

    /**
     * Paged through the query string. Passing null for page omits the parameter entirely, so the
     * request then names no page at all.
     */
    @GET("clients/get-user-notifications")
    Call<GetNotificationsHistoryResponse> getNotificationsHistory(@Query("page") Integer page);

    /**
     * A POST whose only input is the page number in the query string, with an empty body. This
     * differs from the body-based calls further down.
     */
    @POST("clients/get-orders")
    Call<GetOrdersHistoryResponse> getOrdersHistory(@Query("page") Integer page);

    /**
     * Uses the same query-string paging as getOrdersHistory.
     */
    @POST("clients/get-drivers-history")
    Call<GetDriversHistoryResponse> getDriversHistory(@Query("page") Integer page);

    /**
     * BaseResponse<Void> means only the envelope carries meaning, such as the status flag that
     * ResponseUtils.isStatusSuccess reads. There is no data payload to use.
     */
    @POST("clients/remove-favorite-drivers")
    Call<BaseResponse<Void>> removeFavoriteDriver(@Body FavoriteDriverRequest favoriteDriverRequest);

    /**
     * Paged the same way as the history calls. The method name says blocked while the path says
     * blacklist.
     */
    @POST("clients/get-blacklist-drivers")
    Call<GetBlacklistedDriversResponse> getBlockedDrivers(@Query("page") Integer page);

    /**
     * Takes the same FavoriteDriverRequest as removeFavoriteDriver, so one request shape serves
     * both adding and removing.
     */
    @POST("clients/add-favorite-driver")
    Call<BaseResponse<Void>> addFavoriteDriver(@Body FavoriteDriverRequest favoriteDriverRequest);

    /**
     * Adding to and removing from the block list both take a BlockedDriverRequest and return only
     * a status envelope.
     */
    @POST("clients/remove-blacklisted-drivers")
    Call<BaseResponse<Void>> removeBlacklistedDriver(@Body BlockedDriverRequest blockedDriverRequest);

    @POST("clients/add-blacklisted-driver")
    Call<BaseResponse<Void>> addBlacklistedDriver(@Body BlockedDriverRequest blockedDriverRequest);

    /**
     * This call and the order calls below send their whole input as a JSON body instead of query
     * parameters.
     */
    @POST("clients/driver-info-for-order")
    Call<DriverInfoForOrderResponse> getDriverInfoForOrder(@Body DriverInfoForOrderRequest driverInfoForOrderRequest);

    @POST("clients/send-driver-message")
    Call<SendDriverMessageResponse> sendMessageToDriver(@Body SendDriverMessageRequest sendDriverMessageRequest);

    @POST("clients/has-drivers-for-order")
    Call<HasDriverForOrderResponse> hasDriverForOrder(@Body HasDriverForOrderRequest hasDriverForOrderRequest);

    @POST("clients/respond-to-order")
    Call<RespondToOrderResponse> respondToOrder(@Body RespondToOrderRequest respondToOrderRequest);

    @POST("clients/review-driver")
    Call<PostDriverReviewResponse> postDriverReview(@Body PostDriverReviewRequest postDriverReviewRequest);

    @POST("clients/get-reviews-for-driver")
    Call<GetReviewsForDriverResponse> getReviewsForDriver(@Body GetReviewsForDriverRequest getReviewsForDriverRequest);

    @POST("clients/submit-feedback")
    Call<PostFeedbackResponse> submitFeedback(@Body PostFeedbackRequest feedbackRequest);

    @POST("clients/get-drivers-in-trafic")
    Call<GetDriversInTrafficResponse> getDriversInTraffic(@Body GetDriversInTrafficRequest getDriversInTrafficRequest);

    @POST("clients/report-abuse")
    Call<SendAbuseReportResponse> sendAbuseReport(@Body SendAbuseReportRequest sendAbuseReportRequest);

    /**
     * Served under init/ rather than clients/, as is getClientAppSettings.
     */
    @POST("init/set-device-info")
    Call<SetDeviceInfoResponse> setDeviceInfoRequest(@Body SetDeviceInfoRequest setDeviceInfoRequest);

    /**
     * Served under clients/, unlike the two init/ paths around it.
     */
    @POST("clients/init")
    Call<InitResponse> init(@Body InitRequest initRequest);

    @POST("init/get-client-app-settings")
    Call<GetClientAppSettingsResponse> getClientAppSettings(@Body GetClientAppSettingsRequest getClientAppSettingsRequest);

    @GET("corporate/get-pad-apk")
    Call<ResponseBody> getNewPadApk();
    // endregion
}
