package ro.weldanix.padapp.menu;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waiting, clicks and lists, shared by the menu screen tests. */
final class MenuTestSupport {
    private MenuTestSupport() {
    }

    /** Runs the main looper, in 50 ms steps, until the condition holds. */
    static void until(Callable<Boolean> condition) throws Exception {
        // The deadline is in real time, because idleFor only advances the looper's clock while
        // replies come from other threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met on the last step
            // still passes.
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < end);
            // A real sleep, during which background threads can post their replies to the main
            // looper.
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for about a second, long enough for a reply to come back. */
    static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1000;
        // The condition ignores app state: each check just runs another 50 ms of looper time until
        // one real second has passed.
        until(() -> System.currentTimeMillis() > end);
    }

    /**
     * Clicks and runs the main looper: ButterKnife's click debouncing re-enables clicks (for every
     * later test too) only once the main looper has run.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int rows(RecyclerView list) {
        // A list without an adapter counts as empty, so until can poll it before it is set up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at position, laid out. */
    static View row(RecyclerView list, int position) {
        // This throws NullPointerException if the position has no laid-out holder, so callers wait
        // for the rows first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** True if a TextView under root shows text. */
    static boolean shows(View root, String text) {
        // contentEquals compares the characters, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
