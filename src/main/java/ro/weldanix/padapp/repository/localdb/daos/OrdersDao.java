/*
 * Declares the Room queries on the orders table: read all orders or one by id, insert-or-replace
 * one, and delete one or every row.
 */
package ro.weldanix.padapp.repository.localdb.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ro.weldanix.padapp.repository.localdb.room_models.RoomOrder;

@Dao
public interface OrdersDao {
    @Query("SELECT * FROM orders")
    public List<RoomOrder> getAll();

    /**
     * REPLACE deletes any conflicting row before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void add(RoomOrder order);

    @Query("SELECT * FROM orders WHERE order_id = :orderId LIMIT 1")
    public RoomOrder get(Integer orderId);

    @Query("DELETE FROM orders WHERE order_id = :orderId")
    public void delete(Integer orderId);

    @Query("DELETE FROM orders")
    public void deleteAll();
}
