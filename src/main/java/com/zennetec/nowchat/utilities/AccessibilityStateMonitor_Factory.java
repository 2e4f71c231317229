/*
 * Builds AccessibilityStateMonitor objects for the dependency graph from a provided
 * AccessibilityManager. create() wraps the provider in a factory, and get() reads the provider and
 * passes the value to newInstance. Callers that already hold a manager can also call newInstance
 * directly.
 */
package com.zennetec.nowchat.utilities;

import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccessibilityStateMonitor_Factory implements Factory<AccessibilityStateMonitor> {
    private final Provider<AccessibilityManager> accessibilityManagerProvider;

    public AccessibilityStateMonitor_Factory(Provider<AccessibilityManager> accessibilityManagerProvider) {
        this.accessibilityManagerProvider = accessibilityManagerProvider;
    }

    @Override
    public AccessibilityStateMonitor get() {
        return newInstance(this.accessibilityManagerProvider.get());
    }

    public static AccessibilityStateMonitor_Factory create(Provider<AccessibilityManager> accessibilityManagerProvider) {
        return new AccessibilityStateMonitor_Factory(accessibilityManagerProvider);
    }

    public static AccessibilityStateMonitor newInstance(AccessibilityManager accessibilityManager) {
        return new AccessibilityStateMonitor(accessibilityManager);
    }
}
