package com.zennetec.analytics.internal.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * Installs handlers for native crash signals, each kind of handler at most once per process.
 */
public final class SignalHandlers {

    /** Installs its handlers for the native crash signals. */
    public interface Handler {
        void install() throws Exception;
    }

    private static final Set<Class<?>> installed = new HashSet<>();

    private SignalHandlers() {
    }

    /**
     * Installs {@code handler} unless a handler of its class is already installed. A handler whose
     * install throws is not recorded, so a later call tries again.
     */
    public static synchronized void install(Handler handler) throws Exception {
        if (installed.contains(handler.getClass())) {
            return;
        }
        handler.install();
        installed.add(handler.getClass());
    }
}
