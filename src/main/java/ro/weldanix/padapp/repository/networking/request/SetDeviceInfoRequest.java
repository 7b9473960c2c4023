/*
 * Describes the device and app build in one body, with the same version and device keys as the
 * client settings request plus user_type. All fields are boxed, so any may be null, and default
 * Gson settings leave null fields out of the JSON.
 */
package ro.weldanix.padapp.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class SetDeviceInfoRequest {
    @SerializedName("device_reg_id")
    public final String deviceRegId;

    /**
     * User type code sent as user_type, a key that GetClientAppSettingsRequest does not have.
     */
    @SerializedName("user_type")
    public final Integer userType;

    @SerializedName("version_code")
    public final Integer versionCode;

    @SerializedName("version_name")
    public final String versionName;

    /**
     * The upper-case key VERSION holds its own value, separate from version_code and version_name.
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

    @SerializedName("os_type")
    public final Integer osType;

    /**
     * deviceRegId is the first parameter here but the last one in GetClientAppSettingsRequest, and
     * userType comes last. With so many adjacent String and Integer parameters, a swapped argument
     * still compiles.
     */
    public SetDeviceInfoRequest(String deviceRegId,
                                String versionName,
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
                                Integer userType) {
        this.deviceRegId = deviceRegId;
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
        this.userType = userType;
    }
}
