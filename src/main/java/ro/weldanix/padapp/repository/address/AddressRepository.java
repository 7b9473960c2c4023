package ro.weldanix.padapp.repository.address;

import java.util.List;

import ro.weldanix.padapp.repository.Repository;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Address;

/**
 * Addresses are keyed by integer id. Only reads from the server are supported here.
 */
public interface AddressRepository extends Repository<Address, Integer> {

    /**
     * Retrieves corporate addresses from server.
     *
     * @param callback async callback to use onReceived or onFailed function.
     */
    void getCorporateAddress(RepositoryCallback<List<Address>> callback);
}
