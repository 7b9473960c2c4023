/*
 * Models a paged order list that is nested as data.orders.data. Data wraps an Orders page, which
 * holds page numbers, a page size and the orders on that page.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitOrder;

import com.google.gson.annotations.SerializedName;

public final class GetOrdersHistoryResponse extends BaseResponse<GetOrdersHistoryResponse.Data> {
    public GetOrdersHistoryResponse(@Nullable Boolean status, @Nullable Data data, @Nullable List<String> message,
                                    @Nullable List<String> humanMessage, @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    public static class Orders {
        @SerializedName("current_page")
        @Nullable
        public final Integer currentPage;

        @SerializedName("data")
        @Nullable
        public final List<RetrofitOrder> data;

        @SerializedName("last_page")
        @Nullable
        public final Integer lastPage;

        /**
         * The Java name itemsPerPage is read from the key "per_page".
         */
        @SerializedName("per_page")
        @Nullable
        public final Integer itemsPerPage;

        /**
         * The parameters run currentPage, lastPage, itemsPerPage, then data. This differs from the
         * field order, where data comes second.
         */
        public Orders(@Nullable Integer currentPage, @Nullable Integer lastPage, @Nullable Integer itemsPerPage,
                      @Nullable List<RetrofitOrder> data) {
            this.currentPage = currentPage;
            this.lastPage = lastPage;
            this.itemsPerPage = itemsPerPage;
            this.data = data;
        }
    }

    /**
     * Wraps the page read from "orders". Either level may be null, so response.data.orders.data
     * needs a check at each step.
     */
    public static class Data {

        @SerializedName("orders")
        @Nullable
        public final Orders orders;

        public Data(@Nullable Orders orders) {
            this.orders = orders;
        }
    }
}
