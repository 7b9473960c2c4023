/*
 * Serves the driver endpoints of ApiNew through one shared instance and turns their responses into
 * app models. Each method enqueues one Retrofit call and handles the reply in an anonymous
 * RepositoryRetrofitCallback. That handler calls super.onResponse, checks the status with
 * ResponseUtils, and only on success maps the body through DriverMapper or DriverRatingMapper
 * before calling the caller's callback. Write actions pass a null callback, so their outcome
 * reaches no caller. The history and blocked loads also store a page count that the matching
 * getter returns later, and favorites are filtered out of a history load.
 */
package ro.weldanix.padapp.repository.driver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.RepositoryRetrofitCallback;
import ro.weldanix.padapp.repository.mapper.DriverMapper;
import ro.weldanix.padapp.repository.mapper.DriverRatingMapper;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.models.DriverRating;
import ro.weldanix.padapp.repository.networking.ApiNew;
import ro.weldanix.padapp.repository.networking.ResponseUtils;
import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;
import ro.weldanix.padapp.repository.networking.request.BlockedDriverRequest;
import ro.weldanix.padapp.repository.networking.request.DriverInfoForOrderRequest;
import ro.weldanix.padapp.repository.networking.request.FavoriteDriverRequest;
import ro.weldanix.padapp.repository.networking.request.GetReviewsForDriverRequest;
import ro.weldanix.padapp.repository.networking.request.HasDriverForOrderRequest;
import ro.weldanix.padapp.repository.networking.request.PostDriverReviewRequest;
import ro.weldanix.padapp.repository.networking.response.BaseResponse;
import ro.weldanix.padapp.repository.networking.response.DriverInfoForOrderResponse;
import ro.weldanix.padapp.repository.networking.response.GetBlacklistedDriversResponse;
import ro.weldanix.padapp.repository.networking.response.GetDriversHistoryResponse;
import ro.weldanix.padapp.repository.networking.response.GetReviewsForDriverResponse;
import ro.weldanix.padapp.repository.networking.response.HasDriverForOrderResponse;
import ro.weldanix.padapp.repository.networking.response.PostDriverReviewResponse;

public final class DriverRepositoryImpl implements DriverRepository {
    /**
     * Created on the first getInstance call; later calls return the same object, so every caller
     * shares the page counts below.
     */
    private static DriverRepository instance;

    /**
     * Starts at 1 and takes the server's lastPage after each successful history load.
     * getFavoriteDrivers goes through that same load and so updates it too.
     */
    private int historyDriversPagesCount = 1;
    /**
     * Starts at 1, and getBlockedDrivers sets it back to 1 on every success, so
     * getBlockedDriversPagesCount reports 1 in every case.
     */
    private int blockedDriversPagesCount = 1;
    private final int favoriteDriversPagesCount = 1;

    /**
     * Taken from WeldaNixApiImpl once, in the constructor, and used for every request this
     * repository sends.
     */
    private final ApiNew apiNew;

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private DriverRepositoryImpl() {
        apiNew = WeldaNixApiImpl.getApiNew();
    }

    public static DriverRepository getInstance() {
        if (instance == null) {
            instance = new DriverRepositoryImpl();
        }

        return instance;
    }

    @Override
    public void add(Driver item) {

    }

    @Override
    public void addDriverToFavorite(Integer driverId) {
        // The callback is given null, so no caller is told about success or failure.
        apiNew.addFavoriteDriver(new FavoriteDriverRequest(driverId))
                .enqueue(new RepositoryRetrofitCallback<BaseResponse<Void>>(null) {
                    @Override
                    public void onResponse(Call<BaseResponse<Void>> call,
                                           Response<BaseResponse<Void>> response) {
                        super.onResponse(call, response);
                    }
                });
    }

    @Override
    public void addReviewForDriver(Integer driverId, Integer orderId, Float rating, String text) {
        // Sends the driver, order, rating and text with a null callback, so the caller learns
        // neither the server's answer nor a failure.
        apiNew.postDriverReview(new PostDriverReviewRequest(driverId, orderId, rating, text))
                .enqueue(new RepositoryRetrofitCallback<PostDriverReviewResponse>(null) {
                    @Override
                    public void onResponse(Call<PostDriverReviewResponse> call,
                                           Response<PostDriverReviewResponse> response) {
                        super.onResponse(call, response);
                    }
                });
    }

