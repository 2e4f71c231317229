/*
 * Wraps a list of KeyValuePair entries, reached through a long handle, as a java.util.List. Reads
 * and writes pass from the public List methods through private do* helpers to alrirexJNI, with
 * modCount bumped on add and remove so iterators fail fast. Elements read with get are non-owning
 * views into the list, while removed or replaced elements are returned as owning wrappers.
 * delete() frees the list only while swigCMemOwn is true, and swigRelease transfers that ownership
 * out.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.AbstractList;
import java.util.RandomAccess;

public class KeyValueList extends AbstractList<KeyValuePair> implements RandomAccess {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KeyValueList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  private void doAdd(KeyValuePair value) {
    alrirexJNI.KeyValueList_doAdd__SWIG_0(swigCPtr, this, KeyValuePair.getCPtr(value), value);
  }

  private void doAdd(int index, KeyValuePair value) {
    alrirexJNI.KeyValueList_doAdd__SWIG_1(swigCPtr, this, index, KeyValuePair.getCPtr(value), value);
  }

  public KeyValuePair get(int index) {
    return doGet(index);
  }

  public KeyValuePair remove(int index) {
    // A removal changes the size, so modCount is bumped before delegating.
    modCount++; return doRemove(index);
  }

  public KeyValuePair set(int index, KeyValuePair e) {
    return doSet(index, e);
  }

  public boolean add(KeyValuePair e) {
    modCount++; doAdd(e); return true;
  }

  public KeyValueList(KeyValuePair[] initialElements) {
    this();
    // Reserving the array length first means the loop adds into space that is already set aside.
    reserve(initialElements.length);

    for (KeyValuePair element : initialElements) {
      add(element);
    }
  }

  public void add(int index, KeyValuePair e) {
    modCount++; doAdd(index, e);
  }

  public KeyValueList(Iterable<KeyValuePair> initialElements) {
    this();
    // No reserve here because an Iterable has no known size in advance.
    for (KeyValuePair element : initialElements) {
      add(element);
    }
  }

  public KeyValueList() {
    this(alrirexJNI.new_KeyValueList__SWIG_0(), true);
  }

  public KeyValueList(KeyValueList other) {
    this(alrirexJNI.new_KeyValueList__SWIG_1(getCPtr(other), other), true);
  }

  public KeyValueList(int count, KeyValuePair value) {
    // Creates count copies of value; a null value is passed as handle 0.
    this(alrirexJNI.new_KeyValueList__SWIG_2(count, KeyValuePair.getCPtr(value), value), true);
  }

  private KeyValuePair doGet(int index) {
    // Built with ownership false, so deleting the returned pair leaves the entry in the list.
    return new KeyValuePair(alrirexJNI.KeyValueList_doGet(swigCPtr, this, index), false);
  }

  private KeyValuePair doRemove(int index) {
    // The removed entry is returned with ownership true and is freed when its wrapper is deleted
    // or finalized.
    return new KeyValuePair(alrirexJNI.KeyValueList_doRemove(swigCPtr, this, index), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    alrirexJNI.KeyValueList_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  private KeyValuePair doSet(int index, KeyValuePair value) {
    // Returns the replaced entry as an owning KeyValuePair.
    return new KeyValuePair(alrirexJNI.KeyValueList_doSet(swigCPtr, this, index, KeyValuePair.getCPtr(value), value), true);
  }

  private int doSize() {
    return alrirexJNI.KeyValueList_doSize(swigCPtr, this);
  }

  public static long getCPtr(KeyValueList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(KeyValueList obj) {
    if (obj != null) {
      // Only an owning wrapper may release, which prevents handing one list to two owners.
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

  public long capacity() {
    return alrirexJNI.KeyValueList_capacity(swigCPtr, this);
  }

  public void clear() {
    alrirexJNI.KeyValueList_clear(swigCPtr, this);
  }

  /**
   * Synchronized with a 0-handle guard so the list is freed at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_KeyValueList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public boolean isEmpty() {
    return alrirexJNI.KeyValueList_isEmpty(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    modCount++; doRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long n) {
    alrirexJNI.KeyValueList_reserve(swigCPtr, this, n);
  }

  public int size() {
    return doSize();
  }

}
