/*
 * Holds a driver's profile, pricing and rating details as an immutable value that Android can pass
 * between components as a Parcelable. The public constructor stores all twenty-two fields as
 * given, and the Parcel constructor, reached through CREATOR, rebuilds an instance from bytes
 * written by writeToParcel. The two methods must follow the same field order. Nullable numbers are
 * preceded by a presence byte, and each of the two Boolean flags is packed into a single
 * three-state byte.
 */
package ro.weldanix.padapp.repository.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class Driver implements Parcelable {
    public static final String PARCELABLE_KEY = "driver";

    /**
     * Android uses createFromParcel to rebuild a Driver written by writeToParcel; newArray returns
     * an array of the given size with every element null.
     */
    public static final Parcelable.Creator<Driver> CREATOR = new Creator<Driver>() {
        @Override
        public Driver createFromParcel(Parcel source) {
            return new Driver(source);
        }

        @Override
        public Driver[] newArray(int size) {
            return new Driver[size];
        }
    };

    public final Integer driverId;
    public final String phoneNo;
    public final String lastname;
    public final String firstname;
    public final String mobileOsType;
    public final String callSign;
    /**
     * Kept as a String, not a number, so it is parcelled with writeString and any arithmetic on it
     * needs parsing by the caller.
     */
    public final String pricePerKm;
    public final Double lastLatitude;
    public final Double lastLongitude;
    public final String passwordWifi;
    public final String taxiFirm;
    public final String profilePictureUrl;
    /**
     * rating is a Float and travels with writeFloat and readFloat, while ratingPerc is a Double;
     * changing the type used for either in only one of the two methods misaligns every later read.
     */
    public final Float rating;
    public final Double ratingPerc;
    public final Integer reviews;
    public final String carModel;
    public final String currencyCode;
    public final String currencyName;
    public final String pricingMeasureUnit;
    public final Boolean isFavorite;
    public final Boolean isBlocked;
    public final String driverLicenseNumber;

    /**
     * Assigns each argument to the field of the same name with no checks, so any of them may be
     * null.
     */
    public Driver(final Integer driverId,
                  final String phoneNo,
                  final String lastname,
                  final String firstname,
                  final String mobileOsType,
                  final String callSign,
                  final String pricePerKm,
                  final Double lastLatitude,
                  final Double lastLongitude,
                  final String passwordWifi,
                  final String taxiFirm,
                  final String profilePictureUrl,
                  final Float rating,
                  final Double ratingPerc,
                  final Integer reviews,
                  final String carModel,
                  final String currencyCode,
                  final String currencyName,
                  final String pricingMeasureUnit,
                  final Boolean isFavorite,
                  final Boolean isBlocked,
                  final String driverLicenseNumber) {
        this.driverId = driverId;
        this.phoneNo = phoneNo;
        this.lastname = lastname;
        this.firstname = firstname;
        this.mobileOsType = mobileOsType;
        this.callSign = callSign;
        this.pricePerKm = pricePerKm;
        this.lastLatitude = lastLatitude;
        this.lastLongitude = lastLongitude;
        this.passwordWifi = passwordWifi;
        this.taxiFirm = taxiFirm;
        this.profilePictureUrl = profilePictureUrl;
        this.rating = rating;
        this.ratingPerc = ratingPerc;
        this.reviews = reviews;
        this.carModel = carModel;
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
        this.pricingMeasureUnit = pricingMeasureUnit;
        this.isFavorite = isFavorite;
        this.isBlocked = isBlocked;
        this.driverLicenseNumber = driverLicenseNumber;
    }

    /**
     * Mirrors writeToParcel step by step; reading one field with the wrong width, such as readInt
     * for rating instead of readFloat, shifts every value that follows.
     */
    protected Driver(Parcel in) {
        if (in.readByte() == 0) {
            driverId = null;
        } else {
            driverId = in.readInt();
        }
        phoneNo = in.readString();
        lastname = in.readString();
        firstname = in.readString();
        mobileOsType = in.readString();
        callSign = in.readString();
        pricePerKm = in.readString();
        if (in.readByte() == 0) {
            lastLatitude = null;
        } else {
            lastLatitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            lastLongitude = null;
        } else {
            lastLongitude = in.readDouble();
        }
        passwordWifi = in.readString();
        taxiFirm = in.readString();
        profilePictureUrl = in.readString();
        if (in.readByte() == 0) {
            rating = null;
        } else {
            rating = in.readFloat();
        }
        if (in.readByte() == 0) {
            ratingPerc = null;
        } else {
            ratingPerc = in.readDouble();
        }
        if (in.readByte() == 0) {
            reviews = null;
        } else {
            reviews = in.readInt();
        }
        carModel = in.readString();
        currencyCode = in.readString();
        currencyName = in.readString();
        pricingMeasureUnit = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte tmpIsFavorite = in.readByte();
        // Only byte 1 gives true; any other nonzero byte, not just 2, gives false, while 0 gives
        // null.
        isFavorite = tmpIsFavorite == 0 ? null : tmpIsFavorite == 1;
        byte tmpIsBlocked = in.readByte();
        isBlocked = tmpIsBlocked == 0 ? null : tmpIsBlocked == 1;
        driverLicenseNumber = in.readString();
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them. Nullable numbers get
     * a presence byte, 0 for null or 1 followed by the value, because writeInt, writeDouble and
     * writeFloat take primitives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (driverId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(driverId);
        }
        dest.writeString(phoneNo);
        dest.writeString(lastname);
        dest.writeString(firstname);
        dest.writeString(mobileOsType);
        dest.writeString(callSign);
        dest.writeString(pricePerKm);
        if (lastLatitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lastLatitude);
        }
        if (lastLongitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lastLongitude);
        }
        dest.writeString(passwordWifi);
        dest.writeString(taxiFirm);
        dest.writeString(profilePictureUrl);
        if (rating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rating);
        }
        if (ratingPerc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(ratingPerc);
        }
        if (reviews == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(reviews);
        }
        dest.writeString(carModel);
        dest.writeString(currencyCode);
        dest.writeString(currencyName);
        dest.writeString(pricingMeasureUnit);
        // For isFavorite false the byte is 2, which the reader turns back into false since it is
        // neither 0 nor 1; true gives 1 and null gives 0.
        dest.writeByte((byte) (isFavorite == null ? 0 : isFavorite ? 1 : 2));
        dest.writeByte((byte) (isBlocked == null ? 0 : isBlocked ? 1 : 2));
        // driverLicenseNumber is the last item, so a field added after it must also be read after
        // it in the Parcel constructor.
        dest.writeString(driverLicenseNumber);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
