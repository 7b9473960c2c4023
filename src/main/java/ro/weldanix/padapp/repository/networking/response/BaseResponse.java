/*
 * Holds the fields that every response envelope in this package shares: a status flag, a payload
 * of type D, two message lists and a timing string. Each subclass fixes D to the shape of its own
 * payload, and some subclasses add top-level fields of their own.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<D> {

    @SerializedName("status")
    @Nullable
    public final Boolean status;

    @SerializedName("data")
    @Nullable
    public final D data;

    @SerializedName("message")
    @Nullable
    public final List<String> message;

    @SerializedName("human_message")
    @Nullable
    public final List<String> humanMessage;

    @SerializedName("total_time")
    @Nullable
    public final String totalTime;

    public BaseResponse(@Nullable Boolean status, @Nullable D data, @Nullable List<String> message, @Nullable List<String> humanMessage, @Nullable String totalTime) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.humanMessage = humanMessage;
        this.totalTime = totalTime;
    }
}
