/*
 * Splash presenter contract; it declares nothing beyond the inherited OrderResponseType members.
 */
package splashpresenter;

import presenter.OrderResponseType;

public interface SplashPresenter extends OrderResponseType {
}
