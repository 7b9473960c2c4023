/*
 * Has no fields, so Gson serializes an instance as the empty object {}.
 */
package ro.weldanix.padapp.repository.networking.request;

public final class GetDriversHistoryRequest  {
}
