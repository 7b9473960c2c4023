/*
 * Converts users between the domain User, the network RetrofitUser and the Room RoomUser. Reading
 * from the network normalises names and chooses between two phone fields. Writing to Room fixes
 * mobileOsType to 1. Two User constructor slots receive fixed empty strings when read from the
 * network, and one when read from Room.
 */
package ro.weldanix.padapp.repository.mapper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ro.weldanix.padapp.repository.localdb.room_models.RoomUser;
import ro.weldanix.padapp.repository.models.User;
import ro.weldanix.padapp.repository.networking.models.RetrofitUser;

public final class UserMapper {

    @NonNull
    public static RetrofitUser makeRetrofitUserFromUser(@NonNull User user) {
        // The user's phone number is supplied in two argument positions, the second and fourth,
        // and the password is sent last. User objects built by this class's read methods have an
        // empty string in their fifth slot.
        return new RetrofitUser(
                user.userId,
                user.phoneNumber,
                user.email,
                user.phoneNumber,
                user.firstname,
                user.lastname,
                user.phoneCountryPrefix,
                user.password);
    }

    @NonNull
    public static RoomUser makeRoomUserFromUser(@NonNull User user) {
        // mobileOsType is always written as 1. RoomUser's id, hasPin and sessionKey are not set
        // here, so they stay 0, 0 and null on the inserted row.
        return new RoomUser(
                user.userId,
                user.email,
                user.firstname,
                user.lastname,
                1,
                user.phoneCountryPrefix,
                user.countryIsoCode,
                user.phoneNumber,
                user.profilePictureUrl,
                user.deviceRegId,
                user.status,
                user.apiToken,
                user.corporateVoucherCode,
                user.ridesNumber,
                user.pointsNumber,
                user.idDts,
                user.favoriteDriversNumber,
                user.blockedDriversNumber);
    }

    /**
     * Names arriving as null or as the text "null" in any letter case, such as "NULL", become "",
     * while any other value is kept as it is. The phone number prefers phoneNumber and falls back
     * to phoneNo, and it stays null if both are missing.
     */
    @NonNull
    public static User makeUserFromRetrofitUser(@NonNull RetrofitUser retrofitUser) {
        // The network sessionKey fills the twelfth argument, the slot that makeUserFromRoomUser
        // fills from the stored apiToken. The fifth and thirteenth slots get "".
        return new User(
                retrofitUser.userId,
                retrofitUser.email,
                retrofitUser.firstname == null || retrofitUser.firstname.equalsIgnoreCase("null") ? "" : retrofitUser.firstname,
                retrofitUser.lastname == null || retrofitUser.lastname.equalsIgnoreCase("null") ? "" : retrofitUser.lastname,
                "",
                retrofitUser.phoneAreaCode,
                retrofitUser.countryCode,
                retrofitUser.phoneNumber != null ? retrofitUser.phoneNumber : retrofitUser.phoneNo,
                retrofitUser.profilePictureUrl,
                retrofitUser.deviceRegId,
                retrofitUser.status,
                retrofitUser.sessionKey,
                "",
                retrofitUser.ridesNumber,
                retrofitUser.pointsNumber,
                retrofitUser.idDts,
                retrofitUser.favoriteDriversNumber,
                retrofitUser.blockedDriversNumber
        );
    }

    @NonNull
    public static User makeUserFromRoomUser(@NonNull RoomUser roomUser) {
        // Stored values are copied as they are, with no "null"-text cleaning of names. The
        // RoomUser's own sessionKey field is never read; the twelfth slot comes from apiToken.
        return new User(
                roomUser.userId,
                roomUser.email,
                roomUser.firstname,
                roomUser.lastname,
                "",
                roomUser.phoneCountryPrefix,
                roomUser.countryIsoCode,
                roomUser.phoneNumber,
                roomUser.profilePictureUrl,
                roomUser.deviceRegId,
                roomUser.status,
                roomUser.apiToken,
                roomUser.corporateVoucherCode,
                roomUser.ridesNumber,
                roomUser.pointsNumber,
                roomUser.idDts,
                roomUser.favoriteDriversNumber,
                roomUser.blockedDriversNumber
        );
    }

    @NonNull
    public static List<User> makeUsersFromRoomUsers(@NonNull List<RoomUser> roomUsers) {
        // The result is a new list in input order, and an empty input gives an empty list.
        final List<User> users = new ArrayList<>();
        for (RoomUser roomUser : roomUsers) {
            users.add(makeUserFromRoomUser(roomUser));
        }
        return users;
    }

}
