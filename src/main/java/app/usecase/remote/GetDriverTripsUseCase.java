/*
 * Loads a page of the driver's trips from ApiContent.getDriverTrips, which takes a full URL rather
 * than a page number.
 */
package app.usecase.remote;

import ir.galretra.driver.model.apiservice.entity.DriverTripsResponse;
import ir.galretra.driver.model.repository.network.ApiContent;

import ir.galretra.driver.model.api.request.base.ApiRequest;

import javax.inject.Inject;

public class GetDriverTripsUseCase implements ApiRequest<DriverTripsResponse, String> {
    private ApiContent apiContent;

    @Inject
    public GetDriverTripsUseCase(ApiContent apiContent) {
        this.apiContent = apiContent;
    }

    @Override
    public io.reactivex.Observable<DriverTripsResponse> execute(String page) {
        String url = System.getProperty("driver.api.url", "https://driver.example/api/") + "trip?paginate=1&per-page=35&page=1&orger-by=created_at:desc";
        // A non-null page string replaces the whole default URL, so callers pass a complete URL;
        // null keeps the default, page 1 with 35 per page.
        if (page != null) url = page;
        return apiContent.getDriverTrips(url);
    }
}
