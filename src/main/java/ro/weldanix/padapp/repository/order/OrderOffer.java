package ro.weldanix.padapp.repository.order;

import java.util.List;

import ro.weldanix.padapp.repository.models.Driver;
import ro.weldanix.padapp.repository.networking.WeldaNixApiImpl;

import app.helpers.DateJsonParser;

/**
 * A driver's answer to an order: who, how far, and in how many minutes (eta) they can arrive,
 * counted from driverResponseTime.
 */
public final class OrderOffer {
    public final Driver driver;
    public final Integer eta;
    public final List<OrderMessage> orderMessages;
    public final String driverResponseTime;
    public final Double distance;
    public final Integer orderStatus;

    public OrderOffer(final Driver driver,
                      final Integer eta,
                      final List<OrderMessage> orderMessages,
                      final String driverResponseTime,
                      final Double distance,
                      final Integer orderStatus) {
        this.driver = driver;
        this.eta = eta;
        this.orderMessages = orderMessages;
        this.driverResponseTime = driverResponseTime;
        this.distance = distance;
        this.orderStatus = orderStatus;
    }

    public Integer getEta() {
        return eta;
    }

    /**
     * Seconds left until the driver's estimated arrival, with a 20 s margin, as the active order
     * rows count it; not positive once that time has passed.
     */
    public long getRealEtaSeconds() {
        // eta must not be null, because unboxing it throws. Example: response parsed as 1,000,000
        // ms, delta 0, eta 5 gives 1,000,000 + 300,000 + 20,000 = 1,320,000; at 1,180,000 ms this
        // returns 140. Division truncates toward zero.
        return (DateJsonParser.parseDateToMillis(driverResponseTime) + WeldaNixApiImpl.getTsDelta()
                + (eta * 60L * 1000L) + (20L * 1000L) - System.currentTimeMillis()) / 1000;
    }
}
