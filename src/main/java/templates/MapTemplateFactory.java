/*
 * Injectable helper that builds MapTemplateItemAdapter objects. Each adapter gets the caller's
 * theme colour provider and card property provider, plus a method reference to the injected
 * RestClient's getHttpClient.
 */
package templates;

import android.content.Context;

import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateAdapter;
import com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateItemAdapter;
import com.zennetec.sdk.RestClient;

import cards.MobileCardsPropertyProvider;

import app.model.ThemeColors;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Injectable factory that hands out map template adapters, all backed by the same
 * RestClient.
 */
public class MapTemplateFactory {
    /**
     * Despite its name, this field holds a RestClient instance, not a provider.
     */
    private final RestClient sessionProvider;

    @Inject
    public MapTemplateFactory(RestClient sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public MapTemplateAdapter createMapTemplate(Context ctx, Provider<ThemeColors> themeColorsProvider,
                                                MobileCardsPropertyProvider mobileCardsPropertyProvider) {
        // The bound method reference captures this RestClient now but calls getHttpClient only
        // when the adapter invokes it, so each call gets whatever the client returns at that
        // moment.
        return new MapTemplateItemAdapter(themeColorsProvider, mobileCardsPropertyProvider, sessionProvider::getHttpClient);
    }
}
