/*
 * Tests the language picker. Choosing English and pressing OK saves "en" in AppPreferences, and
 * the auth or main screen that opened the picker then shows English text once it is back in front.
 * Cancel keeps "ro". pickEnglish plays the handoff by hand: it takes the intent the opener
 * started, stops the opener, builds the language screen from that intent, then restarts and
 * resumes the opener and idles the main looper.
 */
package ro.weldanix.padapp.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.helpers.AppPreferences;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.usecase.auth.AuthContainerActivity;
import ro.weldanix.padapp.usecase.language.LanguageContainerActivity;
import ro.weldanix.padapp.usecase.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tablet's locale is Romanian, the app's default language: Robolectric puts the application's
 * resources back to the device locale after the app has applied its saved language, and screens
 * wrapped in that same language share those resources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ro")
public class LanguageTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();

    /** Opens the language screen from the given button, picks English and presses OK. */
    private static void pickEnglish(ActivityController<? extends Activity> opener, int button) {
        opener.get().findViewById(button).performClick();
        Intent next = shadowOf(opener.get()).getNextStartedActivity();
        assertEquals(LanguageContainerActivity.class.getName(), next.getComponent().getClassName());
        // The opener is paused and stopped before the language screen starts, as on a device, so
        // restart().resume() below takes it through a real return to the front.
        opener.pause().stop();
        Activity language = Robolectric.buildActivity(LanguageContainerActivity.class, next).setup().get();
        language.findViewById(R.id.rb_en).performClick();
        language.findViewById(R.id.btn_okay).performClick();
        // The choice is saved as soon as OK is pressed, before the opener comes back.
        assertEquals("en", AppPreferences.getLangCode());
        assertTrue(language.isFinishing());
        opener.restart().resume();
        // Runs the work posted while the opener restarted, so its texts are read after it has
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAuthScreenShowsTheLanguagePicked() {
        ActivityController<AuthContainerActivity> auth = Robolectric.buildActivity(AuthContainerActivity.class).setup();
        // Before the pick, the button reads in Romanian, the test locale.
        assertEquals("Limba", ((Button) auth.get().findViewById(R.id.language)).getText().toString());
        pickEnglish(auth, R.id.language);
        assertEquals("Language", ((Button) auth.get().findViewById(R.id.language)).getText().toString());
    }

    @Test
    public void theMainScreenShowsTheLanguagePicked() throws Exception {
        TestBackend.signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Before the pick, the title is the Romanian one.
        assertEquals("Comandă taxi", main.get().getTitle().toString());
        pickEnglish(main, R.id.fab_language);
        assertEquals("Order a taxi", main.get().getTitle().toString());
        // No rule closes this screen, so the test closes it here.
        main.pause().stop().destroy();
    }

    @Test
    public void cancelKeepsTheLanguageAndGoesBack() {
        // Built without an intent, straight from the builder.
        Activity language = Robolectric.buildActivity(LanguageContainerActivity.class).setup().get();
        language.findViewById(R.id.rb_en).performClick();
        language.findViewById(R.id.btn_cancel).performClick();
        assertTrue(language.isFinishing());
        // Cancel leaves the saved language at ro even though English was selected.
        assertEquals("ro", AppPreferences.getLangCode());
    }
}
