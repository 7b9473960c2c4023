/*
 * Types the envelope so that data is a list of Data entries. Each entry holds a user id, two
 * boolean flags and a phone area code.
 */
package ro.weldanix.padapp.repository.networking.response;

import androidx.annotation.Nullable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GetClientByParamsResponse extends BaseResponse<List<GetClientByParamsResponse.Data>> {
    public GetClientByParamsResponse(@Nullable Boolean status, @Nullable List<GetClientByParamsResponse.Data> data,
                                     @Nullable List<String> message, @Nullable List<String> humanMessage,
                                     @Nullable String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

    /**
     * The fields are read from has_password, user_id, should_verify_sms and phone_area_code. All
     * are nullable, so a missing flag arrives as null, not as false.
     */
    public static final class Data {
        @SerializedName("has_password")
        @Nullable
        public final Boolean hasPassword;

        @SerializedName("user_id")
        @Nullable
        public final Integer userId;

        @SerializedName("should_verify_sms")
        @Nullable
        public final Boolean shouldVerifySms;

        @SerializedName("phone_area_code")
        @Nullable
        public final String phoneAreaCode;

        /**
         * The parameters run userId, shouldVerifySms, phoneAreaCode, hasPassword, which differs
         * from the field order, where hasPassword comes first.
         */
        public Data(@Nullable final Integer userId,
                    @Nullable final Boolean shouldVerifySms,
                    @Nullable final String phoneAreaCode,
                    @Nullable final Boolean hasPassword) {
            this.userId = userId;
            this.shouldVerifySms = shouldVerifySms;
            this.phoneAreaCode = phoneAreaCode;
            this.hasPassword = hasPassword;
        }
    }

}
