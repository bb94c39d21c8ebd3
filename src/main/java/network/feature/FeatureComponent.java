/*
 * Exposes the cached PaymentUrlRepository as the one entry point of a graph built from
 * FeatureModule and NetworkModule.
 */
package network.feature;

import dagger.Component;

import app.di.network.NetworkModule;
import app.network.repo.PaymentUrlRepository;

import javax.inject.Singleton;

@Singleton
@Component(modules = {FeatureModule.class, NetworkModule.class})
public interface FeatureComponent {

    PaymentUrlRepository getService();
}
