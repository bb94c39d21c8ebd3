/*
 * Declares the Dagger component joining the pricing and network modules; it exposes one shared
 * ScoreRepository per component instance.
 */
package app.di.pricing;

import dagger.Component;

import app.network.repo.ScoreRepository;
import app.di.network.NetworkModule;

import javax.inject.Singleton;

@Component(
        modules = {
                PricingModule.class
                , NetworkModule.class
        }
)
@Singleton
public interface PricingComponent {

    public ScoreRepository getPricingService();


}
