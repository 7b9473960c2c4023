package ro.weldanix.padapp.repository.models;

/**
 * One entry of the client's notification history; driver is null when the notification is about
 * no particular driver.
 */
public final class Notification {
    /**
     * The id of this history entry; the constructor keeps it unchecked.
     */
    public final int id;
    public final int source;
    public final String message;
    public final String sendDate;
    public final Driver driver;

    /**
     * Keeps the arguments as given, with no checks, so driver may be null as the class comment
     * says.
     */
    public Notification(final int id,
                        final int source,
                        final String message,
                        final String sendDate,
                        final Driver driver) {
        this.id = id;
        this.source = source;
        this.message = message;
        this.sendDate = sendDate;
        this.driver = driver;
    }
}
