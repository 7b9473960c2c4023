/*
 * Declares the contract for submitting a rating and a message together with a repository callback.
 */
package app.feedback;

import ro.weldanix.padapp.repository.RepositoryCallback;

import presenter.OrderResponseType;

public interface FeedbackPresenter extends OrderResponseType {

    void submitFeedback(Integer rating, String message, RepositoryCallback callback);

}
