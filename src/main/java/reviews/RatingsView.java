/*
 * Marker type for the driver-reviews screen handed to its presenter.
 */
package reviews;

public interface RatingsView {
}
