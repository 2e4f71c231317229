package com.zennetec.sdk.utils;

/**
 * An element with a stable id, used to match list entries across updates (caches, diffing).
 */
public interface Identifiable {
    String getId();
}
