/*
 * Holds one order's pickup address, driver and state, and carries it between Android components as
 * a Parcel. The constructor maps the server's status label to a Status. The parcel constructor and
 * writeToParcel move every field in one fixed sequence. The status is stored by its enum name
 * rather than its label, and a presence byte lets a null options list survive the round trip.
 */
package ro.weldanix.padapp.repository.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * An order with its pickup address, passed between screens as a Parcelable under "key_order".
 * The status arrives as the server's label and is kept as a {@link Status}, so callers compare it
 * with ==; a label that names none of them (such as "In comanda", an order still looking for a
 * driver) gives null.
 */
public final class Order implements Parcelable {
    public enum Status {
        ORDER_STATUS_ACTIVE("Activa"),
        ORDER_STATUS_FINISHED("Finalizata"),
        ORDER_STATUS_CANCELED_BY_DRIVER("Anulata de sofer"),
        ORDER_STATUS_CANCELED_BY_CLIENT("Anulata de client");

        public final String value;

        Status(String value) {
            this.value = value;
        }

        /**
         * Linear scan with a case-insensitive match, so "finalizata" also gives
         * ORDER_STATUS_FINISHED; a null label matches nothing, because equalsIgnoreCase is false
         * for null, so it returns null.
         */
        public static Status fromValue(String value) {
            for (Status status : values()) {
                if (status.value.equalsIgnoreCase(value)) {
                    return status;
                }
            }
            return null;
        }
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR; createFromParcel
     * delegates to the parcel constructor below.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * The numeric fields are boxed, so an absent value stays null; writeValue and readValue keep
     * that null through a parcel, where writeInt would not.
     */
    public final Integer id;
    public final String streetName;
    public final Double latitude;
    public final Double longitude;
    public final String streetNo;
    public final String town;
    public final String blockNo;
    public final String blockStair;
    public final Integer cityId;
    public final String country;
    public final String neighbourhood;
    public final Integer isByDispecer;
    public final Driver driver;
    public final String details;
    public final String orderDate;
    public final Status status;
    public final Integer paymentMethod;
    /**
     * Option ids sent with a new order; not part of the constructor, so the order's maker sets it.
     */
    public List<Integer> options;

    public Order(final Integer id,
                 final String streetName,
                 final Double latitude,
                 final Double longitude,
                 final String streetNo,
                 final String town,
                 final String blockNo,
                 final String blockStair,
                 final Integer cityId,
                 final String country,
                 final String neighbourhood,
                 final Integer isByDispecer,
                 final Driver driver,
                 final String details,
                 final String orderDate,
                 final String status,
                 final Integer paymentMethod) {
        this.id = id;
        this.streetName = streetName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.streetNo = streetNo;
        this.town = town;
        this.blockNo = blockNo;
        this.blockStair = blockStair;
        this.cityId = cityId;
        this.country = country;
        this.neighbourhood = neighbourhood;
        this.isByDispecer = isByDispecer;
        this.driver = driver;
        this.details = details;
        this.orderDate = orderDate;
        // The label is converted here; an unknown label gives null instead of throwing.
        this.status = Status.fromValue(status);
        this.paymentMethod = paymentMethod;
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    protected Order(Parcel in) {
        // This app class loader resolves the boxed numbers and the options list's elements.
        ClassLoader loader = Order.class.getClassLoader();
        id = (Integer) in.readValue(loader);
        streetName = in.readString();
        latitude = (Double) in.readValue(loader);
        longitude = (Double) in.readValue(loader);
        streetNo = in.readString();
        town = in.readString();
        blockNo = in.readString();
        blockStair = in.readString();
        cityId = (Integer) in.readValue(loader);
        country = in.readString();
        neighbourhood = in.readString();
        isByDispecer = (Integer) in.readValue(loader);
        // Uses Driver's own loader and pairs with writeParcelable in writeToParcel, so a null
        // driver comes back null.
        driver = in.readParcelable(Driver.class.getClassLoader());
        details = in.readString();
        orderDate = in.readString();
        String statusName = in.readString();
        // The parcel holds the enum name, such as "ORDER_STATUS_ACTIVE", not the server label, so
        // valueOf restores it; a null name stays null.
        status = statusName == null ? null : Status.valueOf(statusName);
        paymentMethod = (Integer) in.readValue(loader);
        // Presence byte from writeToParcel: 0 leaves options null, and anything else means a list
        // follows, which readList fills into the new list.
        if (in.readByte() != 0) {
            options = new ArrayList<>();
            in.readList(options, loader);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(streetName);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(streetNo);
        dest.writeString(town);
        dest.writeString(blockNo);
        dest.writeString(blockStair);
        dest.writeValue(cityId);
        dest.writeString(country);
        dest.writeString(neighbourhood);
        dest.writeValue(isByDispecer);
        dest.writeParcelable(driver, flags);
        dest.writeString(details);
        dest.writeString(orderDate);
        // name() is written rather than the label so the reader can use valueOf.
        dest.writeString(status == null ? null : status.name());
        dest.writeValue(paymentMethod);
        // Marks whether a list follows, so the reader knows whether to create one to read into.
        dest.writeByte((byte) (options == null ? 0 : 1));
        if (options != null) {
            dest.writeList(options);
        }
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so 0.
        return 0;
    }
}
