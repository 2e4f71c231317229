/*
 * Declares the component surface: two accessors, three injection methods, and a Builder. The
 * Builder's setters take params, a session and an AMB client, and its build() returns the
 * component.
 */
package app.di4;

import com.zennetec.amb.AMBClient;
import com.zennetec.sdk.ChatSession;
import com.zennetec.sdk.analytics.AnalyticsUploader;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.sdk.ui.views.ImageLoader2;

import java.util.HashMap;

public interface AppComponent {

  AnalyticsUploader getAnalytics();

  /** The session's offline document store. */
  com.zennetec.sdk.offline.OfflineDocumentRepository offlineDocumentRepository();

  void inject(SSOLoginActivity activity);
  void injectSession(ChatSession scriptManager);

  void injectView(ImageLoader2 voiceCameraTour);

  /**
   * Each setter returns the Builder, so the calls can be chained before build().
   */
  interface Builder {
    AppComponent build();
    
    Builder setParams(HashMap<String, Object> params);
    
    Builder setSession(ChatSession bulkConfig);
    
    Builder setAmbClient(AMBClient ambClient);
  }
}
