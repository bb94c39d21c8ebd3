/*
 * An Endpoint over CedarTokenResponse and String whose injectable constructor takes a token use
 * case, a SharedPreferencesHelper and a callback observer, stores none of them and adds no
 * methods.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.road.prefs.SharedPreferencesHelper;
import app.usecase.remote.GetCedarTokenUseCase;

import ir.galretra.driver.model.apiservice.entity.CedarTokenResponse;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class PageRepository implements Endpoint<CedarTokenResponse, String> {

    @Inject
    public PageRepository(GetCedarTokenUseCase getCedarTokenUseCase, SharedPreferencesHelper sharedPreferencesHelper, CallbackObserver callbackObserver) {

    }

}
