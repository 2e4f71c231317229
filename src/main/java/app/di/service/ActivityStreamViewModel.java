package app.di.service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.MentionRepository;
import com.zennetec.sdk.ApiVersion;

import app.resources2.OfflineModeManager;

import javax.inject.Inject;

/**
 * View model of the post screen (activity_add_work_notes, PostFragmentBinding): the flags its
 * layout binds. Built by ServiceViewModelFactory from the mention repository, the offline mode
 * state and the server API version.
 */
public class ActivityStreamViewModel extends ViewModel {

    private final MentionRepository repository;
    private final OfflineModeManager dispatcher;
    private final ApiVersion sdkVersion;

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> refresh = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> visible = new MutableLiveData<>(false);
    private final LiveData<Boolean> enabled;

    @Inject
    public ActivityStreamViewModel(MentionRepository repository, OfflineModeManager dispatcher,
            ApiVersion sdkVersion) {
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.sdkVersion = sdkVersion;
        // Posting goes to the server, so the input content is shown only while not offline.
        this.enabled = Transformations.map(dispatcher.getOfflineState(),
                offline -> !Boolean.TRUE.equals(offline));
    }

    /** Whether the list under the input (the mention suggestions) is shown. */
    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /** Shows or hides the mention suggestions under the input. */
    public void showSuggestions(boolean shown) {
        loading.setValue(shown);
    }

    /** The users a mention's search term suggests, from the stream's mention URL (at most ten). */
    public io.reactivex.rxjava3.core.Single<com.zennetec.sdk.rest.responces.MentionResponse> searchMentions(
            String atMentionUrl, String searchTerm) {
        return repository.searchMentions(atMentionUrl, searchTerm, 10);
    }

    /** Whether the toolbar shows its progress state. */
    public LiveData<Boolean> getRefresh() {
        return refresh;
    }

    /** Whether the input content is shown. */
    public LiveData<Boolean> getEnabled() {
        return enabled;
    }

    /** Whether the title above the input is shown. */
    public LiveData<Boolean> getVisible() {
        return visible;
    }
}
