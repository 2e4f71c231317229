/*
 * Builds ImageLoader objects for the dependency graph from a Picasso instance, a UrlUtils and the
 * app Resources. The constructor stores the three providers. get() reads each one and passes the
 * values to newInstance in the order Picasso, UrlUtils, Resources.
 */
package com.zennetec.nowchat.utilities;

import android.content.res.Resources;

import com.zennetec.nowchat.helpers.UrlUtils;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {
    private final Provider<Picasso> picassoProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<UrlUtils> urlUtilsProvider;

    public ImageLoader_Factory(Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<Resources> resourcesProvider) {
        this.picassoProvider = picassoProvider;
        this.urlUtilsProvider = urlUtilsProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ImageLoader get() {
        // Providers are read left to right, so if one throws, the later ones are never read and no
        // ImageLoader is built.
        return newInstance(this.picassoProvider.get(), this.urlUtilsProvider.get(), this.resourcesProvider.get());
    }

    public static ImageLoader_Factory create(Provider<Picasso> picassoProvider, Provider<UrlUtils> urlUtilsProvider, Provider<Resources> resourcesProvider) {
        return new ImageLoader_Factory(picassoProvider, urlUtilsProvider, resourcesProvider);
    }

    public static ImageLoader newInstance(Picasso picasso, UrlUtils urlUtils, Resources resources) {
        return new ImageLoader(picasso, urlUtils, resources);
    }
}
