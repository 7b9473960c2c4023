/*
 * Base dialog fragment for the app's dialogs. It cannot be cancelled by the user, and on start it
 * is sized to 90% of the display width and centred. It is shown and removed through fragment
 * transactions keyed by the concrete class's canonical name, so showing a dialog replaces any
 * earlier instance of the same class. onStart wires optional dismiss and submit views found by id,
 * and hooks the keyboard Done action of inputField into onSubmit, which subclasses override.
 * onStop hides the keyboard, and onDismiss notifies the close listener.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import app.helpers.KeyboardUtils;

import ro.weldanix.padapp.R;

public class OrderDialog extends AppCompatDialogFragment {
    /**
     * Set by subclasses that have a text field; while it is null, onStart skips the editor-action
     * wiring and the focus request.
     */
    protected AppCompatEditText inputField;
    private final Handler mainHandler;
    private ClickListener closeListener = null;

    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public OrderDialog() {
        super();
        // With cancelable false, a back press or a touch outside does not close the dialog; only
        // code that dismisses it does.
        setCancelable(false);
    }

    /**
     * Removes whatever fragment is registered under this class's tag, which may be a different
     * instance from this one. commitAllowingStateLoss avoids the exception a plain commit throws
     * after the activity's state has been saved.
     */
    private void removeExistingFragment(final FragmentActivity activity) {
        final String tag = this.getClass().getCanonicalName();
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing == null)
            return;

        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(existing);
        transaction.disallowAddToBackStack();
        transaction.commitAllowingStateLoss();
    }

    private void onDismissClicked(final View view) {
        dismissSafely();
    }

    /**
     * Empty hook; subclasses override it to react to the submit view and to the Done key.
     */
    protected void onSubmit() {

    }

    private void onSubmitClicked(final View ignored) {
        onSubmit();
    }

    /**
     * Returning true consumes Done; returning false for any other action leaves it to the default
     * keyboard handling.
     */
    private boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSubmit();
            return true;
        }
        return false;
    }

    private void configureWindow() {
        final Point size = new Point();
        final Window window = getDialog().getWindow();

        if (window == null || window.getWindowManager() == null)
            return;

        window.getWindowManager()
                .getDefaultDisplay()
                .getSize(size);
        // For a display 1080 px wide the width is (int)(1080 * 0.9f) = 972 px; the height wraps
        // the content.
        window.setLayout((int) (size.x * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onStart() {
        super.onStart();
        configureWindow();
        KeyboardUtils.showKeyboard(inputField);
        // Window sizing and the keyboard call happen even when getView() is null.
        if (getView() == null)
            return;

        // Both ids are optional; a layout without one of them simply gets no wiring for it.
        final View dismiss = getView().findViewById(R.id.dismissActionView);
        if (dismiss != null)
            dismiss.setOnClickListener(this::onDismissClicked);

        final View submit = getView().findViewById(R.id.submitActionView);
        if (submit != null)
            submit.setOnClickListener(this::onSubmitClicked);

        if (inputField != null) {
            inputField.setOnEditorActionListener(this::onEditorAction);
            inputField.requestFocus();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        KeyboardUtils.hideKeyboard(getActivity());
    }

    /**
     * Does nothing when the fragment is detached or the activity is finishing; otherwise it
     * removes the tagged fragment through a transaction instead of calling dismiss.
     */
    public void dismissSafely() {
        final FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;

        removeExistingFragment(activity);
    }

    public final void attachFragment(final Context context) {
        // Only an activity context of type FragmentActivity works; any other context returns without showing
        // anything.
        if (!(context instanceof FragmentActivity))
            return;
        final FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing())
            return;

        // The tag is the subclass's canonical name, so a ConfirmDialog and a ReviewDialog never
        // replace each other.
        final String tag = getClass().getCanonicalName();
        final FragmentManager manager = activity.getSupportFragmentManager();
        final FragmentTransaction ft = manager.beginTransaction();
        final Fragment existing = manager.findFragmentByTag(tag);
        // The old instance is removed in the same transaction that shows the new one, so the swap
        // happens in a single commit.
        if (existing != null)
            ft.remove(existing);
        ft.disallowAddToBackStack();

        try {
            // Any Throwable from show is swallowed, so a failed show leaves no dialog and reports
            // no error.
            show(ft, tag);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Called once the dialog is dismissed; null for none.
     */
    public OrderDialog setCloseListener(ClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (closeListener != null)
            closeListener.onClick();
    }

    /**
     * Zero-argument callback used for button actions and close notifications.
     */
    public interface ClickListener {
        void onClick();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface DialogListener {

    }

    public void setDialogListener(DialogListener listener) {

    }
}
