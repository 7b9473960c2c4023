/*
 * Language screen presenter type; it adds nothing to OrderResponseType.
 */
package languagepresenter;

import presenter.OrderResponseType;

public interface LanguagePresenter extends OrderResponseType {
}
