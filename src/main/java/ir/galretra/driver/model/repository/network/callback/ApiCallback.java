/*
 * Receives the outcome of one API call, either the parsed model or an ApiError.
 */
package ir.galretra.driver.model.repository.network.callback;

public interface ApiCallback<R> {
    public void onSuccess(R model);

    public void onError(ApiError networkError);
}
