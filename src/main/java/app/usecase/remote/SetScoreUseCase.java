/*
 * Submits a trip score by unpacking the ScoreRq into its trip ID and score and passing them
 * separately to ApiContent.setScore.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.ScoreRq;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class SetScoreUseCase implements ApiRequest<MessageResponse, ScoreRq> {
    private ApiContent apiContent;

    @Inject
    public SetScoreUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<MessageResponse> execute(ScoreRq scoreRq) {
        // A null ScoreRq throws NullPointerException here before any request is built.
        return apiContent.setScore(scoreRq.getTripID(), scoreRq.getScore());
    }
}
