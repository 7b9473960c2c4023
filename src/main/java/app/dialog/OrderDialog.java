package app.dialog;

import android.content.Context;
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

import androidx.appcompat.app.o_2;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.D_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j_2;

import app.helpers.KeyboardUtils;

import ro.weldanix.padapp.R;

/**
 * At most one instance per concrete class is attached, tagged by its canonical class name.
 */
public class OrderDialog extends o_2 {
    protected AppCompatEditText inputField;
    private final Handler mainHandler;

    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public OrderDialog() {
        super();
        I2(false);
    }

    private void removeExistingFragment(final j_2 activity) {
        // Anonymous and local subclasses have no canonical name, so their tag is null.
        final String contextID = this.getClass().getCanonicalName();
        final FragmentManager fragmentManager = activity.P();
        final Fragment existing = fragmentManager.h0(contextID);
        if (existing == null)
            return;

        final D_2 transaction = fragmentManager.o();
        transaction.m(existing);
        transaction.k();
        transaction.h();
    }

    private void onPrimaryClicked(final View view) {
        dismissSafely();
    }

    protected void onSubmit() {

    }

    /**
     * Submitting does not dismiss; subclasses decide in onSubmit whether to close.
     */
    private void onSecondaryClicked(final View ignored) {
        onSubmit();
    }

    private boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // Only Done submits; returning false leaves other IME actions to default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSubmit();
            return true;
        }
        return false;
    }

    private void configureWindow() {
        final Point size = new Point();
        final Window window = B2().getWindow();

        // Without a window or window manager the size is left unchanged.
        if (window == null || window.getWindowManager() == null)
            return;

        window.getWindowManager()
                .getDefaultDisplay()
                .getSize(size);
        // The width is 90% of the display: a 1080 px display gives 972 px, and the height wraps
        // the content.
        window.setLayout((int) (size.x * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void A1() {
        super.A1();
        configureWindow();
        KeyboardUtils.showKeyboard(inputField);
        // Window sizing and the keyboard call happen even when I0() is null.
        if (I0() == null)
            return;

        final View primary = I0().findViewById(R.id.dismissActionView);
        // Both actions are optional; a layout without these ids gets no handler.
        if (primary != null)
            primary.setOnClickListener(this::onPrimaryClicked);

        final View secondary = I0().findViewById(R.id.submitActionView);
        if (secondary != null)
            secondary.setOnClickListener(this::onSecondaryClicked);

        if (inputField != null) {
            inputField.setOnEditorActionListener(this::onEditorAction);
            inputField.requestFocus();
        }
    }

    @Override
    public void B1() {
        super.B1();
        KeyboardUtils.hideKeyboard(b0());
    }

    public void dismissSafely() {
        final j_2 activity = b0();
        // A null or finishing activity skips dismissal silently.
        if (activity == null || activity.isFinishing()) return;

        removeExistingFragment(activity);
    }

    public final void attachFragment(final Context context) {
        // Only an activity context of type j_2 works; any other context returns without showing
        // anything.
        if (!(context instanceof j_2))
            return;
        final j_2 activity = (j_2) context;
        if (activity.isFinishing())
            return;

        final String contextId = getClass().getCanonicalName();
        final FragmentManager manager = activity.P();
        final D_2 ft = manager.o();
        final Fragment existing = manager.h0(contextId);
        // Same tag as removeExistingFragment, so an earlier instance of this class is removed in
        // the same transaction that adds this one.
        if (existing != null)
            ft.m(existing);
        ft.k();

        // Any failure while showing is discarded; the caller gets no signal and the dialog does
        // not appear.
        try {
            M2(ft, contextId);
        } catch (Throwable ignored) {

        }
    }

    public interface ClickListener {
        void onClick();
    }


    @Override
    public void l1() {
        super.l1();
    }

    public interface DialogListener {

    }

    public void setDialogListener(DialogListener listener) {

    }
}
