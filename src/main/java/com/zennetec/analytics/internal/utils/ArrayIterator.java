/*
 * Walks a fixed array from index zero up; calling next past the end throws
 * ArrayIndexOutOfBoundsException.
 */
package com.zennetec.analytics.internal.utils;

import java.util.Iterator;

final class ArrayIterator implements Iterator {

  final Object[] array;
  private int offset;

  ArrayIterator(Object[] array) {
    this.array = array;
    this.offset = 0;
  }

  @Override
  public boolean hasNext() {
    return offset < array.length;
  }

  @Override
  public Object next() {
    return array[offset++];
  }
}
