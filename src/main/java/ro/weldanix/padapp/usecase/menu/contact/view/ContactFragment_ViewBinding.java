/*
 * Wires ContactFragment's three click handlers to the tv_phone, btn_back and tv_email views found
 * inside the source view. The constructor looks up each required view, keeps it in a field and
 * sets a debounced listener that forwards to the fragment's method. unbind then removes those
 * listeners and drops the fragment reference. unbind needs the constructor to have run, since it
 * dereferences the stored views.
 */
package ro.weldanix.padapp.usecase.menu.contact.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.padapp.R;

/**
 * View binding for {@link ContactFragment}.
 *
 */
public class ContactFragment_ViewBinding implements Unbinder
{
    /**
     * Only unbind clears this field; the listeners call the constructor's final parameter rather
     * than this field.
     */
    private ContactFragment target;

    private View view2131231330;

    private View view2131230812;

    private View view2131231329;

    @UiThread
    public ContactFragment_ViewBinding(final ContactFragment target, View source)
    {
        this.target = target;

        View view;
        // The description names the bound method and is used in the library's error message when
        // tv_phone is absent from source.
        view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onPhoneClicked'");
        view2131231330 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables after a previous
        // click, so a double tap yields one onPhoneClicked call.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onPhoneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
        view2131230812 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onBackClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_email, "method 'onContactEmailClicked'");
        view2131231329 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onContactEmailClicked();
            }
        });
    }

    /**
     * The view fields are never nulled and there is no guard, so a second call clears the same
     * listeners again without throwing.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        view2131231330.setOnClickListener(null);
        view2131230812.setOnClickListener(null);
        view2131231329.setOnClickListener(null);
        // The listeners are removed first, so no click can reach the fragment once this reference
        // is dropped.
        target = null;
    }
}
