/*
 * Adapts an RxJava Observer to ApiCallback: each emitted value goes to onSuccess, and a failure is
 * wrapped in an ApiError for onError. setCallback must be called before events arrive, because
 * events that find no callback are dropped.
 */
package ir.galretra.driver.model.repository.network.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CallbackObserver<T> implements Observer<T> {

    private ApiCallback<T> callback;

    public void setCallback(ApiCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T value) {
        if (callback != null) {
            callback.onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null && e != null) {
            callback.onError(new ApiError(e));
        }
    }

    @Override
    public void onComplete() {
    }
}
