/*
 * Wraps a single reference in a volatile field, so a write through setValue on one thread is seen
 * by later getValue calls on other threads. Each get or set is atomic on its own, but a read
 * followed by a write is not.
 */
package com.zennetec.analytics.internal.utils.concurrency;

public final class VolatileValueHolder<T> {

  private volatile T value;

  public VolatileValueHolder(T value) {
    this.value = value;
  }

  // Decodes a string masked with two alternating XOR keys, walking from the end.
  public static String decodeString(Object encoded) {
    String text = (String) encoded;
    int length = text.length();
    char[] chars = new char[length];
    int index = length - 1;
    while (index >= 0) {
      char current = text.charAt(index);
      int previous = index - 1;
      chars[index] = (char) (current ^ 0x34);
      if (previous < 0) {
        break;
      }
      index -= 2;
      chars[previous] = (char) (text.charAt(previous) ^ 0x15);
    }
    return new String(chars);
  }

  public T getValue() {
    return value;
  }

  public void setValue(T value) {
    this.value = value;
  }

}
