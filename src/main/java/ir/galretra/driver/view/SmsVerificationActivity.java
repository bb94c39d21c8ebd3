/*
 * Verifies an SMS code for a phone number, then registers the device's push token before opening
 * the main screen. The steps run as a chain: entering five characters or tapping verify calls
 * verifyCode, the login response gives a user id from the token's "sub" claim, that id loads the
 * profile, and the profile response starts registerFcmTokenAndVerify, which UpdateFcmIdCallback
 * completes. A one-second Timer counts down before the resend button appears, and secondsLeft is
 * changed only inside UI-thread ticks.
 */
package ir.galretra.driver.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;

import app.network.feed.DaggerFeedComponent;
import app.util.jwt.JwtDecoder;
import app.viewmodel.LoginTokenViewModel;
import app.viewmodel.LoginViewModel;
import app.viewmodel.ProfileViewModel;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.LoginResponse;
import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.view.common.KeyboardUtils;
import ir.galretra.driver.view.dialog.ErrorDialog;
import ir.galretra.driver.view.viewcomponent.BoldTextView;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.PinEntryEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import taxi.hailo.driver.R;

public class SmsVerificationActivity extends AppCompatActivity {

    CustomProgressBar customProgressBar;
    PinEntryEditText edVerifyCode;
    RegularTextView tvVerification;
    RegularTextView tvRepeatSendVerify;
    BoldTextView btnSendRecode;
    RegularTextView btnVerify;
    ErrorDialog errorDialog;
    private LoginViewModel smsVerifyViewModel;
    private LoginTokenViewModel resendViewModel;
    private ProfileViewModel profileViewModel;
    private String phoneNumber;
    private Timer countdownTimer;
    /**
     * Reset to 59 on the tick that stops the timer, so a later startCountdown starts from 59
     * again.
     */
    private int secondsLeft = 59;

    /**
     * Stays empty until a login response is decoded, and fetchProfile treats empty as no user yet.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_code_activity);
        ButterKnife.bind(this);

        // With no extras, phoneNumber stays null, the title keeps its layout text and onBackAction
        // returns early.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phoneNumber = bundle.getString("mobileNumber");
            // The "+" is removed only for display, and phoneNumber keeps it for login and resend.
            tvVerification.setText(String.format(getString(R.string.verify_code_title), phoneNumber.replace("+", "")));
        }

        errorDialog = new ErrorDialog(this);
        profileViewModel = new ProfileViewModel();
        profileViewModel.getProfile().observe(this, this::onProfileResponse);

        resendViewModel = new LoginTokenViewModel();
        resendViewModel.hideLoading();

        smsVerifyViewModel = new LoginViewModel();
        smsVerifyViewModel.hideLoading();
        smsVerifyViewModel.getLoadingStatus().observe(this, this::setLoading);
        // Each response LiveData triggers the next step, so the chain moves on only while this
        // activity is started.
        smsVerifyViewModel.getLoginResponse().observe(this, this::onLoginResponse);

        startCountdown();

        edVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // This runs on every edit, so deleting and retyping the last digit submits again.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit automatically once all five digits are entered
                if (s.toString().length() == 5)
                    verifyCode();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdownTimer is never null here because onCreate always starts one, and cancelling it
        // stops ticks that would touch views after destroy.
        countdownTimer.cancel();
    }

    private void startCountdown() {
        countdownTimer = new Timer();
        // The task runs on the Timer's own thread, so each tick moves to the UI thread before it
        // touches views or secondsLeft. The first tick comes at once, then one every 1000 ms.
        countdownTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    if (secondsLeft != 0) {
                        secondsLeft--;
                        // Starting from 59, the first tick shows "58", and 7 shows as "07". The
                        // tick after "00" takes the else branch.
                        String sec = secondsLeft < 10 ? "0" + secondsLeft : String.valueOf(secondsLeft);
                        tvRepeatSendVerify.setText(String.format(getString(R.string.repeat_verify_code), sec));
                    } else {
                        secondsLeft = 59;
                        btnSendRecode.setVisibility(View.VISIBLE);
                        tvRepeatSendVerify.setVisibility(View.GONE);
                        countdownTimer.cancel();
                    }
                });
            }
        }, 0, 1000);

    }


    /**
     * This is package-visible so UpdateFcmIdCallback can call it, and finish takes this screen off
     * the back stack.
     */
    final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    final void registerFcmTokenAndVerify() {
        // The progress bar stays up across the async instance-id lookup. UpdateFcmIdCallback hides
        // it on success; a failed lookup offers a retry, as a failed registration does.
        setLoading(View.VISIBLE);
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, instanceIdResult -> {
            String token = instanceIdResult.getToken();
            // A new repository graph is built for each attempt. The callback gets this activity so
            // it can hide loading, navigate or retry.
            DaggerFeedComponent.builder().build().getRepository()
                    .updateFcmId(
                    token,
                    new UpdateFcmIdCallback(this));
        }).addOnFailureListener(this, e -> errorDialog.show(view -> {
            setLoading(View.GONE);
            registerFcmTokenAndVerify();
        }));
    }

    public void onViewClicked() {
        verifyCode();
    }

    private void fetchProfile() {
        // The profile dialog's retry does nothing until a login has set userId.
        if (!userId.isEmpty()) {
            profileViewModel.loadProfile(userId);
        }
    }

    private void verifyCode() {
        KeyboardUtils.hideKeyboard(this);
        smsVerifyViewModel.login(phoneNumber, edVerifyCode.getText().toString());

    }

    public void onBackAction() {
        if (phoneNumber == null) return;
        // Drops the first three characters and passes the number to LoginActivity under
        // "phoneNumber". The number must have at least three characters.
        phoneNumber = phoneNumber.substring(3, phoneNumber.length());
        startActivity(new Intent(this, LoginActivity.class).putExtra("phoneNumber", phoneNumber));
        finish();
    }

    public void sendAgainCode() {
        resendViewModel.submitPhone(phoneNumber);
        // The previous timer reset secondsLeft to 59, so the countdown restarts from 59.
        btnSendRecode.setVisibility(View.GONE);
        tvRepeatSendVerify.setVisibility(View.VISIBLE);
        startCountdown();
    }

    private void onProfileResponse(UserProfileResponse userProfileResponse) {
        if (userProfileResponse != null) {
            // A non-null validation time marks the driver as validated, and this is stored before
            // token registration starts.
            boolean isValid = userProfileResponse.getData().getDriver().getValidatedAt() != null;

            MyApp.getPreferences().putBoolean("isValid", isValid);
            registerFcmTokenAndVerify();
        } else
            errorDialog.show(view -> fetchProfile());
    }

    private void onLoginResponse(LoginResponse result) {
        if (result != null) {
            try {
                String payload = JwtDecoder.decode(result.getData().getToken());
                JSONObject jsonObject = new JSONObject(payload);
                userId = jsonObject.getString("sub");
                MyApp.getPreferences().putString("userID", userId);
                fetchProfile();
            } catch (Exception e) {
                // A decode or JSON failure only prints the trace: no dialog appears and the flow
                // stops.
                e.printStackTrace();
            }
        } else
            errorDialog.show(view -> verifyCode());
    }

    /**
     * visibility is a View constant. The verify button is hidden while the progress bar
     * shows and visible otherwise. INVISIBLE keeps its layout space.
     */
    void setLoading(Integer visibility) {
        customProgressBar.setVisibility(visibility);
        if (visibility == View.VISIBLE) btnVerify.setVisibility(View.INVISIBLE);
        else btnVerify.setVisibility(View.VISIBLE);
    }
}
