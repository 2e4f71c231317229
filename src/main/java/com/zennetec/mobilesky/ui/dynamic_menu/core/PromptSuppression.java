package com.zennetec.mobilesky.ui.dynamic_menu.core;

/**
 * Whether the prompt the tabs screen presents once its tabs are ready (TabsActivity's
 * checkNotificationPermission) is held back for this launch. Nothing in the app asks to hold it
 * back, so it is never active.
 */
final class PromptSuppression {

    private PromptSuppression() {
    }

    static boolean isActive() {
        return false;
    }
}
