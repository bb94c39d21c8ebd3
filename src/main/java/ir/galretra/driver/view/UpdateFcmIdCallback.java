/*
 * Takes the result of the push-token update started by registerFcmTokenAndVerify and ends the
 * login flow. On success it hides the progress bar and opens the main screen, and on error it
 * shows the activity's error dialog with a retry. It reaches package-visible members of the
 * activity it holds.
 */
package ir.galretra.driver.view;

import android.view.View;

import ir.galretra.driver.model.apiservice.entity.UpdateFcmIDResponse;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;

class UpdateFcmIdCallback implements ApiCallback<UpdateFcmIDResponse> {
    final SmsVerificationActivity activity;

    UpdateFcmIdCallback(SmsVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UpdateFcmIDResponse data) {
        activity.setLoading(View.GONE);
        activity.openMainActivity();
    }

    @Override
    public void onError(ApiError error) {

        // Any error, a timeout or another, offers a retry. The retry hides loading, then
        // registerFcmTokenAndVerify shows it again.
        activity.errorDialog.show(view -> {
            activity.setLoading(View.GONE);
            activity.registerFcmTokenAndVerify();
        });
    }
}
