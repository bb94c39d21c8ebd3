/*
 * Requests a credit increase by passing the amount to ApiContent.increaseCredit and returning its
 * Observable of CreditResponse; the network call runs on subscription.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.CreditResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class IncreaseCreditUseCase implements ApiRequest<CreditResponse, Integer> {
    private ApiContent apiContent;

    @Inject
    public IncreaseCreditUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<CreditResponse> execute(Integer credit) {
        return apiContent.increaseCredit(credit);
    }
}
