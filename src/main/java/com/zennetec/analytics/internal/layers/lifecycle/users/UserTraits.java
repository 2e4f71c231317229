/*
 * Contract for editing a user's traits: appending strings, incrementing numbers, merging a map,
 * and reading all of them.
 */
package com.zennetec.analytics.internal.layers.lifecycle.users;

import java.util.Map;

import org.json.JSONException;

public interface UserTraits {
    void appendTrait(String property, String value) throws JSONException;

    void incrementTrait(String property, double incrementValue) throws JSONException;

    void putTraits(Map<String, Object> properties) throws JSONException;

    Map<String, Object> getTraits();
}
