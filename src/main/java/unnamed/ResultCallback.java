package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives the result of background work on the main thread; a failure is logged.
 */
public abstract class ResultCallback<T> extends DisposableObserver<T> {

    public abstract void onResult(T result);

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(getClass().getSimpleName(), String.valueOf(e));
    }

    @Override
    public void onComplete() {
    }
}
