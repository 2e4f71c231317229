/*
 * Supplies WebSearchControl instances to the dependency graph. The factory has no dependencies, so
 * one shared factory object serves every caller.
 */
package com.zennetec.nowchat.ui.webSearch;

import dagger.internal.Factory;

public final class WebSearchControl_Factory implements Factory<WebSearchControl> {

    /**
     * Holds the shared factory instance, created on first use.
     */
    private static final class InstanceHolder {
        static final WebSearchControl_Factory INSTANCE = new WebSearchControl_Factory();
    }

    @Override
    public WebSearchControl get() {
        return newInstance();
    }

    public static WebSearchControl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static WebSearchControl newInstance() {
        return new WebSearchControl();
    }
}
