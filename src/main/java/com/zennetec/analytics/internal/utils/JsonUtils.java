/*
 * Converts analytics records, touch and view events, Android rectangles and plain collections to
 * org.json values, and turns org.json trees back into Java lists and maps. The event serializers
 * share rectToJson for bounds. toMap and toList call each other to unwrap nested JSONObject and
 * JSONArray values. Field keys come from the decode helpers of this class and MetricRegistry at
 * each put. Most methods build a fresh JSONObject or JSONArray, while merge changes and returns
 * its first argument.
 */
package com.zennetec.analytics.internal.utils;

import android.graphics.Rect;

import com.zennetec.analytics.internal.layers.detection.action.broadcasts.BroadcastType;
import com.zennetec.analytics.internal.layers.detection.action.broadcasts.ViewEventBroadcast;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.TouchEventInfo;
import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.TouchSequenceBroadcast;
import com.zennetec.analytics.internal.layers.detection.anr.AnrRecord;
import com.zennetec.analytics.internal.layers.detection.broadcasts.DetectionLoadBroadcast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils
{
    /**
     * Each item's own toJson result is appended in iteration order, and a JSONException from any
     * item aborts the whole conversion.
     */
    public static <T extends JsonConvertible2> JSONArray toJsonArray(final Iterable<T> list) throws JSONException
    {
        JSONArray array = new JSONArray();
        for (final T item : list)
        {
            array.put(item.toJson());
        }
        return array;
    }

    /**
     * Package-private; each JSONObject is put into the array as is, with no conversion step.
     */
    static <T extends JSONObject> JSONArray toJsonObjectArray(final Iterable<T> list)
    {
        JSONArray array = new JSONArray();
        for (final T item : list)
        {
            array.put(item);
        }
        return array;
    }

    /**
     * Makes a shallow copy: top-level keys are copied except excluded ones, and nested values are
     * shared with the source. A null obj gives null, and null excludes copies every key.
     */
    public static JSONObject copyWithout(JSONObject obj, String... excludes) throws JSONException
    {
        if (null == obj) return null;

        // A set gives a constant-time lookup per key and tolerates duplicate exclude names.
        Set<String> excludeThese = new HashSet<>();

        if (null != excludes) Collections.addAll(excludeThese, excludes);

        JSONObject res = new JSONObject();

        // The raw keys() iterator is cast because JSONObject keys are always strings.
        for (@SuppressWarnings("unchecked")final Iterator<String> it = (Iterator<String>) obj.keys(); it.hasNext();)
        {
            String key = it.next();
            if (excludeThese.contains(key)) continue;
            res.put(key, obj.get(key));
        }
        return res;
    }

    static JSONObject copy(JSONObject obj) throws JSONException
    {
        // The cast passes the varargs array itself as null, which copyWithout treats as excluding
        // nothing.
        return copyWithout(obj, (String[]) null);
    }

    /**
     * Changes onto in place: every key of mergeMe overwrites the same key in onto, shallowly. If
     * either argument is null, onto is returned unchanged, even when onto is the null one.
     */
    public static JSONObject merge(JSONObject onto, JSONObject mergeMe) throws JSONException
    {
        if (null == onto || null == mergeMe) return onto;

        for (@SuppressWarnings("unchecked")final Iterator<String> it = (Iterator<String>) mergeMe.keys(); it.hasNext();)
        {
            String key = it.next();
            onto.put(key, mergeMe.get(key));
        }
        return onto;
    }

    /**
     * Records are serialized in list order through AnrRecord's own toJson, so a null list or
     * record throws.
     */
    public static JSONArray anrsToJson(List<AnrRecord> records) throws JSONException
    {
        JSONArray array = new JSONArray();
        for (AnrRecord record : records)
        {
            array.put(record.toJson());
        }
        return array;
    }

    /**
     * Stores position and size rather than two corners. For example, Rect(10, 20, 110, 70) gives
     * left 10, top 20, width 100 and height 50. Null bounds yield null, which callers pass
     * straight to put.
     */
    public static JSONObject rectToJson(Rect bounds) throws JSONException
    {
        if (null == bounds) return null;
        JSONObject obj = new JSONObject();
        obj.put(MetricRegistry.decode(""), bounds.left);
        obj.put(JsonUtils.decode(""), bounds.top);
        obj.put(MetricRegistry.decode(""), bounds.right - bounds.left);
        obj.put(JsonUtils.decode(""), bounds.bottom - bounds.top);
        return obj;
    }

    /**
     * The phase is written as its enum ordinal, so reordering that enum changes the emitted
     * numbers. The consumed flag is written as 1 only when true and is left out otherwise, so a
     * missing key means not consumed.
     */
    public static JSONObject eventToJson(TouchEventInfo eventInfo, long boundsId) throws JSONException
    {
        JSONObject obj = new JSONObject();
        obj.put(MetricRegistry.decode(""), eventInfo.getStartState());
        obj.put(JsonUtils.decode(""), eventInfo.getPhase().ordinal());
        obj.put(MetricRegistry.decode(""), eventInfo.getEndState());
        obj.put(JsonUtils.decode(""), eventInfo.getStateCode());
        obj.put(MetricRegistry.decode(""), boundsId);
        if (eventInfo.isConsumed()) obj.put(JsonUtils.decode(""), 1);
        return obj;
    }

    /**
     * Same layout as sequenceToJson, but carries the caller-supplied sid and cid instead of
     * timestamps. Booleans become 1 or 0, and gesture ids are added only when non-null and
     * non-empty.
     */
    public static JSONObject touchInfoToJson(TouchSequenceBroadcast seq, long sid, long cid) throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put(MetricRegistry.decode(""), seq.getKind().ordinal());
        json.put(JsonUtils.decode(""), seq.isEnabled() ? 1 : 0);
        json.put(MetricRegistry.decode(""), sid);
        json.put(JsonUtils.decode(""), cid);
        Collection<Short> ids = seq.getGestureIds();
        if (null != ids && !ids.isEmpty())
        {
            json.put(MetricRegistry.decode(""), new JSONArray(ids));
        }
        json.put(JsonUtils.decode(""), rectToJson(seq.getBounds()));
        return json;
    }

    /**
     * The time span runs from the sequence's own timestamp to its last element's timestamp, so
     * getLast must be non-null or this throws.
     */
    public static JSONObject sequenceToJson(TouchSequenceBroadcast seq) throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put(MetricRegistry.decode(""), seq.getKind().ordinal());
        json.put(JsonUtils.decode(""), seq.isEnabled() ? 1 : 0);
        json.put(MetricRegistry.decode(""), seq.getTimestamp());
        json.put(JsonUtils.decode(""), seq.getLast().getTimestamp());
        Collection<Short> ids = seq.getGestureIds();
        if (null != ids && !ids.isEmpty())
        {
            json.put(MetricRegistry.decode(""), new JSONArray(ids));
        }
        json.put(JsonUtils.decode(""), rectToJson(seq.getBounds()));
        return json;
    }

    /**
     * Two fields only: the duration, then the count, both read straight from the load broadcast.
     */
    public static JSONObject loadToJson(DetectionLoadBroadcast load) throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put(MetricRegistry.decode(""), load.getDuration());
        json.put(JsonUtils.decode(""), load.getCount());
        return json;
    }

    /**
     * The timestamp prefers the nested touch sequence's last event and falls back to the view
     * event's own timestamp when there is no child. Only TAP events get bounds. Only a TAP with a
     * non-blank view id also gets that id and the clickable flag as 1 or 0.
     */
    public static JSONObject viewEventToJson(ViewEventBroadcast viewEvent) throws JSONException
    {
        JSONObject json = new JSONObject();
        BroadcastType type = viewEvent.getSource();
        json.put(JsonUtils.decode(""), type.ordinal());
        TouchSequenceBroadcast nested = viewEvent.getChild();
        json.put(MetricRegistry.decode(""), null == nested ? viewEvent.getTimestamp() : nested.getLast().getTimestamp());
        json.put(JsonUtils.decode(""), viewEvent.getTag());
        json.put(MetricRegistry.decode(""), viewEvent.getText());
        if (type == BroadcastType.TAP)
        {
            String webUrl = viewEvent.getViewId();
            if (!StringUtils.isBlank(webUrl))
            {
                json.put(JsonUtils.decode(""), webUrl);
                json.put(MetricRegistry.decode(""), viewEvent.isClickable() ? 1:0);
            }
            json.put(JsonUtils.decode(""), rectToJson(viewEvent.getBounds()));
        }
        return json;
    }

    /**
     * Rebuilds the string from the last index backwards, XORing characters alternately with 43 and
     * 50. For length 3, index 2 uses 43, index 1 uses 50 and index 0 uses 43. An empty string
     * returns empty, and a non-String argument throws ClassCastException.
     */
    public static String decode(Object str)
    {
        int    len = ((String)str).length();
        char[] of  = new char[len];

        int c = len-1, a = 0;
        while (c >= 0)
        {
            of[c] = (char)(((String)str).charAt(c) ^ 43);
            a = c - 1;
            if (a < 0) break;
            c -= 2;
            of[a] = (char) (((String) str).charAt(a) ^ 50);
        }

        return new String(of);
    }

    /**
     * A null array gives an empty list. Nested arrays become lists and nested objects become maps,
     * recursively. JSONObject.NULL entries are kept as that sentinel. The unchecked cast means T
     * is never checked.
     */
    public static <T> List<T> toList(JSONArray jsonArray) throws JSONException
    {
        if (null == jsonArray) return new ArrayList<>();

        List<T> list = new ArrayList<>(jsonArray.length());

        for (int i = 0; i < jsonArray.length(); ++i)
        {
            Object value = jsonArray.get(i);

            if (value instanceof JSONArray)
            {
                value = toList((JSONArray) value);
            }
            else
            {
                if (value instanceof JSONObject)
                {
                    value = toMap((JSONObject) value);
                }
            }

            list.add((T)value);
        }

        return list;
    }

    public static JSONObject mapToJson(Map<String, Object> keys)
    {
        // Wraps the map using JSONObject's Map constructor.
        return new JSONObject(keys);
    }

    /**
     * Works like toList for objects, but a null jsonObject is not accepted, because keys() is
     * called on it directly.
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) throws JSONException
    {
        Map<String, Object> map = new HashMap<>();

        for (@SuppressWarnings("unchecked")final Iterator<String> keysItr = (Iterator<String>) jsonObject.keys(); keysItr.hasNext();)
        {
            String key   = keysItr.next();
            Object value = jsonObject.get(key);

            if (value instanceof JSONArray)
            {
                value = toList((JSONArray) value);
            }
            else {
                if (value instanceof JSONObject)
                {
                    value = toMap((JSONObject) value);
                }
            }
            map.put(key, value);
        }

        return map;
    }

    /**
     * Each element goes through the supplied converter, so the elements need not convert
     * themselves. The output follows iteration order.
     */
    public static <T> JSONArray toJsonArrayWith(Iterable<T> factories, JsonConvertible<T> converter) throws JSONException
    {
        JSONArray array = new JSONArray();
        for (final T factory : factories) {
            array.put(converter.toJson(factory));
        }
        return array;
    }
}
