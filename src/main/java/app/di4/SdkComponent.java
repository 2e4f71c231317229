/*
 * Declares the SDK's dependency-injection component contract. The nested Builder takes the
 * Context, Application, base URL and a set of module and collaborator instances, and build()
 * returns the component. The built component exposes dependencies through accessor methods, such
 * as the RestClient, an OkHttpClient.Builder, the socket factory and Gson. It also builds an AMB
 * client for a given instance URL, and its inject methods fill the fields of objects created
 * outside the graph.
 */
package app.di4;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SearchLauncher;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.ui.videoplayer.FullScreenVideoActivity;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.sdk.utils.CrashlyticsUtils;
import com.zennetec.sdk.utils.NetworkConnectivityMonitor;
import com.zennetec.storage.StorageComponent;

import app.core.AppComponent2;
import app.push.PushComponent;
import app.support.AppSettings;
import app.support.CollectionPolicy;
import app.support.CookieStore;
import app.support.OkHttpConfigurator;

import di.ImageModule;

import firebase.setup.FirebaseComponent;

import persistence.OfflineConverters;

import app.network.NetworkModule;

import service.IntentReceiver;

import theme.ThemeComponent;

import timber.log.Timber;

import okhttp3.OkHttpClient;

import javax.net.SocketFactory;

public interface SdkComponent {
    /**
     * Each setter returns a Builder so calls can chain. The parameter types do not follow the
     * setter names: setAuthModule takes a FirebaseComponent and setSessionModule takes a
     * RestClient. Wire each setter by the type it accepts.
     */
    interface Builder {
        Builder setContext(Context azContext);
        
        Builder application(Application application);
        
        Builder setBaseUrl(String baseUrl);
        
        Builder setRestModule(OkHttpConfigurator module);
        
        Builder setAuthModule(FirebaseComponent module);
        
        Builder setPrefsModule(CollectionPolicy module);
        
        Builder setDeviceModule(AppSettings module);
        
        Builder setMockModule(CookieStore module);
        
        Builder setDataModule(PushComponent module);
        
        Builder setWebModule(AppComponent2 module);
        
        Builder setImageModule(ImageModule module);
        
        Builder setMediaModule(IntentReceiver module);
        
        Builder setNetworkModule(NetworkModule module);
        
        Builder setUiModule(SearchLauncher module);
        
        Builder setUtilsModule(CrashlyticsUtils module);
        
        Builder setStorageModule(StorageComponent module);
        
        Builder setSessionModule(RestClient module);
        
        Builder setRetrofitModule(ThemeComponent module);

        Builder setAdaptiveAuthModule(com.zennetec.adaptive_auth.AdaptiveAuthDelegates module);
        
        SdkComponent build();
    }
    
    
    // Entry points exposing dependencies of the component.
    Timber.Tree logTree();
    
    RestClient session();
    
    /**
     * OkHttpClient.Builder is mutable, so anything added to the returned builder shows up in every
     * client later built from that same instance.
     */
    OkHttpClient.Builder provideOkHttpClientBuilder();
    
    SocketFactory provideSocketFactory();
    
    NetworkConnectivityMonitor preferences();
    
    Application application2();
    Gson getGson();
    
    FullDocumentNetworkModelJsonDeserializer documentDeserializer();

    /** The device data the SDK was initialized with (device id and token). */
    app.data.DeviceInfo deviceInfo();
    
    AppComponent.Builder requestBuilder();

    /**
     * Builds the realtime (AMB) client of an instance session at instanceUrl; the session's
     * callbacks give it the HTTP client and socket factory and hear when its authentication fails.
     */
    com.zennetec.amb.AMBClient ambClient(String instanceUrl, app.amb.AmbDependencies callbacks);
    
    /**
     * Members-injection methods. Dagger picks the overload by the argument's static type, so a
     * subclass passed through a parent-typed reference gets only the parent's injectable members.
     * injectSearch and injectSession work the same way under their own names.
     */
    void inject(Redirection target);
    
    void inject(FullScreenVideoActivity target);
    
    void inject(SuperVideoView target);
    void injectSearch(OfflineConverters target);
    void inject(ParamFieldModel target);
    void injectSession(RestClient target);
}
