/*
 * Builds AttachmentLauncher objects for the dependency graph, taking the NowChat value from its
 * provider each time get() is called.
 */
package com.zennetec.nowchat.utilities;

import com.zennetec.nowchat.NowChat;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AttachmentLauncher_Factory implements Factory<AttachmentLauncher> {
    private final Provider<NowChat> nowChatProvider;

    public AttachmentLauncher_Factory(Provider<NowChat> nowChatProvider) {
        this.nowChatProvider = nowChatProvider;
    }

    @Override
    public AttachmentLauncher get() {
        return newInstance(this.nowChatProvider.get());
    }

    public static AttachmentLauncher_Factory create(Provider<NowChat> nowChatProvider) {
        return new AttachmentLauncher_Factory(nowChatProvider);
    }

    /**
     * Bypasses the providers entirely, so it suits callers that already hold a NowChat; each call
     * builds a new launcher.
     */
    public static AttachmentLauncher newInstance(NowChat nowChat) {
        return new AttachmentLauncher(nowChat);
    }
}
