package com.zennetec.analytics.internal.layers.network.configs;

/**
 * The policy for the configuration kept for offline use (stored by ordinal in the SDK's preferences). No caller
 * names a policy.
 */
public enum OfflineConfigPolicy {
    ;
}
