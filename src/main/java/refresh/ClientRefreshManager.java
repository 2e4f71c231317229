package refresh;

import app.refresh2.RefreshPolicyProvider;
import app.screenrefresh.ScreenEventBus;
import app.screenrefresh.ScreenRefreshEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import messages.RefreshMessage;
import timber.log.Timber;

/**
 * Client refresh: screens reload their data when the instance reports it changed. Whether it is
 * on comes from the instance's server properties (mobile property "clientRefresh", held by the
 * refresh settings); screens observe the refresh events for their screen id and ask for their
 * own reload through {@link #refreshScreen(String)}.
 */
@javax.inject.Singleton
public class ClientRefreshManager {
    private final ScreenEventBus screenEventBus;
    private final RefreshPolicyProvider refreshPolicyProvider;
    /** Reloads in flight; while any runs, write-back triggered reloads are held back. */
    private final AtomicInteger refreshesInFlight = new AtomicInteger();
    /** The screen stack each screen id is shown in, as last published by the screen. */
    private final Map<String, RefreshMessage.ScreenStackUpdate> screenStacks = new ConcurrentHashMap<>();

    @javax.inject.Inject
    public ClientRefreshManager(ScreenEventBus screenEventBus, RefreshPolicyProvider refreshPolicyProvider) {
        this.screenEventBus = screenEventBus;
        this.refreshPolicyProvider = refreshPolicyProvider;
    }

    /** Whether client refresh is turned on by the instance. */
    public boolean isRefreshEnabled() {
        return refreshPolicyProvider.getSettings().getFeatureEnabled();
    }

    public boolean isClientRefreshEnabled() {
        return isRefreshEnabled();
    }

    /** Whether a screen reload asked for through this manager is running. */
    public boolean isRefreshing() {
        return refreshesInFlight.get() > 0;
    }

    /** Refresh events for all screens; observers filter on their screen id. */
    public Flowable<ScreenRefreshEvent> observeRefreshEvents() {
        return screenEventBus.events();
    }

    /** Asks the screen with this id to reload; completes once the request is sent. */
    public Completable refreshScreen(String screenId) {
        return Completable.fromAction(() -> screenEventBus.emit(new ScreenRefreshEvent.ForceRefresh(screenId)))
                .doOnSubscribe(d -> refreshesInFlight.incrementAndGet())
                .doFinally(refreshesInFlight::decrementAndGet);
    }

    public void publish(RefreshMessage message) {
        if (message instanceof RefreshMessage.ScreenStackUpdate) {
            RefreshMessage.ScreenStackUpdate update = (RefreshMessage.ScreenStackUpdate) message;
            screenStacks.put(update.getScreenId(), update);
        } else {
            Timber.d("Unhandled refresh message %s", message);
        }
    }
}
