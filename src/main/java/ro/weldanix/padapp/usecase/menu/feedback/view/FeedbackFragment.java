/*
 * Collects a star rating and free text as feedback and hands them to the presenter, which answers
 * through this fragment's RepositoryCallback methods. A success closes the screen by navigating
 * back, and a failure shows the returned message in a short snackbar. The rating bar and text
 * field are filled in by the matching view binding before any click handler can run.
 */
package ro.weldanix.padapp.usecase.menu.feedback.view;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import app.feedback.FeedbackPresenterImpl;

import feedbackview.FeedbackView;

import app.feedback.FeedbackPresenter;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.repository.RepositoryCallback;

import fragments.BaseFragment;

public class FeedbackFragment extends BaseFragment<FeedbackPresenter> implements FeedbackView, RepositoryCallback<String>
{
    @BindView(R.id.rb_stars)
    protected AppCompatRatingBar ratingBar;
    @BindView(R.id.et_feedback)
    protected EditText etFeedback;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_feedback;
    }

    @Override
    protected FeedbackPresenter createPresenter()
    {
        return new FeedbackPresenterImpl(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getNavigator().hideLoading();
    }

    @Override
    public void onReceived(String response)
    {
        getNavigator().navigateBack();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg)
    {
        getNavigator().showMessage(errorMsg, Snackbar.LENGTH_SHORT);
    }

    @OnClick
    protected void onBackClicked()
    {
        getNavigator().navigateBack();
    }

    @OnClick
    protected void onSubmitClicked()
    {
        // Both fields must be set: a rating under one star or empty text shows the fill-all-fields
        // message instead of submitting.
        if(!(etFeedback.getText().toString().isEmpty()) && !(ratingBar.getRating() < 1))
        {
            // The rating is truncated toward zero, so 3.5 stars is sent as 3; passing this makes
            // onReceived or onFailed the reply.
            getPresenter().submitFeedback((int)ratingBar.getRating(), etFeedback.getText().toString(), this);
        }
        else
        {
            getNavigator().showMessage(getString(R.string.please_fill_all_fields), Snackbar.LENGTH_SHORT);
        }
    }
}
