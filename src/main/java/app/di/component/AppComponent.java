/*
 * Lists the targets whose injected fields the app graph can fill, using providers from the network
 * and database modules.
 */
package app.di.component;

import dagger.Component;

import app.di.network.DatabaseModule;
import app.di.network.NetworkModule;
import app.viewmodel.CarViewModel;
import app.viewmodel.DriverTripViewModel;

import ir.galretra.driver.model.pushservice.trip.TripPushHandler;
import ir.galretra.driver.view.fragments.cars.CarsViewModel;
import ir.galretra.driver.view.fragments.roads.RoadsViewModel;
import ir.galretra.driver.view.fragments.trip.TripRequestViewModel;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NetworkModule.class,DatabaseModule.class})
public interface AppComponent {

    void inject(CarViewModel target);
    void inject(CarsViewModel target);
    void inject(RoadsViewModel target);
    void inject(TripRequestViewModel target);
    void inject(TripPushHandler target);
    void inject(DriverTripViewModel target);

}
