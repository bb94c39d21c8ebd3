package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import e.a.a.g.request.base.ApiRequest;

import javax.inject.Inject;

public class GetUserProfileUseCase implements ApiRequest<UserProfileResponse, String> {
    private ApiContent apiContent;

    @Inject
    public GetUserProfileUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<UserProfileResponse> execute(String userId) {
        return apiContent.getUserProfile(userId);
    }
}
