package app.remote.service.callback;

/**
 * Marks a repository that delivers T for a request of type R. It declares no methods; each
 * repository names its own load method.
 */
public interface Endpoint<T, R> {

}
