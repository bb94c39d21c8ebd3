package ir.galretra.driver.model.api.request.base;

/**
 * Implementations use T as the response type and R as the parameter type. Requests that offer
 * their call under another name do not override execute.
 */
public interface ApiRequest<T,R> {

    default io.reactivex.Observable<T> execute(R param) {
        throw new UnsupportedOperationException();
    }
}
