package ro.weldanix.padapp.repository;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.helpers.AppPreferences;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.localdb.WeldaNixDatabase;
import ro.weldanix.padapp.repository.models.User;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepository;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UserRepositoryTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();

    @Test
    public void wrongPasswordReportsTheServersErrorKey() throws Exception {
        Captor<User> login = new Captor<>();
        UserRepositoryImpl.getInstance().login(BackendServer.DESK_EMAIL, "wrong", login);

        login.await();
        assertNull(login.data);
        assertEquals("messages.error_key_invalid_login", login.error);
        assertEquals("Email sau parolă greșită.", login.message);
    }

    @Test
    public void registrationSendsEachFieldUnderItsOwnKey() throws Exception {
        UserRepository users = UserRepositoryImpl.getInstance();
        Captor<Boolean> register = new Captor<>();
        users.register("Dana", "", "+40", "0733555666", "dana@example.com", "parola1", null, null, register);
        assertEquals(false, register.await().data);

        Captor<User> login = new Captor<>();
        users.login("0733555666", "parola1", login);
        User user = login.await().data;
        assertEquals("Dana", user.firstname);
        assertEquals("dana@example.com", user.email);
        assertEquals("+40", user.phoneCountryPrefix);
    }

    @Test
    public void invalidSessionWipesTheLocalOne() throws Exception {
        Captor<User> login = new Captor<>();
        UserRepositoryImpl.getInstance().login(BackendServer.DESK_EMAIL, BackendServer.DESK_PASSWORD, login);
        Integer userId = login.await().data.userId;
        Captor.eventually(() -> WeldaNixDatabase.get().usersDao().get(userId) != null);
        AppPreferences.setApiToken("expired");

        Captor<java.util.List<ro.weldanix.padapp.repository.models.Order>> orders = new Captor<>();
        OrderRepositoryImpl.getInstance().getAll(null, orders);

        assertEquals("messages.error.key_invalid_session", orders.await().error);
        assertEquals("", AppPreferences.getApiToken());
        assertEquals(Integer.valueOf(-1), AppPreferences.getUserId());
        Captor.eventually(() -> WeldaNixDatabase.get().usersDao().getAll().isEmpty());
    }

    @Test
    public void logoutDropsTheSession() throws Exception {
        UserRepository users = UserRepositoryImpl.getInstance();
        Captor<User> login = new Captor<>();
        users.login(BackendServer.DESK_EMAIL, BackendServer.DESK_PASSWORD, login);
        login.await();

        users.logout();

        assertEquals("", AppPreferences.getApiToken());
    }
}
