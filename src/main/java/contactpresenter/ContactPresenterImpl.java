/*
 * Joins the contact view to BasePresenter and adds no behavior of its own.
 */
package contactpresenter;

import contactview.ContactView;
import presenter.BasePresenter;

public class ContactPresenterImpl extends BasePresenter implements ContactPresenter {

    public ContactPresenterImpl(ContactView view) {
        super(view);
    }
}
