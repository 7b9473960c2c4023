/*
 * Immutable snapshot of the signed-in client: identity, phone details, profile picture, device
 * registration, session token and account counters, each set once through the constructor.
 */
package ro.weldanix.padapp.repository.models;

/**
 * The signed-in client as the app uses it; apiToken is the session credential sent with requests.
 * The password is never stored, so it is "" on every user the mappers build.
 */
public final class User {
    /**
     * The Integer fields are boxed and may be null when the source omits them, so readers must
     * check before unboxing.
     */
    public final Integer userId;
    public final String email;
    public final String firstname;
    public final String lastname;
    public final String password;
    public final String phoneCountryPrefix;
    public final String countryIsoCode;
    public final String phoneNumber;
    public final String profilePictureUrl;
    public final String deviceRegId;
    public final Integer status;
    public final String apiToken;
    public final String corporateVoucherCode;
    /**
     * These counts are stored as given; nothing here checks that they are non-negative.
     */
    public final Integer ridesNumber;
    public final Integer pointsNumber;
    public final String idDts;
    public final Integer favoriteDriversNumber;
    public final Integer blockedDriversNumber;

    /**
     * Every field is positional, and many neighbouring parameters share a type, so swapped
     * arguments still compile; keep the call order matching the field declarations.
     */
    public User(final Integer userId,
                final String email,
                final String firstname,
                final String lastname,
                final String password,
                final String phoneCountryPrefix,
                final String countryIsoCode,
                final String phoneNumber,
                final String profilePictureUrl,
                final String deviceRegId,
                final Integer status,
                final String apiToken,
                final String corporateVoucherCode,
                final Integer ridesNumber,
                final Integer pointsNumber,
                final String idDts,
                final Integer favoriteDriversNumber,
                final Integer blockedDriversNumber) {
        this.userId = userId;
        this.email = email;
        this.firstname = firstname;
        this.lastname = lastname;
        this.password = password;
        this.phoneCountryPrefix = phoneCountryPrefix;
        this.countryIsoCode = countryIsoCode;
        this.phoneNumber = phoneNumber;
        this.profilePictureUrl = profilePictureUrl;
        this.deviceRegId = deviceRegId;
        this.status = status;
        this.apiToken = apiToken;
        this.corporateVoucherCode = corporateVoucherCode;
        this.ridesNumber = ridesNumber;
        this.pointsNumber = pointsNumber;
        this.idDts = idDts;
        this.favoriteDriversNumber = favoriteDriversNumber;
        this.blockedDriversNumber = blockedDriversNumber;
    }
}
