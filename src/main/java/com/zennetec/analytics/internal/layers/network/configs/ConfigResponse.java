/*
 * Pairs a config JSON body with the ConfigSource it came from; only this package can construct
 * one.
 */
package com.zennetec.analytics.internal.layers.network.configs;

import org.json.JSONObject;

public final class ConfigResponse {
    public final JSONObject json;
    public final ConfigSource source;

    ConfigResponse(JSONObject json, ConfigSource source) {
        this.json = json;
        this.source = source;
    }
}
