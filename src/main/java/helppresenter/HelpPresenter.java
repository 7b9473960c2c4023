/*
 * Help screen presenter type; it adds nothing to OrderResponseType.
 */
package helppresenter;

import presenter.OrderResponseType;

public interface HelpPresenter extends OrderResponseType {
}
