/*
 * Asks the server for version information for this app, identified by the platform "android" and
 * the installed package name.
 */
package app.usecase.remote;

import android.util.Log;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.AppVersionResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class GetAppVersionUseCase implements ApiRequest<AppVersionResponse, String> {
    private ApiContent apiContent;

    @Inject
    public GetAppVersionUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<AppVersionResponse> execute(String token) {
         // The package name is read from the running application, so a build with a different
         // application ID sends a different name.
         String packageName = MyApp.getInstance().getPackageName();
        Log.i("res:","package name: "+packageName);
        return apiContent.getAppVersion("android",packageName);
    }
}
