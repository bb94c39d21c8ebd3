/*
 * Compares the installed app version with the server's version data and reduces the result to a
 * ResultFlag. loadVersion gives the caller's callback to the injected observer, then subscribes it
 * to fetchVersion, with the request on the io scheduler and the flag delivered on the Android main
 * thread.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.remote.service.status.ResultFlag;
import app.usecase.remote.GetAppVersionUseCase;
import app.driver.core.data.repo.util.VersionHelper;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.repository.network.callback.ApiCallback;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class AppVersionRepository implements Endpoint<ResultFlag, String> {

    private GetAppVersionUseCase service;
    private CallbackObserver network;

    @Inject
    public AppVersionRepository(GetAppVersionUseCase service, CallbackObserver network) {
        this.service = service;
        this.network = network;
    }

    /**
     * Maps the version response to a ResultFlag. It yields a flag with no update available when the
     * response is null or the installed version is not older than the latest one.
     */
    public io.reactivex.Observable<ResultFlag> fetchVersion(String entity) {
        return service.execute(entity)
                .map(response -> {
                    ResultFlag flag = new ResultFlag(false, false, null);
                    if (response != null) {
                        // An update is offered only when the installed code is strictly below the
                        // latest number: installed 12 with latest 14 offers one, while installed
                        // 14 does not.
                        if (VersionHelper.currentVersionCode(MyApp.getInstance()) < response.getData().getLast().getVersionNumber()) {
                            // Mandatory when the installed code is also below the last supported
                            // number: installed 12, latest 14 and last supported 13 give true,
                            // while last supported 12 gives false.
                            boolean mustUpdate = VersionHelper.currentVersionCode(MyApp.getInstance()) < response.getData().getLastSupport().getVersionNumber();
                            flag = new ResultFlag(mustUpdate, true, response.getData().getLast().getFile().getUrl());
                        }
                    }
                    return flag;
                });
    }

    public void loadVersion(String model, ApiCallback<ResultFlag> callback) {
        network.setCallback(callback);
        fetchVersion(model)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(network);
    }
}
