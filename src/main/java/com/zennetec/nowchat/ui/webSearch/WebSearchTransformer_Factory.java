/*
 * Supplies WebSearchTransformer instances to the dependency graph through a single stateless
 * factory object that create() returns.
 */
package com.zennetec.nowchat.ui.webSearch;

import dagger.internal.Factory;

public final class WebSearchTransformer_Factory implements Factory<WebSearchTransformer> {

    /**
     * Holds the shared factory instance, created on first use.
     */
    private static final class InstanceHolder {
        /**
         * The JVM initializes this holder class once, on the first call to create(), and that
         * initialization is thread-safe.
         */
        static final WebSearchTransformer_Factory INSTANCE = new WebSearchTransformer_Factory();
    }

    @Override
    public WebSearchTransformer get() {
        return newInstance();
    }

    public static WebSearchTransformer_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static WebSearchTransformer newInstance() {
        return new WebSearchTransformer();
    }
}
