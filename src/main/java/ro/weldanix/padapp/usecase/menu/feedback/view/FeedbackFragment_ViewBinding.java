/*
 * Wires FeedbackFragment to its inflated layout. The constructor looks up the rating bar and
 * feedback field and stores them in the fragment's fields, then attaches click listeners that call
 * onBackClicked and onSubmitClicked. The back and submit views are kept so that unbind can detach
 * their listeners and drop every reference, and unbind may run only once per binding.
 */
package ro.weldanix.padapp.usecase.menu.feedback.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.padapp.R;

public class FeedbackFragment_ViewBinding implements Unbinder
{
    private FeedbackFragment target;

    private View backView;
    private View submitView;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source)
    {
        this.target = target;

        View view;
        // A lookup fails with the quoted field name if the id is missing or has another type, so
        // the layout and the fields must stay in step.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_stars, "field 'ratingBar'", AppCompatRatingBar.class);
        target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
        backView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // processed, so a double tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "method 'onSubmitClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onSubmitClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FeedbackFragment target = this.target;
        // A second unbind throws, because target is cleared just below.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.ratingBar = null;
        target.etFeedback = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