    @Override
    public void blockDriver(Integer driverId) {
        // Blocking and unblocking use addBlacklistedDriver and removeBlacklistedDriver with the
        // same BlockedDriverRequest shape, and neither reports back.
        apiNew.addBlacklistedDriver(new BlockedDriverRequest(driverId))
                .enqueue(new RepositoryRetrofitCallback<BaseResponse<Void>>(null) {
                    @Override
                    public void onResponse(Call<BaseResponse<Void>> call,
                                           Response<BaseResponse<Void>> response) {
                        super.onResponse(call, response);
                    }
                });
    }

    @Override
    public void delete(Integer key) {

    }

    @Override
    public void getAll(Integer argument, RepositoryCallback<List<Driver>> callback) {

    }

    @Override
    public void getBlockedDrivers(Integer page, RepositoryCallback<List<Driver>> callback) {
        // The page number goes straight to the endpoint. On a success status the body's driver
        // list is mapped and delivered; on any other status this override delivers nothing.
        apiNew.getBlockedDrivers(page)
                .enqueue(new RepositoryRetrofitCallback<GetBlacklistedDriversResponse>(callback) {
                    @Override
                    public void onResponse(Call<GetBlacklistedDriversResponse> call,
                                           Response<GetBlacklistedDriversResponse> response) {
                        super.onResponse(call, response);

                        if (ResponseUtils.isStatusSuccess(response)) {
                            GetBlacklistedDriversResponse.Data data = response.body().data;
                            blockedDriversPagesCount = 1;
                            callback.onReceived(DriverMapper.makeDriversFromRetrofitDrivers(data.drivers));
                        }
                    }
                });
    }

    @Override
    public int getBlockedDriversPagesCount() {
        return blockedDriversPagesCount;
    }

    @Override
    public void getDriverInfoForOrder(Integer orderId, RepositoryCallback<Driver> callback) {
        // Looks the driver up by order id, not by driver id.
        apiNew.getDriverInfoForOrder(new DriverInfoForOrderRequest(orderId))
                .enqueue(new RepositoryRetrofitCallback<DriverInfoForOrderResponse>(callback) {
                    @Override
                    public void onResponse(Call<DriverInfoForOrderResponse> call,
                                           Response<DriverInfoForOrderResponse> response) {
                        super.onResponse(call, response);

                        if (ResponseUtils.isStatusSuccess(response)) {
                            DriverInfoForOrderResponse.Data data = response.body().data;
                            // The order's single driver is mapped with
                            // makeDriverFromRetrofitDriver, the one-driver counterpart of the list
                            // mapper used by the paged loads.
                            callback.onReceived(DriverMapper.makeDriverFromRetrofitDriver(data.driver));
                        }
                    }
                });
    }

    /**
     * Shares the history endpoint and keeps only the drivers of that page marked as favorite.
     */
    @Override
    public void getFavoriteDrivers(Integer page, RepositoryCallback<List<Driver>> callback) {
        // Runs on top of getHistoryDrivers, so errors are passed on unchanged and
        // historyDriversPagesCount is updated as a side effect.
        getHistoryDrivers(page, new RepositoryCallback<List<Driver>>() {
            @Override
            public void onFailed(String error, String message) {
                callback.onFailed(error, message);
            }

            @Override
            public void onReceived(List<Driver> drivers) {
                // Keeps page order. Example: a history page of 10 drivers, 3 of them with
                // isFavorite set, yields a list of those 3. A page with no favorites yields an
                // empty list, which is still delivered.
                List<Driver> favorites = new ArrayList<>();
                for (Driver driver : drivers) {
                    if (driver.isFavorite) {
                        favorites.add(driver);
                    }
                }
                callback.onReceived(favorites);
            }
        });
    }

    @Override
    public int getFavoriteDriversPagesCount() {
        // Reports a single page in every case, whatever the history page count is, because
        // favorites come only from the requested history page.
        return 1;
    }

