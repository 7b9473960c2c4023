/*
 * Treats a Retrofit reply as successful only when it exists, has a parsed body, and that body's
 * status flag is true.
 */
package ro.weldanix.padapp.repository.networking;

import retrofit2.Response;

import ro.weldanix.padapp.repository.networking.response.BaseResponse;

public final class ResponseUtils {

    public static boolean isStatusSuccess(Response<? extends BaseResponse<?>> response) {
        return response != null && response.body() != null && response.body().status;
    }

}
