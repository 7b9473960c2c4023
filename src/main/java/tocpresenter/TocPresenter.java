/*
 * Presenter contract for the screen where the user accepts or declines.
 */
package tocpresenter;

import presenter.OrderResponseType;

public interface TocPresenter extends OrderResponseType {
    void onAccepted();

    void onDeclined();
}
