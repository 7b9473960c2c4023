/*
 * Terms-and-conditions screen that loads a fixed web page into a WebView once its view exists.
 * Accepting notifies the presenter and adds the onboarding screen on top. Declining notifies the
 * presenter and finishes the hosting activity.
 */
package ro.weldanix.padapp.usecase.auth.toc.view;

import tocpresenter.TocPresenter;
import tocpresenter.TocPresenterImpl;
import tocview.TocView;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.usecase.auth.onboarding.view.OnboardingFragment;

import fragments.BaseFragment;

public final class TocFragment extends BaseFragment<TocPresenter> implements TocView {
    /**
     * The terms and conditions webview.
     */
    @BindView(R.id.wv_toc)
    protected WebView wvToc;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // wvToc is used only after super.onViewCreated returns.
        super.onViewCreated(view, savedInstanceState);

        // load URL.
        wvToc.loadUrl("https://www.termsandcondiitionssample.com/");
    }

    @Override
    protected TocPresenter createPresenter() {
        return new TocPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_toc;
    }

    /**
     * Accept clicked.
     */
    @OnClick
    protected void onAcceptClicked() {
        getPresenter().onAccepted();
        getBaseActivity().addFragment(OnboardingFragment.class);
    }

    /**
     * Decline clicked.
     */
    @OnClick
    protected void onDeclineClicked() {
        getPresenter().onDeclined();
        // finish() closes the whole auth container activity, not just this fragment.
        getBaseActivity().finish();
    }
}
