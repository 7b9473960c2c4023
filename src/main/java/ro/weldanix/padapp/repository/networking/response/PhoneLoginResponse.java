/*
 * Response type for phone login whose data payload is a list of strings; every field goes to
 * BaseResponse.
 */
package ro.weldanix.padapp.repository.networking.response;

import java.util.List;

public final class PhoneLoginResponse extends BaseResponse<List<String>> {
    public PhoneLoginResponse(Boolean status, List<String> data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
