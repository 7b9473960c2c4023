/*
 * Models a paged notification list. Data holds one page of notifications read from the "data" key,
 * together with paging fields: page numbers, page size, neighbouring page URLs, range bounds and a
 * total count. Every field is nullable and is only stored, never computed.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitNotification;

import com.google.gson.annotations.SerializedName;

public final class GetNotificationsHistoryResponse extends BaseResponse<GetNotificationsHistoryResponse.Data> {

    public GetNotificationsHistoryResponse(@Nullable Boolean status, @Nullable GetNotificationsHistoryResponse.Data data,
                                           @Nullable List<String> message, @Nullable List<String> humanMessage,
                                           @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    public static class Data {
        @SerializedName("current_page")
        @Nullable
        public final Integer currentPage;

        /**
         * The Java name notifications is read from the key "data", so the list sits at
         * response.data.notifications.
         */
        @SerializedName("data")
        @Nullable
        public final List<RetrofitNotification> notifications;

        /**
         * from and to are typed Object, so Gson stores whatever JSON value arrives: a number
         * becomes a Double, a string stays a String, and null stays null.
         */
        @SerializedName("from")
        @Nullable
        public final Object from;
        @SerializedName("last_page")
        @Nullable
        public final Integer lastPage;
        /**
         * nextPageUrl and prevPageUrl keep the server's strings exactly as given; nothing here
         * builds or checks them.
         */
        @SerializedName("next_page_url")
        @Nullable
        public final String nextPageUrl;
        @SerializedName("path")
        @Nullable
        public final String path;
        @SerializedName("per_page")
        @Nullable
        public final Integer perPage;
        @SerializedName("prev_page_url")
        @Nullable
        public final String prevPageUrl;
        @SerializedName("to")
        @Nullable
        public final Object to;
        @SerializedName("total")
        @Nullable
        public final Integer total;

        /**
         * The parameters follow the field order. All ten are assigned without checks, so a
         * currentPage larger than lastPage is stored as given.
         */
        public Data(@Nullable final Integer currentPage,
                    @Nullable final List<RetrofitNotification> notifications,
                    @Nullable final Object from,
                    @Nullable final Integer lastPage,
                    @Nullable final String nextPageUrl,
                    @Nullable final String path,
                    @Nullable final Integer perPage,
                    @Nullable final String prevPageUrl,
                    @Nullable final Object to,
                    @Nullable final Integer total) {
            this.currentPage = currentPage;
            this.notifications = notifications;
            this.from = from;
            this.lastPage = lastPage;
            this.nextPageUrl = nextPageUrl;
            this.path = path;
            this.perPage = perPage;
            this.prevPageUrl = prevPageUrl;
            this.to = to;
            this.total = total;
        }
    }
}
