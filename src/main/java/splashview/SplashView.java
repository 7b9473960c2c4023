package splashview;

/**
 * The splash screen as its presenter sees it.
 */
public interface SplashView {
    /**
     * A session exists; driverId is the signed-in user's id, or null when none is stored.
     */
    void onDriverId(Integer driverId);

    /**
     * Called when no session is available.
     */
    void onNoDriver();
}
