/*
 * Serves notification history from the API as a lazily created singleton. getAll sends one page
 * request, maps the returned notifications to domain objects, stores the page count from the same
 * response and then hands the list to the caller's callback. getPagesCount reads that stored
 * count, so it is only meaningful after a successful getAll. Adding, fetching one, deleting and
 * updating do nothing here or throw.
 */
package ro.weldanix.padapp.repository.notification;

import androidx.annotation.NonNull;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.RepositoryRetrofitCallback;
import ro.weldanix.padapp.repository.mapper.NotificationMapper;
import ro.weldanix.padapp.repository.models.Notification;
import ro.weldanix.padapp.repository.networking.ApiNew;
import ro.weldanix.padapp.repository.networking.ResponseUtils;
import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;
import ro.weldanix.padapp.repository.networking.models.RetrofitNotification;
import ro.weldanix.padapp.repository.networking.response.GetNotificationsHistoryResponse;

public final class NotificationRepositoryImpl implements NotificationRepository {

    private static NotificationRepositoryImpl instance;
    private final ApiNew apiNew;
    /**
     * Stays 0 until a successful response has been received.
     */
    private int pagesCount = 0;

    private NotificationRepositoryImpl() {
        apiNew = WeldaNixApiImpl.getApiNew();
    }

    public static NotificationRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new NotificationRepositoryImpl();
        }
        return instance;
    }

    @Override
    public void add(Notification entity) {

    }

    @Override
    public void get(Integer key, @NonNull RepositoryCallback<Notification> repositoryCallback) {

    }

    @Override
    public void getAll(@NonNull RepositoryCallback<List<Notification>> repositoryCallback) {
        // Without a page argument, null is passed on as the page to the history request.
        getAll(null, repositoryCallback);
    }

    @Override
    public void delete(Integer key) {

    }

    @Override
    public void update(Notification entity) {
        // Updating is not supported and always throws.
        throw new RuntimeException("Stub! this method has no effect on this repository!");
    }

    @Override
    public int getPagesCount() {
        return pagesCount;
    }

    @Override
    public void getAll(Integer page, @NonNull final RepositoryCallback<List<Notification>> repositoryCallback) {
        Call<GetNotificationsHistoryResponse> call = apiNew.getNotificationsHistory(page);
        call.enqueue(new RepositoryRetrofitCallback<GetNotificationsHistoryResponse>(repositoryCallback) {
            @Override
            public void onResponse(Call<GetNotificationsHistoryResponse> call, Response<GetNotificationsHistoryResponse> response) {
                super.onResponse(call, response);
                // Only a successful status maps and delivers data here; otherwise neither the list
                // nor pagesCount is touched in this method.
                if (ResponseUtils.isStatusSuccess(response)) {
                    List<RetrofitNotification> retrofitNotifications = response.body().data.notifications;
                    List<Notification> notifications = NotificationMapper.makeNotificationsFromRetrofitNotifications(retrofitNotifications);
                    // pagesCount is updated first, so the callback already reads this page's count.
                    pagesCount = response.body().data.lastPage;
                    repositoryCallback.onReceived(notifications);
                }
            }
        });
    }

    @Override
    public void deleteAll() {

    }
}
