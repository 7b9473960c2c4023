/*
 * Shows the active orders in a RecyclerView. The fragment owns the orders list and two maps:
 * driver responses keyed by driver id and messages keyed by order id. It shares them by reference
 * with ActiveOrdersAdapter and calls notifyDataSetChanged after each change so the rows re-read
 * them. The presenter feeds setOrders, addDriverResponse and showOrderMessages. The adapter's
 * cancel button calls back into showCancelConfirmation, whose confirm action goes on to the
 * listener given to setListener.
 */
package ro.weldanix.padapp.usecase.polling.active_order.view;

import mainscreen.MainView;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.PhoneDialer;
import app.helpers.SoundPlayer;

import app.order.AcceptedOfferProvider;
import app.order.ActiveOrdersPresenter;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callbacks.ViewLifecycleCallbacks;

import activeorders.ActiveOrdersView;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.networking.response.HasDriverForOrderResponse;
import ro.weldanix.padapp.repository.order.OrderMessage;
import ro.weldanix.padapp.usecase.main.MainActivity;

import fragments.BaseFragment;

import app.dialog.ConfirmDialog;

public final class ActiveOrderFragment extends BaseFragment<AcceptedOfferProvider> implements ActiveOrdersView, ViewLifecycleCallbacks {

    /**
     * Changed in place and never reassigned, because the adapter holds this same list instance; a
     * new list would not reach the adapter.
     */
    private final List<Order> orders = new ArrayList<>();
    /**
     * Keyed by response.driver.driverId, which the adapter looks up with order.driver.driverId.
     */
    private final Map<Integer, HasDriverForOrderResponse.Data> driverResponses = new HashMap<>();
    /**
     * Keyed by order id; the adapter looks messages up with order.id.
     */
    private final Map<Integer, OrderMessage> orderMessages = new HashMap<>();
    private final ActiveOrdersAdapter adapter = new ActiveOrdersAdapter(this, orders, driverResponses, orderMessages);
    /**
     * Must be set through setListener before the user confirms a cancellation, since
     * notifyCancelOrder calls it directly.
     */
    private ViewLifecycleCallbacks listener = null;

    @BindView(R.id.rv_orders)
    protected RecyclerView rvOrders;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_orders;
    }

    @Override
    protected AcceptedOfferProvider createPresenter() {
        return new ActiveOrdersPresenter(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrders.setAdapter(adapter);
    }

    @Override
    public void setOrders(List<Order> orders) {
        // An empty list clears the rows and also tells the host activity, which must implement
        // MainView or the cast throws ClassCastException.
        if (orders.size() == 0) {
            this.orders.clear();
            adapter.notifyDataSetChanged();
            ((MainView) getBaseActivity()).onNoActiveOrders();
        } else {
            // Clears, then copies, so the caller's list is not kept. Entries in driverResponses
            // and orderMessages for orders that are no longer listed stay in the maps.
            this.orders.clear();
            this.orders.addAll(orders);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addDriverResponse(HasDriverForOrderResponse.Data response) {
        // A later response for the same driver replaces the earlier one.
        driverResponses.put(response.driver.driverId, response);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setListener(ViewLifecycleCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Runs as the confirm dialog's primary action.
     */
    private void notifyCancelOrder(Integer orderId, Integer driverId) {
        this.listener.showCancelConfirmation(orderId, driverId);
    }

    @Override
    public void openOrderDetails(Order order) {
        ((MainActivity) getBaseActivity()).showFindDriverDialog(order);
    }

    @Override
    public void openOrderTracking(Order order) {
        ((MainActivity) getBaseActivity()).showCancelOrderDialog(order);
    }

    @Override
    public void showMessage(String message) {
        getBaseActivity().displayMessage(message);
    }

    @Override
    public void showCancelConfirmation(final Integer orderId, final Integer driverId) {
        // Dismisses any open dialog first so only one confirmation shows. The secondary button
        // only dismisses; the primary one passes orderId and driverId to the listener.
        closeDialog(this);
        (dialog = new ConfirmDialog()
                .setTitle(getString(R.string.cancel_order_title))
                .setMessage(getString(R.string.cancel_order_message))
                .setSecondaryText(getString(R.string.cancel_order_negative))
                .setSecondaryAction(() -> closeDialog(ActiveOrderFragment.this))
                .setPrimaryText(getString(R.string.cancel_order_positive))
                .setPrimaryAction(() -> notifyCancelOrder(orderId, driverId)))
                .attachFragment(getContext());
    }

    private static void closeDialog(ActiveOrderFragment fragment) {
        fragment.dismissDialog();
    }

    @Override
    public void dismissOrderMessage(Integer orderId) {
        // Only drops the stored message with no notify; the adapter's click handler hides the
        // row's message views itself.
        orderMessages.remove(orderId);
    }

    @Override
    public void showOrderMessages(List<OrderMessage> messages) {
        // A later message for the same order overwrites an earlier one. Every kept message plays a
        // sound, so a batch of three kept messages plays three sounds: type 2 uses
        // order_message_alert, type 1 uses order_message_info.
        for (OrderMessage message : messages) {
            Integer type = message.type;
            // only message types 1 and 2 are shown, each with its own sound
            if (type != null && (type.intValue() == 1 || message.type.intValue() == 2)) {
                orderMessages.put(message.orderId, message);
                SoundPlayer.playSound(getContext(), message.type.intValue() == 2 ? R.raw.order_message_alert : R.raw.order_message_info);
            }
        }
        // One notify after the loop, even when no message was kept.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dials only for the call permission's result, using the phone number of the presenter's
        // accepted offer; PhoneDialer itself dials only when that permission is granted.
        if (permissions.length > 0 && "android.permission.CALL_PHONE".equals(permissions[0]))
            PhoneDialer.dialPhone(getActivity(), getPresenter().getAcceptedOrderOffer().driver.phoneNo);
    }
}
