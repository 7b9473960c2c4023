/*
 * Fills order rows for BaseAdapter from the order_item layout, turning the order's status into
 * localized text and its driver into a full name.
 */
package ordersview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import base.BaseAdapter;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.models.Order;

/**
 * One row per order: the pickup address, the date, the status and the driver, if any.
 */
public abstract class OrdersAdapter extends BaseAdapter<Order> {
    /**
     * Needed because statusText yields string resource ids that only a Context can turn into text.
     */
    private final Context context;

    public OrdersAdapter(Context context, List<Order> items) {
        super(items);
        this.context = context;
    }

    @Override
    protected int getRowLayoutId() {
        return R.layout.order_item;
    }

    /**
     * The address reads street, number, then town: street Main, number 5, town Town gives "Main 5,
     * Town", and a null field prints as "null". A null status shows the searching text; a missing
     * driver sets the driver line to an empty string.
     */
    @Override
    protected void bindRow(View row, Order item) {
        ((TextView) row.findViewById(R.id.tv_address)).setText(String.format("%s %s, %s", item.streetName, item.streetNo, item.town));
        ((TextView) row.findViewById(R.id.tv_date)).setText(item.orderDate);
        ((TextView) row.findViewById(R.id.tv_status)).setText(item.status == null
                ? context.getString(R.string.order_status_searching) : context.getString(statusText(item.status)));
        ((TextView) row.findViewById(R.id.tv_driver)).setText(item.driver == null
                ? "" : String.format("%s %s", item.driver.firstname, item.driver.lastname));
    }

    /**
     * Maps the three named statuses to their strings; any other value falls to the client-canceled
     * text.
     */
    private static int statusText(Order.Status status) {
        switch (status) {
            case ORDER_STATUS_ACTIVE:
                return R.string.order_status_active;
            case ORDER_STATUS_FINISHED:
                return R.string.order_status_finished;
            case ORDER_STATUS_CANCELED_BY_DRIVER:
                return R.string.order_status_canceled_by_driver;
            default:
                return R.string.order_status_canceled_by_client;
        }
    }
}
