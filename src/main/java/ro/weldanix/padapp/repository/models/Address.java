/*
 * Holds one postal address with optional coordinates, usage count and nickname, and lets Android
 * pass it between components as a Parcelable. Four public constructors each fill a different
 * subset of fields and leave the rest null, so a caller can only rely on the fields its chosen
 * constructor assigns. writeToParcel writes an instance out, and the protected Parcel constructor,
 * reached through CREATOR, reads it back. Both walk the same fixed field sequence: each nullable
 * number is preceded by a presence byte, and strings are written directly.
 */
package ro.weldanix.padapp.repository.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class Address implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an Address from bytes produced by writeToParcel;
     * newArray returns an array of the requested size with every element null.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @NonNull
    public final Long address_id;
    public final Integer remote_id;
    public final String street_name;
    public final String street_no;
    public final String block;
    public final String stair;
    public final String details;
    public final Integer user_id;
    public final Double longitude;
    public final Double latitude;
    public final String country_code;
    public final String country;
    public final String county;
    public final String town;
    public final String neighbourhood;
    public final String zip_code;
    public final Integer is_favorite;
    public final String message;
    /**
     * nickname is the only non-final field, so it can be reassigned after construction, and
     * writeToParcel sends whatever value it holds at that moment.
     */
    public String nickname;
    /**
     * Only the twelve-argument constructor and the Parcel constructor can set this; the other
     * constructors leave it null.
     */
    public final Integer countTimesUsed;

    /**
     * Builds an address from street, number, details, town and zip code alone; address_id,
     * coordinates, nickname and every other field start as null.
     */
    public Address(
            final String street_name,
            final String street_no,
            final String details,
            final String town,
            final String zip_code) {
        this.address_id = null;
        this.street_name = street_name;
        this.street_no = street_no;
        this.block = null;
        this.stair = null;
        this.details = details;
        this.user_id = null;
        this.remote_id = null;
        this.longitude = null;
        this.latitude = null;
        this.country_code = null;
        this.country = null;
        this.county = null;
        this.town = town;
        this.neighbourhood = null;
        this.zip_code = zip_code;
        this.is_favorite = null;
        this.message = null;
        this.nickname = null;
        this.countTimesUsed = null;
    }

    /**
     * Takes latitude before longitude and stores nickname exactly as passed, with no fallback to
     * the street name; stair, details, zip_code, user_id, remote_id, country_code, neighbourhood
     * and message are left null.
     */
    public Address(final Long address_id,
                   final String street_name,
                   final String street_no,
                   final String block,
                   final Double latitude,
                   final Double longitude,
                   final String town,
                   final String county,
                   final String country,
                   final Integer isFavorite,
                   final Integer countTimesUsed,
                   final String nickname) {
        this.address_id = address_id;
        this.street_name = street_name;
        this.street_no = street_no;
        this.block = block;
        this.town = town;
        this.county = county;
        this.country = country;
        this.stair = null;
        this.latitude = latitude;
        this.longitude = longitude;
        this.message = null;
        this.details = null;
        this.user_id = null;
        this.country_code = null;
        this.remote_id = null;
        this.zip_code = null;
        this.is_favorite = isFavorite;
        this.neighbourhood = null;
        this.countTimesUsed = countTimesUsed;
        this.nickname = nickname;
    }

    /**
     * Builds an address from country, city, street and number plus coordinates; the city argument
     * is stored in town, and address_id, nickname and all other fields are null.
     */
    public Address(final String country, final String city, final String street, final String street_no,
                   final Double latitude, final Double longitude) {
        this.address_id = null;
        this.country_code = null;
        this.country = country;
        this.county = null;
        this.town = city;
        this.zip_code = null;
        this.remote_id = null;
        this.user_id = null;
        this.latitude = latitude;
        this.longitude = longitude;
        this.details = null;
        this.street_name = street;
        this.street_no = street_no;
        this.block = null;
        this.stair = null;
        this.is_favorite = null;
        this.message = null;
        this.nickname = null;
        this.neighbourhood = null;
        this.countTimesUsed = null;
    }

    /**
     * Fills every field except countTimesUsed, which stays null. Unlike the twelve- and
     * six-argument constructors, longitude comes before latitude here, so passing them in the
     * other order silently swaps the coordinates. nickname must not be null, because isEmpty is
     * called on it and a null value throws NullPointerException.
     */
    public Address(final Long address_id,
                   final String street_name,
                   final String street_no,
                   final String block,
                   final String stair,
                   final String details,
                   final Integer user_id,
                   final Integer remote_id,
                   final Double longitude,
                   final Double latitude,
                   final String country,
                   final String county,
                   final String town,
                   final String zip_code,
                   final Integer is_favorite,
                   final String message,
                   final String nickname,
                   final String country_code,
                   final String neighbourhood) {
        this.address_id = address_id;
        this.street_name = street_name;
        this.street_no = street_no;
        this.block = block;
        this.stair = stair;
        this.details = details;
        this.user_id = user_id;
        this.remote_id = remote_id;
        this.longitude = longitude;
        this.latitude = latitude;
        this.country_code = country_code;
        this.country = country;
        this.county = county;
        this.town = town;
        this.neighbourhood = neighbourhood;
        this.zip_code = zip_code;
        this.is_favorite = is_favorite;
        this.message = message;
        // An empty nickname falls back to the street name
        this.nickname = !nickname.isEmpty() ? nickname : street_name;
        this.countTimesUsed = null;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, which is not the declaration
     * order; for example, country_code comes after nickname. For a nullable number, a 0 byte means
     * null, and any other byte means the value follows. So an address with user_id 7 and remote_id
     * null is read as byte 1, int 7, then byte 0 with no int.
     */
    protected Address(Parcel in) {
        if (in.readByte() == 0) {
            address_id = null;
        } else {
            address_id = in.readLong();
        }
        street_name = in.readString();
        street_no = in.readString();
        block = in.readString();
        stair = in.readString();
        details = in.readString();
        if (in.readByte() == 0) {
            user_id = null;
        } else {
            user_id = in.readInt();
        }
        if (in.readByte() == 0) {
            remote_id = null;
        } else {
            remote_id = in.readInt();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        country = in.readString();
        county = in.readString();
        town = in.readString();
        zip_code = in.readString();
        if (in.readByte() == 0) {
            is_favorite = null;
        } else {
            is_favorite = in.readInt();
        }
        message = in.readString();
        nickname = in.readString();
        country_code = in.readString();
        neighbourhood = in.readString();
        // countTimesUsed is read last, so a new field has to be placed at the same position in
        // both this constructor and writeToParcel, or every later read is misaligned.
        if (in.readByte() == 0) {
            countTimesUsed = null;
        } else {
            countTimesUsed = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Long, Integer or Double is written as byte 0 for null, or as byte 1
        // followed by the value, because the primitive writers cannot take null; strings go
        // through writeString, which accepts null directly.
        if (address_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(address_id);
        }
        dest.writeString(street_name);
        dest.writeString(street_no);
        dest.writeString(block);
        dest.writeString(stair);
        dest.writeString(details);
        if (user_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(user_id);
        }
        if (remote_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(remote_id);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        dest.writeString(country);
        dest.writeString(county);
        dest.writeString(town);
        dest.writeString(zip_code);
        if (is_favorite == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(is_favorite);
        }
        // The order here must match the Parcel constructor field for field, e.g. message,
        // nickname, country_code, neighbourhood, then countTimesUsed last.
        dest.writeString(message);
        dest.writeString(nickname);
        dest.writeString(country_code);
        dest.writeString(neighbourhood);
        if (countTimesUsed == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(countTimesUsed);
        }
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, so no special content flags
     * apply.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
