/*
 * Copies an Address into a flat body for saving a favourite address, renaming the address's block
 * and stair fields to block_no and block_stair. A null address throws NullPointerException at the
 * first field read.
 */
package ro.weldanix.padapp.repository.networking.request;

import ro.weldanix.padapp.repository.models.Address;

import com.google.gson.annotations.SerializedName;

public final class AddFavoriteAddressRequest {
    @SerializedName("address_id")
    public final Long addressId;

    @SerializedName("nickname")
    public final String nickname;

    @SerializedName("street_name")
    public final String streetName;

    @SerializedName("street_no")
    public final String streetNo;

    public final String town;

    public final String country;

    public final String county;

    @SerializedName("block_no")
    public final String blockNo;

    @SerializedName("block_stair")
    public final String blockStair;

    public final double longitude;

    public final double latitude;


    public AddFavoriteAddressRequest(Address address) {
        this.addressId = address.address_id;

        this.nickname = address.nickname;

        this.streetName = address.street_name;

        this.streetNo = address.street_no;

        this.town = address.town;

        this.country = address.country;

        this.county = address.county;

        this.blockNo = address.block;

        this.blockStair = address.stair;

        this.longitude = address.longitude;

        this.latitude = address.latitude;
    }
}
