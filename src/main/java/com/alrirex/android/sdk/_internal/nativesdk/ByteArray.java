/*
 * Presents a native growable sequence of short values as a java.util.List<Short>, so standard list
 * code and iteration work on it while every read and write goes through alrirexJNI to the native
 * storage. The public List methods box and unbox values and delegate to private helpers, and the
 * structural ones bump modCount so AbstractList iterators can detect changes made during
 * iteration. Ownership follows the owning or borrowed rule of the other native wrappers: delete or
 * finalize frees only memory this list owns.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.AbstractList;
import java.util.RandomAccess;

public class ByteArray extends AbstractList<Short> implements RandomAccess {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public ByteArray(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ByteArray() {
    this(alrirexJNI.new_ByteArray__SWIG_0(), true);
  }

  public ByteArray(ByteArray other) {
    this(alrirexJNI.new_ByteArray__SWIG_1(ByteArray.getCPtr(other), other), true);
  }

  public ByteArray(int count, short value) {
    this(alrirexJNI.new_ByteArray__SWIG_2(count, value), true);
  }

  public ByteArray(short[] copyFrom) {
      // Starts from an empty owned native list, then reserves room for the array's length before
      // appending each element.
      this();
      reserve(copyFrom.length);
      for (short o : copyFrom) {
          add(o);
      }
  }

  public ByteArray(Iterable<Short> copyFrom) {
      this();
      // No size is known in advance, so nothing is reserved; a null element throws
      // NullPointerException when unboxed.
      for (short o : copyFrom) {
          add(o);
      }
  }

  public static long getCPtr(ByteArray obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(ByteArray obj) {
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      long ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
      return ptr;
    } else {
      return 0;
    }
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_ByteArray(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  private short doGet(int index) {
    return alrirexJNI.ByteArray_doGet(swigCPtr, this, index);
  }

  private short doSet(int index, short e) {
    return alrirexJNI.ByteArray_doSet(swigCPtr, this, index, e);
  }

  private void doAdd(short e) {
    alrirexJNI.ByteArray_doAdd__SWIG_0(swigCPtr, this, e);
  }

  private void doAdd(int index, short e) {
    alrirexJNI.ByteArray_doAdd__SWIG_1(swigCPtr, this, index, e);
  }

  private short doRemove(int index) {
    return alrirexJNI.ByteArray_doRemove(swigCPtr, this, index);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    alrirexJNI.ByteArray_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  private int doSize() {
    return alrirexJNI.ByteArray_doSize(swigCPtr, this);
  }

  public long capacity() {
    return alrirexJNI.ByteArray_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    alrirexJNI.ByteArray_reserve(swigCPtr, this, n);
  }

  @Override
  public boolean isEmpty() {
    return alrirexJNI.ByteArray_isEmpty(swigCPtr, this);
  }

  @Override
  public void clear() {
    alrirexJNI.ByteArray_clear(swigCPtr, this);
  }

  @Override
  public Short get(int index) {
    return doGet(index);
  }

  @Override
  public Short set(int index, Short e) {
    // Replacing an element is not a structural change, so modCount is left alone; a null e throws
    // NullPointerException on unboxing.
    return doSet(index, e);
  }

  @Override
  public boolean add(Short e) {
    // Counted as a structural change before the native append so that open iterators fail fast.
    modCount++;
    doAdd(e);
    return true;
  }

  @Override
  public void add(int index, Short e) {
    modCount++;
    doAdd(index, e);
  }

  @Override
  public Short remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  @Override
  public int size() {
    return doSize();
  }

}
