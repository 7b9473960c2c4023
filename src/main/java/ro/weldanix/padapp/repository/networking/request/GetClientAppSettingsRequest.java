/*
 * Gathers app version and device details into one settings request body, with each field under its
 * own key. Every field is a boxed type, so any of them may be null, and with default Gson settings
 * null fields are left out of the JSON rather than sent as null.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class GetClientAppSettingsRequest {
    @SerializedName("version_code")
    public final Integer versionCode;

    @SerializedName("version_name")
    public final String versionName;

    /**
     * Sent under the upper-case key VERSION, as a value separate from version_code and
     * version_name.
     */
    @SerializedName("VERSION")
    public final Integer version;

    @SerializedName("os_version")
    public final String osVersion;

    @SerializedName("device_diag")
    public final Float deviceDiag;

    @SerializedName("device_type")
    public final String deviceType;

    @SerializedName("device_manufacturer")
    public final String deviceManufacturer;

    @SerializedName("device_name")
    public final String deviceName;

    @SerializedName("device_uuid")
    public final String deviceUuid;

    @SerializedName("device_screen_info")
    public final String deviceScreenInfo;

    @SerializedName("device_reg_id")
    public final String deviceRegId;

    @SerializedName("os_type")
    public final Integer osType;

    /**
     * The parameter order differs from the field order: versionName comes first, versionCode ninth
     * and deviceRegId last. Many neighbouring parameters share a type, so swapped String or
     * Integer arguments compile without error.
     */
    public GetClientAppSettingsRequest(String versionName,
                                       Float deviceDiag,
                                       String deviceType,
                                       String deviceManufacturer,
                                       String deviceName,
                                       String deviceUuid,
                                       String deviceScreenInfo,
                                       Integer osType,
                                       Integer versionCode,
                                       String osVersion,
                                       Integer version,
                                       String deviceRegId) {
        this.versionName = versionName;
        this.deviceDiag = deviceDiag;
        this.deviceType = deviceType;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceName = deviceName;
        this.deviceUuid = deviceUuid;
        this.deviceScreenInfo = deviceScreenInfo;
        this.osType = osType;
        this.versionCode = versionCode;
        this.osVersion = osVersion;
        this.version = version;
        this.deviceRegId = deviceRegId;
    }
}
