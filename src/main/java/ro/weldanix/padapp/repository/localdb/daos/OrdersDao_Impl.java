/*
 * Runs the orders queries declared by OrdersDao against one RoomDatabase. The constructor prepares
 * an insert adapter and two reusable delete statements tied to that database. add and both deletes
 * run inside a transaction that is marked successful only after the write returns, so an exception
 * leaves it rolled back. The two reads bind the id, open a cursor, copy each row's fourteen
 * columns into a RoomOrder by column name, and close the cursor and release the query in a finally
 * block. Each DAO method first asserts that no suspending transaction is active.
 */
package ro.weldanix.padapp.repository.localdb.daos;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ro.weldanix.padapp.repository.localdb.room_models.RoomOrder;

public final class OrdersDao_Impl implements OrdersDao {
  /**
   * Database that every statement and query of this DAO runs on; it also owns the transactions
   * opened by add, delete and deleteAll.
   */
  private final RoomDatabase __db;

  /**
   * Writes one RoomOrder as an INSERT OR REPLACE row; only add uses it.
   */
  private final EntityInsertionAdapter<RoomOrder> __insertionAdapterOfRoomOrder;

  /**
   * Reusable compiled statement that deletes one order by id; each delete call acquires and
   * releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable compiled statement that empties the orders table; each deleteAll call acquires and
   * releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement holders; the library compiles the SQL later, when a statement is
   * first acquired.
   */
  public OrdersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomOrder = new EntityInsertionAdapter<RoomOrder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The fourteen placeholders follow this column list, so bind must fill positions 1 to 14
        // in exactly this order; adding or reordering a column means changing both places.
        return "INSERT OR REPLACE INTO `orders` (`order_id`,`streetname`,`latitude`,`longitude`,`streetno`,`town`,`blockno`,`blockstair`,`cityid`,`country`,`neighbourhood`,`is_by_dispecer`,`details`,`order_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies each field to its placeholder, binding SQL NULL for a null field instead of
      // unboxing it, which would throw. Integer fields go through bindLong, Double fields through
      // bindDouble and String fields through bindString.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final RoomOrder value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.streetName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.streetName);
        }
        if (value.latitude == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.longitude);
        }
        if (value.streetNo == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.streetNo);
        }
        if (value.town == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.town);
        }
        if (value.blockNo == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.blockNo);
        }
        if (value.blockStair == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.blockStair);
        }
        if (value.cityId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.cityId);
        }
        if (value.country == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.country);
        }
        if (value.neighbourhood == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.neighbourhood);
        }
        if (value.isByDispecer == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.isByDispecer);
        }
        if (value.details == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.details);
        }
        if (value.orderDate == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.orderDate);
        }
      }
    };
    // Parameter 1 is the order id, which delete binds on each call before executing.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM orders WHERE order_id = ?";
        return _query;
      }
    };
    // Takes no parameters, so the acquired statement is executed without any binding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM orders";
        return _query;
      }
    };
  }

  @Override
  public void add(final RoomOrder order) {
    // Throws an exception when called from a context inherited from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its own shared statement, binds order into it and executes it; a null
      // order fails inside bind when value.id is read.
      __insertionAdapterOfRoomOrder.insert(order);
      // Without this call, endTransaction rolls the insert back; the call is skipped when insert
      // throws, so a failed write leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committing or rolling back, even when
      // the insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Integer orderId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; if another caller holds it, the library compiles a
    // separate one instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null orderId is bound as NULL, and order_id = NULL is never true in SQL, so such a call
    // deletes nothing.
    if (orderId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, orderId);
    }
    // The inner finally always ends the transaction, and the outer one always returns the
    // statement, even if beginTransaction itself throws.
    try {
      __db.beginTransaction();
      try {
        // The affected-row count this returns is discarded, so callers cannot tell whether the
        // order existed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back for reuse; skipping this would leave the shared statement marked
      // as in use.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in one statement; on an empty table it succeeds and changes nothing.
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
   * Returns the first row whose order_id equals orderId, or null when none matches, which includes
   * every call with a null orderId.
   */
  @Override
  public RoomOrder get(final Integer orderId) {
    final String _sql = "SELECT * FROM orders WHERE order_id = ? LIMIT 1";
    // Takes a pooled query object sized for one argument; the finally block returns it to the
    // pool, and it must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (orderId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, orderId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not position, so the column order of SELECT * does not
      // matter; a missing column throws instead of reading the wrong data.
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetname");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfStreetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "streetno");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfBlockNo = CursorUtil.getColumnIndexOrThrow(_cursor, "blockno");
      final int _cursorIndexOfBlockStair = CursorUtil.getColumnIndexOrThrow(_cursor, "blockstair");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityid");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNeighbourhood = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood");
      final int _cursorIndexOfIsByDispecer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_by_dispecer");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date");
      final RoomOrder _result;
      // LIMIT 1 yields at most one row, so moveToFirst alone is enough; it returns false when no
      // order matched.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        // The primitive cursor getters cannot return null, so checking isNull first keeps a NULL
        // column as a null field rather than a number.
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        final String _tmpStreetName;
        if (_cursor.isNull(_cursorIndexOfStreetName)) {
          _tmpStreetName = null;
        } else {
          _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
        }
        // Latitude and longitude are read as doubles into Double, the same type that bindDouble
        // wrote.
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpStreetNo;
        if (_cursor.isNull(_cursorIndexOfStreetNo)) {
          _tmpStreetNo = null;
        } else {
          _tmpStreetNo = _cursor.getString(_cursorIndexOfStreetNo);
        }
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        final String _tmpBlockNo;
        if (_cursor.isNull(_cursorIndexOfBlockNo)) {
          _tmpBlockNo = null;
        } else {
          _tmpBlockNo = _cursor.getString(_cursorIndexOfBlockNo);
        }
        final String _tmpBlockStair;
        if (_cursor.isNull(_cursorIndexOfBlockStair)) {
          _tmpBlockStair = null;
        } else {
          _tmpBlockStair = _cursor.getString(_cursorIndexOfBlockStair);
        }
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpNeighbourhood;
        if (_cursor.isNull(_cursorIndexOfNeighbourhood)) {
          _tmpNeighbourhood = null;
        } else {
          _tmpNeighbourhood = _cursor.getString(_cursorIndexOfNeighbourhood);
        }
        final Integer _tmpIsByDispecer;
        if (_cursor.isNull(_cursorIndexOfIsByDispecer)) {
          _tmpIsByDispecer = null;
        } else {
          _tmpIsByDispecer = _cursor.getInt(_cursorIndexOfIsByDispecer);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpOrderDate;
        if (_cursor.isNull(_cursorIndexOfOrderDate)) {
          _tmpOrderDate = null;
        } else {
          _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        }
        // The arguments follow the table's column order and must stay aligned with RoomOrder's
        // constructor parameters.
        _result = new RoomOrder(_tmpId,_tmpStreetName,_tmpLatitude,_tmpLongitude,_tmpStreetNo,_tmpTown,_tmpBlockNo,_tmpBlockStair,_tmpCityId,_tmpCountry,_tmpNeighbourhood,_tmpIsByDispecer,_tmpDetails,_tmpOrderDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query frees the row data even when mapping throws,
      // for example on a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every order in the order SQLite yields them, with no sorting; an empty table gives an
   * empty list, never null.
   */
  @Override
  public List<RoomOrder> getAll() {
    final String _sql = "SELECT * FROM orders";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfStreetName = CursorUtil.getColumnIndexOrThrow(_cursor, "streetname");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfStreetNo = CursorUtil.getColumnIndexOrThrow(_cursor, "streetno");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfBlockNo = CursorUtil.getColumnIndexOrThrow(_cursor, "blockno");
      final int _cursorIndexOfBlockStair = CursorUtil.getColumnIndexOrThrow(_cursor, "blockstair");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityid");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNeighbourhood = CursorUtil.getColumnIndexOrThrow(_cursor, "neighbourhood");
      final int _cursorIndexOfIsByDispecer = CursorUtil.getColumnIndexOrThrow(_cursor, "is_by_dispecer");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfOrderDate = CursorUtil.getColumnIndexOrThrow(_cursor, "order_date");
      // The capacity is preset to the row count so the list does not grow while it fills.
      final List<RoomOrder> _result = new ArrayList<RoomOrder>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last; two rows give two loop passes.
      while (_cursor.moveToNext()) {
        final RoomOrder _item;
        final Integer _tmpId;
        // Uses the same null-preserving mapping as get, repeated for each row.
        if (_cursor.isNull(_cursorIndexOfOrderId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfOrderId);
        }
        final String _tmpStreetName;
        if (_cursor.isNull(_cursorIndexOfStreetName)) {
          _tmpStreetName = null;
        } else {
          _tmpStreetName = _cursor.getString(_cursorIndexOfStreetName);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpStreetNo;
        if (_cursor.isNull(_cursorIndexOfStreetNo)) {
          _tmpStreetNo = null;
        } else {
          _tmpStreetNo = _cursor.getString(_cursorIndexOfStreetNo);
        }
        final String _tmpTown;
        if (_cursor.isNull(_cursorIndexOfTown)) {
          _tmpTown = null;
        } else {
          _tmpTown = _cursor.getString(_cursorIndexOfTown);
        }
        final String _tmpBlockNo;
        if (_cursor.isNull(_cursorIndexOfBlockNo)) {
          _tmpBlockNo = null;
        } else {
          _tmpBlockNo = _cursor.getString(_cursorIndexOfBlockNo);
        }
        final String _tmpBlockStair;
        if (_cursor.isNull(_cursorIndexOfBlockStair)) {
          _tmpBlockStair = null;
        } else {
          _tmpBlockStair = _cursor.getString(_cursorIndexOfBlockStair);
        }
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpNeighbourhood;
        if (_cursor.isNull(_cursorIndexOfNeighbourhood)) {
          _tmpNeighbourhood = null;
        } else {
          _tmpNeighbourhood = _cursor.getString(_cursorIndexOfNeighbourhood);
        }
        final Integer _tmpIsByDispecer;
        if (_cursor.isNull(_cursorIndexOfIsByDispecer)) {
          _tmpIsByDispecer = null;
        } else {
          _tmpIsByDispecer = _cursor.getInt(_cursorIndexOfIsByDispecer);
        }
        final String _tmpDetails;
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _tmpDetails = null;
        } else {
          _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmpOrderDate;
        if (_cursor.isNull(_cursorIndexOfOrderDate)) {
          _tmpOrderDate = null;
        } else {
          _tmpOrderDate = _cursor.getString(_cursorIndexOfOrderDate);
        }
        _item = new RoomOrder(_tmpId,_tmpStreetName,_tmpLatitude,_tmpLongitude,_tmpStreetNo,_tmpTown,_tmpBlockNo,_tmpBlockStair,_tmpCityId,_tmpCountry,_tmpNeighbourhood,_tmpIsByDispecer,_tmpDetails,_tmpOrderDate);
        _result.add(_item);
      }
      // The list is a new ArrayList held only by the caller; changing it does not touch the
      // database.
      return _result;
    } finally {
      // Runs even if mapping a row throws, so an exception cannot leak the cursor or the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The empty list means this DAO needs no type converters: every field maps directly to an
   * integer, real or text column.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
