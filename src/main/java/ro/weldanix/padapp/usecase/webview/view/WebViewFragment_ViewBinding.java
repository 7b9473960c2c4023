package ro.weldanix.padapp.usecase.webview.view;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import viewbinding.ClickListener;
import viewbinding.ViewUtils;

import ro.weldanix.padapp.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View backView;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    target.webView = ViewUtils.findRequiredViewAsType(source, R.id.webviewWebView, "field 'webView'", WebView.class);
    // The toolbar is bound as a plain View because the fragment only changes its visibility.
    target.toolbar = ViewUtils.findRequiredView(source, R.id.uniToolbar, "field 'toolbar'");
    target.tvTitle = ViewUtils.findRequiredViewAsType(source, R.id.uniTvTitle, "field 'tvTitle'", AppCompatTextView.class);
    // The back image has no field, and its only role is the click that calls backClicked.
    view = ViewUtils.findRequiredView(source, R.id.uniImgBack, "method 'backClicked'");
    backView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }
}
