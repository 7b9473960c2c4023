/*
 * Saves and reads user records in the SQLite table users_new through Room. The constructor builds
 * four reusable statements tied to one database: an insert-or-replace adapter, an update adapter
 * keyed on user_id, a delete by user_id, and a delete of every row. add, update, delete and
 * deleteAll each run one of these inside a transaction of their own. get and getAll run SELECT
 * queries and turn each row's 21 columns back into a RoomUser. The field-to-column order has to
 * match across the insert binder, the update binder and the two read paths.
 */
package ro.weldanix.padapp.repository.localdb.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ro.weldanix.padapp.repository.localdb.room_models.RoomUser;

@SuppressWarnings("unchecked")
public final class UsersDao_Impl implements UsersDao {
  /**
   * The one database that every statement, transaction and query in this class runs against. The
   * adapters and shared statements below are bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder, and is reused by every call to add.
   */
  private final EntityInsertionAdapter<RoomUser> __insertionAdapterOfRoomUser;

  /**
   * Holds the UPDATE statement keyed on user_id and its binder, and is reused by every call to
   * update.
   */
  private final EntityDeletionOrUpdateAdapter<RoomUser> __updateAdapterOfRoomUser;

  /**
   * Reusable compiled DELETE for one user_id. Every acquire in delete must be paired with a
   * release, or the cached statement is never handed back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable compiled DELETE with no WHERE clause, used only by deleteAll and released after each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires up the statement holders; no SQL runs against the table here. Each holder supplies
   * its SQL through createQuery.
   */
  public UsersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomUser = new EntityInsertionAdapter<RoomUser>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes add an upsert: when the new row collides on a unique or primary key,
        // SQLite deletes the old row and inserts this one. The 21 column names fix the 1-based
        // bind indexes used in bind below, so adding a column means changing both the list and the
        // binder.
        return "INSERT OR REPLACE INTO `users_new` (`id`,`user_id`,`firstname`,`lastname`,`email`,`session_key`,`device_reg_id`,`mobile_os_type`,`phone_no`,`phone_area_code`,`status`,`has_pin`,`rides_no`,`points_no`,`country_iso_code`,`profile_picture_url`,`api_token`,`corporate_voucher_code`,`in_dts`,`favorite_drivers_num`,`blocked_drivers_num`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final RoomUser value) {
        // id goes into the statement exactly as the object holds it, so the stored row keeps the
        // caller's id value.
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.firstname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.firstname);
        }
        if (value.lastname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lastname);
        }
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        if (value.sessionKey == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sessionKey);
        }
        if (value.deviceRegId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.deviceRegId);
        }
        // mobileOsType is a primitive, so the column always gets a number and never NULL.
        stmt.bindLong(8, value.mobileOsType);
        if (value.phoneNumber == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.phoneNumber);
        }
        // The field name and column name differ here: phoneCountryPrefix is stored in
        // phone_area_code at index 10.
        if (value.phoneCountryPrefix == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.phoneCountryPrefix);
        }
        if (value.status == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.status);
        }
        // hasPin is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(12, value.hasPin);
        if (value.ridesNumber == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.ridesNumber);
        }
        if (value.pointsNumber == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.pointsNumber);
        }
        if (value.countryIsoCode == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.countryIsoCode);
        }
        if (value.profilePictureUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.profilePictureUrl);
        }
        if (value.apiToken == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.apiToken);
        }
        if (value.corporateVoucherCode == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.corporateVoucherCode);
        }
        // idDts is stored in the column in_dts at index 19.
        if (value.idDts == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.idDts);
        }
        // favoriteDriversNumber and blockedDriversNumber are stored in favorite_drivers_num and
        // blocked_drivers_num, at indexes 20 and 21.
        if (value.favoriteDriversNumber == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.favoriteDriversNumber);
        }
        if (value.blockedDriversNumber == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.blockedDriversNumber);
        }
      }
    };
    this.__updateAdapterOfRoomUser = new EntityDeletionOrUpdateAdapter<RoomUser>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is matched on user_id, not on id, and id itself is overwritten with the object's
        // value. OR ABORT stops the statement and raises an error on a constraint violation, which
        // reaches update and rolls back its transaction. The 22nd placeholder is the WHERE value.
        return "UPDATE OR ABORT `users_new` SET `id` = ?,`user_id` = ?,`firstname` = ?,`lastname` = ?,`email` = ?,`session_key` = ?,`device_reg_id` = ?,`mobile_os_type` = ?,`phone_no` = ?,`phone_area_code` = ?,`status` = ?,`has_pin` = ?,`rides_no` = ?,`points_no` = ?,`country_iso_code` = ?,`profile_picture_url` = ?,`api_token` = ?,`corporate_voucher_code` = ?,`in_dts` = ?,`favorite_drivers_num` = ?,`blocked_drivers_num` = ? WHERE `user_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final RoomUser value) {
        // Indexes 1 to 21 repeat the insert binder exactly. An edit to one binder has to be
        // mirrored in the other.
        stmt.bindLong(1, value.id);
        if (value.userId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.userId);
        }
        if (value.firstname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.firstname);
        }
        if (value.lastname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.lastname);
        }
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        if (value.sessionKey == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.sessionKey);
        }
        if (value.deviceRegId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.deviceRegId);
        }
        stmt.bindLong(8, value.mobileOsType);
        if (value.phoneNumber == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.phoneNumber);
        }
        if (value.phoneCountryPrefix == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.phoneCountryPrefix);
        }
        if (value.status == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.status);
        }
        stmt.bindLong(12, value.hasPin);
        if (value.ridesNumber == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.ridesNumber);
        }
        if (value.pointsNumber == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.pointsNumber);
        }
        if (value.countryIsoCode == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.countryIsoCode);
        }
        if (value.profilePictureUrl == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.profilePictureUrl);
        }
        if (value.apiToken == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.apiToken);
        }
        if (value.corporateVoucherCode == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.corporateVoucherCode);
        }
        if (value.idDts == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.idDts);
        }
        if (value.favoriteDriversNumber == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.favoriteDriversNumber);
        }
        if (value.blockedDriversNumber == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.blockedDriversNumber);
        }
        // Binds the WHERE user_id value. A null userId binds NULL, and in SQL "user_id = NULL" is
        // never true, so updating a user without a userId changes no rows.
        if (value.userId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.userId);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With a NULL argument this matches no row, because SQL equality with NULL is never true.
        final String _query = "DELETE FROM users_new WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so running this empties the whole table.
        final String _query = "DELETE FROM users_new";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one user inside its own transaction. If insert throws,
   * setTransactionSuccessful is skipped and the endTransaction in finally rolls the insert back.
   */
  @Override
  public void add(final RoomUser user) {
    // Room's guard: it fails fast when this blocking call is made from a thread that is inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row whose user_id equals the argument. If no row matches, nothing is deleted and
   * no error is raised.
   */
  @Override
  public void delete(final Integer userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null userId binds NULL, which matches no row, so the call becomes a no-op.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, userId);
    }
    // The outer try makes sure the statement is released even when the delete or the transaction
    // throws. The inner try commits only on success.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the compiled statement back so later calls can reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Deletes every user row in a single transaction, releasing the shared statement afterwards.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns the first row whose user_id matches, or null when none does. LIMIT 1 drops any
   * duplicates, and with no ORDER BY it is not fixed which duplicate is returned.
   */
  @Override
  public RoomUser get(final Integer userId) {
    final String _sql = "SELECT * FROM users_new WHERE user_id = ? LIMIT 1";
    // Takes a pooled query object sized for one argument. It has to be released in the finally
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which matches nothing, so get(null) returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before reading. getColumnIndexOrThrow throws
      // when a column is missing, so a renamed column fails here instead of reading the wrong
      // data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
      final int _cursorIndexOfDeviceRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_reg_id");
      final int _cursorIndexOfMobileOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_os_type");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_no");
      final int _cursorIndexOfPhoneCountryPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_area_code");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHasPin = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pin");
      final int _cursorIndexOfRidesNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rides_no");
      final int _cursorIndexOfPointsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "points_no");
      final int _cursorIndexOfCountryIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_iso_code");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture_url");
      final int _cursorIndexOfApiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "api_token");
      final int _cursorIndexOfCorporateVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_voucher_code");
      final int _cursorIndexOfIdDts = CursorUtil.getColumnIndexOrThrow(_cursor, "in_dts");
      final int _cursorIndexOfFavoriteDriversNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_drivers_num");
      final int _cursorIndexOfBlockedDriversNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_drivers_num");
      final RoomUser _result;
      // moveToFirst returns false on an empty result, which leads to the null return.
      if (_cursor.moveToFirst()) {
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDeviceRegId;
        if (_cursor.isNull(_cursorIndexOfDeviceRegId)) {
          _tmpDeviceRegId = null;
        } else {
          _tmpDeviceRegId = _cursor.getString(_cursorIndexOfDeviceRegId);
        }
        final int _tmpMobileOsType;
        // Read with no null check because the field is a primitive int.
        _tmpMobileOsType = _cursor.getInt(_cursorIndexOfMobileOsType);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpPhoneCountryPrefix;
        if (_cursor.isNull(_cursorIndexOfPhoneCountryPrefix)) {
          _tmpPhoneCountryPrefix = null;
        } else {
          _tmpPhoneCountryPrefix = _cursor.getString(_cursorIndexOfPhoneCountryPrefix);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpRidesNumber;
        if (_cursor.isNull(_cursorIndexOfRidesNumber)) {
          _tmpRidesNumber = null;
        } else {
          _tmpRidesNumber = _cursor.getInt(_cursorIndexOfRidesNumber);
        }
        final Integer _tmpPointsNumber;
        if (_cursor.isNull(_cursorIndexOfPointsNumber)) {
          _tmpPointsNumber = null;
        } else {
          _tmpPointsNumber = _cursor.getInt(_cursorIndexOfPointsNumber);
        }
        final String _tmpCountryIsoCode;
        if (_cursor.isNull(_cursorIndexOfCountryIsoCode)) {
          _tmpCountryIsoCode = null;
        } else {
          _tmpCountryIsoCode = _cursor.getString(_cursorIndexOfCountryIsoCode);
        }
        final String _tmpProfilePictureUrl;
        if (_cursor.isNull(_cursorIndexOfProfilePictureUrl)) {
          _tmpProfilePictureUrl = null;
        } else {
          _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        }
        final String _tmpApiToken;
        if (_cursor.isNull(_cursorIndexOfApiToken)) {
          _tmpApiToken = null;
        } else {
          _tmpApiToken = _cursor.getString(_cursorIndexOfApiToken);
        }
        final String _tmpCorporateVoucherCode;
        if (_cursor.isNull(_cursorIndexOfCorporateVoucherCode)) {
          _tmpCorporateVoucherCode = null;
        } else {
          _tmpCorporateVoucherCode = _cursor.getString(_cursorIndexOfCorporateVoucherCode);
        }
        final String _tmpIdDts;
        if (_cursor.isNull(_cursorIndexOfIdDts)) {
          _tmpIdDts = null;
        } else {
          _tmpIdDts = _cursor.getString(_cursorIndexOfIdDts);
        }
        final Integer _tmpFavoriteDriversNumber;
        if (_cursor.isNull(_cursorIndexOfFavoriteDriversNumber)) {
          _tmpFavoriteDriversNumber = null;
        } else {
          _tmpFavoriteDriversNumber = _cursor.getInt(_cursorIndexOfFavoriteDriversNumber);
        }
        final Integer _tmpBlockedDriversNumber;
        if (_cursor.isNull(_cursorIndexOfBlockedDriversNumber)) {
          _tmpBlockedDriversNumber = null;
        } else {
          _tmpBlockedDriversNumber = _cursor.getInt(_cursorIndexOfBlockedDriversNumber);
        }
        // The constructor's argument order is not the column order. It runs userId, email,
        // firstname, lastname, mobileOsType, phoneCountryPrefix, countryIsoCode, phoneNumber, and
        // so on. Swapping two arguments of the same type would compile but store values in the
        // wrong fields.
        _result = new RoomUser(_tmpUserId,_tmpEmail,_tmpFirstname,_tmpLastname,_tmpMobileOsType,_tmpPhoneCountryPrefix,_tmpCountryIsoCode,_tmpPhoneNumber,_tmpProfilePictureUrl,_tmpDeviceRegId,_tmpStatus,_tmpApiToken,_tmpCorporateVoucherCode,_tmpRidesNumber,_tmpPointsNumber,_tmpIdDts,_tmpFavoriteDriversNumber,_tmpBlockedDriversNumber);
        // id, sessionKey and hasPin are not constructor arguments, so they are set on the object
        // after it is built.
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionKey)) {
          _result.sessionKey = null;
        } else {
          _result.sessionKey = _cursor.getString(_cursorIndexOfSessionKey);
        }
        _result.hasPin = _cursor.getInt(_cursorIndexOfHasPin);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally frees both even when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row as a RoomUser. An empty table gives an empty list, never null, and with no
   * ORDER BY the list follows whatever order SQLite returns.
   */
  @Override
  public List<RoomUser> getAll() {
    final String _sql = "SELECT * FROM users_new";
    // A query with no arguments, so the pooled statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSessionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "session_key");
      final int _cursorIndexOfDeviceRegId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_reg_id");
      final int _cursorIndexOfMobileOsType = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_os_type");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_no");
      final int _cursorIndexOfPhoneCountryPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_area_code");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHasPin = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pin");
      final int _cursorIndexOfRidesNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "rides_no");
      final int _cursorIndexOfPointsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "points_no");
      final int _cursorIndexOfCountryIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_iso_code");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_picture_url");
      final int _cursorIndexOfApiToken = CursorUtil.getColumnIndexOrThrow(_cursor, "api_token");
      final int _cursorIndexOfCorporateVoucherCode = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_voucher_code");
      final int _cursorIndexOfIdDts = CursorUtil.getColumnIndexOrThrow(_cursor, "in_dts");
      final int _cursorIndexOfFavoriteDriversNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_drivers_num");
      final int _cursorIndexOfBlockedDriversNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "blocked_drivers_num");
      // Presized to the row count so adding items does not grow the list.
      final List<RoomUser> _result = new ArrayList<RoomUser>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop ends when it returns false.
      while (_cursor.moveToNext()) {
        final RoomUser _item;
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpDeviceRegId;
        if (_cursor.isNull(_cursorIndexOfDeviceRegId)) {
          _tmpDeviceRegId = null;
        } else {
          _tmpDeviceRegId = _cursor.getString(_cursorIndexOfDeviceRegId);
        }
        final int _tmpMobileOsType;
        _tmpMobileOsType = _cursor.getInt(_cursorIndexOfMobileOsType);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpPhoneCountryPrefix;
        if (_cursor.isNull(_cursorIndexOfPhoneCountryPrefix)) {
          _tmpPhoneCountryPrefix = null;
        } else {
          _tmpPhoneCountryPrefix = _cursor.getString(_cursorIndexOfPhoneCountryPrefix);
        }
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        final Integer _tmpRidesNumber;
        if (_cursor.isNull(_cursorIndexOfRidesNumber)) {
          _tmpRidesNumber = null;
        } else {
          _tmpRidesNumber = _cursor.getInt(_cursorIndexOfRidesNumber);
        }
        final Integer _tmpPointsNumber;
        if (_cursor.isNull(_cursorIndexOfPointsNumber)) {
          _tmpPointsNumber = null;
        } else {
          _tmpPointsNumber = _cursor.getInt(_cursorIndexOfPointsNumber);
        }
        final String _tmpCountryIsoCode;
        if (_cursor.isNull(_cursorIndexOfCountryIsoCode)) {
          _tmpCountryIsoCode = null;
        } else {
          _tmpCountryIsoCode = _cursor.getString(_cursorIndexOfCountryIsoCode);
        }
        final String _tmpProfilePictureUrl;
        if (_cursor.isNull(_cursorIndexOfProfilePictureUrl)) {
          _tmpProfilePictureUrl = null;
        } else {
          _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        }
        final String _tmpApiToken;
        if (_cursor.isNull(_cursorIndexOfApiToken)) {
          _tmpApiToken = null;
        } else {
          _tmpApiToken = _cursor.getString(_cursorIndexOfApiToken);
        }
        final String _tmpCorporateVoucherCode;
        if (_cursor.isNull(_cursorIndexOfCorporateVoucherCode)) {
          _tmpCorporateVoucherCode = null;
        } else {
          _tmpCorporateVoucherCode = _cursor.getString(_cursorIndexOfCorporateVoucherCode);
        }
        final String _tmpIdDts;
        if (_cursor.isNull(_cursorIndexOfIdDts)) {
          _tmpIdDts = null;
        } else {
          _tmpIdDts = _cursor.getString(_cursorIndexOfIdDts);
        }
        final Integer _tmpFavoriteDriversNumber;
        if (_cursor.isNull(_cursorIndexOfFavoriteDriversNumber)) {
          _tmpFavoriteDriversNumber = null;
        } else {
          _tmpFavoriteDriversNumber = _cursor.getInt(_cursorIndexOfFavoriteDriversNumber);
        }
        final Integer _tmpBlockedDriversNumber;
        if (_cursor.isNull(_cursorIndexOfBlockedDriversNumber)) {
          _tmpBlockedDriversNumber = null;
        } else {
          _tmpBlockedDriversNumber = _cursor.getInt(_cursorIndexOfBlockedDriversNumber);
        }
        // Same argument order as in get, and the same three fields assigned afterwards. The two
        // mappings must be kept identical.
        _item = new RoomUser(_tmpUserId,_tmpEmail,_tmpFirstname,_tmpLastname,_tmpMobileOsType,_tmpPhoneCountryPrefix,_tmpCountryIsoCode,_tmpPhoneNumber,_tmpProfilePictureUrl,_tmpDeviceRegId,_tmpStatus,_tmpApiToken,_tmpCorporateVoucherCode,_tmpRidesNumber,_tmpPointsNumber,_tmpIdDts,_tmpFavoriteDriversNumber,_tmpBlockedDriversNumber);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfSessionKey)) {
          _item.sessionKey = null;
        } else {
          _item.sessionKey = _cursor.getString(_cursorIndexOfSessionKey);
        }
        _item.hasPin = _cursor.getInt(_cursorIndexOfHasPin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes the object's values over the row with the same user_id, inside its own transaction. If
   * no row matches, nothing changes and no error is raised. The affected-row count from handle is
   * ignored.
   */
  @Override
  public void update(final RoomUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every column maps to a plain string or number, so no type converters are needed and the list
   * is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
