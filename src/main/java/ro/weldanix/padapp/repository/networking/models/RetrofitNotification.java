/*
 * Holds one notification with its message, send date and an optional nested RetrofitDriver, and
 * defines equality by id alone.
 */
package ro.weldanix.padapp.repository.networking.models;

import com.google.gson.annotations.SerializedName;

public final class RetrofitNotification {

    /**
     * A primitive int, so it is never null; an instance built by Gson from JSON without this key
     * keeps 0.
     */
    @SerializedName("id")
    public final int id;

    @SerializedName("source")
    public final int source;

    @SerializedName("message")
    public final String message;

    @SerializedName("real_send_date")
    public final String sendDate;

    @SerializedName("driver")
    public final RetrofitDriver driver;

    public RetrofitNotification(
            int id,
            int source,
            String message,
            String sendDate,
            RetrofitDriver driver) {
        this.id = id;
        this.source = source;
        this.message = message;
        this.sendDate = sendDate;
        this.driver = driver;
    }

    /**
     * Compares only id, so two notifications with id 7 and different messages are equal; hashCode
     * returns id to stay consistent, so hashed collections treat entries with the same id as
     * duplicates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RetrofitNotification that = (RetrofitNotification) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "Notification{" +
                "id=" + id +
                '}';
    }
}
