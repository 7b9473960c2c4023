/*
 * Shows the help menu, where each entry either opens another in-app fragment (feedback, contact)
 * or loads a server page in WebViewFragment through openPage. The handlers are attached by the
 * matching view binding. Resuming restores the toolbar and title, and back finishes the hosting
 * activity instead of popping a fragment.
 */
package ro.weldanix.padapp.usecase.menu.help.view;

import android.os.Bundle;

import butterknife.OnClick;

import helppresenter.HelpPresenterImpl;

import helppresenter.HelpPresenter;

import helpview.HelpView;

import app.helpers.AppPreferences;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.usecase.menu.contact.view.ContactFragment;
import ro.weldanix.padapp.usecase.menu.feedback.view.FeedbackFragment;
import ro.weldanix.padapp.usecase.webview.view.WebViewFragment;

import fragments.BaseFragment;

public final class HelpFragment extends BaseFragment<HelpPresenter> implements HelpView
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_help;
    }

    @Override
    protected HelpPresenter createPresenter()
    {
        return new HelpPresenterImpl(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        getNavigator().showToolbar();
        getNavigator().setTitle(getString(R.string.help));
    }

    @OnClick
    protected void onBackClicked()
    {
        getNavigator().finish();
    }

    @OnClick
    protected void onTocClicked()
    {
        // The page address carries the current language code from AppPreferences, so the content
        // follows the app language at the moment of the click.
        openPage(String.format("https://api.service.example/api/v2/pages/9?lng=%s", AppPreferences.getLangCode()));
    }

    @OnClick
    protected void onPrivacyClicked()
    {
        openPage(String.format("https://api.service.example/api/v2/pages/10?lng=%s", AppPreferences.getLangCode()));
    }

    @OnClick
    protected void onFeedbackClicked()
    {
        getNavigator().openFragment(FeedbackFragment.class, true);
    }

    @OnClick
    protected void onContactClicked()
    {
        getNavigator().openFragment(ContactFragment.class, true);
    }

    @OnClick
    protected void onFaqClicked()
    {
        openPage(String.format("https://api.service.example/api/v2/pages/11?lng=%s", AppPreferences.getLangCode()));
    }

    /**
     * Wraps the URL in WebViewFragment's argument bundle and navigates there; the terms, privacy
     * and FAQ entries all go through this one path.
     */
    private void openPage(String url)
    {
        Bundle args = WebViewFragment.createArguments(url);
        getNavigator().navigateTo(WebViewFragment.class, args, true);
    }
}
