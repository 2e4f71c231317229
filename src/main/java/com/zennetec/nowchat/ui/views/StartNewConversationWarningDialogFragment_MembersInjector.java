/*
 * Fills the dependency fields of a StartNewConversationWarningDialogFragment after the framework
 * has created the fragment, since the fragment is not built through a constructor. injectMembers
 * pulls one value from each of the four providers and hands them to the static inject methods,
 * which assign the fragment's fields directly. The Android injector is set first, through the base
 * dialog fragment's own injector, and the three fragment-specific fields follow.
 */
package com.zennetec.nowchat.ui.views;

import com.zennetec.nowchat.NowChat;
import com.zennetec.nowchat.network.ThemingManager;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class StartNewConversationWarningDialogFragment_MembersInjector implements MembersInjector<StartNewConversationWarningDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<NowChat> nowChatProvider;
    private final Provider<ThemingManager> themingManagerProvider;
    private final Provider<UIInteractionHandler> uiInteractionHandlerProvider;

    /**
     * Callers must pass providers in this parameter order, which differs from the field order
     * above. Each provider has a distinct type, so a misordered call fails to compile rather than
     * wiring the wrong object.
     */
    public StartNewConversationWarningDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.uiInteractionHandlerProvider = uiInteractionHandlerProvider;
        this.themingManagerProvider = themingManagerProvider;
        this.nowChatProvider = nowChatProvider;
    }

    public static MembersInjector<StartNewConversationWarningDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<UIInteractionHandler> uiInteractionHandlerProvider, Provider<ThemingManager> themingManagerProvider, Provider<NowChat> nowChatProvider) {
        return new StartNewConversationWarningDialogFragment_MembersInjector(androidInjectorProvider, uiInteractionHandlerProvider, themingManagerProvider, nowChatProvider);
    }

    /**
     * Each call reads every provider once, so whether the fragment gets shared or fresh objects
     * depends on those providers. The base-class injector runs before the fragment's own fields.
     */
    public void injectMembers(StartNewConversationWarningDialogFragment fragment) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(fragment, this.androidInjectorProvider.get());
        injectUiInteractionHandler(fragment, this.uiInteractionHandlerProvider.get());
        injectThemingManager(fragment, this.themingManagerProvider.get());
        injectNowChat(fragment, this.nowChatProvider.get());
    }

    /**
     * Assigns the field directly with no null check, so the fragment field must stay non-private
     * and in this package.
     */
    public static void injectUiInteractionHandler(StartNewConversationWarningDialogFragment fragment, UIInteractionHandler uiInteractionHandler) {
        fragment.uiInteractionHandler = uiInteractionHandler;
    }

    public static void injectThemingManager(StartNewConversationWarningDialogFragment fragment, ThemingManager themingManager) {
        fragment.themingManager = themingManager;
    }

    public static void injectNowChat(StartNewConversationWarningDialogFragment fragment, NowChat nowChat) {
        fragment.nowChat = nowChat;
    }
}
