/*
 * Joins the help view to BasePresenter and adds no behavior.
 */
package helppresenter;

import helpview.HelpView;
import presenter.BasePresenter;

public class HelpPresenterImpl extends BasePresenter implements HelpPresenter {

    public HelpPresenterImpl(HelpView view) {
        super(view);
    }
}
