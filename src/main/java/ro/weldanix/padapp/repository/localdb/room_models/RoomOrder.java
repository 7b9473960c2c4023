/*
 * Room entity for the "orders" table. It stores a flat pickup address (street, number, block,
 * stair, town, city id, country, neighbourhood, coordinates) together with a flag, details text
 * and an order date. Every field is final and set through the one constructor. OrderMapper builds
 * these rows from Order objects and turns them back into Order objects. An Order's driver, status
 * and payment method have no column here.
 */
package ro.weldanix.padapp.repository.localdb.room_models;

import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "orders")
public final class RoomOrder {

    /**
     * The key is a nullable Integer with no auto-generation, so the id copied from the Order is
     * what identifies the row.
     */
    @ColumnInfo(name = "order_id")
    @PrimaryKey
    @Nullable
    public final Integer id;
    @ColumnInfo(name = "streetname")
    public final String streetName;
    @ColumnInfo(name = "latitude")
    @Nullable
    public final Double latitude;
    @ColumnInfo(name = "longitude")
    @Nullable
    public final Double longitude;
    @ColumnInfo(name = "streetno")
    public final String streetNo;
    @ColumnInfo(name = "town")
    public final String town;
    @ColumnInfo(name = "blockno")
    public final String blockNo;
    @ColumnInfo(name = "blockstair")
    public final String blockStair;
    @ColumnInfo(name = "cityid")
    @Nullable
    public final Integer cityId;
    @ColumnInfo(name = "country")
    public final String country;
    @ColumnInfo(name = "neighbourhood")
    public final String neighbourhood;
    /**
     * The flag is stored as a nullable Integer, not a Boolean. OrderMapper passes it through
     * unchanged in both directions.
     */
    @ColumnInfo(name = "is_by_dispecer")
    @Nullable
    public final Integer isByDispecer;
    @ColumnInfo(name = "details")
    public final String details;
    /**
     * The order date is stored as text. Sorting on this column orders it alphabetically, not
     * chronologically.
     */
    @ColumnInfo(name = "order_date")
    public final String orderDate;

    /**
     * OrderMapper.makeRoomOrderFromOrder fills these parameters positionally in this same order.
     * Inserting or reordering a String parameter here would silently shift values between columns,
     * for example street number into town.
     */
    public RoomOrder(@Nullable Integer id, String streetName, @Nullable Double latitude, @Nullable Double longitude,
                     String streetNo, String town, String blockNo, String blockStair, @Nullable Integer cityId,
                     String country, String neighbourhood,
                     @Nullable Integer isByDispecer, String details, String orderDate) {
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
        this.details = details;
        this.orderDate = orderDate;
    }

}
