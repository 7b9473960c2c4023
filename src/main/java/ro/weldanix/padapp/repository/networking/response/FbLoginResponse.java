/*
 * Types the envelope so that data holds a RetrofitUser. It also adds an errors list, read from a
 * top-level "errors" key that sits beside message and human_message.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import ro.weldanix.padapp.repository.networking.models.RetrofitUser;

import com.google.gson.annotations.SerializedName;

public final class FbLoginResponse extends BaseResponse<RetrofitUser> {
    @SerializedName("errors")
    @Nullable
    public final List<String> errors;

    /**
     * The user argument becomes the inherited data field; errors is the only field this
     * constructor sets itself.
     */
    public FbLoginResponse(@Nullable Boolean status, @Nullable RetrofitUser user, @Nullable List<String> message,
                           @Nullable List<String> humanMessage, @Nullable String totalTime,
                           @Nullable List<String> errors) {
        super(status, user, message, humanMessage, totalTime);
        this.errors = errors;
    }

}
