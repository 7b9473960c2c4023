/*
 * Models the client settings envelope. Data carries endpoints, timers, version timestamps and
 * several lists, together with nested SupportedCountry and OrderPreferences holders. Unlike the
 * other responses here, these fields are mutable and unmarked for nullability, and several have
 * field initializers. @Expose affects parsing only if the Gson instance is configured to exclude
 * fields without it.
 */
package ro.weldanix.padapp.repository.networking.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GetClientAppSettingsResponse extends BaseResponse<GetClientAppSettingsResponse.Data> {
        public GetClientAppSettingsResponse(Boolean status, GetClientAppSettingsResponse.Data data, List<String> message, List<String> humanMessage, String totalTime) {
            super(status, data, message, humanMessage, totalTime);
        }

    /**
     * Declared as an inner class rather than a static one, so creating it with new needs an
     * enclosing GetClientAppSettingsResponse. Gson fills one entry per object in
     * "supported_countries".
     */
    public class SupportedCountry {

        @Expose
        @SerializedName("id")
        public Integer id;
        @Expose
        @SerializedName("country_name")
        public String countryName;
        @Expose
        @SerializedName("country_iso_code")
        public String countryIsoCode;
        @Expose
        @SerializedName("country_area_code")
        public String countryAreaCode;
        @Expose
        @SerializedName("status")
        public Integer status;
        @Expose
        @SerializedName("validator")
        public Integer validator;
        @Expose
        @SerializedName("updated_at")
        public String updatedAt;

    }

    /**
     * The JSON keys are the literal strings "1", "2", "3", "4", "7" and "8". Any other key in the
     * object is ignored, and a missing key leaves its field null.
     */
    public final static class OrderPreferences {

        @Expose
        @SerializedName("1")
        public String _1;
        @Expose
        @SerializedName("2")
        public String _2;
        @Expose
        @SerializedName("3")
        public String _3;
        @Expose
        @SerializedName("4")
        public String _4;
        @Expose
        @SerializedName("7")
        public String _7;
        @Expose
        @SerializedName("8")
        public String _8;

    }

    /**
     * Data has only the implicit no-argument constructor, so Gson runs the field initializers
     * before it reads the JSON. The defaults of 60, 4, 25 and 2 therefore remain when their keys
     * are missing, but an explicit JSON null replaces them. Every field without an initializer
     * starts as null.
     */
    public final static class Data {

        @Expose
        @SerializedName("flag_endpoint")
        public String flagEndpoint;
        @Expose
        @SerializedName("image_base_url")
        public String imageBaseUrl;
        @Expose
        @SerializedName("max_lifetime_order")
        public Integer maxLifetimeOrder = 60;
        @Expose
        @SerializedName("max_lifetime_order_full")
        public Integer maxLifetimeOrderFull;
        @Expose
        @SerializedName("driver_response_waiting_time")
        public Integer driverResponseWaitingTime;
        @Expose
        @SerializedName("fares_timestamp")
        public Integer faresTimestamp;
        @Expose
        @SerializedName("timezone")
        public String timezone;
        @Expose
        @SerializedName("supported_countries_timestamp")
        public Integer supportedCountriesTimestamp;
        @Expose
        @SerializedName("walkthrough_pages_timestamp")
        public Integer walkthroughPagesTimestamp;
        @Expose
        @SerializedName("order_cancel_reasons_timestamp")
        public Integer orderCancelReasonsTimestamp;
        @Expose
        @SerializedName("max_driver_offers_to_display")
        public Integer maxDriverOffersToDisplay;
        @Expose
        @SerializedName("first_hasdriver_poll")
        public Integer firstHasdriverPoll = 4;
        @Expose
        @SerializedName("max_waiting_timer")
        public Integer maxWaitingTimer = 25;
        @Expose
        @SerializedName("order_bid_min_time")
        public Integer orderBidMinTime = 2;
        /**
         * walkthroughPages, fares and orderCancelReasons are List<Object>, so Gson fills them with
         * generic values (maps, lists, strings, doubles) rather than typed models.
         */
        @Expose
        @SerializedName("walkthrough_pages")
        public List<Object> walkthroughPages = null;
        @Expose
        @SerializedName("supported_countries")
        public List<SupportedCountry> supportedCountries = null;
        @Expose
        @SerializedName("fares")
        public List<Object> fares = null;
        @Expose
        @SerializedName("order_cancel_reasons")
        public List<Object> orderCancelReasons = null;
        @Expose
        @SerializedName("order_preferences")
        public OrderPreferences orderPreferences;

    }

}
