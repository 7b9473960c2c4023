package placeorderpresenter;

import placeorderscreen.PlaceOrderView;
import presenter.BasePresenter;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Address;

/**
 * Minimal: the place-order issue completes the address request and the order.
 */
public class PlaceOrderPresenterImpl extends BasePresenter implements PlaceOrderPresenter {

    public PlaceOrderPresenterImpl(PlaceOrderView view) {
        super(view);
    }

    @Override
    public void requestAddress(RepositoryCallback<Address> callback) {
    }

    @Override
    public void setPaymentMethod(int paymentMethod) {
    }
}
