package ro.weldanix.padapp.start;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import app.helpers.AppPreferences;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.usecase.auth.AuthContainerActivity;
import ro.weldanix.padapp.usecase.auth.login.view.LoginFragment;
import ro.weldanix.padapp.usecase.main.MainActivity;
import ro.weldanix.padapp.usecase.main.place_order.view.PlaceOrderFragment;
import ro.weldanix.padapp.usecase.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();

    @Test
    public void withoutSessionTheStartReachesLogin() throws Exception {
        Intent next = StartLauncher.nextScreen(Robolectric.setupActivity(SplashActivity.class), 10_000);
        assertNotNull(next);
        assertEquals(AuthContainerActivity.class.getName(), next.getComponent().getClassName());

        AuthContainerActivity auth = Robolectric.buildActivity(AuthContainerActivity.class, next).setup().get();
        assertTrue(auth.getSupportFragmentManager().findFragmentById(R.id.activity_container) instanceof LoginFragment);
    }

    @Test
    public void withSessionTheStartReachesMain() throws Exception {
        TestBackend.signIn();

        Intent next = StartLauncher.nextScreen(Robolectric.setupActivity(SplashActivity.class), 10_000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppPreferences.getUserId().intValue(), next.getIntExtra("driver_id", -1));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof PlaceOrderFragment);
        // Stops the active-orders polling the main screen starts.
        main.pause().stop().destroy();
    }
}
