/*
 * Declares the singleton-scoped component, drawing on ItemModule and NetworkModule, that hands out
 * a CreditRepository.
 */
package app.di.content.item;

import dagger.Component;

import app.di.network.NetworkModule;
import app.network.repo.CreditRepository;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ItemModule.class, NetworkModule.class})
public interface ItemComponent {
    CreditRepository getItemRepository();
}
