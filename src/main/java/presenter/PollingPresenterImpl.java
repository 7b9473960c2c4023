/*
 * Serves the polling screen while drivers answer a placed order. Offers, answers and acceptance go
 * straight to the order repository singleton; each offered driver's reviews are fetched once
 * through the driver repository and cached in driverReviews, where a null value means the request
 * is still out. Repository results are posted to the main thread before the map is touched, and
 * the view is refreshed there only while the presenter is active.
 */
package presenter;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.attrs.OrderResponseCodes;
import polling.PollEndReason;
import ro.weldanix.padapp.WeldaNixApp;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.driver.DriverRepository;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.models.DriverRating;
import ro.weldanix.padapp.repository.order.OrderOffer;
import ro.weldanix.padapp.repository.order.OrderRepository;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import ro.weldanix.padapp.services.PollingService;
import views.PollingView;

public class PollingPresenterImpl extends BasePresenter implements PollingPresenter {
    private final OrderRepository orderRepository;
    private final DriverRepository driverRepository;
    /**
     * Written on the main thread only, where the offers list reads it.
     */
    private final Map<Integer, List<DriverRating>> driverReviews = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PollingPresenterImpl(PollingView view) {
        super(view);
        orderRepository = OrderRepositoryImpl.getInstance();
        driverRepository = DriverRepositoryImpl.getInstance();
    }

    @Override
    public List<OrderOffer> getOrderOffers() {
        return orderRepository.getOrderOffers();
    }

    @Override
    public Integer getOfferTimeoutSeconds() {
        // Read from the client app settings cached in the user repository; the place-order flow
        // reloads them before asking for polling.
        return UserRepositoryImpl.getInstance().getClientAppSettings().maxWaitingTimer;
    }

    @Override
    public Map getDriverReviews() {
        return driverReviews;
    }

    @Override
    public void sendOrderResponse(Integer driverId, OrderResponseCodes code, RepositoryCallback callback) {
        // A null driver id answers the whole order rather than one offer.
        if (driverId == null) {
            orderRepository.cancelOrder(code, callback);
        } else {
            orderRepository.cancelOffer(driverId, code, callback);
        }
    }

    @Override
    public void confirmDriver(Integer driverId, RepositoryCallback callback) {
        orderRepository.acceptOffer(driverId, callback);
    }

    @Override
    public void onOffersExhausted() {
        Toast.makeText(WeldaNixApp.getAppContext(), PollEndReason.OFFERS_EXPIRED.messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void refreshOrderOffers() {
        for (OrderOffer offer : getOrderOffers()) {
            Integer driverId = offer.driver.driverId;
            // Example: driver 7 on the first refresh gets put(7, null) and a request; a second
            // refresh before the answer sees the key and skips, and the answer later replaces null
            // with the list.
            if (driverReviews.containsKey(driverId)) continue;
            // Marks the driver as asked for, so each driver's reviews are loaded once.
            driverReviews.put(driverId, null);
            driverRepository.getReviewsForDriver(driverId, new RepositoryCallback<List<DriverRating>>() {
                @Override
                public void onReceived(List<DriverRating> reviews) {
                    mainHandler.post(() -> {
                        driverReviews.put(driverId, reviews);
                        // The screen may have stopped while the request ran.
                        if (active) ((PollingView) getView()).refreshOffers();
                    });
                }

                @Override
                public void onFailed(String error, String message) {
                    // Without reviews the card keeps its spinner; a later refresh asks again.
                    mainHandler.post(() -> driverReviews.remove(driverId));
                }
            });
        }
        ((PollingView) getView()).refreshOffers();
    }

    @Override
    public int getMaxPollingProgress() {
        return PollingService.pollTimeoutSeconds;
    }
}
