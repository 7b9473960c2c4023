package ro.weldanix.padapp.repository.networking.response;

import java.util.List;

import s2.a_2;
import s2.c_2;

public final class GetClientAppSettingsResponse extends BaseResponse<GetClientAppSettingsResponse.Data> {
        public GetClientAppSettingsResponse(Boolean status, GetClientAppSettingsResponse.Data data, List<String> message, List<String> humanMessage, String totalTime) {
            super(status, data, message, humanMessage, totalTime);
        }

    /**
     * A non-static inner class, so creating it needs an outer instance. All of its fields are
     * mutable.
     */
    public class SupportedCountry {

        @a_2
        @c_2("id")
        public Integer id;
        @a_2
        @c_2("country_name")
        public String countryName;
        @a_2
        @c_2("country_iso_code")
        public String countryIsoCode;
        @a_2
        @c_2("country_area_code")
        public String countryAreaCode;
        @a_2
        @c_2("status")
        public Integer status;
        @a_2
        @c_2("validator")
        public Integer validator;
        @a_2
        @c_2("updated_at")
        public String updatedAt;

    }

    /**
     * Only keys 1, 2, 3, 4, 7 and 8 are mapped; keys 5 and 6 have no field here.
     */
    public final static class OrderPreferences {

        @a_2
        @c_2("1")
        public String _1;
        @a_2
        @c_2("2")
        public String _2;
        @a_2
        @c_2("3")
        public String _3;
        @a_2
        @c_2("4")
        public String _4;
        @a_2
        @c_2("7")
        public String _7;
        @a_2
        @c_2("8")
        public String _8;

    }

    /**
     * Fields are mutable and non-final. The numeric initial values stay as they are unless they
     * are assigned later.
     */
    public final static class Data {

        @a_2
        @c_2("flag_endpoint")
        public String flagEndpoint;
        @a_2
        @c_2("image_base_url")
        public String imageBaseUrl;
        /**
         * Starts at 60 and is replaced when the value is provided.
         */
        @a_2
        @c_2("max_lifetime_order")
        public Integer maxLifetimeOrder = 60;
        @a_2
        @c_2("max_lifetime_order_full")
        public Integer maxLifetimeOrderFull;
        @a_2
        @c_2("driver_response_waiting_time")
        public Integer driverResponseWaitingTime;
        /**
         * The timestamps are Integer values that can hold null when the key is absent.
         */
        @a_2
        @c_2("fares_timestamp")
        public Integer faresTimestamp;
        @a_2
        @c_2("timezone")
        public String timezone;
        @a_2
        @c_2("supported_countries_timestamp")
        public Integer supportedCountriesTimestamp;
        @a_2
        @c_2("walkthrough_pages_timestamp")
        public Integer walkthroughPagesTimestamp;
        @a_2
        @c_2("order_cancel_reasons_timestamp")
        public Integer orderCancelReasonsTimestamp;
        @a_2
        @c_2("max_driver_offers_to_display")
        public Integer maxDriverOffersToDisplay;
        /**
         * Initial values are 4 for the first poll, 25 for the waiting timer and 2 for the minimum
         * bid time.
         */
        @a_2
        @c_2("first_hasdriver_poll")
        public Integer firstHasdriverPoll = 4;
        @a_2
        @c_2("max_waiting_timer")
        public Integer maxWaitingTimer = 25;
        @a_2
        @c_2("order_bid_min_time")
        public Integer orderBidMinTime = 2;
        /**
         * Elements are untyped Objects, so callers have to cast or convert each one.
         */
        @a_2
        @c_2("walkthrough_pages")
        public List<Object> walkthroughPages = null;
        @a_2
        @c_2("supported_countries")
        public List<SupportedCountry> supportedCountries = null;
        @a_2
        @c_2("fares")
        public List<Object> fares = null;
        @a_2
        @c_2("order_cancel_reasons")
        public List<Object> orderCancelReasons = null;
        @a_2
        @c_2("order_preferences")
        public OrderPreferences orderPreferences;

    }

}
