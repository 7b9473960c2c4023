/*
 * Types the response envelope so that data is a list of SuggestedAddress entries. Each entry is a
 * flat set of name, distance, coordinates and info.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

public final class AddressSuggestionsResponse extends BaseResponse<List<AddressSuggestionsResponse.SuggestedAddress>> {
    public AddressSuggestionsResponse(@Nullable Boolean status, List<SuggestedAddress> data, List<String> message, List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    public static class SuggestedAddress {
        public final String name;
        public final String distance;
        public final Double lat;
        public final Double lng;
        public final String info;

        public SuggestedAddress(String name, String distance, Double lat, Double lng, String info) {
            this.name = name;
            this.distance = distance;
            this.lat = lat;
            this.lng = lng;
            this.info = info;
        }
    }
}
