/*
 * Tests the sign-in flow of AuthContainerActivity against the stub backend: login, register,
 * terms, onboarding and the support links. Each test gets a fresh activity from @Before. shown()
 * idles the main looper so fragment changes commit, and type and click act on whatever fragment
 * activity_container holds. Outcomes that need the network are awaited with until. Success means
 * the activity finishes, MainActivity starts and a session is stored. Failure means a toast, with
 * the form visible again and the progress bar hidden.
 */
package ro.weldanix.padapp.auth;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.repository.user.UserRepositoryImpl;
import ro.weldanix.padapp.usecase.auth.AuthContainerActivity;
import ro.weldanix.padapp.usecase.auth.login.view.LoginFragment;
import ro.weldanix.padapp.usecase.auth.onboarding.view.OnboardingFragment;
import ro.weldanix.padapp.usecase.auth.register.view.RegisterFragment;
import ro.weldanix.padapp.usecase.auth.toc.view.TocFragment;
import ro.weldanix.padapp.usecase.main.MainActivity;
import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();
    private AuthContainerActivity auth;

    @Before
    public void openAuth() {
        auth = Robolectric.buildActivity(AuthContainerActivity.class).setup().get();
    }

    /**
     * Idles the main looper first so pending fragment transactions commit, then returns what
     * activity_container holds now.
     */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return auth.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    /**
     * Looks the field up in the currently shown fragment on each call, so it follows fragment
     * changes.
     */
    private void type(int id, String text) {
        ((EditText) shown().getView().findViewById(id)).setText(text);
    }

    /**
     * Does not idle the looper itself; the next shown() call does that and commits any fragment
     * change the click started.
     */
    private void click(int id) {
        shown().getView().findViewById(id).performClick();
    }

    /** Runs the main looper until the condition holds (network replies come from other threads). */
    private static void until(Callable<Boolean> condition) throws Exception {
        // A 10 s deadline, after which the assertion fails the test with its message.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("not within 10 s", System.currentTimeMillis() < end);
            // Sleeps first to give the reply threads time, then advances the main looper by 50 ms
            // so posted replies and timers run.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void assertOpensMain() throws Exception {
        // Waits for the auth screen to finish, then checks that the next activity it started is
        // MainActivity.
        until(() -> auth.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserRepositoryImpl.getInstance().isSessionAvailable());
    }

    private void assertFormBackWith(String message) throws Exception {
        until(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // The form is back: form visible, progress bar gone, screen still open.
        assertEquals(View.VISIBLE, shown().getView().findViewById(R.id.form).getVisibility());
        assertEquals(View.GONE, shown().getView().findViewById(R.id.pb).getVisibility());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void loginWithGoodCredentialsOpensMain() throws Exception {
        type(R.id.etEmail, BackendServer.DESK_EMAIL);
        type(R.id.etPassword, BackendServer.DESK_PASSWORD);
        click(R.id.btn_login);
        assertOpensMain();
    }

    @Test
    public void loginWithAnEmptyFieldSaysWhichAndSendsNothing() throws Exception {
        type(R.id.etPassword, BackendServer.DESK_PASSWORD);
        click(R.id.btn_login);
        // The check is local: the toast is there right after the click, with no waiting.
        assertEquals(auth.getString(R.string.empty_email), ShadowToast.getTextOfLatestToast());
        type(R.id.etEmail, BackendServer.DESK_EMAIL);
        // A password of two spaces counts as empty.
        type(R.id.etPassword, "  ");
        click(R.id.btn_login);
        assertEquals(auth.getString(R.string.empty_password), ShadowToast.getTextOfLatestToast());
        // Gives any request that did go out time to land, before checking that no session was
        // stored and nothing was started.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(UserRepositoryImpl.getInstance().isSessionAvailable());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void loginWithAWrongPasswordShowsTheBackendMessage() throws Exception {
        type(R.id.etEmail, BackendServer.DESK_EMAIL);
        type(R.id.etPassword, "wrong");
        click(R.id.btn_login);
        // The backend's error text is shown unchanged in the toast.
        assertFormBackWith("Email sau parolă greșită.");
    }

    @Test
    public void theLinksGoFromLoginToRegisterAndBack() {
        click(R.id.btn_go_to_register);
        assertTrue(shown() instanceof RegisterFragment);
        click(R.id.tv_btn_go_to_login);
        assertTrue(shown() instanceof LoginFragment);
    }

    private void register(String email) {
        // Opens the register fragment first, then fills its fields; it does not wait for the
        // outcome.
        click(R.id.btn_go_to_register);
        type(R.id.etFirstName, "Ana");
        type(R.id.etPhone, "0722000111");
        type(R.id.etEmail, email);
        type(R.id.etPassword, "parola123");
        click(R.id.btn_register);
    }

    @Test
    public void registerWithoutSmsCheckSignsInAndOpensMain() throws Exception {
        // With the stub's default of no SMS check, registering a new email signs in at once.
        register("ana@example.com");
        assertOpensMain();
    }

    @Test
    public void registerWithSmsCheckSaysSoAndGivesTheFormBack() throws Exception {
        // With SMS required, the form comes back and the stub has issued a code for this email.
        TestBackend.server().requireSms = true;
        register("ana@example.com");
        assertFormBackWith("SMS validation required");
        assertNotNull(TestBackend.server().smsCode("ana@example.com"));
    }

    @Test
    public void registerFailureShowsTheMessageAndGivesTheFormBack() throws Exception {
        // The desk's email is already taken on the stub backend, so registering it fails with the
        // backend's message.
        register(BackendServer.DESK_EMAIL);
        assertFormBackWith("Emailul este deja folosit.");
    }

    @Test
    public void acceptingTheTermsRecordsItAndOpensOnboarding() {
        // Jumps straight to the terms fragment rather than reaching it through the normal start.
        auth.replaceFragment(TocFragment.class);
        click(R.id.btn_accept);
        assertTrue(shown() instanceof OnboardingFragment);
        // Acceptance is kept in the WeldaNixPadApp shared preferences under user_toc; mode 0 is
        // private.
        assertTrue(auth.getSharedPreferences("WeldaNixPadApp", 0).getBoolean("user_toc", false));
    }

    @Test
    public void decliningTheTermsCloses() {
        auth.replaceFragment(TocFragment.class);
        click(R.id.btn_decline);
        assertTrue(auth.isFinishing());
    }

    @Test
    public void onboardingOffersLoginOrRegister() {
        auth.replaceFragment(OnboardingFragment.class);
        click(R.id.btn_register);
        assertTrue(shown() instanceof RegisterFragment);
        // Going back returns to onboarding, whose login button is clicked next.
        auth.goBack();
        click(R.id.btn_login);
        assertTrue(shown() instanceof LoginFragment);
    }

    @Test
    public void feedbackAndHelpOpenTheSupportMailChooser() {
        for (int button : new int[]{R.id.feedback, R.id.help}) {
            auth.findViewById(button).performClick();
            // Each button starts a chooser that wraps, in EXTRA_INTENT, a message/rfc822 intent
            // whose first recipient is the support address.
            Intent chooser = shadowOf(auth).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("message/rfc822", mail.getType());
            assertEquals(auth.getString(R.string.support_email_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        }
    }
}
