/*
 * Room entity for the "users_new" table, keyed by user_id, holding a user's profile, counters,
 * token and device data. Most fields are final and set once by the full constructor, which Room
 * uses to load rows. The mutable fields id, mobileOsType, hasPin and sessionKey can change after
 * construction. id, hasPin and sessionKey are not parameters of that constructor, so Room assigns
 * them directly on load, and UserMapper leaves them at their defaults. A separate no-argument
 * constructor, hidden from Room by @Ignore, builds a placeholder user.
 */
package ro.weldanix.padapp.repository.localdb.room_models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "users_new")
public final class RoomUser {

    /**
     * id is an ordinary column, not the key. The full constructor never sets it, so an object
     * built by UserMapper carries 0 here.
     */
    @ColumnInfo(name = "id")
    public long id;
    @ColumnInfo(name = "blocked_drivers_num")
    public final Integer blockedDriversNumber;
    @ColumnInfo(name = "favorite_drivers_num")
    public final Integer favoriteDriversNumber;
    @ColumnInfo(name = "user_id")
    @PrimaryKey
    public final Integer userId;
    @ColumnInfo(name = "corporate_voucher_code")
    public final String corporateVoucherCode;
    /**
     * The field name and column name differ (idDts versus in_dts). Raw SQL queries must use
     * in_dts.
     */
    @ColumnInfo(name = "in_dts")
    public final String idDts;
    @ColumnInfo(name = "firstname")
    public final String firstname;
    /**
     * The field phoneCountryPrefix is stored in the column phone_area_code, so queries must use
     * that column name.
     */
    @ColumnInfo(name = "phone_area_code")
    public final String phoneCountryPrefix;
    @ColumnInfo(name = "email")
    public final String email;
    @ColumnInfo(name = "country_iso_code")
    public final String countryIsoCode;
    @ColumnInfo(name = "status")
    public final Integer status;
    @ColumnInfo(name = "profile_picture_url")
    public final String profilePictureUrl;
    @ColumnInfo(name = "api_token")
    public final String apiToken;
    @ColumnInfo(name = "points_no")
    public final Integer pointsNumber;
    @ColumnInfo(name = "rides_no")
    public final Integer ridesNumber;
    @ColumnInfo(name = "phone_no")
    public final String phoneNumber;
    /**
     * Although this is passed to the constructor, UserMapper.makeRoomUserFromUser always passes 1,
     * whatever the source User holds.
     */
    @ColumnInfo(name = "mobile_os_type")
    public int mobileOsType;
    @ColumnInfo(name = "device_reg_id")
    public final String deviceRegId;
    /**
     * No constructor sets this, so it is 0 on freshly built objects until Room loads a stored
     * value or a caller assigns one.
     */
    @ColumnInfo(name = "has_pin")
    public int hasPin;
    @ColumnInfo(name = "lastname")
    public final String lastname;
    /**
     * No constructor sets this, so it stays null unless Room reads a stored value or a caller
     * assigns it.
     */
    @ColumnInfo(name = "session_key")
    public String sessionKey;

    @Ignore
    public RoomUser() {
        userId = -1;
        id = -1;
        this.favoriteDriversNumber = null;
        this.blockedDriversNumber = null;
        this.corporateVoucherCode = null;
        this.idDts = null;
        this.firstname = null;
        this.phoneCountryPrefix = null;
        this.email = null;
        this.countryIsoCode = null;
        this.status = null;
        this.profilePictureUrl = null;
        this.apiToken = null;
        this.pointsNumber = null;
        this.ridesNumber = null;
        this.phoneNumber = null;
        this.deviceRegId = null;
        this.lastname = null;
    }

    /**
     * Room builds rows through this constructor, matching parameter names to field names. It then
     * writes id, hasPin and sessionKey into the public fields directly, since they are not
     * parameters here.
     */
    public RoomUser(Integer userId, String email, String firstname, String lastname, int mobileOsType,
                    String phoneCountryPrefix,
                    String countryIsoCode, String phoneNumber, String profilePictureUrl, String deviceRegId,
                    Integer status, String apiToken, String corporateVoucherCode, Integer ridesNumber,
                    Integer pointsNumber, String idDts, Integer favoriteDriversNumber, Integer blockedDriversNumber) {
        this.userId = userId;
        this.email = email;
        this.firstname = firstname;
        this.lastname = lastname;
        this.mobileOsType = mobileOsType;
        this.phoneCountryPrefix = phoneCountryPrefix;
        this.countryIsoCode = countryIsoCode;
        this.phoneNumber = phoneNumber;
        this.profilePictureUrl = profilePictureUrl;
        this.deviceRegId = deviceRegId;
        this.status = status;
        this.apiToken = apiToken;
        this.corporateVoucherCode = corporateVoucherCode;
        this.ridesNumber = ridesNumber;
        this.pointsNumber = pointsNumber;
        this.idDts = idDts;
        this.favoriteDriversNumber = favoriteDriversNumber;
        this.blockedDriversNumber = blockedDriversNumber;
    }

}
