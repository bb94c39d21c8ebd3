/*
 * Login screen. The phone number the user types is submitted through LoginTokenViewModel, and a
 * non-null token response opens SMS verification with the number the view model returned. The view
 * model's loading LiveData swaps the progress bar with the login button. A null response shows an
 * error dialog whose action repeats the same request. A phoneNumber extra in the launch intent
 * pre-fills the phone field.
 */
package ir.galretra.driver.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import app.viewmodel.LoginTokenViewModel;

import ir.galretra.driver.model.apiservice.entity.LoginTokenResponse;
import ir.galretra.driver.view.dialog.ErrorDialog;
import ir.galretra.driver.view.viewcomponent.CustomProgressBar;
import ir.galretra.driver.view.viewcomponent.RegularEditText;
import ir.galretra.driver.view.viewcomponent.RegularTextView;

import taxi.hailo.driver.R;

public class LoginActivity extends AppCompatActivity {

    CustomProgressBar customProgressBar;
    RegularEditText edPhoneNumber;
    RegularTextView btnLogin;

    private LoginTokenViewModel loginViewModel;
    private ErrorDialog networkErrorHandler;
    /**
     * Set from submitPhone's return value and null before any request; while it is null,
     * handleLoginResponse ignores a successful response.
     */
    private String mobileNumber = null;

    /**
     * Observer of the token LiveData. Non-null means success and moves on to verification,
     * finishing this screen; null means failure and offers a retry.
     */
    private void handleLoginResponse(LoginTokenResponse response) {
        if (response != null) {
            if (mobileNumber == null)
                return;
            startActivity(new Intent(LoginActivity.this, SmsVerificationActivity.class).putExtra("mobileNumber", mobileNumber));
            finish();
        } else
            networkErrorHandler.show(view -> requestLogin());
    }

    private void requestLogin() {
        // Reads the field at call time, so a retry from the error dialog sends whatever the field
        // holds then.
        mobileNumber = loginViewModel.submitPhone(edPhoneNumber.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_fragment);
        ButterKnife.bind(this);
        networkErrorHandler = new ErrorDialog(this);
        loginViewModel = new LoginTokenViewModel();
        loginViewModel.hideLoading();
        // The activity is the lifecycle owner, so both observers receive values only while it is
        // started and are removed on destroy.
        loginViewModel.getLoadingStatus().observe(LoginActivity.this, this::showProgress);
        loginViewModel.getLoginToken().observe(LoginActivity.this, this::handleLoginResponse);
        Bundle extras = getIntent().getExtras();
        if (extras != null)
            edPhoneNumber.setText(extras.getString("phoneNumber"));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                finish();
                break;
            case R.id.btn_login:
                requestLogin();
                break;
        }
    }

    /**
     * The state is a View visibility constant used directly on the progress bar. The button gets
     * the opposite: INVISIBLE while loading, so it takes no taps, and VISIBLE for any other state,
     * including GONE.
     */
    private void showProgress(Integer state) {
        customProgressBar.setVisibility(state);
        if (state == View.VISIBLE) {
            btnLogin.setVisibility(View.INVISIBLE);
        } else {
            btnLogin.setVisibility(View.VISIBLE);
        }
    }
}