    @Override
    public void getHistoryDrivers(Integer page, RepositoryCallback<List<Driver>> callback) {
        apiNew.getDriversHistory(page)
                .enqueue(new RepositoryRetrofitCallback<GetDriversHistoryResponse>(callback) {
                    @Override
                    public void onResponse(Call<GetDriversHistoryResponse> call,
                                           Response<GetDriversHistoryResponse> response) {
                        super.onResponse(call, response);

                        if (ResponseUtils.isStatusSuccess(response)) {
                            // The history body nests the list: data.drivers holds both lastPage
                            // and the page's data list.
                            GetDriversHistoryResponse.Drivers drivers = response.body().data.drivers;
                            // Example: a response with lastPage 4 makes
                            // getHistoryDriversPagesCount return 4 until the next successful
                            // history load. A failed load leaves the previous value in place.
                            historyDriversPagesCount = drivers.lastPage;
                            callback.onReceived(DriverMapper.makeDriversFromRetrofitDrivers(drivers.data));
                        }
                    }
                });
    }

    @Override
    public int getHistoryDriversPagesCount() {
        return historyDriversPagesCount;
    }

    @Override
    public void getOrderInfo(Integer orderId, RepositoryCallback<HasDriverForOrderResponse.Data> callback) {
        // hasDriverForOrder is asked with the order id, and its response data is a list rather
        // than a single object.
        apiNew.hasDriverForOrder(new HasDriverForOrderRequest(orderId))
                .enqueue(new RepositoryRetrofitCallback<HasDriverForOrderResponse>(callback) {
                    @Override
                    public void onResponse(Call<HasDriverForOrderResponse> call,
                                           Response<HasDriverForOrderResponse> response) {
                        super.onResponse(call, response);

                        // Only the first element is used. An ended order has none, and then,
                        // as on a failed status, nothing is delivered.
                        if (ResponseUtils.isStatusSuccess(response) && !response.body().data.isEmpty()) {
                            HasDriverForOrderResponse.Data data = response.body().data.get(0);
                            callback.onReceived(data);
                        }
                    }
                });
    }

    @Override
    public void getReviewsForDriver(Integer driverId, RepositoryCallback<List<DriverRating>> callback) {
        // Reviews are requested by driver id in a request body. There is no page argument, and the
        // whole list arrives in one response.
        apiNew.getReviewsForDriver(new GetReviewsForDriverRequest(driverId))
                .enqueue(new RepositoryRetrofitCallback<GetReviewsForDriverResponse>(callback) {
                    @Override
                    public void onResponse(Call<GetReviewsForDriverResponse> call,
                                           Response<GetReviewsForDriverResponse> response) {
                        super.onResponse(call, response);

                        if (ResponseUtils.isStatusSuccess(response)) {
                            GetReviewsForDriverResponse.Reviews reviews = response.body().data;
                            // The reviews object holds its list in the ratings field, and that
                            // list is mapped to DriverRating models in one call.
                            callback.onReceived(DriverRatingMapper.makeDriverRatingsFromRetrofitDriverRatings(reviews.ratings));
                        }
                    }
                });
    }

    @Override
    public void removeDriverFromFavorite(Integer driverId) {
        // Uses the same FavoriteDriverRequest as addDriverToFavorite, but on the removal endpoint.
        // The result reaches no caller.
        apiNew.removeFavoriteDriver(new FavoriteDriverRequest(driverId))
                .enqueue(new RepositoryRetrofitCallback<BaseResponse<Void>>(null) {
                    @Override
                    public void onResponse(Call<BaseResponse<Void>> call,
                                           Response<BaseResponse<Void>> response) {
                        super.onResponse(call, response);
                    }
                });
    }

    @Override
    public void unblockDriver(Integer driverId) {
        // Mirrors blockDriver on the removal endpoint, with a null callback.
        apiNew.removeBlacklistedDriver(new BlockedDriverRequest(driverId))
                .enqueue(new RepositoryRetrofitCallback<BaseResponse<Void>>(null) {
                    @Override
                    public void onResponse(Call<BaseResponse<Void>> call,
                                           Response<BaseResponse<Void>> response) {
                        super.onResponse(call, response);
                    }
                });
    }

    @Override
    public void get(Integer key, RepositoryCallback<Driver> callback) {
        callback.onFailed("",  "[Local] not implemented");
    }

    @Override
    public void getAll(RepositoryCallback<List<Driver>> callback) {
        getAll(null, callback);
    }

    @Override
    public void update(Driver item) {
        throw new RuntimeException("Stub! this method has no effect on this repository!");
    }

    @Override
    public void deleteAll() {

    }
}
