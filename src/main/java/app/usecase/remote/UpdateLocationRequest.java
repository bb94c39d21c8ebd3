/*
 * Reports the driver's position: updateLocation reads the user id from preferences, flattens the
 * request's coordinates into one string and passes it with the request's degree to
 * ApiContent.updateLocation.
 */
package app.usecase.remote;

import ir.galretra.driver.appconfig.MyApp;
import ir.galretra.driver.model.apiservice.entity.MessageResponse;
import ir.galretra.driver.model.apiservice.entity.requestentity.LocationTrackingRq;
import ir.galretra.driver.model.repository.network.ApiContent;

import javax.inject.Inject;

import io.reactivex.Observable;
import ir.galretra.driver.model.api.request.base.ApiRequest;

public class UpdateLocationRequest implements ApiRequest<MessageResponse,LocationTrackingRq> {
    @Inject
    public UpdateLocationRequest(ApiContent apiContent) {
        this.apiContent=apiContent;

    }

    private ApiContent apiContent;
    public Observable<MessageResponse> updateLocation(LocationTrackingRq param) {

        String userId= MyApp.getPreferences().getString("userID");
        // Latitude comes first, separated by one space, e.g. a point at 35.7, 51.4 becomes "35.7
        // 51.4".
        String location=param.getLatLng().latitude+" "+param.getLatLng().longitude;
        return this.apiContent.updateLocation(userId,location,param.getDegree());
    }
}
