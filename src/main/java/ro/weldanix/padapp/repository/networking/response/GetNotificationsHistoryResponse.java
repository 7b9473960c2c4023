package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitNotification;

import s2.c_2;

/**
 * A paginated notification history.
 */
public final class GetNotificationsHistoryResponse extends BaseResponse<GetNotificationsHistoryResponse.Data> {

    public GetNotificationsHistoryResponse(@Nullable Boolean status, @Nullable GetNotificationsHistoryResponse.Data data,
                                           @Nullable List<String> message, @Nullable List<String> humanMessage,
                                           @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    /**
     * A page envelope. The list sits under data, and the surrounding keys describe the paging.
     */
    public static class Data {
        @c_2("current_page")
        @Nullable
        public final Integer currentPage;

        @c_2("data")
        @Nullable
        public final List<RetrofitNotification> notifications;

        /**
         * from and to are untyped Objects because their JSON type is not fixed here.
         */
        @c_2("from")
        @Nullable
        public final Object from;
        @c_2("last_page")
        @Nullable
        public final Integer lastPage;
        /**
         * A null value here can signal that this is the last page. Also check lastPage against
         * currentPage.
         */
        @c_2("next_page_url")
        @Nullable
        public final String nextPageUrl;
        @c_2("path")
        @Nullable
        public final String path;
        /**
         * perPage together with total gives the page count. For example, total 45 with perPage 20
         * yields 3 pages.
         */
        @c_2("per_page")
        @Nullable
        public final Integer perPage;
        @c_2("prev_page_url")
        @Nullable
        public final String prevPageUrl;
        @c_2("to")
        @Nullable
        public final Object to;
        @c_2("total")
        @Nullable
        public final Integer total;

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
