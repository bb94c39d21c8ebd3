/*
 * Declares the singleton-scoped component, combining PageModule and NetworkModule, that exposes
 * the PageRepository.
 */
package app.di.content.page;

import dagger.Component;

import app.di.network.NetworkModule;
import app.network.repo.PageRepository;

import javax.inject.Singleton;

@Singleton
@Component(modules = {PageModule.class, NetworkModule.class})
public interface PageComponent {
    PageRepository getPageRepository();
}
