/*
 * Shows or hides the soft keyboard after a short delay on the main thread, and opens an email
 * chooser for a support message. Both keyboard calls share one main-looper Handler and clear it
 * before posting, so just the latest request runs; a hide followed within 300 ms by a show cancels
 * the hide.
 */
package app.helpers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.FragmentActivity;

import ro.weldanix.padapp.R;

public abstract class KeyboardUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static void hideSoftInput(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // Hides using the decor view's window token, so no focused view is needed; a null activity
        // does nothing.
        final View decorView = activity.getWindow().getDecorView();
        final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        MAIN_HANDLER.removeCallbacksAndMessages(null);
        MAIN_HANDLER.postDelayed(new Runnable() {
            @Override
            public final void run() {
                KeyboardUtils.hideSoftInput(inputMethodManager, decorView);
            }
        }, 300L);
    }

    public static void sendErrorEmail(AppCompatActivity activity) {
        // The subject is built with the user id; when the id is the -1 sentinel, a generic subject
        // and a body replace it, and otherwise the body stays null.
        String subject = String.format(activity.getResources().getString(R.string.support_email_subject_user), AppPreferences.getUserId());
        String body = null;
        if (AppPreferences.getUserId().intValue() == -1) {
            subject = activity.getResources().getString(R.string.support_email_subject);
            body = activity.getResources().getString(R.string.support_email_body);
        }
        ShareCompat.IntentBuilder.from(activity).setType("message/rfc822").addEmailTo(activity.getResources().getString(R.string.support_email_address)).setSubject(subject).setText(body).setChooserTitle("Send email").startChooser();
    }

    public static void showKeyboard(final View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first so that this view is the one receiving input when the delayed
        // show runs 350 ms later.
        view.requestFocus();
        final InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
        MAIN_HANDLER.removeCallbacksAndMessages(null);
        MAIN_HANDLER.postDelayed(new Runnable() {
            @Override
            public final void run() {
                KeyboardUtils.showSoftInput(inputMethodManager, view);
            }
        }, 350L);
    }

    private static void showSoftInput(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
