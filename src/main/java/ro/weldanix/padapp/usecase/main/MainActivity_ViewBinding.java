/*
 * Connects MainActivity to its layout: the constructor assigns the drawer and navigation view
 * fields and routes clicks on the settings and language buttons to their handler methods. unbind
 * clears the fields, removes both listeners and can run only once.
 */
package ro.weldanix.padapp.usecase.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import ro.weldanix.padapp.R;

public final class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View settingsButton;

  private View languageButton;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Both fields must be assigned here, before MainActivity.onCreate uses them to lock the drawer
    // and set the item listener.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.fab_settings, "method 'onFabSettingsClicked'");
    settingsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFabSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_language, "method 'onFabLanguageClicked'");
    languageButton = view;
    // Debouncing keeps a fast double tap from starting the language picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFabLanguageClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled below, so a second call fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navigationView = null;

    settingsButton.setOnClickListener(null);
    settingsButton = null;
    languageButton.setOnClickListener(null);
    languageButton = null;

  }
}
