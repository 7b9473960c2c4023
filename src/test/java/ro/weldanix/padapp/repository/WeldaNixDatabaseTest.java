package ro.weldanix.padapp.repository;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import app.helpers.AppPreferences;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.WeldaNixApp;
import ro.weldanix.padapp.repository.localdb.WeldaNixDatabase;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.models.User;
import ro.weldanix.padapp.repository.order.OrderRepository;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;
import ro.weldanix.padapp.repository.user.UserRepository;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WeldaNixDatabaseTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();

    @Test
    public void usersAndOrdersRoundTrip() throws Exception {
        UserRepository users = UserRepositoryImpl.getInstance();
        users.add(new User(7, "a@example.com", "Ana", "Pop", "", "+40", "RO", "0700000007", null, null, 1,
                "token-7", "", 0, 0, null, 0, 0));
        Captor<User> user = new Captor<>();
        Captor.eventually(() -> WeldaNixDatabase.get().usersDao().get(7) != null);
        users.get(7, user);
        assertEquals("Ana", user.await().data.firstname);
        assertEquals("token-7", user.data.apiToken);

        OrderRepository orders = OrderRepositoryImpl.getInstance();
        orders.add(new Order(31, "Strada Lungă", 44.1, 26.1, "3", "Brașov", null, null, 2, "România", null, 0,
                null, "la poartă", "2024-05-01 10:00:00", null, 1));
        Captor.eventually(() -> WeldaNixDatabase.get().ordersDao().get(31) != null);
        Captor<Order> order = new Captor<>();
        orders.get(31, order);
        assertEquals("la poartă", order.await().data.details);
        assertEquals(Double.valueOf(44.1), order.data.latitude);
    }

    @Test
    public void upgradeMovesTheSessionOutOfTheOldUsersTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.closeDatabase();
        File file = app.getDatabasePath("WeldaNix_PadApp.db3");
        app.deleteDatabase(file.getName());
        SQLiteDatabase legacy = SQLiteDatabase.openOrCreateDatabase(file, null);
        legacy.execSQL("CREATE TABLE users (user_id INTEGER, session_key TEXT)");
        legacy.execSQL("INSERT INTO users VALUES (42, 'legacy-token')");
        legacy.setVersion(1);
        legacy.close();

        WeldaNixDatabase.initialize(app);
        Captor.offMain(() -> WeldaNixDatabase.get().usersDao().getAll());

        assertEquals("legacy-token", WeldaNixApp.getToken());
        assertEquals("legacy-token", AppPreferences.getApiToken());
        assertEquals(Integer.valueOf(42), AppPreferences.getUserId());
        try (Cursor tables = WeldaNixDatabase.get().getOpenHelper().getReadableDatabase()
                .query("SELECT name FROM sqlite_master WHERE name = 'users'")) {
            assertFalse(tables.moveToFirst());
        }
    }
}
