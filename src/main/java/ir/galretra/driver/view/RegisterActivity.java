/*
 * Registration screen. Name, phone and invite code are sent through RegisterViewModel, and a
 * non-null response opens SMS verification with the number the view model returned. At start, a
 * Firebase dynamic link in the launch intent may carry an invite code, which is read from the
 * link's last path segment and written into the invite field. The loading state swaps the progress
 * bar with the register button, and a null response shows an error dialog that retries
 * registration. Clicks arrive through two onViewClicked overloads.
 */
package ir.galretra.driver.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.Task;
import com.google.firebase.appinvite.FirebaseAppInvite;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import app.viewmodel.RegisterViewModel;

import ir.galretra.driver.model.apiservice.entity.RegisterResponse;
import ir.galretra.driver.view.common.DeviceUtils;
import ir.galretra.driver.view.dialog.ErrorDialog;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class RegisterActivity extends AppCompatActivity {

    CustomProgressBar customProgressBar;
    RegularEditText edName;
    RegularEditText edPhoneNumber;
    RegularTextView btnRegister;
    RegularEditText edInviteCode;

    private RegisterViewModel registerViewModel;
    private ErrorDialog networkErrorHandler;
    /**
     * inviteCode starts non-null; an invite link puts its code into edInviteCode as well.
     */
    private String mobileNumber, inviteCode = "";

    /**
     * The returned number is kept for handleRegisterResponse, which ignores a success while it is
     * null.
     */
    private void register() {
        // The invite code is what edInviteCode shows: typed there, or filled in from the deep link.
        mobileNumber = registerViewModel.register(edPhoneNumber.getText().toString(), edName.getText().toString(), edInviteCode.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        ButterKnife.bind(this);
        networkErrorHandler = new ErrorDialog(this);
        registerViewModel = new RegisterViewModel();
        registerViewModel.hideLoading();
        registerViewModel.getLoadingStatus().observe(RegisterActivity.this, this::showProgress);
        registerViewModel.getRegisterResponse().observe(RegisterActivity.this, this::handleRegisterResponse);
        // getDynamicLink reads the link data from the launch intent asynchronously. Listeners
        // registered with this activity are removed when it stops.
        Task<PendingDynamicLinkData> pendingDynamicLinkData =
                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(getIntent());

        pendingDynamicLinkData
                .addOnSuccessListener(this, (PendingDynamicLinkData linkData) -> {
                    // Null data means the activity was launched without a dynamic link.
                    if (linkData == null) {
                        Log.i("res:", "getInvitation: no data");
                        return;
                    }
                    // Get deep link from result
                    Uri deepLink = linkData.getLink();
                    Log.i("res:", deepLink.toString());
                    // Extract invite
                    FirebaseAppInvite invite = FirebaseAppInvite.getInvitation(linkData);
                    // The invitation id is only logged.
                    if (invite != null) {
                        String invitationId = invite.getInvitationId();
                        Log.i("res:", "InvitationID: " + invitationId);
                    }


                    // Handle the deep link
                    String[] splitString = deepLink.toString().split("/");
                    // Splitting on / drops trailing empty pieces, so a path ending /driver/ABC12
                    // or /driver/ABC12/ gives ABC12. A link whose text has no driver anywhere
                    // leaves the invite field as it was.
                    if (splitString.length > 1 && deepLink.toString().contains("driver")) {
                        inviteCode = splitString[splitString.length - 1];
                        edInviteCode.setText(inviteCode);
                    }


                })
                .addOnFailureListener(this, e -> Log.i("res:", "getDynamicLink:onFailure" + e.getLocalizedMessage()));

    }

    /**
     * The login id here switches to LoginActivity, finishing this screen; the register id submits
     * the form.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    /**
     * Bound to the terms text; it opens the fixed terms address through DeviceUtils.
     */
    public void onViewClicked() {
        DeviceUtils.openUrl(this, "https://driverapp.example/terms");
    }


    /**
     * Non-null means success and leads to verification; null means failure and offers a retry,
     * which re-reads all three fields.
     */
    private void handleRegisterResponse(RegisterResponse response) {
        if (response != null) {
            if (mobileNumber == null)
                return;
            startActivity(new Intent(RegisterActivity.this, SmsVerificationActivity.class).putExtra("mobileNumber", mobileNumber));
            finish();
        } else
            networkErrorHandler.show(view -> register());
    }

    /**
     * The progress bar takes the visibility as given. The register button is INVISIBLE while
     * loading, so it takes no taps, and VISIBLE otherwise.
     */
    private void showProgress(Integer state) {
        customProgressBar.setVisibility(state);
        if (state == View.VISIBLE) {
            btnRegister.setVisibility(View.INVISIBLE);
        } else {
            btnRegister.setVisibility(View.VISIBLE);
        }
    }
}
