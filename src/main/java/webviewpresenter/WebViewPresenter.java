/*
 * Web view presenter contract; it has only the inherited OrderResponseType members.
 */
package webviewpresenter;

import presenter.OrderResponseType;

public interface WebViewPresenter extends OrderResponseType {
}
