package ro.weldanix.padapp.repository.networking.response;

import java.util.List;

/**
 * Phone login reply whose data is a list of strings.
 */
public final class PhoneLoginResponse extends BaseResponse<List<String>> {
    public PhoneLoginResponse(Boolean success, List<String> data, List<String> errors, List<String> warnings, String message) {
        super(success, data, errors, warnings, message);
    }
}
