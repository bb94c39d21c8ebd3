/*
 * Tests the code-entry screen. Helpers create a driver on the test server and reach the screen
 * through the login screen, so the code the server sent is the one to type. The correct code must
 * consume that code and fill preferences with the session: token, user id, profile and validity.
 * It must also send the Firebase push token and device code, then open the main screen. A wrong
 * code must change nothing and show the server's message. Other tests cover the resend countdown,
 * going back to login with the phone number, and the retry dialog shown when push-token
 * registration fails.
 */
package ir.galretra.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.road.prefs.SharedPreferencesHelper;
import ir.galretra.driver.JobTest;
import ir.galretra.driver.appconfig.MyApp;
import stubs.server.Models;
import taxi.hailo.driver.R;

public class SmsVerificationActivityTest extends JobTest {
    /** A driver on the server with the international form of a new mobile. */
    private static Models.User driver(String name) {
        // The first character of the local number from newMobile() is dropped and +98 put in
        // front, giving the form the server keys users by.
        return server.registerDriver("+98" + newMobile().substring(1), name);
    }

    /** Asks for a code on the login screen, as a driver does, and opens the SMS screen it starts. */
    private SmsVerificationActivity smsScreenFor(Models.User user) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone_number)).setText("0" + user.mobile.substring(3));
        login.findViewById(R.id.btn_login).performClick();
        Intent sms = waitForStarted(SmsVerificationActivity.class);
        // Building from the started intent gives the screen the same extras the login screen put
        // there.
        return Robolectric.buildActivity(SmsVerificationActivity.class, sms).setup().get();
    }

    /** Whether the screen, drawn as shown, has ink in the field's area above its slot lines (the digits). */
    private static boolean inkAboveSlots(SmsVerificationActivity sms, EditText field) {
        View screen = sms.getWindow().getDecorView();
        // The whole window is drawn into an ARGB_8888 bitmap; this needs the NATIVE graphics mode
        // set on the calling test.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        int[] at = new int[2];
        field.getLocationInWindow(at);
        // Rows run from the field's top to 4 pixels above its bottom padding, where the slot lines
        // lie, so only the digits can count; any pixel whose red channel is below 128 counts as
        // ink.
        for (int y = at[1]; y < at[1] + field.getHeight() - field.getPaddingBottom() - 4; y++)
            for (int x = at[0]; x < at[0] + field.getWidth(); x++)
                if (Color.red(shot.getPixel(x, y)) < 128) return true;
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typedCodeSignsInSendsThePushTokenAndOpensMain() throws ClassNotFoundException {
        Models.User user = driver("رضا");
        // The driver is made valid on the server, so sign-in goes on to the main screen and
        // isValid is stored as true.
        server.validateDriver(user.id);
        SmsVerificationActivity sms = smsScreenFor(user);
        EditText field = sms.findViewById(R.id.ed_verify_code);
        field.setText(server.lastSmsCode(user.mobile));
        // Runs the main looper for 100 ms so layout and the code handling settle before the field
        // is measured and drawn.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // A scroll offset of 0 means the typed code has not been scrolled sideways out of the
        // field's view.
        assertEquals(0, field.getScrollX());
        assertTrue("digits drawn above the slots", inkAboveSlots(sms, field));

        assertNotNull(waitForStarted(MainActivity.class));
        SharedPreferencesHelper prefs = MyApp.getPreferences();
        // The server forgets a code once it is used, so null here shows that sign-in consumed it.
        assertNull("the code was used", server.lastSmsCode(user.mobile));
        assertNotNull(prefs.getString("token"));
        assertEquals(String.valueOf(user.id), prefs.getString("userID"));
        assertTrue(prefs.getString("userProfile").contains(user.mobile));
        assertTrue(prefs.getBoolean("isValid"));
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), user.fcmToken);
        assertEquals("a1b2c3d4e5f60789", user.deviceCode);

        // The host's part: a new token goes to the one service that takes the messaging action.
        ResolveInfo found = app().getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName()), 0);
        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "refreshed:token");
        // The class is loaded by the name the package manager resolved, so the check follows
        // whichever service declares the action; create() then startCommand delivers the NEW_TOKEN
        // intent.
        Robolectric.buildService(Class.forName(found.serviceInfo.name).asSubclass(Service.class), newToken).create().startCommand(0, 1);
        // The service must forward the refreshed token to the server, which is polled until the
        // user's fcmToken matches.
        waitFor("refreshed token on the server", () -> "refreshed:token".equals(server.user(user.id).fcmToken));
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        Models.User user = driver("رضا");
        SmsVerificationActivity sms = smsScreenFor(user);
        String code = server.lastSmsCode(user.mobile);
        ((EditText) sms.findViewById(R.id.ed_verify_code)).setText(code.equals("11111") ? "22222" : "11111");

        waitFor("message", () -> latestToast() != null);
        assertEquals("کد ورود صحیح نیست.", latestToast());
        // A wrong code must leave the server's code in place, store no token and start no
        // activity.
        assertEquals(code, server.lastSmsCode(user.mobile));
        assertNull(MyApp.getPreferences().getString("token"));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void resendAfterTheCountdownThenBackToLoginWithThePhone() throws InterruptedException {
        Models.User user = driver("رضا");
        SmsVerificationActivity sms = smsScreenFor(user);
        // The explanation text shows the number without its leading "+".
        assertTrue(((TextView) sms.findViewById(R.id.tv_verification)).getText().toString().contains(user.mobile.substring(1)));
        View resend = sms.findViewById(R.id.btn_send_recode), countdown = sms.findViewById(R.id.tv_repeat_send_verify);
        assertTrue(resend.getVisibility() != View.VISIBLE);
        // Polls in real time, idling the looper every 100 ms, until the resend button shows; more
        // than 70 s fails the test.
        for (long end = System.currentTimeMillis() + 70000; resend.getVisibility() != View.VISIBLE; Thread.sleep(100)) {
            assertTrue("countdown ends after 59 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, countdown.getVisibility());

        // Counting the log before the click lets the test pick out exactly the one new message at
        // index `sent`.
        int sent = server.smsLog().size();
        resend.performClick();
        waitFor("a new code", () -> server.smsLog().size() == sent + 1);
        // Log entries start with the mobile followed by ": ", so the new entry must be for this
        // driver.
        assertTrue(server.smsLog().get(sent).startsWith(user.mobile + ": "));
        // A resend restarts the countdown, hiding the button again.
        assertEquals(View.GONE, resend.getVisibility());
        assertEquals(View.VISIBLE, countdown.getVisibility());

        sms.findViewById(R.id.iv_back_btn).performClick();
        Intent back = waitForStarted(LoginActivity.class);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        // The login screen gets the number back without the +98 prefix.
        assertEquals(user.mobile.substring(3), ((EditText) login.findViewById(R.id.ed_phone_number)).getText().toString());
    }

    /**
     * Opens the screen directly with only the mobileNumber extra, bypassing login; the tests using
     * it set up the session themselves.
     */
    private SmsVerificationActivity smsScreen(String mobile) {
        return Robolectric.buildActivity(SmsVerificationActivity.class, new Intent().putExtra("mobileNumber", mobile)).setup().get();
    }

    @Test
    public void aRefusedPushTokenOffersARetryThatOpensMain() {
        Models.User user = signIn(true);
        SmsVerificationActivity sms = smsScreen(user.mobile);
        // An id 100000 above the real one names a user the server refuses, so
        // registerFcmTokenAndVerify fails and shows its retry dialog.
        MyApp.getPreferences().putString("userID", String.valueOf(user.id + 100000)); // the server refuses this path
        sms.registerFcmTokenAndVerify();
        waitFor("retry dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The real id is restored before retrying, so the second attempt succeeds and main opens.
        MyApp.getPreferences().putString("userID", String.valueOf(user.id));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_try_again).performClick();
        assertNotNull(waitForStarted(MainActivity.class));
        assertNotNull(server.user(user.id).fcmToken);
    }

    @Test
    public void retryOnAnEarlierErrorDialogClosesThatDialog() {
        SmsVerificationActivity sms = smsScreen("+989120000000");
        // Two dialogs are shown through the same errorDialog; retry on the first must close that
        // dialog and leave the second showing, so each button acts on its own dialog.
        sms.errorDialog.show(view -> { });
        Dialog first = ShadowDialog.getLatestDialog();
        sms.errorDialog.show(view -> { });
        Dialog second = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.btn_try_again).performClick();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
    }
}
