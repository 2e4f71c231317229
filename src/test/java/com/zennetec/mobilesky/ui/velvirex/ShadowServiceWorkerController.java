package com.zennetec.mobilesky.ui.velvirex;

import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's service-worker controller, which Robolectric's WebView lacks: it keeps the client
 * the app sets (the instance page screen sets one for its pages' service workers).
 */
@Implements(ServiceWorkerController.class)
public class ShadowServiceWorkerController {
    static ServiceWorkerClient client;

    @Implementation
    protected static ServiceWorkerController getInstance() {
        return new ServiceWorkerController() {
            @Override
            public ServiceWorkerWebSettings getServiceWorkerWebSettings() {
                return null;
            }

            @Override
            public void setServiceWorkerClient(ServiceWorkerClient serviceWorkerClient) {
                client = serviceWorkerClient;
            }
        };
    }
}
