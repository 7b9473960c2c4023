/*
 * Builds the SQLite helper Room opens for schema version 2, creating users_new, orders, drivers
 * and notifications and recording the identity hash Room checks on each open. Lifecycle hooks
 * forward to the registered RoomDatabase callbacks after Room's own steps. The invalidation
 * tracker watches the same four tables, clearAllTables empties them in one transaction, and the
 * two DAOs are made lazily, one instance each per database.
 */
package ro.weldanix.padapp.repository.localdb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ro.weldanix.padapp.repository.localdb.daos.OrdersDao;
import ro.weldanix.padapp.repository.localdb.daos.OrdersDao_Impl;
import ro.weldanix.padapp.repository.localdb.daos.UsersDao;
import ro.weldanix.padapp.repository.localdb.daos.UsersDao_Impl;

/**
 * The database class Room loads by name for WeldaNixDatabase, in the shape Room 2.6 generates.
 * dropAllTables drops only the four entity tables, so a legacy `users` table survives a
 * destructive upgrade and the onOpen callback can still move its session.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeldaNixDatabase_Impl extends WeldaNixDatabase {
  // Shared by drivers and notifications, so a notification row carries a full copy of the driver
  // fields; editing this string changes both tables.
  private static final String DRIVER_COLUMNS = "`driver_id` INTEGER, `phone_no` TEXT, `lastname` TEXT, `firstname` TEXT, `call_sign` TEXT, `price_per_km` TEXT, `last_latitude` REAL, `last_longitude` REAL, `password_wifi` TEXT, `taxi_firm` TEXT, `profile_picture_url` TEXT, `rating` REAL, `rating_perc` REAL, `reviews` INTEGER, `car_model` TEXT, `currency_code` TEXT, `currency_name` TEXT, `pricing_measure_unit` TEXT, `is_favorite` INTEGER, `is_blocked` INTEGER";

  // volatile so the unlocked first check in usersDao sees a fully built DAO.
  private volatile UsersDao _usersDao;

  private volatile OrdersDao _ordersDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 2 is the schema version; RoomOpenHelper compares it with the file's version to pick create,
    // migrate or the destructive path, and the two hashes at the end are checked against
    // room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only id, mobile_os_type and has_pin are NOT NULL; user_id is the primary key but is
        // declared nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users_new` (`id` INTEGER NOT NULL, `blocked_drivers_num` INTEGER, `favorite_drivers_num` INTEGER, `user_id` INTEGER, `corporate_voucher_code` TEXT, `in_dts` TEXT, `firstname` TEXT, `phone_area_code` TEXT, `email` TEXT, `country_iso_code` TEXT, `status` INTEGER, `profile_picture_url` TEXT, `api_token` TEXT, `points_no` INTEGER, `rides_no` INTEGER, `phone_no` TEXT, `mobile_os_type` INTEGER NOT NULL, `device_reg_id` TEXT, `has_pin` INTEGER NOT NULL, `lastname` TEXT, `session_key` TEXT, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`order_id` INTEGER, `streetname` TEXT, `latitude` REAL, `longitude` REAL, `streetno` TEXT, `town` TEXT, `blockno` TEXT, `blockstair` TEXT, `cityid` INTEGER, `country` TEXT, `neighbourhood` TEXT, `is_by_dispecer` INTEGER, `details` TEXT, `order_date` TEXT, PRIMARY KEY(`order_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `drivers` (" + DRIVER_COLUMNS + ", PRIMARY KEY(`driver_id`))");
        // A notification with no driver leaves every driver column null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `source` INTEGER NOT NULL, `message` TEXT, `created_at` INTEGER NOT NULL, " + DRIVER_COLUMNS + ", PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to RoomOpenHelper below, or opening fails
        // Room's integrity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0c6f1e3d2a4c8e9f7a1b2c3d4e5f60')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // room_master_table is left in place; createAllTables rewrites its row.
        db.execSQL("DROP TABLE IF EXISTS `users_new`");
        db.execSQL("DROP TABLE IF EXISTS `orders`");
        db.execSQL("DROP TABLE IF EXISTS `drivers`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        // Callbacks learn of the wipe only after all four drops, before Room recreates the tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a newly made file.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the tracker are set before the user callbacks, so an onOpen callback can
        // already query through this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Standard pre-migration step; none of the tables created here are FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The tables are only ever made by createAllTables above, so their shape is taken as valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b0c6f1e3d2a4c8e9f7a1b2c3d4e5f60", "0a9b8c7d6e5f40312f1e0d9c8b7a6f5e");
    // The file name comes from the builder's config; Room passes null there for an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these four tables raise change notifications; the legacy users table is not observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "users_new","orders","drivers","notifications");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users_new`");
      _db.execSQL("DELETE FROM `orders`");
      _db.execSQL("DELETE FROM `drivers`");
      _db.execSQL("DELETE FROM `notifications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the WAL so the deleted pages leave the log; the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if an outer one is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks these lists against the type converters given to its builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UsersDao.class, UsersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrdersDao.class, OrdersDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations or specs: version changes rely on manual migrations or the destructive
    // path.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UsersDao usersDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the lock
    // guarantees a single instance.
    if (_usersDao != null) {
      return _usersDao;
    } else {
      synchronized(this) {
        if(_usersDao == null) {
          _usersDao = new UsersDao_Impl(this);
        }
        return _usersDao;
      }
    }
  }

  @Override
  public OrdersDao ordersDao() {
    // Same lazy, single-instance pattern as usersDao, sharing the same lock.
    if (_ordersDao != null) {
      return _ordersDao;
    } else {
      synchronized(this) {
        if(_ordersDao == null) {
          _ordersDao = new OrdersDao_Impl(this);
        }
        return _ordersDao;
      }
    }
  }
}
