package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import s2.c_2;

/**
 * Common envelope for every response. Each field is nullable, so callers must null-check before
 * use.
 */
public class BaseResponse<D> {

    @c_2("status")
    @Nullable
    public final Boolean status;

    @c_2("data")
    @Nullable
    public final D data;

    @c_2("message")
    @Nullable
    public final List<String> message;

    @c_2("human_message")
    @Nullable
    public final List<String> humanMessage;

    @c_2("total_time")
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
