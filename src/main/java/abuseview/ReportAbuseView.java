package abuseview;

/**
 * The report-abuse screen: shows the order's driver and gives the typed comments.
 */
public interface ReportAbuseView {
    void loadDriverPhoto(String url);

    void setDriverName(String driverName);

    void setServiceInfo(String serviceInfo);

    /**
     * Called only when the driver has a rating.
     */
    void setRating(float rating);

    /**
     * Read at submit time; this text is the report sent.
     */
    String getComments();
}
