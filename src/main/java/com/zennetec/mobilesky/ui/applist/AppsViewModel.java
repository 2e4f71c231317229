/*
 * Holds the application list state. It merges the repository's application list with stored
 * favorite records, applies the favorites-only filter, and exposes the result to the fragment
 * along with refresh, empty and warning flags. Any change to apps, favorites or the filter
 * rebuilds the whole item list. Both refresh and app clicks first decide whether to emit a network
 * warning instead of proceeding. The forever observer and the properties subscription are released
 * in onCleared.
 */
package com.zennetec.mobilesky.ui.applist;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.livedata.BooleanLiveData;
import app.livedata.SingleEventLiveData2;
import app.resources2.OfflineModeManager;
import resource.Resource;

import com.zennetec.mobilesky.database.app.NotificationRecord;
import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.ScreenStackManager;
import com.zennetec.mobilesky.ui.reportslist.FoldersFragment;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;
import com.zennetec.sdk.rest.models.application.ApplicationModel;
import com.zennetec.sdk.utils.NetworkSecurityUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;
import timber.log.Timber;
import io.reactivex.rxjava3.disposables.Disposable;

public class AppsViewModel extends ViewModel {
    /**
     * Data-binding flags: isRefreshing is set around a repository load, and both the fragment and
     * onRefresh write isEmpty.
     */
    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    public final ObservableBoolean isEmpty = new ObservableBoolean();
    public final BooleanLiveData favoritesFilter = new BooleanLiveData();
    private final ApplicationRepository repository;
    private final Provider<ServerPropertiesPreferences> propertiesProvider;
    private final LiveData<List<ApplicationModel>> apps;
    private final LiveData<List<NotificationRecord>> favorites;
    private final MutableLiveData<Boolean> hideApplicationsScreenImage = new MutableLiveData<>();
    /**
     * Carries the network-warning decision from each refresh or click; true means the warning
     * should be shown.
     */
    private final SingleEventLiveData2<Boolean> offlineWarningEvent = new SingleEventLiveData2<>();
    private final MediatorLiveData<List<AppListItem>> appItems = new MediatorLiveData<>();
    private Disposable disposable;
    private final OfflineModeManager offlineManager;
    private final Observer<Boolean> offlineObserver = offline -> onRefresh();
    private final Application application;

    @Inject
    AppsViewModel(
            ApplicationRepository repository,
            Provider<ServerPropertiesPreferences> propertiesProvider,
            OfflineModeManager offlineManager,
            Application application) {

        this.repository = repository;
        this.propertiesProvider = propertiesProvider;
        this.apps = repository.observeApplications();
        this.favorites = repository.observeDatabase();
        // The properties provider is queried on each use and may yield null; in that case no
        // change subscription exists and the hide-image flag stays unset.
        if (propertiesProvider.get() != null) {
            disposable = propertiesProvider.get().getChanges()
                    .subscribe(this::onPropertiesUpdated, Timber::e);
            hideApplicationsScreenImage.setValue(propertiesProvider.get().isUiHideApplicationsScreenImage());
        }

        // reload when the offline state changes
        this.offlineManager = offlineManager;
        this.application = application;
        // The observer is kept in a field so the same instance can be removed in onCleared. If the
        // state already holds a value, observeForever delivers it at once, so constructing the
        // view model starts a refresh.
        offlineManager.getOfflineState().observeForever(offlineObserver);

        // combine the master list with current favorites and apply the favoritesFilter
        appItems.addSource(apps, list -> appItems.postValue(buildAppItems()));
        appItems.addSource(favorites, list -> appItems.postValue(buildAppItems()));
        // postValue delivers the rebuilt list to observers on a later main-thread pass, and
        // several quick changes may collapse into one update.
        appItems.addSource(favoritesFilter, isTrue -> appItems.postValue(buildAppItems()));
    }

    /**
     * Example: apps A, B and C with a favorite record for B give A(no), B(yes), C(no); with the
     * filter on, only B remains.
     */
    private List<AppListItem> buildAppItems() {
        final List<AppListItem> result = new ArrayList<>();

        if (apps.getValue() != null) {
            for (ApplicationModel app : apps.getValue()) {
                boolean isFavorite = isFavorite(app.getId());

                if (favoritesFilter.isTrue() && !isFavorite) continue;

                result.add(new AppListItem(app, isFavorite));
            }
        }
        return result;
    }

    private void onPropertiesUpdated(ServerPropertiesPreferences.ChangedKeysEvent changedKeys) {
        Timber.d("handlePropertiesUpdated, changed properties: %s", changedKeys.keys);

        // Only the hide-image key matters; the flag is read again from the current preferences,
        // and false is posted when none are available.
        if (changedKeys.keys.contains(ServerPropertiesPreferences.ServerPropertyKey.UI_IS_HIDE_APPLICATIONS_SCREEN_IMAGE)) {
            boolean showImage;
            if (propertiesProvider.get() != null && propertiesProvider.get().isUiHideApplicationsScreenImage()) {
                showImage = true;
            } else {
                showImage = false;
            }
            Timber.d("isHideApplicationsScreenImageLiveData properties changed to %s", showImage);
            hideApplicationsScreenImage.postValue(showImage);
        }
    }

    /**
     * A favorite is any record whose payload equals the application id; TextUtils.equals treats
     * two nulls as equal.
     */
    private boolean isFavorite(String applicationId) {
        if (this.favorites.getValue() != null) {
            for (NotificationRecord record : this.favorites.getValue()) {
                if (TextUtils.equals(record.getPayload(), applicationId)) {
                    return true;
                }
            }
        }
        return false;
    }

    BooleanLiveData getFavoritesFilter() {
        return favoritesFilter;
    }

    /**
     * Example: online on a network not judged secure posts true and skips navigation; offline, or
     * on a secure network, it posts false and pushes the app's folders screen when a stack is
     * given.
     */
    public void onAppClicked(String appId, ScreenStackManager screenStack) {
        boolean showOfflineWarning = !(offlineManager.isOffline() || NetworkSecurityUtils.isNetworkSecure(application));
        offlineWarningEvent.postValue(showOfflineWarning);
        if (!showOfflineWarning && screenStack != null) {
            screenStack.push(FoldersFragment.createDestination(appId));
        }
    }

    void onRefresh() {
        // Same warning rule as onAppClicked. Only when no warning is posted does it clear the
        // empty flag and start a load whose callback resets isRefreshing.
        boolean showOfflineWarning = !(offlineManager.isOffline() || NetworkSecurityUtils.isNetworkSecure(application));
        offlineWarningEvent.postValue(showOfflineWarning);
        if (!showOfflineWarning) {
            isEmpty.set(false);
            isRefreshing.set(true);
            repository.loadApplications(list -> isRefreshing.set(false));
        }
    }

    void toggleFavoritesFilter() {
        // The current state is read from isTrue, so repeated calls alternate the filter.
        favoritesFilter.setValue(!favoritesFilter.isTrue());
    }

    void setFavorite(String appId, boolean isFavorite) {
        // Only the repository is updated; the list changes when its favorites LiveData emits.
        repository.updateFlag(appId, isFavorite);
    }

    @Override
    protected void onCleared() {
        offlineManager.getOfflineState().removeObserver(offlineObserver);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    LiveData<List<AppListItem>> getAppItems() {
        return appItems;
    }

    public LiveData<Boolean> getHideApplicationsScreenImage() {
        return hideApplicationsScreenImage;
    }

    LiveData<Resource> getLoadState() {
        return repository.observeSyncState();
    }

    public SingleEventLiveData2<Boolean> getOfflineWarningEvent() {
        return offlineWarningEvent;
    }
}
