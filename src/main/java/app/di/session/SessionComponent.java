/*
 * Declares a singleton graph built only from NetworkModule that exposes a LoginService.
 */
package app.di.session;

import app.network.repo.LoginService;
import app.di.network.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
      NetworkModule.class
    })
public interface SessionComponent {

  LoginService loginService();
}
