/*
 * Converts network address payloads into Address domain objects. A non-null locality selects the
 * short Address constructor; otherwise the detailed constructor with id, coordinates, favourite
 * flag and usage count is used. The list method applies the same conversion to each element in
 * order.
 */
package ro.weldanix.padapp.repository.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ro.weldanix.padapp.repository.models.Address;
import ro.weldanix.padapp.repository.networking.models.RetrofitAddress;

public final class AddressMapper {

    @NonNull
    public static Address makeAddressFromRetrofitAddress(@NonNull RetrofitAddress retrofitAddress) {
        // When a locality is present, only street, houseNumber, label, locality and postalCode are
        // read. Id, coordinates, favourite flag and nickname are ignored even if the payload
        // contains them.
        if (retrofitAddress.locality != null) {
            return new Address(retrofitAddress.street, retrofitAddress.houseNumber
                    , retrofitAddress.label, retrofitAddress.locality,
                    retrofitAddress.postalCode);
        } else {
            // With no locality, the detailed fields are used. The street number falls back from
            // streetNo to streetNumber to "": for example, streetNo null and streetNumber "12"
            // gives "12", and both null gives "", never null.
            return new Address(
                    retrofitAddress.addressId,
                    retrofitAddress.streetName,
                    retrofitAddress.streetNo != null ? retrofitAddress.streetNo
                            : retrofitAddress.streetNumber != null ? retrofitAddress.streetNumber : "",
                    retrofitAddress.blockNumber,
                    retrofitAddress.latitude,
                    retrofitAddress.longitude,
                    retrofitAddress.city,
                    retrofitAddress.county,
                    retrofitAddress.country,
                    retrofitAddress.isFavorite,
                    retrofitAddress.countTimesUsed,
                    retrofitAddress.nickname
            );
        }
    }

    @NonNull
    public static List<Address> makeAddressesFromRetrofitAddresses(
            @NonNull List<RetrofitAddress> retrofitAddresses) {
        // The result is a new list in input order, and an empty input gives an empty list. A null
        // element throws NullPointerException when its fields are read.
        final List<Address> addresses = new ArrayList<>();
        for (RetrofitAddress retrofitAddress : retrofitAddresses) {
            addresses.add(makeAddressFromRetrofitAddress(retrofitAddress));
        }
        return addresses;
    }

}
