/*
 * Defines the app's Room database of four entity tables and hands out its single instance.
 * initialize must run before get, which returns null until then. Each time the database opens, a
 * callback moves the newest session from a users table into WeldaNixApp, drops that table, and
 * then calls signalReady.
 */
package ro.weldanix.padapp.repository.localdb;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ro.weldanix.padapp.WeldaNixApp;
import ro.weldanix.padapp.repository.localdb.daos.OrdersDao;
import ro.weldanix.padapp.repository.localdb.daos.UsersDao;
import ro.weldanix.padapp.repository.localdb.room_models.RoomDriver;
import ro.weldanix.padapp.repository.localdb.room_models.RoomNotification;
import ro.weldanix.padapp.repository.localdb.room_models.RoomOrder;
import ro.weldanix.padapp.repository.localdb.room_models.RoomUser;

/**
 * Raising the version without a migration makes Room rebuild every table and lose stored rows,
 * because initialize sets the destructive fallback.
 */
@Database(entities = {RoomUser.class, RoomOrder.class, RoomDriver.class,
RoomNotification.class},
        version = 2)
public abstract class WeldaNixDatabase extends RoomDatabase {
    private static final String DB_NAME = "WeldaNix_PadApp.db3";
    private static WeldaNixDatabase instance;
    public WeldaNixDatabase() {
    }

    public abstract UsersDao usersDao();
    public abstract OrdersDao ordersDao();

    public static WeldaNixDatabase get() {
        return instance;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (WeldaNixDatabase.class) {
                // The application context keeps the database from holding on to an activity or
                // other short-lived context passed in.
                instance = Room.databaseBuilder(context.getApplicationContext(), WeldaNixDatabase.class, DB_NAME)
                        .addCallback(new Callback() {
                            @Override
                            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                                Cursor cursor = null;
                                try {
                                    // Migrate the session from the legacy users table, then drop it
                                    cursor = db.query("SELECT session_key, user_id FROM users ORDER BY user_id DESC");

                                    // With no rows, nothing is set and the table is kept.
                                    if (cursor.moveToFirst()) {
                                        String token = cursor.getString(cursor.getColumnIndex("session_key"));
                                        int userId = cursor.getInt(cursor.getColumnIndex("user_id"));
                                        WeldaNixApp.setToken(token);
                                        WeldaNixApp.setUserId(userId);
                                        db.execSQL("DROP TABLE users");
                                    }
                                } catch (Exception e) {
                                }
                                finally {
                                    if (cursor != null) cursor.close();
                                    // Reached whether the session move succeeded, failed or found
                                    // no row, so signalReady runs on every open.
                                    super.onOpen(db);
                                    WeldaNixApp.signalReady();
                                }
                            }
                        })
                        .fallbackToDestructiveMigration()
                        .build();
            }
        }
    }
}
