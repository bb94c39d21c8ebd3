/*
 * Marks the driver unavailable as soon as the service is created, by calling the booking service.
 * It stops itself once the call succeeds or fails for good. On success it also stores
 * driverAvailable as false in the app preferences. Timeout errors are retried after 5 seconds
 * while retryCount is at most 3; any other error stops the service at once.
 */
package ir.galretra.driver.model.device;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import app.di.booking.DaggerBookingComponent;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.repository.network.callback.ApiError;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;

public class UnSetAvailableDriverService extends Service {

    private int retryCount;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The count is reset on each creation, so each new instance starts with its own retry
        // budget.
        retryCount = 0;
        unsetAvailableDriver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopSelf();
    }

    private void unsetAvailableDriver() {

        // Each attempt, including each retry, builds a new Dagger component.
        DaggerBookingComponent.builder()
                .build()
                .getBookingService()
                .unsetDriverAvailable(new ApiCallback<MessageResponse>() {
                    @Override
                    public void onSuccess(MessageResponse response) {
                        // This is written only on success. A final failure leaves the stored flag
                        // as it was.
                        MyApp.getPreferences().putBoolean("driverAvailable", false);

                        Log.i("res:", "shod");
                        // Calling onDestroy here runs super.onDestroy and then stopSelf, which
                        // asks the system to stop the service.
                        onDestroy();
                    }

                    @Override
                    public void onError(ApiError error) {
                        Log.i("res:", "na shod");

                        // Only timeouts are retried, every 5 seconds; other errors stop the service.
                        if (error.getErrorMessage().getMessage().equalsIgnoreCase(ApiError.TIME_OUT_MESSAGE)) {
                            // retryCount is checked before it is incremented.
                            if (retryCount <= 3) {
                                new Handler().postDelayed(() -> {
                                    unsetAvailableDriver();
                                    // Because the increment runs after each retry is launched,
                                    // timeouts seen at counts 0 through 3 each schedule another
                                    // attempt. A timeout seen at count 4 stops the service.
                                    retryCount++;
                                }, 5000);
                            } else {
                                onDestroy();
                            }
                        } else {
                            onDestroy();
                        }
                    }
                });
    }

}
