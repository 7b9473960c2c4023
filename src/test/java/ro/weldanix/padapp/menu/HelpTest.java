/*
 * Robolectric tests of the help screen, where each menu row swaps a fragment into
 * fragment_container. The tests check the page each web row loads, feedback validation and
 * submission, and the chooser offered for the support email. open clicks a row and waits until the
 * container holds the expected fragment type. It is used for going forward and for going back.
 * Tests that reach the backend sign in first; the page test runs without a session.
 */
package ro.weldanix.padapp.menu;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.helpers.AppPreferences;
import ro.weldanix.padapp.R;
import ro.weldanix.padapp.TestBackend;
import ro.weldanix.padapp.usecase.menu.help.HelpActivity;
import ro.weldanix.padapp.usecase.menu.help.view.HelpFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ro.weldanix.padapp.menu.MenuTestSupport.click;
import static ro.weldanix.padapp.menu.MenuTestSupport.until;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Rule
    public final TestBackend.Rule backend = TestBackend.rule();
    @Rule
    public final TestBackend.MainThreadReplies replies = new TestBackend.MainThreadReplies();

    private HelpActivity activity;

    @Before
    public void openHelp() {
        activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
    }

    /**
     * Waits on the fragment's type rather than on a view, because the swap happens in a fragment
     * transaction that runs when until turns the main looper.
     */
    private void open(int row, Class<?> screen) throws Exception {
        click(activity.findViewById(row));
        until(() -> screen.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
    }

    @Test
    public void helpOpensTheTermsPrivacyAndFaqPages() throws Exception {
        // Each pair holds a menu row id and the number expected in the loaded page path, so the
        // loop checks three pages with the same steps.
        int[][] pages = {{R.id.ll_tos, 9}, {R.id.ll_privacy_policy, 10}, {R.id.ll_faq, 11}};
        for (int[] page : pages) {
            open(page[0], ro.weldanix.padapp.usecase.webview.view.WebViewFragment.class);
            WebView web = activity.findViewById(R.id.webviewWebView);
            assertEquals("https://api.service.example/api/v2/pages/" + page[1] + "?lng=ro", shadowOf(web).getLastLoadedUrl());
            // Going back is needed before the next row can be clicked, since the rows live on
            // HelpFragment's view.
            open(R.id.uniImgBack, HelpFragment.class);
        }
    }

    @Test
    public void feedbackNeedsStarsAndACommentThenReachesTheBackend() throws Exception {
        TestBackend.signIn();
        open(R.id.ll_feedback, ro.weldanix.padapp.usecase.menu.feedback.view.FeedbackFragment.class);
        click(activity.findViewById(R.id.btn_submit_feedback));
        // With no stars and no comment the form stays open and the please_fill_all_fields text
        // appears somewhere in the window; shows searches the whole view tree for it.
        until(() -> MenuTestSupport.shows(activity.getWindow().getDecorView(), activity.getString(R.string.please_fill_all_fields)));

        ((RatingBar) activity.findViewById(R.id.rb_stars)).setRating(4);
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("Aplicație bună");
        click(activity.findViewById(R.id.btn_submit_feedback));
        // Returning to HelpFragment marks a successful submission. The backend must then hold
        // exactly one feedback carrying the typed comment.
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HelpFragment);
        assertEquals(1, TestBackend.server().feedback().size());
        assertEquals("Aplicație bună", TestBackend.server().feedback().get(0).comment);
    }

    @Test
    public void contactOffersTheSupportEmail() throws Exception {
        TestBackend.signIn();
        open(R.id.ll_contact, ro.weldanix.padapp.usecase.menu.contact.view.ContactFragment.class);
        click(activity.findViewById(R.id.tv_email));

        // Tapping the email starts a chooser; the email intent itself travels in the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject must end with a space and the signed-in user's id.
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" " + AppPreferences.getUserId()));
    }
}
