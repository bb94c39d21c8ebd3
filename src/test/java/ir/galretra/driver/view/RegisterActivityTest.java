/*
 * Drives the registration screen under Robolectric against the `server` object that JobTest
 * provides. Each test fills in the name and phone fields, clicks register and waits for the next
 * activity to start before it checks what the server stored. An invite reaches the server either
 * through the data URI of the starting intent or through the typed invite-code field. In both
 * cases the new user's inviterId must equal the inviter's id. The last test checks the terms link
 * and the register and login buttons, which replace one screen with the other.
 */
package ir.galretra.driver.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import ir.galretra.driver.JobTest;
import stubs.server.Models;
import taxi.hailo.driver.R;

public class RegisterActivityTest extends JobTest {
    @Test
    public void registerWithInviteLinkOpensSmsScreen() {
        // Users are keyed on the server by the international form: the first character of the
        // local number is dropped and +98 is put in front, so a local 0912… becomes +98912….
        Models.User inviter = server.registerDriver("+98" + newMobile().substring(1), "علی");
        Intent link = new Intent(app(), RegisterActivity.class)
                .setData(Uri.parse("https://driver.example/invite/driver/" + inviter.inviteCode));
        // setup() takes the activity through create, start and resume, so the screen is
        // interactive before the fields are filled.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, link).setup().get();
        String mobile = newMobile();
        ((EditText) register.findViewById(R.id.ed_name)).setText("رضا");
        ((EditText) register.findViewById(R.id.ed_phone_number)).setText(mobile);
        register.findViewById(R.id.btn_register).performClick();

        // Registration completes out of step with the click, so the server is queried only after
        // the SMS screen has started.
        Intent sms = waitForStarted(SmsVerificationActivity.class);
        String international = "+98" + mobile.substring(1);
        // The SMS screen receives the number in international form, not as it was typed.
        assertEquals(international, sms.getStringExtra("mobileNumber"));
        Models.User user = server.userByMobile(international);
        assertEquals("رضا", user.name);
        assertNotNull(user.driver);
        assertEquals(Integer.valueOf(inviter.id), user.inviterId);
        // A code on record shows that the server issued a login SMS for the new number.
        assertNotNull("the server sent the login code", server.lastSmsCode(international));
    }

    @Test
    public void typedInviteCodeIsSentWithTheRegistration() {
        Models.User inviter = server.registerDriver("+98" + newMobile().substring(1), "علی");
        // The intent has no data here, so the invite can come only from the typed field.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String mobile = newMobile();
        ((EditText) register.findViewById(R.id.ed_name)).setText("رضا");
        ((EditText) register.findViewById(R.id.ed_phone_number)).setText(mobile);
        ((EditText) register.findViewById(R.id.ed_invite_code)).setText(inviter.inviteCode);
        register.findViewById(R.id.btn_register).performClick();

        waitForStarted(SmsVerificationActivity.class);
        assertEquals(Integer.valueOf(inviter.id), server.userByMobile("+98" + mobile.substring(1)).inviterId);
    }

    @Test
    public void termsLinkAndSwitchBetweenRegisterAndLogin() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.tv_terms).performClick();
        // The condition is always true: waitFor is used here only to let the click be handled, as
        // its label says, before the started intent is read.
        waitFor("click handled", () -> true);
        Intent terms = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://driverapp.example/terms", terms.getDataString());

        register.findViewById(R.id.btn_login).performClick();
        Intent toLogin = waitForStarted(LoginActivity.class);
        // Going to login must finish the register screen, and the reverse below, so the two
        // screens replace each other instead of stacking.
        assertTrue(register.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        assertNotNull(waitForStarted(RegisterActivity.class));
        assertTrue(login.isFinishing());
    }
}
