/*
 * Binds TocFragment to its layout: the constructor stores the WebView in the fragment's wvToc
 * field and gives the accept and decline buttons debounced listeners that call the fragment's
 * matching handlers. A missing id or wrong view type fails at construction. unbind clears wvToc
 * and both listeners once, and a second call throws.
 */
package ro.weldanix.padapp.usecase.auth.toc.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.padapp.R;

/**
 * Toc fragment view binding.
 */
public final class TocFragment_ViewBinding implements Unbinder {

    /**
     * Target.
     */
    private TocFragment target;

    /**
     * Decline button.
     */
    private View declineButton;

    /**
     * Accept button.
     */
    private View acceptButton;

    /**
     * Constructor.
     *
     * @param fragment The {@link TocFragment}.
     * @param view {@link View}
     */
    @UiThread
    public TocFragment_ViewBinding(final TocFragment fragment, final View view) {
        // Needed by unbind to clear wvToc and to detect repeated calls.
        target = fragment;

        // WebView
        fragment.wvToc = Utils.findRequiredViewAsType(view, R.id.wv_toc, "field 'wvToc'", WebView.class);

        // decline button.
        declineButton = Utils.findRequiredView(view, R.id.btn_decline, "method 'onDeclineClicked'");
        // Debouncing stops a quick double tap on decline from calling onDeclined and finish twice.
        declineButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                fragment.onDeclineClicked();
            }
        });

        // accept button.
        acceptButton = Utils.findRequiredView(view, R.id.btn_accept, "method 'onAcceptClicked'");
        acceptButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                fragment.onAcceptClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TocFragment fragment = target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // After this, TocFragment must not touch wvToc until a new binding sets it.
        fragment.wvToc = null;

        declineButton.setOnClickListener(null);
        declineButton = null;
        acceptButton.setOnClickListener(null);
        acceptButton = null;
    }
}
