/*
 * Requests the signed-in driver's turnover: loadTurnover reads the id stored under "userID" in the
 * app preferences, logs it and returns ApiContent.getTurnover's Observable unchanged.
 */
package app.usecase.remote;

import android.util.Log;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.TurnoverResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Inject;

import io.reactivex.Observable;
import ir.galretra.driver.model.api.request.base.ApiRequest;

public class TurnoverRequest implements ApiRequest<TurnoverResponse,String> {
    @Inject
    public TurnoverRequest(ApiContent apiContent) {
        this.apiContent=apiContent;

    }

    private ApiContent apiContent;
    public Observable<TurnoverResponse> loadTurnover(String param) {

        String userId= MyApp.getPreferences().getString("userID");
        Log.i("res:","userID"+userId);
        return this.apiContent.getTurnover(userId);
    }
}
