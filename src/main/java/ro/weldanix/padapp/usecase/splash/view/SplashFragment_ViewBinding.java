package ro.weldanix.padapp.usecase.splash.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import viewbinding.ViewUtils;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.widgets.DotsProgressBar;

public final class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  @UiThread
  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // Binds only the dots bar, whose animation the fragment starts after super.C1.
    target.pbDots = ViewUtils.findRequiredViewAsType(source, R.id.splashPbDots, "field 'pbDots'", DotsProgressBar.class);
  }
}
