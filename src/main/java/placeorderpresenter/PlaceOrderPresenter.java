package placeorderpresenter;

import presenter.OrderResponseType;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Address;

/**
 * PlaceOrderPresenterImpl posts both the address and the placement result to the main thread.
 */
public interface PlaceOrderPresenter extends OrderResponseType {
    /**
     * Fetches the address the order is placed for.
     */
    void requestAddress(RepositoryCallback<Address> callback);

    /**
     * 1 = cash, 4 = voucher.
     */
    void placeOrder(int paymentMethod);
}
