/*
 * Loads the user's addresses and the corporate addresses from the server and hands mapped Address
 * lists to a RepositoryCallback. Each request is queued with Retrofit's enqueue. Each anonymous
 * callback first calls super.onResponse so that non-2xx replies get the shared error handling,
 * then either maps the body or reports a generic failure. Adding, updating, deleting, deleteAll
 * and lookup by key throw RuntimeException on every call, so only the read methods are usable. The
 * single instance is created on the first getInstance call and reused after that.
 */
package ro.weldanix.padapp.repository.address;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import app.helpers.AppPreferences;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.RepositoryRetrofitCallback;
import ro.weldanix.padapp.repository.mapper.AddressMapper;
import ro.weldanix.padapp.repository.models.Address;
import ro.weldanix.padapp.repository.networking.ApiNew;
import ro.weldanix.padapp.repository.networking.ResponseUtils;
import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;
import ro.weldanix.padapp.repository.networking.response.GetAddressesResponse;
import ro.weldanix.padapp.repository.networking.response.GetCorporateAddressResponse;

/**
 * Singleton implementation for address repository that loads addresses
 * from the server.
 */
public final class AddressRepositoryImpl implements AddressRepository {

    /**
     * API client taken once in the constructor and shared by every request of the singleton.
     */
    private final ApiNew apiNew;

    private AddressRepositoryImpl() {
        this.apiNew = WeldaNixApiImpl.getApiNew();
    }

    private static AddressRepository instance = null;

    /**
     * The first call builds the instance and later calls return that same object.
     */
    public static AddressRepository getInstance() {
        if (instance == null) {
            instance = new AddressRepositoryImpl();
        }
        return instance;
    }

    /**
     * We do not actually delete the addresses from server.
     */
    @Override
    public void deleteAll() {
        // Throws on every call; this class keeps no local copy that could be cleared.
        throw new RuntimeException("Stub! this method has no effect on this repository!");
    }

    @Override
    public void getAll(RepositoryCallback<List<Address>> callback) {
        // Passes a null argument to the two-argument overload. That argument
        // is not sent to the server in either overload.
        getAll(null, callback);
    }

    @Override
    public void getCorporateAddress(RepositoryCallback<List<Address>> callback) {
        // This request carries the stored API token. The addresses request in getAll sends no
        // token.
        apiNew.getCorporateAddressResponse(AppPreferences.getApiToken()).enqueue(
                new RepositoryRetrofitCallback<GetCorporateAddressResponse>(callback) {
                    @Override
                    public void onResponse(@NonNull Call<GetCorporateAddressResponse> call,
                               @NonNull Response<GetCorporateAddressResponse> httpResponse) {
                        // The base call reports unsuccessful HTTP responses; the else branch
                        // below reports only a 2xx reply whose status is not a success.
                        super.onResponse(call, httpResponse);

                        // On status success the body's address list is mapped and delivered. A
                        // non-2xx reply matches neither branch here because the base call has
                        // already reported it.
                        if (ResponseUtils.isStatusSuccess(httpResponse)) {
                            callback.onReceived(AddressMapper
                                    .makeAddressesFromRetrofitAddresses(httpResponse.body().addresses));
                        } else if (httpResponse.isSuccessful()) {
                            callback.onFailed("", "Something went wrong with corporate addresses");
                        }
                    }
                }
        );
    }

    @Override
    public void add(Address address) {
        throw new RuntimeException("Stub! this method has no effect on this repository!");
    }

    @Override
    public void delete(Integer key) {
        throw new RuntimeException("Stub! this method has no effect on this repository!");
    }

    /**
     * Lookup by key is not supported: it throws before the callback can be used.
     */
    @Override
    public void get(Integer key, RepositoryCallback<Address> callback) {
        throw new RuntimeException("Stub! this method has no effect on this repository!");
    }

    @Override
    public void getAll(Integer argument, RepositoryCallback<List<Address>> callback) {
        apiNew.getAddresses().enqueue(new RepositoryRetrofitCallback<GetAddressesResponse>(callback) {
            @Override
            public void onResponse(@NonNull Call<GetAddressesResponse> call,
                                   @NonNull Response<GetAddressesResponse >httpResponse) {
                super.onResponse(call, httpResponse);

                // A non-2xx reply is reported by the base call; a 2xx reply with a failed status or
                // no body is reported here.
                if (ResponseUtils.isStatusSuccess(httpResponse) && httpResponse.body() != null) {
                    // Merges both groups into one list, history first: for example 2 history and 3
                    // favorite addresses give 5 entries, with history at indices 0 and 1.
                    // Duplicates are kept.
                    List<Address> addressList = new ArrayList<>();
                    addressList.addAll(AddressMapper.makeAddressesFromRetrofitAddresses(httpResponse
                            .body().data.historyAddresses));
                    addressList.addAll(AddressMapper.makeAddressesFromRetrofitAddresses(httpResponse.body().data.favoriteAddresses));

                    callback.onReceived(addressList);
                } else if (httpResponse.isSuccessful()) {
                    callback.onFailed("", "Something went wrong with addresses");
                }
            }
        });
    }

    @Override
    public void update(Address address) {
        throw new RuntimeException("Stub! this method has no effect on this repository!");
    }
}
