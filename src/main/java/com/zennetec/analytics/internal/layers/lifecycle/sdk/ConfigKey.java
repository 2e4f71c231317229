/*
 * Value object pairing a name with a value, compared field by field and hashed from both fields,
 * so keys that match by content are treated as equal by the sessions that hold them. A static
 * helper transforms strings character by character.
 */
package com.zennetec.analytics.internal.layers.lifecycle.sdk;

import com.zennetec.analytics.internal.utils.MetricRegistry;
import com.zennetec.analytics.internal.utils.PreferenceStore;

import java.util.Objects;

public final class ConfigKey {
    public final String name;
    public final String value;

    public ConfigKey(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return new StringBuilder().append(PreferenceStore.xorDecode(""))
                                  .append(name)
                                  .append('\'')
                                  .append(MetricRegistry.decode(""))
                                  .append(value)
                                  .append('\'')
                                  .append('}')
                                  .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigKey)) return false;
        ConfigKey k = (ConfigKey) o;
        // Both fields are dereferenced here, so equality assumes name and value are non-null,
        // while hashCode accepts nulls.
        return name.equals(k.name) && value.equals(k.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }

    // XORs characters from the end with two alternating keys
    public static String decodeString(Object obj) {
        // Any non-String argument fails this cast. Example for length 3: index 2 uses 0x67, index
        // 1 uses 0x50, and index 0 uses 0x67 before the break. For length 2, index 1 uses 0x67 and
        // index 0 uses 0x50. An empty string gives an empty result.
        String str = (String) obj;
        char[] chars = new char[str.length()];
        for (int i = chars.length - 1; i >= 0; i--) {
            chars[i] = (char) (str.charAt(i) ^ 0x67);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (str.charAt(i) ^ 0x50);
        }
        return new String(chars);
    }


}
