package app.feedback;

import ro.weldanix.padapp.repository.RepositoryCallback;

import w3.OrderResponseType;

public interface FeedbackPresenter extends OrderResponseType {

    /**
     * Returns nothing; any outcome comes through callback.
     */
    void submitFeedback(Integer feedbackType, String message, RepositoryCallback callback);

}
