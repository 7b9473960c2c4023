package ro.weldanix.padapp.repository.networking.request;

import s2.c_2;

public final class SetDeviceInfoRequest {
    @c_2("device_reg_id")
    public final String deviceRegId;

    /**
     * This field is not present in GetClientAppSettingsRequest; the rest of the fields are the
     * same.
     */
    @c_2("user_type")
    public final Integer userType;

    @c_2("version_code")
    public final Integer versionCode;

    @c_2("version_name")
    public final String versionName;

    @c_2("VERSION")
    public final Integer version;

    @c_2("os_version")
    public final String osVersion;

    @c_2("device_diag")
    public final Float deviceDiag;

    @c_2("device_type")
    public final String deviceType;

    @c_2("device_manufacturer")
    public final String deviceManufacturer;

    @c_2("device_name")
    public final String deviceName;

    @c_2("device_uuid")
    public final String deviceUuid;

    @c_2("device_screen_info")
    public final String deviceScreenInfo;

    @c_2("os_type")
    public final Integer osType;

    /**
     * The parameter order differs from the field order. deviceRegId comes first and userType comes
     * last. Several neighbouring Strings can be swapped without a compile error.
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
