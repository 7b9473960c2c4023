package splashnavigator;

/**
 * Where the splash screen can lead; the hosting activity implements it.
 */
public interface SplashNavigator {
    /**
     * driverId is boxed and may be null.
     */
    void openMain(Integer driverId);

    void openAuth();
}
