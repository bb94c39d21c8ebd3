/*
 * Reacts to each new push token by asking a repository, taken from a freshly built feed component,
 * to send the token to the server, and then logs the token.
 */
package ir.galretra.driver.model.pushservice;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.network.feed.DaggerFeedComponent;

import ir.galretra.driver.model.apiservice.entity.UpdateFcmIDResponse;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.ApiError;

/**
 * Sends each refreshed push token to the server.
 */

public class FireBaseInstanceIDService extends FirebaseMessagingService {

    // receives the refreshed push token
    @Override
    public void onNewToken(final String token) {
        super.onNewToken(token);
        // A new component and repository are built on every token change. The token goes out
        // unchanged, and the callback only logs the message of a successful reply.
        DaggerFeedComponent.builder().build().getRepository().updateFcmId(token, new ApiCallback<UpdateFcmIDResponse>() {
            @Override
            public void onSuccess(UpdateFcmIDResponse result) {
                Log.i("res:",result.getMessage());
            }

            @Override
            public void onError(ApiError error) {

            }
        });
        Log.d("res:", "Refreshed token: " + token);
    }

}
