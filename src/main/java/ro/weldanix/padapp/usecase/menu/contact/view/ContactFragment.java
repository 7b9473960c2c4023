/*
 * Supplies the contact screen's layout and a ContactPresenterImpl built with this view, and resets
 * the host toolbar on every resume. The click handlers are wired by ContactFragment_ViewBinding:
 * back asks the host to go back, phone does nothing, and email passes the activity to
 * KeyboardUtils.sendErrorEmail.
 */
package ro.weldanix.padapp.usecase.menu.contact.view;

import contactpresenter.ContactPresenter;

import contactpresenter.ContactPresenterImpl;

import contactview.ContactView;

import app.helpers.KeyboardUtils;

import butterknife.OnClick;

import fragments.BaseFragment;

import ro.weldanix.padapp.R;

public class ContactFragment extends BaseFragment<ContactPresenter> implements ContactView {

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_custom_contact;
    }

    @Override
    protected ContactPresenter createPresenter()
    {
        return new ContactPresenterImpl(this);
    }

    // ==========================
    // LIFE-CYCLE METHODS
    // ==========================

    @Override
    public void onResume()
    {
        super.onResume();
        // Called after super.onResume(), so the toolbar is reset each time this screen returns to
        // the foreground.
        getHostActivity().resetToolbar();
    }

    // ==========================
    // BUTTONS CALLBACKS
    // ==========================

    @OnClick
    protected void onBackClicked()
    {
        getHostActivity().goBack();
    }

    @OnClick
    void onPhoneClicked()
    {
        // Intentionally does nothing.
    }

    @OnClick
    void onContactEmailClicked()
    {
        // The cast needs getActivity() to return an androidx.appcompat.app.AppCompatActivity; any other type throws
        // ClassCastException.
        KeyboardUtils.sendErrorEmail((androidx.appcompat.app.AppCompatActivity) getActivity());
    }
}
