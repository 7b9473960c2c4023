package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

/**
 * Parent class for requests that carry a uuid next to their own fields.
 */
public class BaseRequest {
    @c_2("uuid")
    public final String uuid;

    public BaseRequest(String uuid) {
        this.uuid = uuid;
    }
}
