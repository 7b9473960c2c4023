/*
 * Passes each feedback submission straight to the user repository, adding no checks or changes to
 * the rating, message or callback.
 */
package app.feedback;

import ro.weldanix.padapp.repository.RepositoryCallback;
import ro.weldanix.padapp.repository.user.UserRepository;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;

import feedbackview.FeedbackView;

import presenter.BasePresenter;

public class FeedbackPresenterImpl extends BasePresenter implements FeedbackPresenter {

    private final UserRepository userRepository;

    public FeedbackPresenterImpl(FeedbackView feedbackView) {
        super(feedbackView);
        // The repository comes from UserRepositoryImpl.getInstance() at construction, so every
        // presenter made here uses whatever instance that call returns.
        userRepository = UserRepositoryImpl.getInstance();
    }

    @Override
    public void submitFeedback(Integer rating, String message, RepositoryCallback callback) {
        userRepository.submitFeedback(rating, message, callback);
    }

}
