/*
 * Robolectric tests of the order form on the main screen, run with a Romanian landscape tablet
 * configuration. Setup signs in, builds MainActivity and runs the main looper; the After method
 * destroys it. Tests toggle OrderOptionView options and press a pay button. They then check the
 * order the repository and backend hold, whether PollingActivity was started, and the error text
 * shown when the session breaks. pollingStarted drains the started-activity queue, and until is
 * the polling helper from PollingTest.
 */
package ro.weldanix.padapp.polling;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.helpers.AppPreferences;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import ro.weldanix.padapp.usecase.main.MainActivity;
import ro.weldanix.padapp.usecase.polling.PollingActivity;
import ro.weldanix.padapp.widgets.OrderOptionView;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ro.weldanix.padapp.polling.PollingTest.until;

/**
 * The place-order form on the main screen, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ro-w1024dp-h640dp-land")
public class PlaceOrderTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();

    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        TestBackend.signIn();
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        // Runs the work queued during setup before any test touches the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeMain() {
        // Stops the active-orders polling of the main screen.
        screen.pause().stop().destroy();
    }

    private OrderOptionView option(int id) {
        return main.findViewById(id);
    }

    private boolean pollingStarted() {
        // Each call empties the queue of started activities as it reads them. It returns true at
        // the first PollingActivity intent and false once none remain.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; )
            if (next.getComponent() != null && PollingActivity.class.getName().equals(next.getComponent().getClassName()))
                return true;
        return false;
    }

    @Test
    public void voucherOrderWithOptionsOpensThePollingScreen() throws Exception {
        option(R.id.opt_ac).performClick();
        option(R.id.opt_vignette).performClick();
        // A click toggles an option; an option never clicked stays unchecked.
        assertTrue(option(R.id.opt_ac).isChecked());
        assertFalse(option(R.id.opt_luggage).isChecked());

        main.findViewById(R.id.btn_pay_voucher).performClick();

        until(this::pollingStarted);
        // The active order in the repository must match the backend's last created order, which is
        // still searching for a driver.
        Order order = OrderRepositoryImpl.getInstance().getActiveOrder();
        assertEquals(TestBackend.server().lastOrderId(), order.id.intValue());
        assertEquals(BackendServer.SEARCHING, TestBackend.server().orderStatus(order.id));
        assertEquals(Integer.valueOf(4), order.paymentMethod);
        assertEquals("Bulevardul Unirii", order.streetName);
        // After the order goes out, the form's options are cleared.
        assertFalse(option(R.id.opt_ac).isChecked());
        // The order's lifetime for the polling comes from the stand-in's settings (default 60).
        assertEquals(Integer.valueOf(10), UserRepositoryImpl.getInstance().getClientAppSettings().maxLifetimeOrder);
    }

    @Test
    public void optionsShowTheirUnselectedColourBeforeAnyClick() {
        TextView label = option(R.id.opt_luggage).findViewById(R.id.label);
        // Before any click, the label uses the option_unselected colour resource.
        assertEquals(ContextCompat.getColor(main, R.color.option_unselected), label.getCurrentTextColor());
    }

    @Test
    public void refusedOrderShowsTheBackendsMessage() throws Exception {
        main.findViewById(R.id.btn_pay_cash).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The company's address has arrived (its result waits on the main thread); the session
        // then expires before the order goes out.
        long end = System.currentTimeMillis() + 10_000;
        // The looper stays idle until the address reply posts its result. The token is broken only
        // then, so the address request succeeds and the order request fails. The wait gives up
        // after 10 s.
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        AppPreferences.setApiToken("expired");

        until(() -> shows(main.getWindow().getDecorView(), "Sesiunea a expirat. Autentifică-te din nou."));
        // A last order id of -1 means the backend created no order. No polling screen starts and
        // no active order is kept.
        assertEquals(-1, TestBackend.server().lastOrderId());
        assertFalse(pollingStarted());
        assertNull(OrderRepositoryImpl.getInstance().getActiveOrder());
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
