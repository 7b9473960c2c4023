/*
 * Contract for showing an order's driver and submitting an abuse report.
 */
package abusepresenter;

import presenter.OrderResponseType;
import ro.weldanix.padapp.repository.models.Order;

public interface ReportAbusePresenter extends OrderResponseType {
    void loadOrder(Order order);

    void submitReport();
}
