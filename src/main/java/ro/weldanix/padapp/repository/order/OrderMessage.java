package ro.weldanix.padapp.repository.order;

/**
 * A message about an order, shown on the active order's row; type tells what kind of message it
 * is.
 */
public final class OrderMessage {
    public final Long id;
    public final String sendDts;
    public final Integer type;
    public final Integer orderId;
    public final String name;
    public final String messageBody;

    /**
     * Values are kept as given with no checks; every field is boxed, so any of them, id included,
     * may be null.
     */
    public OrderMessage(final Long id,
                        final String sendDts,
                        final Integer type,
                        final Integer orderId,
                        final String name,
                        final String messageBody) {
        this.id = id;
        this.sendDts = sendDts;
        this.type = type;
        this.orderId = orderId;
        this.name = name;
        this.messageBody = messageBody;
    }
}
