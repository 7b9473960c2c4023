/*
 * Types the envelope so that data holds two nullable lists of RetrofitAddress, read from the
 * "history" and "favorites" keys.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitAddress;

import com.google.gson.annotations.SerializedName;

public final class GetAddressesResponse extends BaseResponse<GetAddressesResponse.Data> {
    public GetAddressesResponse(@Nullable Boolean status, @Nullable Data data, @Nullable List<String> message,
                                @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    /**
     * Data is an inner class, not a static one. Creating it with new therefore needs an enclosing
     * GetAddressesResponse instance, as in response.new Data(history, favorites).
     */
    public class Data {
        @SerializedName("history")
        @Nullable
        public final List<RetrofitAddress> historyAddresses;

        @SerializedName("favorites")
        @Nullable
        public final List<RetrofitAddress> favoriteAddresses;

        public Data(@Nullable List<RetrofitAddress> historyAddresses, @Nullable List<RetrofitAddress> favoriteAddresses) {
            this.historyAddresses = historyAddresses;
            this.favoriteAddresses = favoriteAddresses;
        }
    }
}
