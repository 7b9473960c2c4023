/*
 * Declares the Room queries on the users_new table: read all users or one by id,
 * insert-or-replace, update, and delete one or every row.
 */
package ro.weldanix.padapp.repository.localdb.daos;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import ro.weldanix.padapp.repository.localdb.room_models.RoomUser;

@Dao
public interface UsersDao {
    @Query("SELECT * FROM users_new")
    public List<RoomUser> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void add(RoomUser user);

    /**
     * Update matches rows by the entity's primary key and changes nothing when no row matches.
     */
    @Update()
    public void update(RoomUser user);

    @Query("SELECT * FROM users_new WHERE user_id = :userId LIMIT 1")
    public RoomUser get(Integer userId);

    @Query("DELETE FROM users_new WHERE user_id = :userId")
    public void delete(Integer userId);

    @Query("DELETE FROM users_new")
    public void deleteAll();
}
