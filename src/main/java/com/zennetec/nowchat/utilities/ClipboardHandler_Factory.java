/*
 * Builds ClipboardHandler objects for the dependency graph from a ClipboardManager and a
 * ClipDataBuilderProxy. get() reads both providers on each call and forwards the values, clipboard
 * manager first, to newInstance, which calls the ClipboardHandler constructor.
 */
package com.zennetec.nowchat.utilities;

import android.content.ClipboardManager;

import com.zennetec.nowchat.ui.menu.ClipDataBuilderProxy;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ClipboardHandler_Factory implements Factory<ClipboardHandler> {
    private final Provider<ClipDataBuilderProxy> clipDataBuilderProvider;
    private final Provider<ClipboardManager> clipboardManagerProvider;

    /**
     * Takes the clipboard manager and then the builder, the reverse of the field order above. The
     * two provider types differ, so a swapped call does not compile.
     */
    public ClipboardHandler_Factory(Provider<ClipboardManager> clipboardManagerProvider, Provider<ClipDataBuilderProxy> clipDataBuilderProvider) {
        this.clipboardManagerProvider = clipboardManagerProvider;
        this.clipDataBuilderProvider = clipDataBuilderProvider;
    }

    @Override
    public ClipboardHandler get() {
        return newInstance(this.clipboardManagerProvider.get(), this.clipDataBuilderProvider.get());
    }

    public static ClipboardHandler_Factory create(Provider<ClipboardManager> clipboardManagerProvider, Provider<ClipDataBuilderProxy> clipDataBuilderProvider) {
        return new ClipboardHandler_Factory(clipboardManagerProvider, clipDataBuilderProvider);
    }

    public static ClipboardHandler newInstance(ClipboardManager clipboardManager, ClipDataBuilderProxy clipDataBuilderProxy) {
        return new ClipboardHandler(clipboardManager, clipDataBuilderProxy);
    }
}
