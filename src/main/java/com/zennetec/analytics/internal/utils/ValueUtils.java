/*
 * Converts and filters user-supplied values into forms JSON accepts. isAllowedValue sets the
 * accepted types, toJsonValue turns URL, Date and Boolean into strings, and sanitizeMap applies
 * both to each map entry. hasPermissions checks two runtime permissions on the application context
 * held by AppContextHolder.
 */
package com.zennetec.analytics.internal.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.net.URL;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zennetec.analytics.internal.DetectionFactory;

public final class ValueUtils {

    /**
     * Checks two permissions in turn, and the first one not granted is logged and makes the result
     * false.
     */
    public static boolean hasPermissions() {
        Context context = AppContextHolder.getApplication();
        if (context.checkCallingOrSelfPermission(SetMultimap.decode("")) != PackageManager.PERMISSION_GRANTED) {
            Logger.log(3, DetectionFactory.decodeString(""));
            return false;
        }
        if (context.checkCallingOrSelfPermission(SetMultimap.decode("")) != PackageManager.PERMISSION_GRANTED) {
            Logger.log(3, DetectionFactory.decodeString(""));
            return false;
        }
        return true;
    }

    /**
     * Classes are matched exactly. Boolean.TRUE becomes the string "true" rather than a JSON
     * boolean, null becomes JSONObject.NULL, and a subclass of Date is returned unchanged.
     */
    public static Object toJsonValue(Object obj) {
        if (obj == null) {
            return JSONObject.NULL;
        } else if (obj.getClass().equals(URL.class)) {
            return obj.toString();
        } else if (obj.getClass().equals(Date.class)) {
            return StringUtils.formatUtc((Date) obj);
        } else if (obj.getClass().equals(Boolean.class)) {
            return obj.toString().toLowerCase(Locale.US);
        } else
            return obj;
    }

    /**
     * Returns a new map, or null if the input is null or empty or if every entry was dropped. For
     * example, {"a":1, "b":NaN, "":"x"} becomes {"a":1}. Blank keys and disallowed values are
     * skipped with a log. A null value becomes "" unless nullOverride is true, in which case
     * toJsonValue turns it into JSONObject.NULL.
     */
    public static Map<String,Object> sanitizeMap(Map<String,Object> obj, boolean areVectorsSent, boolean nullOverride)
    {
        if(obj==null||obj.isEmpty()) return null;
        Map<String, Object> objNew = new HashMap<>();


        for (Map.Entry<String, Object> v : obj.entrySet()) {
            Object value = v.getValue();
            if(StringUtils.isBlank(v.getKey()))
            {
                Logger.log(3, DetectionFactory.decodeString(""));
                continue;
            }
            else if(!nullOverride&&value==null)
            {
                    // Because this branch is taken, a null value skips isAllowedValue and is
                    // stored as an empty string.
                    value="";
            }
            else if(!isAllowedValue(value,areVectorsSent))
            {
                Logger.logFormatted(3, SetMultimap.decode(""), v.getKey());
                continue;
            }
            // A JSONArray is kept as it is, while other collections are rebuilt keeping only null
            // and String elements and logging the rest.
            if (isListLike(value)) {
                JSONArray arr;
                if(JSONArray.class.isAssignableFrom(value.getClass()))
                {
                    arr=(JSONArray)value;
                }
                else
                    {
                        arr = new JSONArray();
                        for (Object curr : (Collection) value) {
                            if (curr == null || curr.getClass().equals(String.class))
                                arr.put(toJsonValue(curr));
                            else
                                Logger.logFormatted(3, DetectionFactory.decodeString(""), curr.getClass().getName(), v.getKey());
                        }
                    }
                objNew.put(v.getKey(), arr);
            } else {
                objNew.put(v.getKey(), toJsonValue(value));
            }
        }
        if(objNew.isEmpty()) objNew=null;
        return objNew;
    }

    private static boolean isListLike(Object value)
    {
            if (value == null) return false;
            return Collection.class.isAssignableFrom(value.getClass()) ||
                    JSONArray.class.isAssignableFrom(value.getClass());
    }

    /**
     * Types are matched by exact class, so an Integer passes but a Long or Short is rejected. A
     * Double or Float must be finite and not NaN, and lists pass only when areListsAllowed is
     * true.
     */
    public static boolean isAllowedValue(Object value, boolean areListsAllowed) {
        if (value == null)
            return true;
        else if (isListLike(value)) {
            return areListsAllowed;
        } else if (value.getClass().equals(Double.class)) {
            double d = (Double) value;
            return !Double.isNaN(d) && !Double.isInfinite(d);
        } else if (value.getClass().equals(Float.class)) {
            float f = (Float) value;
            return !Float.isNaN(f) && !Float.isInfinite(f);
        } else
            return value.getClass().equals(Integer.class) ||
                    value.getClass().equals(String.class) ||
                    value.getClass().equals(Date.class) ||
                    value.getClass().equals(URL.class) ||
                    value.getClass().equals(Boolean.class);
    }


}
