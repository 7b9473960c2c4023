package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Carries only the order id. The field is package-private.
 */
public final class HasDriverForOrderRequest {
    @c_2("order_id")
    final Integer orderId;

    public HasDriverForOrderRequest(Integer orderId) {
        this.orderId = orderId;
    }
}
