package abusepresenter;

import abuseview.ReportAbuseView;
import presenter.BasePresenter;
import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.models.Order;
import ro.weldanix.padapp.repository.order.OrderRepositoryImpl;

/**
 * Shows the order's driver and sends the typed comments about them; the screen closes right after
 * sending, so the result is not shown.
 */
public final class ReportAbusePresenterImpl extends BasePresenter implements ReportAbusePresenter, RepositoryCallback<Boolean> {
    /**
     * Null until loadOrder; submitReport before loadOrder throws on order.driver.
     */
    private Order order;

    public ReportAbusePresenterImpl(ReportAbuseView view) {
        super(view);
    }

    @Override
    public void loadOrder(Order order) {
        this.order = order;
        Driver driver = order.driver;
        ReportAbuseView view = (ReportAbuseView) getView();
        view.loadDriverPhoto(driver.profilePictureUrl);
        // A null first or last name shows as "null", since String.format writes null that way.
        view.setDriverName(String.format("%s %s", driver.firstname, driver.lastname));
        // Firm, call sign and car model, joined by " / ".
        view.setServiceInfo(String.format("%s / %s / %s", driver.taxiFirm, driver.callSign, driver.carModel));
        // setRating takes a float, so a null rating would throw on unboxing; without one the
        // rating view keeps what it had.
        if (driver.rating != null)
            view.setRating(driver.rating);
    }

    @Override
    public void submitReport() {
        // OrderRepositoryImpl.submitAbuse puts its second argument into driver_id and its third into
        // order_id.
        OrderRepositoryImpl.getInstance().submitAbuse(((ReportAbuseView) getView()).getComments(),
                order.driver.driverId, order.id, this);
    }

    @Override
    public void onReceived(Boolean sent) {
    }

    @Override
    public void onFailed(String error, String message) {
    }
}
