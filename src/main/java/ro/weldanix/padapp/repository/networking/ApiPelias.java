/*
 * Declares a second Retrofit contract: two form-encoded POSTs that send the same six fields and
 * return raw bodies, plus a reverse-geocoding GET whose reply is parsed into
 * ReverseGeocodeResponse.
 */
package ro.weldanix.padapp.repository.networking;

import okhttp3.ResponseBody;

import retrofit2.Call;

import ro.weldanix.padapp.repository.networking.response.ReverseGeocodeResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiPelias {

    @FormUrlEncoded
    @POST("users/getPadInfo")
    Call<ResponseBody> getAppVersion(@Field("h") String token,
                                   @Field("t") String ticks,
                                   @Field("user_id") String userId,
                                   @Field("session_key") String sessionKey,
                                   @Field("lng") String lng,
                                   @Field("mobile_os_type") String mobileOsType);

    @FormUrlEncoded
    @POST("users/getPadAPk")
    Call<ResponseBody> getNewPadApp(@Field("h") String token,
                                   @Field("t") String ticks,
                                   @Field("user_id") String userId,
                                   @Field("session_key") String sessionKey,
                                   @Field("lng") String lng,
                                   @Field("mobile_os_type") String mobileOsType);

    /**
     * Latitude and longitude go in the query string. A null value drops that parameter from the
     * URL.
     */
    @GET("reverse.php")
    Call<ReverseGeocodeResponse> reverseGeocode(@Query("lat") Double lat,
                                                @Query("lon") Double lon);
}
