/*
 * Static helpers for maps whose values are lists or sets, created on demand through a Supplier.
 * Most of them are built on getOrPut and ifPresent, and membership is tested with containsKey, so
 * a key mapped to null still counts as present.
 */
package com.zennetec.analytics.internal.utils;

import com.zennetec.analytics.internal.utils.functional.Consumer;
import com.zennetec.analytics.internal.utils.functional.Supplier;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class CollectionUtils {

    /**
     * containsKey is needed for the result: a key mapped to null still returns true, while remove
     * alone could not tell that apart from an absent key.
     */
    public static <K,V> boolean removeKey(Map<K,V> mapIn, K key)
    {
        if(mapIn.containsKey(key)) {
            mapIn.remove(key);
            return  true;
        }
        else
        {
            return false;
        }
    }
    public static final <K, V> Set<V> addToSet(Map<K, Set<V>> m, K key, V value, Supplier<Set<V>> supp) {
        Set<V> list = getOrPut(m, key, supp);
        list.add(value);
        return list;
    }

    /**
     * Does nothing if the key is absent. Otherwise, with removeAll true, every element equal to
     * val is removed, and with false only the first one.
     */
    public static <K, V> void updateListEntry(Map<K, ? extends List<V>> mapIn, K key, Object val, boolean removeAll)
    {
        ifPresent(mapIn,key,a->applyListChange(removeAll,val,a));
    }

    /**
     * Unlike getOrPut, the supplied value is returned but not stored in the map.
     */
    public static final <K, V> V getOrCompute(Map<K, V>m, K k, Supplier<V> s){
        return  m.containsKey(k)?m.get(k):s.get();
    }

    public static final <K,V> List<V> addToList(Map<K,List<V>> m, K key, V value, Supplier<List<V>> supp)  {
        List<V> list = getOrPut(m, key, supp);
        list.add(value);
        return list;
    }

    private static void applyListChange(boolean removeAll, Object val, List a)
    {
        if (removeAll) {
            removeAllEqual(a, val);
        } else {
            a.remove(val);
        }
    }

    /**
     * If the value is already present it is removed and added again, which moves it to the end
     * only in insertion-ordered sets such as LinkedHashSet; in a HashSet the order is unchanged.
     */
    public static final <K, V> Set<V> addToSetMoveLast(Map<K, Set<V>> m, K key, V value, Supplier<Set<V>> supp) {
        Set<V> list = getOrPut(m, key, supp);

        if (!list.add(value)) {
            list.remove(value);
            list.add(value);
        }

        return list;
    }

    public static final <K, V> boolean ifPresent(Map<K, V> map, K key, Consumer<V> block) {
        if (map.containsKey(key)) {
            block.accept(map.get(key));
            return true;
        } else {
            return false;
        }
    }

    /**
     * The supplier runs only when the key is missing, and its result is stored even if it is null.
     */
    public static final <K, V> V getOrPut(Map<K, V> map, K key, Supplier<V> block) {
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            V newValue = block.get();
            map.put(key, newValue);
            return newValue;
        }
    }

    /**
     * Drops the key once its set becomes empty, so removeMember never leaves empty sets behind;
     * removeFromSetValue keeps them.
     */
    private static  void removeFromSetEntry(Object val, Map cache, Object key, Set entry)
    {
        entry.remove(val);
        if (entry.isEmpty()) {
            cache.remove(key);
        }
    }

    private static void removeFromSet(Object val, Set<?> set)
    {
        set.remove(val);
    }


    /**
     * args alternate key and value. For example, String.class, Integer.class, "a", 1, "b", 2 gives
     * {a=1, b=2}. An odd count fails on args[i + 1], and a wrong type fails in Class.cast.
     */
    public static <K, V> Map<K, V> mapOf(Class<K> kType, Class<V> vType, Object... args) {
        HashMap<K, V> result = new HashMap<K,V>();
        for (int i = 0; i < args.length; i=i+2) {
            K k = kType.cast(args[i]);
            V v = vType.cast(args[i + 1]);
            result.put(k, v);
        }
        return result;
    }

    private static <V> void removeAllEqual(List<V> list, Object val)
    {
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list.
        ListIterator<V> iter=list.listIterator();
        while(iter.hasNext())
        {
            if(iter.next().equals(val))
            {
                iter.remove();
            }
        }
    }


    public static <K, V> void removeMember(Map<K, ? extends Set<V>> cache, K key, Object val) {
        ifPresent(cache, key, entry -> removeFromSetEntry(val, cache, key, entry));
    }

    public static <K, V> void removeFromSetValue(Map<K, ? extends Set<V>> cache, K key, Object val)
    {
        ifPresent(cache, key,entry->removeFromSet(val,entry));
    }




    /**
     * obj must be a String. Going from the last index down, the character at the last position is
     * XORed with 0x18 and the one before it with 0x41, and so on; for length 4, indices 3 and 1
     * use 0x18 and indices 2 and 0 use 0x41.
     */
    public static String decodeXor(Object obj) {
        String str=(String)obj;
        int i;
        char[] buf = new char[str.length()];
        // Walks backwards, alternating between two XOR masks
        for (i = buf.length-1; i >=0; i--) {
            buf[i] = (char) (str.charAt(i) ^ 0x18);
            i--;
            if(i<0){break;}
            buf[i] = (char) (str.charAt(i) ^ 0x41);
        }
        return new String(buf);
    }








}
