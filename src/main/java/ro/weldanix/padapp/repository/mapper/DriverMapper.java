/*
 * Turns network driver payloads into Driver domain objects by copying each field in constructor
 * order. mobileOsType and carLicenseNumber are included even though RoomDriver has no column for
 * either. The list method reverses the caller's list before mapping, so its output order is the
 * reverse of the received order.
 */
package ro.weldanix.padapp.repository.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.networking.models.RetrofitDriver;

public final class DriverMapper {

    @NonNull
    public static Driver makeDriverFromRetrofitDriver(@NonNull RetrofitDriver retrofitDriver) {
        // A plain positional copy with no defaults or null checks. Null payload fields stay null
        // in the Driver, and adding a constructor parameter means keeping this argument order in
        // step.
        return new Driver(
                retrofitDriver.driverId,
                retrofitDriver.phoneNo,
                retrofitDriver.lastname,
                retrofitDriver.firstname,
                retrofitDriver.mobileOsType,
                retrofitDriver.callSign,
                retrofitDriver.pricePerKm,
                retrofitDriver.lastLatitude,
                retrofitDriver.lastLongitude,
                retrofitDriver.passwordWifi,
                retrofitDriver.taxiFirm,
                retrofitDriver.profilePictureUrl,
                retrofitDriver.rating,
                retrofitDriver.ratingPerc,
                retrofitDriver.reviews,
                retrofitDriver.carModel,
                retrofitDriver.currencyCode,
                retrofitDriver.currencyName,
                retrofitDriver.pricingMeasureUnit,
                retrofitDriver.isFavorite,
                retrofitDriver.isBlocked,
                retrofitDriver.carLicenseNumber
        );
    }

    /**
     * The reversal happens on the list passed in, so the caller's list is reordered as well: [A,
     * B, C] yields [A', ..., C'] reversed, that is [C', B', A'], and the input now reads [C, B,
     * A]. The list must be modifiable, or Collections.reverse throws
     * UnsupportedOperationException.
     */
    @NonNull
    public static List<Driver> makeDriversFromRetrofitDrivers(@NonNull List<RetrofitDriver> retrofitDrivers) {
        // reverse the list in place
        Collections.reverse(retrofitDrivers);
        final List<Driver> drivers = new ArrayList<>();
        for (RetrofitDriver retrofitDriver : retrofitDrivers) {
            drivers.add(makeDriverFromRetrofitDriver(retrofitDriver));
        }
        return drivers;
    }

}
