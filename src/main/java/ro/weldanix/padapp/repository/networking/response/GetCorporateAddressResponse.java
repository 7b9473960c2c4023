/*
 * Reads the address list from a top-level "payload" key beside the inherited fields, rather than
 * from data.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitAddress;

import com.google.gson.annotations.SerializedName;

public final class GetCorporateAddressResponse extends BaseResponse<GetCorporateAddressResponse.Data> {
    @SerializedName("payload")
    @Nullable
    public final List<RetrofitAddress> addresses;

    public GetCorporateAddressResponse(@Nullable Boolean status, @Nullable Data data,
                                       @Nullable List<String> message, @Nullable List<String> humanMessage,
                                       @Nullable String totalTime, @Nullable List<RetrofitAddress> addresses) {
        super(status, data, message, humanMessage, totalTime);
        this.addresses = addresses;
    }

    /**
     * Data declares no fields, so Gson accepts any "data" object but keeps none of its contents.
     */
    public static class Data {

    }
}
