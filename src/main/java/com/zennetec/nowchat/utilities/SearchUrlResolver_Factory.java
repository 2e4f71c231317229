/*
 * Supplies SearchUrlResolver instances to the dependency graph. Having no dependencies, it uses
 * one shared factory object returned by create().
 */
package com.zennetec.nowchat.utilities;

import dagger.internal.Factory;

public final class SearchUrlResolver_Factory implements Factory<SearchUrlResolver> {

    /**
     * Holds the shared factory instance, created on first use.
     */
    private static final class InstanceHolder {
        static final SearchUrlResolver_Factory INSTANCE = new SearchUrlResolver_Factory();
    }

    @Override
    public SearchUrlResolver get() {
        // Each call builds a new SearchUrlResolver; none is cached here.
        return newInstance();
    }

    public static SearchUrlResolver_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SearchUrlResolver newInstance() {
        return new SearchUrlResolver();
    }
}
