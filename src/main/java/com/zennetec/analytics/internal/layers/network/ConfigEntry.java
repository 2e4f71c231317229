package com.zennetec.analytics.internal.layers.network;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the remote configuration: a name, the screen it applies to (empty = no screen) and the image hashes
 * whose pictures are saved under that name.
 */
public final class ConfigEntry {

    private final String entryName;
    private final String screenName;
    private final List<String> hashes = new ArrayList<>();

    public ConfigEntry(String entryName, String screenName, JSONArray hashes) {
        this.entryName = entryName;
        this.screenName = screenName;
        if (hashes != null) {
            for (int i = 0; i < hashes.length(); i++) {
                String hash = hashes.optString(i, null);
                if (hash != null) {
                    this.hashes.add(hash);
                }
            }
        }
    }

    public String getEntryName() {
        return entryName;
    }

    public String getScreenName() {
        return screenName;
    }

    public List<String> getHashes() {
        return hashes;
    }
}
