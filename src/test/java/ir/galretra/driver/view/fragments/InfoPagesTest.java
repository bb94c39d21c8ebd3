/*
 * Checks the drawer screens that show fixed content: the gift screen, whose invite code and share
 * message must match the code the server stored, and the about, privacy and terms pages, each
 * shown in a WebView and closed by its back button. Both tests grant location, sign in a validated
 * driver, open Home and reach each screen by tapping a drawer row by its title.
 */
package ir.galretra.driver.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import ir.galretra.driver.view.MainActivity;
import stubs.server.Models;
import taxi.hailo.driver.R;

public class InfoPagesTest extends HistoryJobTest {

    @Test
    public void giftSharesTheInviteCodeAndLinkOfTheProfile() {
        grantLocation();
        Models.User driver = signIn(true);
        MainActivity activity = home();
        drawerRow(activity, activity.getString(R.string.menu_free_trip_hint));
        waitFor("gift screen", () -> activity.findViewById(R.id.tv_invite_code) != null);
        // The code comes from the server's own user record, so the assertion ties the screen to
        // what the server stored and not to a fixed value.
        String code = server.user(driver.id).inviteCode;
        assertEquals(code, ((TextView) activity.findViewById(R.id.tv_invite_code)).getText().toString());

        activity.findViewById(R.id.btn_share_invite_code).performClick();
        // Robolectric records started activities instead of launching them, so this returns the
        // share intent the button fired.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text must hold the labelled code and end with the invite link built from the same
        // code; the text itself is the assertion message, so a failure shows it.
        assertTrue(text, text.contains("کد دعوت: " + code) && text.endsWith("https://driver.example/invite/driver/" + code));
    }

    @Test
    public void aboutPrivacyAndTermsLoadTheirPagesAndBackReturns() {
        grantLocation();
        signIn(true);
        MainActivity activity = home();
        // Parallel arrays: index i pairs a drawer row's title with the page path that row must
        // load.
        int[] titles = {R.string.about_hint, R.string.privacy_hint, R.string.terms_and_policy_hint};
        String[] pages = {"about", "privacy", "terms"};
        for (int i = 0; i < titles.length; i++) {
            drawerRow(activity, activity.getString(titles[i]));
            waitFor(pages[i] + " page", () -> activity.findViewById(R.id.web_view) != null);
            WebView web = activity.findViewById(R.id.web_view);
            // The shadow WebView records the last URL passed to it, so nothing is fetched.
            assertEquals("https://taxi-service.example/" + pages[i], shadowOf(web).getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled());

            activity.findViewById(R.id.back_button).performClick();
            waitFor("back from " + pages[i], () -> activity.findViewById(R.id.web_view) == null);
            // The count is checked after each of the three rounds, so opening and closing a page
            // never adds a back stack entry.
            assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        }
    }
}
