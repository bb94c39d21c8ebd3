/*
 * An Endpoint over NavigationRq whose injectable constructor takes a polyline use case, an
 * ArrayListHolder and a callback observer, keeps none of them and adds no methods.
 */
package app.network.repo;

import app.remote.service.callback.Endpoint;

import app.usecase.remote.GetMapPolylineUseCase;

import ir.galretra.driver.model.apiservice.entity.requestentity.NavigationRq;
import ir.galretra.driver.model.repository.network.callback.CallbackObserver;

import javax.inject.Inject;

public class NavigationRepository implements Endpoint<Object, NavigationRq> {
    @Inject
    public NavigationRepository(GetMapPolylineUseCase mapPolylineUseCase, ArrayListHolder arrayListHolder, CallbackObserver callbackObserver) {
    }

}
