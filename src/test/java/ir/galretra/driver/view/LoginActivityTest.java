/*
 * Exercises LoginActivity's phone login against the stub API server. `loginWith` types a number
 * and taps login, and each test checks one outcome: the SMS screen opening with the +98 number,
 * the server's error toast with no SMS sent, or a retry dialog when nothing is listening at the
 * API URL.
 */
package ir.galretra.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ir.galretra.driver.JobTest;
import stubs.server.ApiServer;
import taxi.hailo.driver.R;

public class LoginActivityTest extends JobTest {
    private static LoginActivity loginWith(String phone) {
        // The activity is taken through resume before typing, so the click reaches a live
        // listener.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone_number)).setText(phone);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void requestCodeOpensSmsScreen() {
        // Drops the leading 0 and prefixes +98; a number starting 0912 becomes +98912….
        String mobile = newMobile(), international = "+98" + mobile.substring(1);
        server.registerDriver(international, "رضا");
        LoginActivity login = loginWith(mobile);

        Intent sms = waitForStarted(SmsVerificationActivity.class);
        assertEquals(international, sms.getStringExtra("mobileNumber"));
        assertTrue(login.isFinishing());
        String code = server.lastSmsCode(international);
        // The server's verification code is exactly five digits, and the newest SMS log entry is
        // addressed to that number.
        assertTrue(code.matches("\\d{5}"));
        assertTrue(server.smsLog().get(server.smsLog().size() - 1).startsWith(international + ": "));
    }

    @Test
    public void emptyPhoneShowsTheServersMessageAndStays() {
        // The log size is saved so the last assertion proves no SMS went out.
        int sent = server.smsLog().size();
        LoginActivity login = loginWith("");
        waitFor("message", () -> latestToast() != null);
        assertEquals("کاربری با این شماره موبایل یافت نشد.", latestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(sent, server.smsLog().size());
    }

    @Test
    public void noServerShowsTheRetryDialog() {
        // Starting on a free port and stopping at once yields a URL with nothing listening.
        ApiServer closed = new ApiServer().start(0);
        String closedUrl = closed.url();
        closed.stop();
        System.setProperty("driver.api.url", closedUrl);
        try {
            LoginActivity login = loginWith(newMobile());
            waitFor("retry dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog retry = ShadowDialog.getLatestDialog();
            assertNotNull(retry.findViewById(R.id.btn_try_again));
            assertFalse(login.isFinishing());
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            // Restored in finally so later tests reach the shared server even when an assertion
            // fails.
            System.setProperty("driver.api.url", server.url());
        }
    }
}
