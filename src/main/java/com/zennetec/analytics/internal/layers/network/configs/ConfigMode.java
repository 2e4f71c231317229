package com.zennetec.analytics.internal.layers.network.configs;

/**
 * The configuration mode the remote configuration selects by index (index 0 = the default).
 */
public enum ConfigMode {
    DEFAULT
}
