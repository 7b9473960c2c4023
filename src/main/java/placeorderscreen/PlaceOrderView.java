/*
 * What the place-order presenter reads to build an order, the address fields and option flags, and
 * the two outcome callbacks it posts.
 */
package placeorderscreen;

public interface PlaceOrderView {
    boolean isAcSelected();

    boolean isLuggageSelected();

    boolean isVignetteSelected();

    double getLatitude();

    double getLongitude();

    String getCountry();

    String getTown();

    String getStreetName();

    String getStreetNo();

    String getBlock();

    String getStair();

    String getDetails();

    void onErrorMessage(String message);

    void onPollingRequested(String message);
}
