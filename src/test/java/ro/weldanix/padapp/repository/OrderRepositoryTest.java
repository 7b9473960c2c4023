package ro.weldanix.padapp.repository;

import android.app.Application;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.attrs.OrderResponseCodes;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.localdb.WeldaNixDatabase;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.models.User;
import ro.weldanix.padapp.repository.order.OrderOffer;
import ro.weldanix.padapp.repository.order.OrderRepository;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class OrderRepositoryTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();

    private OrderRepository orders;

    @Before
    public void signIn() throws Exception {
        orders = OrderRepositoryImpl.getInstance();
        Captor<User> login = new Captor<>();
        UserRepositoryImpl.getInstance().login(BackendServer.DESK_EMAIL, BackendServer.DESK_PASSWORD, login);
        login.await();
    }

    private static Order pickup(Double latitude) {
        return new Order(null, "Bulevardul Unirii", latitude, 26.1025, "15", "București", "A", null, 1,
                "România", "Unirii", 0, null, "", null, null, 1);
    }

    @Test
    public void refusedOrderReportsTheReplysMessages() throws Exception {
        Captor<String> placed = new Captor<>();
        orders.placeOrder(pickup(null), placed);

        placed.await();
        assertEquals("error.pickup_required", placed.error);
        assertEquals("Adresa de preluare lipsește.", placed.message);
    }

    @Test
    public void acceptedOfferIsKeptAndTheOrderBecomesActive() throws Exception {
        orders.placeOrder(pickup(44.4268), new Captor<>());
        Captor.eventually(() -> orders.getActiveOrder() != null);
        Captor<List<OrderOffer>> offers = new Captor<>();
        orders.hasDriverForOrder(null, offers);
        OrderOffer offer = offers.await().data.get(0);

        Captor<Boolean> accepted = new Captor<>();
        orders.acceptOffer(offer.driver.driverId, accepted);
        assertEquals(true, accepted.await().data);
        Captor.eventually(() -> orders.getAcceptedOrderOffer() != null);
        assertSame(offer, orders.getAcceptedOrderOffer());

        Captor<List<Order>> history = new Captor<>();
        orders.getAll(null, history);
        assertSame(Order.Status.ORDER_STATUS_ACTIVE, history.await().data.get(0).status);

        Captor<Boolean> canceled = new Captor<>();
        orders.cancelOffer(orders.getActiveOrder().id, offer.driver.driverId, OrderResponseCodes.ORDER_RESPONSE_CANCEL_ORDER, canceled);
        canceled.await();
        assertEquals(BackendServer.CANCELED_BY_CLIENT, TestBackend.server().orderStatus(orders.getActiveOrder().id));
    }

    @Test
    public void historyKeepsTheBlockAndItsStair() throws Exception {
        Order order = new Order(null, "Bulevardul Unirii", 44.4268, 26.1025, "15", "București", "A", "2", 1,
                "România", "Unirii", 0, null, "", null, null, 1);
        orders.placeOrder(order, new Captor<>());
        Captor.eventually(() -> orders.getActiveOrder() != null);

        Captor<List<Order>> history = new Captor<>();
        orders.getAll(null, history);
        Order shown = history.await().data.get(0);
        assertEquals("A", shown.blockNo);
        assertEquals("2", shown.blockStair);
    }

    @Test
    public void aReplacedOrderIsSentAgainWithItsOptions() throws Exception {
        Order order = pickup(44.4268);
        order.options = Arrays.asList(1, 3);
        orders.placeOrder(order, new Captor<>());
        Captor.eventually(() -> orders.getActiveOrder() != null);
        int first = orders.getActiveOrder().id;

        Captor<String> replaced = new Captor<>();
        orders.replaceLastOrder(replaced);
        replaced.await();
        int second = orders.getActiveOrder().id;
        assertEquals("[1,3]", TestBackend.server().orderOptions(second));
        assertEquals(false, first == second);
    }

    @Test
    public void deleteAllEmptiesTheOrdersTable() throws Exception {
        orders.add(pickup(44.4268));
        Captor.eventually(() -> WeldaNixDatabase.get().ordersDao().getAll().size() == 1);

        orders.deleteAll();

        Captor.eventually(() -> WeldaNixDatabase.get().ordersDao().getAll().isEmpty());
    }
}
