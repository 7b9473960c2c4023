/*
 * Presenter that only hands its view to BasePresenter and adds no behaviour.
 */
package webviewpresenter;

import webviewview.WebViewView;
import presenter.BasePresenter;

public class WebViewPresenterImpl extends BasePresenter implements WebViewPresenter {

    public WebViewPresenterImpl(WebViewView view) {
        super(view);
    }
}
