/*
 * Receives a call's outcome: the unwrapped result, or a failure message.
 */
package ir.galretra.driver.model.api.response;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onFailure(String message);
}
