/*
 * Fetches a user's profile by forwarding the given user ID to ApiContent.getUserProfile; the ID
 * comes from the caller, not from stored preferences.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.UserProfileResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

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
