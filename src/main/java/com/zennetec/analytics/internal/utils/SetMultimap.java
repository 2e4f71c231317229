package com.zennetec.analytics.internal.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * 集合多重映射类，用于维护键到多个值的映射，其中每个值是一个集合。
 *
 * Map<K, Set<T>>
 *
 * 此类设计为线程安全，所有公共实例方法都是同步的。
 *
 * @param <K> 键类型
 * @param <T> 值类型
 */
public final class SetMultimap<K, T> {
  /** 存储键和对应集合映射的哈希映射 */
  private HashMap<K, Set<T>> setsByKey;

  /**
   * 构造函数，初始化一个空的集合多重映射。
   */
  public SetMultimap() {
    setsByKey = new HashMap<>();
  }

  /**
   * 解码字符串：从末尾开始，字符交替与 0x27 和 0x47 异或。
   *
   * @param encoded 编码后的字符串
   * @return 解码后的字符串
   */
  public static String decode(Object encoded) {
    String text = (String) encoded;
    int length = text.length();
    char[] chars = new char[length];
    int i = length - 1;
    while (i >= 0) {
      char current = text.charAt(i);
      int previous = i - 1;
      chars[i] = (char) (current ^ 0x27);
      if (previous < 0) {
        break;
      }
      i -= 2;
      chars[previous] = (char) (text.charAt(previous) ^ 0x47);
    }
    return new String(chars);
  }

  /**
   * 向集合多重映射中添加键值对。
   * 如果键不存在，则创建新的集合。
   *
   * @param key 键
   * @param value 值
   */
  public synchronized void put(K key, T value) {
    Set<T> values = setsByKey.get(key);
    if (values == null) {
      setsByKey.put(key, values = new HashSet<>());
    }
    values.add(value);
  }

  /**
   * 从集合多重映射中移除指定键的指定值。
   * 如果移除后集合为空，则移除该键。
   *
   * @param key 键
   * @param value 值
   * @return 被移除的值，如果不存在则返回 null
   */
  public synchronized T remove(K key, T value) {
    Set<T> values = setsByKey.get(key);
    if (values == null) {
      return null;
    }
    if (!values.remove(value)) {
      value = null;
    }
    if (values.isEmpty()) {
      setsByKey.remove(key);
    }
    return value;
  }

  /**
   * 移除指定键的所有值。
   *
   * @param key 键
   * @return 该键对应的所有值的集合，如果不存在则返回 null
   */
  public synchronized Set<T> removeAll(K key) {
    return setsByKey.remove(key);
  }

  /**
   * 获取指定键对应的所有值。
   *
   * @param key 键
   * @return 该键对应的所有值的集合，如果不存在则返回 null
   */
  public synchronized Set<T> get(K key) {
    return setsByKey.get(key);
  }
}
