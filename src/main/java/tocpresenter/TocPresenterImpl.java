package tocpresenter;

import presenter.BasePresenter;
import tocview.TocView;

/**
 * Minimal: the auth screen's issue completes the answers to the terms.
 */
public class TocPresenterImpl extends BasePresenter implements TocPresenter {

    public TocPresenterImpl(TocView view) {
        super(view);
    }

    @Override
    public void onAccepted() {
    }

    @Override
    public void onDeclined() {
    }
}
