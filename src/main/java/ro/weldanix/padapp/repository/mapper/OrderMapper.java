/*
 * Converts orders between three shapes: network orders, Room rows and the Order domain object. It
 * also maps chat messages from the driver-info response. Network orders carry their address in a
 * nested RetrofitAddress and may include a driver, while Room rows are flat and have no driver,
 * status or payment method. Those three values are dropped when writing a row and replaced by
 * fixed values when reading one back. The network list method sorts the caller's list by id,
 * newest first, before mapping.
 */
package ro.weldanix.padapp.repository.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ro.weldanix.padapp.repository.localdb.room_models.RoomOrder;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.networking.models.RetrofitAddress;
import ro.weldanix.padapp.repository.networking.models.RetrofitDriver;
import ro.weldanix.padapp.repository.networking.models.RetrofitOrder;
import ro.weldanix.padapp.repository.networking.response.DriverInfoForOrderResponse;
import ro.weldanix.padapp.repository.order.OrderMessage;

public final class OrderMapper {

    @NonNull
    public static Order makeOrderFromRetrofitOrder(@NonNull RetrofitOrder retrofitOrder) {
        // The driver is optional and becomes null in the Order when absent. Otherwise it is mapped
        // by DriverMapper.
        final RetrofitDriver driver = retrofitOrder.driver;
        final Driver mappedDriver = driver == null ? null : DriverMapper.makeDriverFromRetrofitDriver(driver);
        // The address is dereferenced without a null check, so an order payload without an address
        // throws NullPointerException.
        final RetrofitAddress address = retrofitOrder.address;
        // entranceNumber fills the block-stair slot and city fills the town slot. The details slot
        // receives null because the network order supplies none.
        return new Order(
                retrofitOrder.id,
                address.streetName,
                address.latitude,
                address.longitude,
                address.streetNumber,
                address.city,
                address.blockNumber,
                address.entranceNumber,
                retrofitOrder.cityId,
                address.country,
                address.neighbourhood,
                retrofitOrder.isByDispecer,
                mappedDriver,
                null,
                retrofitOrder.orderDate,
                retrofitOrder.status,
                retrofitOrder.paymentMethod
        );
    }

    @NonNull
    public static Order makeOrderFromRoomOrder(@NonNull RoomOrder roomOrder) {
        // A stored row has no driver, so that slot gets null. The last two arguments, which
        // makeOrderFromRetrofitOrder fills from status and paymentMethod, become null and 1 for
        // every order read from the database.
        return new Order(
                roomOrder.id,
                roomOrder.streetName,
                roomOrder.latitude,
                roomOrder.longitude,
                roomOrder.streetNo,
                roomOrder.town,
                roomOrder.blockNo,
                roomOrder.blockStair,
                roomOrder.cityId,
                roomOrder.country,
                roomOrder.neighbourhood,
                roomOrder.isByDispecer,
                null,
                roomOrder.details,
                roomOrder.orderDate,
                null,
                1
        );
    }

    @NonNull
    public static OrderMessage makeOrderMessageFromRetrofitOrderMessage(
            @NonNull DriverInfoForOrderResponse.RetrofitOrderMessage retrofitOrderMessage) {
        // A one-to-one copy of id, send time, type, order id, sender name and body, with no
        // defaults.
        return new OrderMessage(
                retrofitOrderMessage.id,
                retrofitOrderMessage.sendDts,
                retrofitOrderMessage.type,
                retrofitOrderMessage.orderId,
                retrofitOrderMessage.name,
                retrofitOrderMessage.messageBody
        );
    }

    @NonNull
    public static List<OrderMessage> makeOrderMessagesFromRetrofitOrderMessages(
            @NonNull List<DriverInfoForOrderResponse.RetrofitOrderMessage> retrofitOrderMessages) {
        // Input order is kept, and an empty input gives an empty list.
        final List<OrderMessage> orderMessages = new ArrayList<>();
        for (DriverInfoForOrderResponse.RetrofitOrderMessage retrofitOrderMessage : retrofitOrderMessages) {
            orderMessages.add(makeOrderMessageFromRetrofitOrderMessage(retrofitOrderMessage));
        }
        return orderMessages;
    }

    @NonNull
    public static List<Order> makeOrdersFromRetrofitOrders(@NonNull List<RetrofitOrder> retrofitOrders) {
        // Sorts the caller's list in place by id, descending: ids [3, 7, 5] become [7, 5, 3], and
        // the output follows that order. The list must be modifiable, and a null id throws
        // NullPointerException in compareTo.
        Collections.sort(retrofitOrders, (order1, order2) -> order2.id.compareTo(order1.id));
        final List<Order> orders = new ArrayList<>();
        for (RetrofitOrder retrofitOrder : retrofitOrders) {
            orders.add(makeOrderFromRetrofitOrder(retrofitOrder));
        }
        return orders;
    }

    @NonNull
    public static List<Order> makeOrdersFromRoomOrders(@NonNull List<RoomOrder> roomOrders) {
        // Database order is kept as returned, with no sorting here.
        final List<Order> orders = new ArrayList<>();
        for (RoomOrder roomOrder : roomOrders) {
            orders.add(makeOrderFromRoomOrder(roomOrder));
        }
        return orders;
    }

    @NonNull
    public static RoomOrder makeRoomOrderFromOrder(@NonNull Order order) {
        // The inverse of makeOrderFromRoomOrder except that driver, status and payment method are
        // not stored. An Order written and read back therefore returns with a null driver, null
        // status and payment value 1.
        return new RoomOrder(
                order.id,
                order.streetName,
                order.latitude,
                order.longitude,
                order.streetNo,
                order.town,
                order.blockNo,
                order.blockStair,
                order.cityId,
                order.country,
                order.neighbourhood,
                order.isByDispecer,
                order.details
                ,
                order.orderDate
        );
    }

}
