/*
 * Shows a single page in an embedded WebView, using the url read from the arguments in onCreate.
 * Each onResume resets the navigator's toolbar and title, goes back at once when no url was given,
 * and otherwise enables JavaScript, installs a client and loads the page. When a page finishes,
 * its title becomes the screen title unless it is null or starts with "http". The back image in
 * the layout calls goBack.
 */
package ro.weldanix.padapp.usecase.webview.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import ro.weldanix.padapp.R;

import webviewpresenter.WebViewPresenter;
import webviewpresenter.WebViewPresenterImpl;

import webviewview.WebViewView;

import fragments.BaseFragment;

public class WebViewFragment extends BaseFragment<WebViewPresenter> implements WebViewView {

    /**
     * The url stored here is read back in onCreate. With no url, onResume goes back at once.
     */
    public static Bundle createArguments(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);

        return arguments;
    }

    @BindView(R.id.uniToolbar)
    protected View toolbar;
    @BindView(R.id.uniTvTitle)
    protected AppCompatTextView tvTitle;
    @BindView(R.id.webviewWebView)
    protected WebView webView;

    /**
     * Null when there are no arguments or they hold no "url"; onResume then navigates back.
     */
    private String url;

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            url = getArguments().getString("url");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void onResume() {
        super.onResume();

        getNavigator().resetToolbar();
        // The title is cleared first, so an earlier screen's title is not shown before the page
        // reports its own.
        getNavigator().setTitle("");

        if (url == null) {
            getNavigator().goBack();
            return;
        }

        // The layout's own toolbar is hidden, still taking its space, when the navigator already
        // has a toolbar, so only one of them shows.
        toolbar.setVisibility(getNavigator().hasToolbar() ? View.INVISIBLE : View.VISIBLE);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                String pageTitle = webView.getTitle();

                // A title starting with "http", such as a page address reported as its title, is
                // skipped and the empty title set above remains.
                if (pageTitle != null && !pageTitle.startsWith("http")) {
                    // Page loading is asynchronous and can finish after the fragment has left its
                    // activity, so the navigator and views are only used while it is still added.
                    if (!isAdded() || isDetached()) {
                        return;
                    }

                    getNavigator().setTitle(pageTitle);
                    tvTitle.setText(pageTitle);
                }
            }
        });

        webView.loadUrl(url);
    }

    @OnClick
    public void backClicked() {
        getNavigator().goBack();
    }
}
