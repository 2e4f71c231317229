package com.zennetec.analytics.internal.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import com.zennetec.analytics.internal.utils.functional.Predicate;

/**
 * Helpers for lists, sets and arrays.
 */
public final class CollectionUtils2
{
    public static Object[] concatArrays(Object[] left, Object[] right)
    {
        int leftLength = left.length;
        int rightLength = right.length;
        Object[] array = new Object[leftLength + rightLength];
        System.arraycopy(left, 0, array, 0, leftLength);
        System.arraycopy(right, 0, array, leftLength, rightLength);
        return array;
    }

    public static Object[] concatObjects(Object[] left, Object... right)
    {
        return concatArrays(left, right);
    }

    /** Converts an array of shorts into a list of shorts.
     * @param arr the array.
     * @return the list or null if the array is null.
     */
    public static List<Short> toShortList(short[] arr)
    {
        if (null == arr) return null;
        List<Short> list = new ArrayList<>(arr.length);
        for (short aShort : arr) list.add(aShort);
        return list;
    }

    public static <T> List<T> copyList(List<T> src)
    {
        List<T> list = new ArrayList<>(src.size());
        for (T anItem : src)
        {
            list.add(anItem);
        }
        return list;
    }

    public static <T> Set<T> copySet(Set<T> src)
    {
        Set<T> set = new HashSet<T>();
        for (T anItem : src)
        {
            set.add(anItem);
        }
        return set;
    }

    /** Appends values to a list making a new list.
     * @param list the list to which the items are added.
     * @param items the items to add.
     * @param <T> the list value type.
     * @return the new list.
     */
    public static <T> List<T> appendAll(List<T> list, T... items)
    {
        List<T> newList = new ArrayList<>();
        newList.addAll(list);
        for (T item : items) newList.add(item);
        return newList;
    }

    public static <From, To> To[] mapArray(From[] fromArray, To[] toArray, Converter<From,
            To> converter)
    {
        for (int i = 0; i < fromArray.length; ++i)
            toArray[i] = converter.convert(fromArray[i]);
        return toArray;
    }

    public static <From, To> List<To> mapList(List<From> from, Converter<From, To> converter)
    {
        List<To> to = new ArrayList<>(from.size());
        for (From elem : from)
            to.add(converter.convert(elem));
        return to;
    }

    public static <T> List<T> filterList(List<T> list, Predicate<T> predicate)
    {
        int      len = list.size();
        List<T> temp = new ArrayList<>(len);
        for (int i = 0; i < len; ++i)
        {
            T val = list.get(i);
            if (predicate.test(val))
                temp.add(val);
        }
        ((ArrayList<T>)temp).trimToSize();
        return temp;
    }

    public static String decode(Object val)
    {
        int      len = ((String)val).length();
        char[] chars = new char[len];

        int c = len-1, a = 0;
        while (c >= 0)
        {
            chars[c] = (char)(((String)val).charAt(c) ^ 3);
            a = c - 1;
            if (a < 0) break;
            c -= 2;
            chars[a] = (char) (((String) val).charAt(a) ^ 19);
        }

        return new String(chars);
    }

    public static <T> Iterator<T> iteratorOf(T[] val)
    {
        return new ArrayIterator(val);
    }
}
