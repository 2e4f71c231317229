/*
 * Stores a user's traits in a map keyed by property name. A value can be a plain value, a JSON
 * array, or a JSON object with a type entry and a payload under "val", either a counter or an
 * array. The public append, increment and put methods check the shape of the existing value. Most
 * writes go through putTrait, which applies the trait-count and array-length limits from
 * NetworkConfig. appendToArray grows an existing array in place up to the length limit.
 */
package com.zennetec.analytics.internal.layers.lifecycle.users;

import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.Logger;
import com.zennetec.analytics.internal.utils.PreferenceStore;
import com.zennetec.analytics.internal.utils.StringUtils;
import com.zennetec.analytics.internal.utils.ValueUtils;
import com.zennetec.analytics.valk.AuthTokenHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserTraitStore implements UserTraits {
    public static final String TRAITS_KEY = "";
    public static final String TYPE_KEY = "";
    private static final String VALUE_KEY = "val";
    private static final String MARKER_KEY = "";
    private static final String OBJECT_TYPE = "";
    public static final String COUNTER_TYPE = "";
    private static final String DEFAULT_TYPE = "";
    public static final String ARRAY_TYPE = "";
    // type is used for list or float

    protected final Map<String, Object> traits;

    public UserTraitStore() {
        traits = new HashMap<>();
    }

    private void putTrait(final String property, Object value) throws JSONException {
        // Computed before the limit check so that replacing an existing key does not count toward
        // the trait limit.
        final boolean potentiallyNewKey = !traits.containsKey(property);
        if (NetworkConfig.getInstance().getSampleCount() > 0) {
            // Example: with a sample count of 10 and 10 traits stored, replacing a key measures 10
            // and passes. A new key measures 11 and is dropped with a log.
            final int measuredLength = traits.size() + (potentiallyNewKey ? 1 : 0);
            if (measuredLength > NetworkConfig.getInstance().getSampleCount()) {
                Logger.log(3, PreferenceStore.xorDecode(""),
                        property);
                return;
            }
        }

        final int maxArraySize = NetworkConfig.getInstance().getMaxArraySize();
        final JSONArray possibleArray = value instanceof JSONArray ? (JSONArray) value : null;
        JSONArray targetArray = possibleArray;

        // A wrapped array counts too. This is a JSONObject whose type entry equals ARRAY_TYPE,
        // with its array held under VALUE_KEY.
        if (null == targetArray) {
            if (value instanceof JSONObject) {
                final JSONObject maybeJsonArray = (JSONObject) value;
                if (ARRAY_TYPE.equals(maybeJsonArray.get(TYPE_KEY))) {
                    targetArray = maybeJsonArray.getJSONArray(VALUE_KEY);
                }
            }
        }
        // Example: with a limit of 3, a 5-element array keeps elements 0 to 2. A limit of 0 or
        // less turns truncation off.
        if (maxArraySize > 0 && null != targetArray && targetArray.length() > maxArraySize) {

            final JSONArray truncatedArray = new JSONArray();
            Logger.log(3,
                    AuthTokenHolder.decodeString(""),
                    property);
            for (int i = 0; i < maxArraySize; i++) {
                truncatedArray.put(targetArray.get(i));
            }
            if (possibleArray != null) {
                // then the input value was the array
                value = truncatedArray;
            } else {
                // otherwise, the value is within the JSONObject here
                ((JSONObject)value).put(VALUE_KEY, truncatedArray);
            }
        }

        // Overwriting a typed JSONObject with a non-object value is only logged, not prevented.
        if (traits.containsKey(property)) {
            if (traits.get(property) instanceof JSONObject && !(value instanceof JSONObject)) {
                Logger.log(3, PreferenceStore.xorDecode(""), property);
            }
        }
        traits.put(property, value);
    }

    private void appendToArray(final JSONArray targetArray, final String property,
                               final Object object) {
        // Unlike putTrait, this drops the new element instead of truncating. Once the array holds
        // maxArraySize items, appends are logged and ignored.
        if (NetworkConfig.getInstance().getMaxArraySize() > 0 && null != targetArray
                && targetArray.length() >= NetworkConfig.getInstance().getMaxArraySize()) {
            Logger.log(3, PreferenceStore.xorDecode(""), property);
            return;
        }
        targetArray.put(object);
    }

    /**
     * Return the traits in map form
     *
     * @return A map of the property, value for each trait
     */
    public Map<String, Object> getTraitMap() {
        return traits;
    }

    @Override
    public void incrementTrait(final String property, final double incrementValue) throws JSONException {
        // A zero increment changes nothing and creates no counter.
        if (incrementValue == 0.0D) {
            return;
        }
        if (traits.containsKey(property) && null != traits.get(property)) {
            final Object oldValue = traits.get(property);
            if (oldValue instanceof JSONObject) {
                final JSONObject counterObject = (JSONObject) oldValue;
                // Only a typed counter is incremented in place. The object is mutated directly, so
                // no limit check runs.
                if (COUNTER_TYPE.equals(counterObject.get(TYPE_KEY))) {
                    counterObject.put(VALUE_KEY, counterObject.getDouble(VALUE_KEY) + incrementValue);
                } else {
                    Logger.log(3,
                            AuthTokenHolder.decodeString(""),
                            property);
                }
            } else if (JSONObject.NULL.equals(oldValue)) {
                // A JSON null is replaced by a plain Double equal to the increment.
                Logger.log(3, PreferenceStore.xorDecode(""), property);
                putTrait(property, incrementValue);
            } else if (oldValue instanceof Double) {
                Logger.log(3,
                        AuthTokenHolder.decodeString(""),
                        property);
                // A plain Double stays plain: 2.0 plus 1.5 is stored as Double 3.5, not as a
                // counter object.
                putTrait(property, (Double) traits.get(property) + incrementValue);
            } else if (oldValue instanceof Integer) {
                Logger.log(3, PreferenceStore.xorDecode(""), property);
                // An Integer is widened, so 3 plus 1.5 stores Double 4.5.
                putTrait(property, (Integer) traits.get(property) + incrementValue);
            } else {
                // Any other value, such as a string or an array, is left unchanged.
                Logger.log(3,
                        AuthTokenHolder.decodeString(""),
                        property);
            }

        } else {
            // A missing or Java-null value starts a new counter whose value is the increment
            // itself.
            final JSONObject counterObject = new JSONObject();
            counterObject.put(TYPE_KEY, COUNTER_TYPE);
            counterObject.put(VALUE_KEY, incrementValue);
            putTrait(property, counterObject);
        }
    }

    public void removeTrait(final String property) {
        traits.remove(property);
    }

    @Override
    public void putTraits(final Map<String, Object> properties) throws JSONException {
        // Works on the map returned by ValueUtils.sanitizeMap. A null or empty result stores
        // nothing and logs nothing.
        Map<String, Object> sanitizedMap = ValueUtils.sanitizeMap(properties, true, true);
        if (null != sanitizedMap && !sanitizedMap.isEmpty()) {
            // Each entry goes through putTrait, so entries beyond the trait limit are dropped one
            // by one.
            for (Map.Entry<String, Object> entry : sanitizedMap.entrySet()) {
                putTrait(entry.getKey(), entry.getValue());
            }
            Logger.log(1, PreferenceStore.xorDecode(""), StringUtils.join(sanitizedMap.values(), AuthTokenHolder.decodeString("")));
        }
    }

    @Override
    public Map<String, Object> getTraits() {
        return Collections.unmodifiableMap(traits);
    }

    @Override
    public void appendTrait(final String property, final String value) throws JSONException {
            // Only blank or whitespace-only strings are skipped. A null value is not filtered
            // here.
            if (null != value && value.trim().isEmpty()) {
                return;
            }
            if (traits.containsKey(property) && null != traits.get(property)) {
                final Object maybeArray = traits.get(property);
                if (maybeArray instanceof JSONArray) {
                    Logger.log(3,
                            AuthTokenHolder.decodeString(""),
                            property);
                    // Appends in place through appendToArray, which bypasses putTrait and its
                    // trait-count check.
                    appendToArray((JSONArray) traits.get(property), property, ValueUtils.toJsonValue(value));
                } else if (JSONObject.NULL.equals(maybeArray)) {
                    // A JSON null becomes a bare one-element JSONArray, not the typed wrapper used
                    // for new properties.
                    Logger.log(3, PreferenceStore.xorDecode(""), property);
                    final JSONArray newArray = new JSONArray();
                    newArray.put(ValueUtils.toJsonValue(value));
                    putTrait(property, newArray);
                } else if (maybeArray instanceof JSONObject) {
                    final JSONObject maybeArrayObject = (JSONObject) maybeArray;
                    // Only a wrapper typed as ARRAY_TYPE accepts appends. Counters and other
                    // objects are logged and left unchanged.
                    if (ARRAY_TYPE.equals(maybeArrayObject.get(TYPE_KEY))) {
                        appendToArray(maybeArrayObject.getJSONArray(VALUE_KEY), property, ValueUtils.toJsonValue(value));
                    } else {
                        Logger.log(3,
                                AuthTokenHolder.decodeString(""),
                                property);
                    }
                } else {
                    Logger.log(3, PreferenceStore.xorDecode(""), property);
                }

            } else {
                // A new property gets a typed wrapper around a one-element array, so later appends
                // take the JSONObject branch.
                final JSONArray newArray = new JSONArray();
                newArray.put(ValueUtils.toJsonValue(value));
                final JSONObject arrayObject = new JSONObject();
                arrayObject.put(TYPE_KEY, ARRAY_TYPE);
                arrayObject.put(VALUE_KEY, newArray);
                putTrait(property, arrayObject);
            }
    }

}
