package mainscreen;

/**
 * The main screen as its fragments see it.
 */
public interface MainView {
    void onPollingRequested(String message);

    void onMessageReceived(String message);

    /**
     * Brings the active order into view; onNoActiveOrders is the reverse signal.
     */
    void showActiveOrder();

    /**
     * The active-orders panel has emptied itself; the main screen has nothing more to change.
     */
    default void onNoActiveOrders() {
    }
}
