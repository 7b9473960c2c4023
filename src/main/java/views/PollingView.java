package views;

/**
 * The polling screen, as its presenter sees it.
 */
public interface PollingView {
    /**
     * Shows the offers again, e.g. once the reviews of their drivers have arrived.
     */
    void refreshOffers();
}
