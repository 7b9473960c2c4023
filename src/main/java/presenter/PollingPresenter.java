package presenter;

import java.util.List;
import java.util.Map;

import app.attrs.OrderResponseCodes;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.order.OrderOffer;

/**
 * The polling screen's presenter: the offers of the placed order and the answers to them.
 */
public interface PollingPresenter extends OrderResponseType {
    /**
     * The repository's own offer list: the screen removes rejected offers from it.
     */
    List<OrderOffer> getOrderOffers();

    /**
     * Seconds the user has to answer an offer.
     */
    Integer getOfferTimeoutSeconds();

    /**
     * Reviews (a List of DriverRating) by driver id, filled as they arrive.
     */
    Map getDriverReviews();

    /**
     * Rejects (or otherwise answers) one driver's offer, or with a null driver id the whole order.
     */
    void sendOrderResponse(Integer driverId, OrderResponseCodes code, RepositoryCallback callback);

    /**
     * Accepts the driver's offer. The raw callback is passed on untouched, so it runs on the
     * repository's thread whether or not the view is active.
     */
    void confirmDriver(Integer driverId, RepositoryCallback callback);

    /**
     * Every offer was rejected or expired: tells the user.
     */
    void onOffersExhausted();

    /**
     * New offers arrived: shows them and loads the reviews of their drivers.
     */
    void refreshOrderOffers();

    /**
     * The progress PollingService sends when polling ends.
     */
    int getMaxPollingProgress();
}
