/*
 * Requests a payment URL for a credit amount by passing the Integer straight to
 * ApiContent.getPaymentUrl.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.PaymentUrlResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class GetPaymentUrlUseCase implements ApiRequest<PaymentUrlResponse, Integer> {
    private ApiContent apiContent;

    @Inject
    public GetPaymentUrlUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<PaymentUrlResponse> execute(Integer credit) {
        // The boxed Integer is forwarded as is, so a null amount is not rejected here.
        return apiContent.getPaymentUrl(credit);
    }
}
