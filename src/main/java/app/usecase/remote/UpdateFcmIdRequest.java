/*
 * Sends an FCM update for the signed-in driver: updateFcmId combines the id stored under "userID",
 * the caller's param and the device's Settings.Secure.ANDROID_ID, logs the device id and returns
 * ApiContent.updateFcmID's Observable.
 */
package app.usecase.remote;

import android.provider.Settings;
import android.util.Log;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.UpdateFcmIDResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Inject;

import io.reactivex.Observable;
import ir.galretra.driver.model.api.request.base.ApiRequest;

public class UpdateFcmIdRequest implements ApiRequest<UpdateFcmIDResponse,String> {
    @Inject
    public UpdateFcmIdRequest(ApiContent apiContent) {
        this.apiContent=apiContent;

    }

    private ApiContent apiContent;
    public Observable<UpdateFcmIDResponse> updateFcmId(String param) {

        String userId= MyApp.getPreferences().getString("userID");
        // ANDROID_ID is read through the application's ContentResolver on every call rather than
        // cached.
        String deviceId= Settings.Secure.getString(MyApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.i("res:",deviceId);
        return this.apiContent.updateFcmID(userId,param,deviceId);
    }
}
