package registerpresenter;

import presenter.OrderResponseType;

/**
 * Answers reach RegisterView through RegisterPresenterImpl's own callback methods.
 */
public interface RegisterPresenter extends OrderResponseType {
    /**
     * Registers with what the view holds.
     */
    void submit();
}
