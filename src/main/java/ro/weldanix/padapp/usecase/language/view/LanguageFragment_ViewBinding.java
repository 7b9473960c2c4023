/*
 * Wires LanguageFragment to its layout: the constructor assigns the radio group field and attaches
 * click listeners for the OK and Cancel buttons, and unbind reverses each assignment. Both button
 * views are kept in fields so their listeners can be removed later.
 */
package ro.weldanix.padapp.usecase.language.view;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ro.weldanix.padapp.R;

public final class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  private View okayButton;

  private View cancelButton;

  @UiThread
  public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, naming the field or method
    // in the message.
    target.rgLangSwitcher = Utils.findRequiredViewAsType(source, R.id.rg_lang_switcher, "field 'rgLangSwitcher'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_okay, "method 'onOkayClicked'");
    okayButton = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap calls onOkayClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgLangSwitcher = null;

    okayButton.setOnClickListener(null);
    okayButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;

  }
}
