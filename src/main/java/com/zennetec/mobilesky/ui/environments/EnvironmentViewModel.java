/*
 * Holds the state of the add-or-edit environment form: URL, name, advanced settings, URL suffix
 * and any prefilled login options. It turns that state into a connection attempt through
 * EnvironmentConnector. Data binding's Observable is implemented by hand with a
 * PropertyChangeRegistry, so each setter must notify the property id it changed.
 * validateAndConnect checks the URL and calls connect. connect reports progress and outcome on
 * loginResults and problems on flowErrors. Normalisation reads urlSuffix, so the suffix should be
 * set before any connect call.
 */
package com.zennetec.mobilesky.ui.environments;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import environment.EnvironmentConnector;

import com.zennetec.mobilesky.utils.UrlUtils2;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.utils.NetworkSecurityUtils;

import app.livedata.SingleEventLiveData2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;
import timber.log.Timber;

public class EnvironmentViewModel extends ViewModel implements Observable {

    private final Resources resources;
    private final EnvironmentConnector connector;

    /**
     * Updated only by setUrl and applyPrefill; updateUrl and loadEnvironment change the URL
     * without touching it.
     */
    public final ObservableBoolean hasUrl = new ObservableBoolean();
    public final ObservableBoolean editMode = new ObservableBoolean();
    public final ObservableField<String> advancedSettingsText = new ObservableField<>();

    private final SingleEventLiveData2<EnvironmentLoginResult> loginResults = new SingleEventLiveData2<>();
    private final MutableLiveData<EnvironmentFlowError> flowErrors = new MutableLiveData<>();
    /**
     * Backs the Observable methods below, because a ViewModel subclass cannot also extend
     * BaseObservable.
     */
    private final PropertyChangeRegistry propertyRegistry = new PropertyChangeRegistry();

    /**
     * The environment being edited, or null when adding. It lets an unchanged URL pass the
     * duplicate check and is passed to the connector.
     */
    private EnvironmentModel environment;
    private String url;
    private String name;
    private EnvironmentAdvancedSettings advancedSettings = new EnvironmentAdvancedSettings(false, false, null);
    private String prefillUrl;
    private boolean forceLocalLogin;
    private String forceSsoId;
    private String urlSuffix;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    EnvironmentViewModel(EnvironmentConnector environmentConnector, Resources resources) {
        this.connector = environmentConnector;
        this.resources = resources;
    }

    @SuppressLint("CheckResult")
    private void connect() {
        // Loading is set synchronously before subscribing. Every error path publishes the error
        // first and then Failure. A flow error passes through unchanged, and a HihopError also
        // resets the advanced settings. Any other throwable is wrapped in an InvalidUrlError.
        loginResults.setValue(EnvironmentLoginResult.Loading.INSTANCE);
        Disposable d = connector.connectWithParams(url, name, EnvironmentType.CUSTOM, environment, prefillUrl, forceLocalLogin, forceSsoId, advancedSettings.isMobileHop(), advancedSettings.isReadWriteMode(), advancedSettings.getHopTaskNumber(), true)
                .subscribe(
                        result -> loginResults.setValue(new EnvironmentLoginResult.Success(result.getPreAuthResponse(), result.getEnvironmentModel())),
                        throwable -> {
                            if (throwable instanceof EnvironmentFlowError) {
                                flowErrors.postValue((EnvironmentFlowError) throwable);
                                if (throwable instanceof EnvironmentFlowError.HihopError) {
                                    resetAdvancedSettings();
                                }
                            } else {
                                flowErrors.setValue(new EnvironmentFlowError.InvalidUrlError(throwable));
                            }
                            loginResults.setValue(EnvironmentLoginResult.Failure.INSTANCE);
                        });
        // Added to the composite so onCleared can dispose a connection that is still running when
        // the view model goes away.
        disposables.add(d);
    }

    private void resetAdvancedSettings() {
        setAdvancedSettings(new EnvironmentAdvancedSettings(false, false, null));
    }

    void validateAndConnect() {
        // The checks stop at the first failure. An empty URL fails first, then, after
        // normalisation, a URL already stored for another environment, then an insecure URL. Only
        // a URL that passes all three connects. The normalised value replaces url without a change
        // notification.
        if (TextUtils.isEmpty(url)) {
            flowErrors.setValue(EnvironmentFlowError.MissingUrlError.INSTANCE);
            return;
        }

        // normalize url first
        url = UrlUtils2.normalizeUrl(url, urlSuffix);

        // Editing an environment and keeping its URL, even with different letter case, is not
        // rejected as a duplicate. Any other URL the connector already knows is rejected.
        boolean sameAsEdited = environment != null
                && url.equalsIgnoreCase(environment.getUrl());
        if (!sameAsEdited && connector.hasEnvironmentForUrl(url)) {
            flowErrors.setValue(EnvironmentFlowError.AddEnvironmentError.INSTANCE);
            return;
        }

        if (NetworkSecurityUtils.isInsecureUrl(url)) {
            flowErrors.setValue(EnvironmentFlowError.InsecureUrlError.INSTANCE);
            return;
        }

        connect();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyRegistry.remove(callback);
    }

    LiveData<EnvironmentFlowError> getErrors() {
        return flowErrors;
    }

    SingleEventLiveData2<EnvironmentLoginResult> getLoginResults() {
        return loginResults;
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    /**
     * Unlike setUrl, this leaves hasUrl unchanged and writes no log line; scanned barcodes take
     * this path.
     */
    void updateUrl(String url) {
        this.url = url;
        propertyRegistry.notifyChange(this, 199);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        propertyRegistry.notifyChange(this, 123);
        Timber.d("Name set to '%s'", name);
    }

    public EnvironmentAdvancedSettings getAdvancedSettings() {
        return advancedSettings;
    }

    /**
     * Also recomputes the bound status text from the three settings values, so the text always
     * matches the stored settings.
     */
    public void setAdvancedSettings(EnvironmentAdvancedSettings advancedSettings) {
        this.advancedSettings = advancedSettings;
        advancedSettingsText.set(UrlUtils2.buildStatusText(advancedSettings.isMobileHop(), advancedSettings.isReadWriteMode(), advancedSettings.getHopTaskNumber(), resources));
    }

    /**
     * The prefill values stay in their own fields and go to every later connect call together with
     * the current URL; setUrl is used so hasUrl follows the prefilled URL.
     */
    public void applyPrefill(String url, boolean forceLocalLogin, String forceSsoId) {
        this.prefillUrl = url;
        this.forceLocalLogin = forceLocalLogin;
        this.forceSsoId = forceSsoId;
        setUrl(url);
    }

    public void setUrl(String url) {
        this.url = url;
        propertyRegistry.notifyChange(this, 199);
        hasUrl.set(!TextUtils.isEmpty(url));
        Timber.d("Url set to '%s'", url);
    }

    public String getUrlSuffix() {
        return urlSuffix;
    }

    void setUrlSuffix(String urlSuffix) {
        this.urlSuffix = urlSuffix;
    }

    /**
     * Name and URL are written directly with their notifications rather than through the setters,
     * so hasUrl is not updated here. A null environment only clears the edited reference.
     */
    void loadEnvironment(EnvironmentModel environment) {
        this.environment = environment;
        if (environment != null) {
            this.name = environment.getName();
            propertyRegistry.notifyChange(this, 123);

            this.url = environment.getUrl();
            propertyRegistry.notifyChange(this, 199);

            setAdvancedSettings(new EnvironmentAdvancedSettings(
                    environment.isMobileHop(),
                    environment.isReadWriteMode(),
                    environment.getHopTaskNumber()
            ));
        }
    }
}
