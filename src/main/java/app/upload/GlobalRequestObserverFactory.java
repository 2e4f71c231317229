/*
 * Supplies the upload service's GlobalRequestObserver to dependency injection. On each get it
 * takes the Application and an UploadObserver from their providers and passes them to
 * UploadNotificationConfig2.Companion.createObserver.
 */
package app.upload;

import android.app.Application;

import com.zennetec.sdk.utils.UploadObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.gotev.uploadservice.observer.request.GlobalRequestObserver;

public final class GlobalRequestObserverFactory implements Factory<GlobalRequestObserver> {
    private final Provider<Application> applicationProvider;
    private final Provider<UploadObserver> filterProvider;

    public GlobalRequestObserverFactory(Provider<Application> applicationProvider,
                                        Provider<UploadObserver> filterProvider) {
        this.applicationProvider = applicationProvider;
        this.filterProvider = filterProvider;
    }

    public static GlobalRequestObserverFactory create(Provider<Application> applicationProvider,
                                                      Provider<UploadObserver> filterProvider) {
        return new GlobalRequestObserverFactory(applicationProvider, filterProvider);
    }

    public static GlobalRequestObserver provideObserver(Application application, UploadObserver filter) {
        // checkNotNullFromProvides throws if createObserver returns null, so injected code never
        // receives a null observer.
        return Preconditions.checkNotNullFromProvides(UploadNotificationConfig2.Companion.createObserver(application, filter));
    }


    @Override
    public GlobalRequestObserver get() {
        // Both providers are read again on every get, and this factory keeps no observer between
        // calls.
        return provideObserver(applicationProvider.get(), filterProvider.get());
    }
}
