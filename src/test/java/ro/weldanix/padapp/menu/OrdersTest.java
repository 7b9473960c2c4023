/*
 * Robolectric tests of the orders screen. One test checks that paging stops at the last page the
 * server announced. The other checks that tapping an order opens its driver's details. Orders are
 * placed at the backend before the activity is built, so the first load already sees them.
 */
package ro.weldanix.padapp.menu;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.usecase.menu.drivers.details.view.DriverDetailsFragment;
import ro.weldanix.padapp.usecase.menu.orders.OrdersActivity;

import static org.junit.Assert.assertEquals;
import static ro.weldanix.padapp.menu.MenuTestSupport.rows;
import static ro.weldanix.padapp.menu.MenuTestSupport.click;
import static ro.weldanix.padapp.menu.MenuTestSupport.until;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();
    @Rule
    public final TestBackend.MainThreadReplies replies = new TestBackend.MainThreadReplies();

    @Before
    public void signIn() throws Exception {
        TestBackend.signIn();
    }

    @Test
    public void ordersLoadPageByPageUpToTheLast() throws Exception {
        // Three orders with pages of 2 give page 1 with two orders and page 2 with one, and page 2
        // is the last.
        for (int i = 0; i < 3; i++) TestBackend.placeOrder();
        TestBackend.server().pageSize = 2;

        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_elements);
        // Page 1 shows two orders; binding the last one asks for page 2, the last.
        until(() -> rows(list) == 3);

        // The server now has more pages, but the list stops at the last page it announced.
        for (int i = 0; i < 4; i++) TestBackend.placeOrder();
        // Bringing the last row into view binds it again, which could ask for another page. settle
        // leaves time for any such reply before the count is checked.
        list.scrollToPosition(2);
        MenuTestSupport.settle();
        assertEquals(3, rows(list));
    }

    @Test
    public void anOrderOpensItsDriversDetails() throws Exception {
        // The returned driver is the one the order is assigned to; its name is checked on the
        // details screen.
        Driver driver = TestBackend.placeOrderWithDriver();
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_elements);
        until(() -> rows(list) == 1);

        click(MenuTestSupport.row(list, 0));
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DriverDetailsFragment);
        // The details screen shows first name and last name joined by one space.
        assertEquals(driver.firstname + " " + driver.lastname, ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
    }
}
