/*
 * Connects the six clickable rows of the help layout to HelpFragment's handlers. The constructor
 * finds each required view by id, stores it in its own field and installs a debouncing click
 * listener that forwards to one fragment method. No view is written into the fragment, so unbind
 * only has to clear listeners and local references. Calling unbind a second time throws, because
 * the target is cleared first.
 */
package ro.weldanix.padapp.usecase.menu.help.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.padapp.R;

public final class HelpFragment_ViewBinding implements Unbinder
{
    private HelpFragment target;

    private View backView;
    private View contactView;
    private View faqView;
    private View feedbackView;
    private View privacyView;
    private View tocView;

    @UiThread
    public HelpFragment_ViewBinding(final HelpFragment target, View source)
    {
        this.target = target;

        View view;
        // A missing id throws at binding time and names the handler, so renaming a layout row
        // breaks this screen at once.
        view = Utils.findRequiredView(source, R.id.ll_tos, "method 'onTocClicked'");
        tocView = view;
        // The listener captures the final target parameter rather than the field, so it keeps
        // calling the fragment even after the field is nulled; unbind therefore detaches each
        // listener explicitly.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onTocClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onPrivacyClicked'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onPrivacyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_faq, "method 'onFaqClicked'");
        faqView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onFaqClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contact, "method 'onContactClicked'");
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onContactClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onFeedbackClicked'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onFeedbackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HelpFragment target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the views means that an exception later in this method still
        // leaves the binding marked as released.
        this.target = null;


        // Each stored view has its listener removed before its reference is dropped, in the same
        // order the views were bound.
        tocView.setOnClickListener(null);
        tocView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        faqView.setOnClickListener(null);
        faqView = null;
        contactView.setOnClickListener(null);
        contactView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
