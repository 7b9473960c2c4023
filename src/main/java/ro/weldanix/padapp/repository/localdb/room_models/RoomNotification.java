/*
 * Room entity for the "notifications" table. Each row holds an id, an integer source, message text
 * and a creation time as a long, plus a driver whose columns are flattened into the same row.
 * Equality and hashing use the id alone.
 */
package ro.weldanix.padapp.repository.localdb.room_models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "notifications")
public final class RoomNotification {

    @PrimaryKey
    @ColumnInfo(name = "id")
    public final int id;
    @ColumnInfo(name = "source")
    public final int source;
    @ColumnInfo(name = "message")
    public final String message;
    @ColumnInfo(name = "created_at")
    public final long createdAt;
    @Embedded
    public final RoomDriver driver;

    public RoomNotification(int id, int source, String message, long createdAt, RoomDriver driver) {
        this.id = id;
        this.source = source;
        this.message = message;
        this.createdAt = createdAt;
        this.driver = driver;
    }

    /**
     * Only the id is compared. Two notifications with the same id but different messages or
     * drivers are treated as equal, which matters for sets and list diffing.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        RoomNotification that = (RoomNotification) obj;
        return id == that.id;
    }

    /**
     * Returning the id keeps hashCode consistent with equals, since both depend only on id.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /**
     * Only the id is printed, so the message and driver details never appear in log output.
     */
    @NonNull
    @Override
    public String toString() {
        return "Notification{" +
                "id=" + id +
                '}';
    }
}
