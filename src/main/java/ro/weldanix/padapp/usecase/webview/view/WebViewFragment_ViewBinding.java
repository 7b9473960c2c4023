/*
 * Wires the web view fragment to its layout: the web view, the toolbar and the title view become
 * fields, and the back image calls backClicked through a debouncing listener. unbind clears those
 * fields and the listener, and it throws if the bindings were already cleared.
 */
package ro.weldanix.padapp.usecase.webview.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.padapp.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View backView;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webviewWebView, "field 'webView'", WebView.class);
    // The toolbar is held as a plain View, since the fragment only changes its visibility.
    target.toolbar = Utils.findRequiredView(source, R.id.uniToolbar, "field 'toolbar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.uniTvTitle, "field 'tvTitle'", AppCompatTextView.class);
    // The back image gets a listener but no field, so backView is kept only to detach that
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.uniImgBack, "method 'backClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.tvTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
