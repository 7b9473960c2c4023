/*
 * Stores the user's answer as a boolean preference through AppPreferences; the view is only passed
 * on to BasePresenter.
 */
package tocpresenter;

import app.helpers.AppPreferences;
import presenter.BasePresenter;
import tocview.TocView;

/**
 * Records the user's answer to the terms.
 */
public class TocPresenterImpl extends BasePresenter implements TocPresenter {

    public TocPresenterImpl(TocView view) {
        super(view);
    }

    @Override
    public void onAccepted() {
        // Each call overwrites the stored flag, so the latest answer wins.
        AppPreferences.setUserToc(true);
    }

    @Override
    public void onDeclined() {
        AppPreferences.setUserToc(false);
    }
}
