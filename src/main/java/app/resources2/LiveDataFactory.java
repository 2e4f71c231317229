/*
 * Builds AlertDialogFactory objects for Dagger: create wraps a provider of LiveData<Boolean>, and
 * each get() asks that provider for the LiveData and passes it to newInstance. newInstance calls
 * the constructor, so every get() returns a new AlertDialogFactory.
 */
package app.resources2;

import androidx.lifecycle.LiveData;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LiveDataFactory implements Factory<AlertDialogFactory> {
    private final Provider<LiveData<Boolean>> liveDataProvider;

    public LiveDataFactory(Provider<LiveData<Boolean>> liveDataProvider) {
        this.liveDataProvider = liveDataProvider;
    }

    public static LiveDataFactory create(Provider<LiveData<Boolean>> liveDataProvider) {
        return new LiveDataFactory(liveDataProvider);
    }

    public static AlertDialogFactory newInstance(LiveData<Boolean> liveData) {
        return new AlertDialogFactory(liveData);
    }

    @Override
    public AlertDialogFactory get() {
        return newInstance(this.liveDataProvider.get());
    }
}
