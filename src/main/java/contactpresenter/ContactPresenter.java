/*
 * Contact screen presenter type; it adds nothing to OrderResponseType.
 */
package contactpresenter;

import presenter.OrderResponseType;

public interface ContactPresenter extends OrderResponseType {
}
