/*
 * Models a paged driver list that is nested as data.drivers.data. Data wraps a Drivers page, and
 * that page holds the current and last page numbers along with the drivers on that page.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitDriver;

import com.google.gson.annotations.SerializedName;

public final class GetDriversHistoryResponse extends BaseResponse<GetDriversHistoryResponse.Data> {
    public GetDriversHistoryResponse(@Nullable Boolean status, @Nullable Data data, @Nullable List<String> message,
                                     @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    /**
     * The keys current_page, data and last_page fill this page. For example, JSON with
     * current_page 2 and last_page 5 yields currentPage 2 and lastPage 5. Both are boxed and may
     * be null.
     */
    public static class Drivers {
        @SerializedName("current_page")
        @Nullable
        public final Integer currentPage;

        @SerializedName("data")
        @Nullable
        public final List<RetrofitDriver> data;

        @SerializedName("last_page")
        @Nullable
        public final Integer lastPage;

        public Drivers(@Nullable Integer currentPage, @Nullable List<RetrofitDriver> data,
                       @Nullable Integer lastPage) {
            this.currentPage = currentPage;
            this.data = data;
            this.lastPage = lastPage;
        }
    }

    /**
     * Wraps the page read from the "drivers" key. Each level of response.data.drivers.data may be
     * null, so each step needs its own check.
     */
    public static class Data {
        @SerializedName("drivers")
        @Nullable
        public final Drivers drivers;

        public Data(@Nullable Drivers drivers) {
            this.drivers = drivers;
        }
    }
}
