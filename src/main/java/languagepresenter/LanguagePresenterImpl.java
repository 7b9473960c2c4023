/*
 * Joins the language view to BasePresenter and adds no behavior of its own.
 */
package languagepresenter;

import languagescreen.LanguageView;
import presenter.BasePresenter;

public class LanguagePresenterImpl extends BasePresenter implements LanguagePresenter {

    public LanguagePresenterImpl(LanguageView view) {
        super(view);
    }
}
