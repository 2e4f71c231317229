/*
 * Wraps a Single-producing source and exposes its loading, success and error states as LiveData.
 * load() starts one fetch at a time, runs it on an IO thread, publishes the outcome on the main
 * thread, then passes it to an optional callback.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.Callback;
import app.data.RequestResult;
import logging.RxErrorLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ResultLiveDataHolder<T> {
    private final MutableLiveData<RequestResult<T>> resultLiveData = new MutableLiveData<>();
    private final ResultSource<T> source;
    private RequestResult<T> currentResult;
    private Disposable subscription;

    public interface ResultSource<T> {
        Single<T> fetch();
    }

    public ResultLiveDataHolder(final ResultSource<T> source) {
        this.source = source;
    }

    private void setResult(final RequestResult<T> result) {
        currentResult = result;
        resultLiveData.setValue(result);
    }

    public LiveData<RequestResult<T>> getResultLiveData() {
        return resultLiveData;
    }

    public void load(final Callback<RequestResult<T>> callback) {
        // A load already in progress is not started again
        if (currentResult != null && currentResult.isLoading()) {
            // A rejected call still gets an answer: the callback receives an idle result while the
            // earlier fetch keeps running.
            if (callback != null) callback.onResult(RequestResult.idle());
            return;
        }
        // Marking the state as loading before subscribing is what blocks a second load. Because
        // setValue is used here, load() must be called on the main thread.
        setResult(RequestResult.loading(null));
        subscription = source.fetch()
                .doOnError(RxErrorLogger::log)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    setResult(RequestResult.success(t));
                    if (callback != null) callback.onResult(currentResult);
                }, error -> {
                    setResult(RequestResult.error(null, error));
                    if (callback != null) callback.onResult(currentResult);
                });
    }
}
