package placeorderpresenter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import placeorderscreen.PlaceOrderView;
import presenter.BasePresenter;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.address.AddressRepository;
import ro.weldanix.padapp.repository.address.AddressRepositoryImpl;
import ro.weldanix.padapp.repository.models.Address;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.order.OrderRepository;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepository;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;

/**
 * Places the order from the company's address: placeOrder reads the options and the
 * address from the view at once (the view clears its options right after) and places the order;
 * once it is placed, the client app settings the polling runs by are loaded again.
 */
public class PlaceOrderPresenterImpl extends BasePresenter implements PlaceOrderPresenter {
    /**
     * Option ids of the backend's order preferences.
     */
    private static final int OPTION_AC = 1;
    private static final int OPTION_LUGGAGE = 2;
    private static final int OPTION_VIGNETTE = 3;

    private final AddressRepository addressRepository;
    private final OrderRepository orderRepository;
    private final UserRepository userRepository;
    /**
     * Results reach the view on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PlaceOrderPresenterImpl(PlaceOrderView view) {
        super(view);
        addressRepository = AddressRepositoryImpl.getInstance();
        orderRepository = OrderRepositoryImpl.getInstance();
        userRepository = UserRepositoryImpl.getInstance();
    }

    @Override
    public void requestAddress(RepositoryCallback<Address> callback) {
        // A pad orders from its company's address, the first the backend lists.
        addressRepository.getCorporateAddress(new RepositoryCallback<List<Address>>() {
            @Override
            public void onReceived(List<Address> addresses) {
                // At least one address is needed: get(0) runs inside the posted task, so an empty
                // list throws on the main thread.
                mainHandler.post(() -> callback.onReceived(addresses.get(0)));
            }

            @Override
            public void onFailed(String error, String message) {
                mainHandler.post(() -> callback.onFailed(error, message));
            }
        });
    }

    @Override
    public void placeOrder(int paymentMethod) {
        // The same view is called from the callbacks after the network round trips, whether or not
        // it is still started; active is not checked.
        PlaceOrderView view = (PlaceOrderView) getView();
        // Positional constructor: paymentMethod is the last argument, and the null or 0 slots are
        // fields this screen gives no input for.
        Order order = new Order(null, view.getStreetName(), view.getLatitude(), view.getLongitude(), view.getStreetNo(),
                view.getTown(), view.getBlock(), view.getStair(), null, view.getCountry(), null, 0, null,
                view.getDetails(), null, null, paymentMethod);
        // Always a list, empty when nothing is picked; ids are added in the order AC, luggage,
        // vignette.
        order.options = new ArrayList<>();
        if (view.isAcSelected()) order.options.add(OPTION_AC);
        if (view.isLuggageSelected()) order.options.add(OPTION_LUGGAGE);
        if (view.isVignetteSelected()) order.options.add(OPTION_VIGNETTE);
        orderRepository.placeOrder(order, new RepositoryCallback<String>() {
            @Override
            public void onReceived(String message) {
                // Polling reads the order's lifetime and poll timings from these settings; without
                // them it runs by the defaults.
                userRepository.getClientAppSettings(new RepositoryCallback<Boolean>() {
                    @Override
                    public void onReceived(Boolean loaded) {
                        // loaded is ignored; the view gets the message from placing the order.
                        mainHandler.post(() -> view.onPollingRequested(message));
                    }

                    @Override
                    public void onFailed(String error, String errorMessage) {
                        // A settings failure still starts polling, with the placement message
                        // rather than this error.
                        mainHandler.post(() -> view.onPollingRequested(message));
                    }
                });
            }

            @Override
            public void onFailed(String error, String message) {
                // Only a placement failure reaches onErrorMessage; the settings step never does.
                mainHandler.post(() -> view.onErrorMessage(message));
            }
        });
    }
}
