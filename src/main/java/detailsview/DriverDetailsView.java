/*
 * View that receives a driver's reviews as an untyped list.
 */
package detailsview;

import java.util.List;

public interface DriverDetailsView {
    void showReviews(List reviews);
}
