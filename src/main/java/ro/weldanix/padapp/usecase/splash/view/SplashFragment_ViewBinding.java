/*
 * Binds the splash fragment's dots bar from the source view and clears that field again on unbind.
 */
package ro.weldanix.padapp.usecase.splash.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.widgets.DotsProgressBar;

public final class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  @UiThread
  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // Binds only the dots bar, whose animation the fragment starts after super.onViewCreated.
    target.pbDots = Utils.findRequiredViewAsType(source, R.id.splashPbDots, "field 'pbDots'", DotsProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbDots = null;
  }
}
