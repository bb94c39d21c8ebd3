package network;

import dagger.Component;

import app.network.repo.MapPolylineRepository;

import javax.inject.Singleton;

@Singleton
@Component(modules = {MapPolylineModule.class, app.di.network.NetworkModule.class})
public interface NetworkComponent {

    MapPolylineRepository getService();
}
