package ro.weldanix.padapp.repository;

import android.app.Application;
import android.os.Parcel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.driver.DriverRepository;
import ro.weldanix.padapp.repository.driver.DriverRepositoryImpl;
import ro.weldanix.padapp.repository.models.Driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static stubserver.BackendServer.DESK_EMAIL;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DriverRepositoryTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();

    @Test
    public void favoritesAreTheFavoriteDriversOfTheHistoryOnly() throws Exception {
        TestBackend.signIn();
        int ridden = TestBackend.placeOrderWithDriver().driverId;
        int favorite = ridden == 1 ? 2 : 1;
        DriverRepository drivers = DriverRepositoryImpl.getInstance();
        drivers.addDriverToFavorite(favorite);
        Captor.eventually(() -> TestBackend.server().favorites(DESK_EMAIL).contains(favorite));

        List<Driver> favorites = TestBackend.<List<Driver>>await(cb -> drivers.getFavoriteDrivers(1, cb));
        assertEquals(1, favorites.size());
        assertEquals(Integer.valueOf(favorite), favorites.get(0).driverId);
    }

    @Test
    public void aDriverWithNoKnownPositionCrossesAParcel() {
        Driver driver = new Driver(4, "0722444444", "Stan", "Elena", "android", "404", "2.50", null, null, null,
                "WeldaNix Taxi", null, 4.5f, 90.0, 2, "Renault Megane", "RON", "lei", "km", true, false, null);
        Parcel parcel = Parcel.obtain();
        driver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        Driver copy = Driver.CREATOR.createFromParcel(parcel);
        assertNull(copy.lastLatitude);
        assertNull(copy.lastLongitude);
        assertEquals("Elena", copy.firstname);
        assertEquals(Boolean.TRUE, copy.isFavorite);
        parcel.recycle();
    }
}
