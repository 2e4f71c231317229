/*
 * Exposes a list of int values, reached through a long handle, as a List of Integer, boxing on the
 * way out and unboxing on the way in. Public List methods delegate to private do* helpers that
 * call alrirexJNI with the handle and this wrapper, and methods that change the size bump modCount
 * for fail-fast iterators. Elements are plain ints, so get, remove and set return values rather
 * than wrappers with ownership. The list itself is freed by delete() only while swigCMemOwn is
 * true.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.AbstractList;
import java.util.RandomAccess;

public class IntList extends AbstractList<Integer> implements RandomAccess {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public IntList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  private void doAdd(int value) {
    alrirexJNI.IntList_doAdd__SWIG_0(swigCPtr, this, value);
  }

  private void doAdd(int index, int value) {
    alrirexJNI.IntList_doAdd__SWIG_1(swigCPtr, this, index, value);
  }

  public Integer get(int index) {
    return doGet(index);
  }

  public Integer remove(int index) {
    // The modCount bump marks a structural change; the removed int is returned boxed.
    modCount++; return doRemove(index);
  }

  public Integer set(int index, Integer e) {
    // Auto-unboxing e means a null argument throws NullPointerException before the list is
    // touched.
    return doSet(index, e);
  }

  public boolean add(Integer e) {
    modCount++; doAdd(e); return true;
  }

  public IntList(int[] initialElements) {
    this();
    // Space is reserved for all elements first; an array of 3 reserves 3 before 3 add calls.
    reserve(initialElements.length);

    for (int element : initialElements) {
      add(element);
    }
  }

  public void add(int index, Integer e) {
    modCount++; doAdd(index, e);
  }

  public IntList(Iterable<Integer> initialElements) {
    this();
    // Each element is unboxed to int, so a null entry in the Iterable throws NullPointerException
    // partway through and leaves the earlier elements added.
    for (int element : initialElements) {
      add(element);
    }
  }

  public IntList() {
    this(alrirexJNI.new_IntList__SWIG_0(), true);
  }

  public IntList(IntList other) {
    this(alrirexJNI.new_IntList__SWIG_1(getCPtr(other), other), true);
  }

  public IntList(int count, int value) {
    // Builds a list holding count copies of value; count 4 with value 7 gives [7, 7, 7, 7].
    this(alrirexJNI.new_IntList__SWIG_2(count, value), true);
  }

  private int doGet(int index) {
    return alrirexJNI.IntList_doGet(swigCPtr, this, index);
  }

  private int doRemove(int index) {
    return alrirexJNI.IntList_doRemove(swigCPtr, this, index);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    alrirexJNI.IntList_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  private int doSet(int index, int value) {
    return alrirexJNI.IntList_doSet(swigCPtr, this, index, value);
  }

  private int doSize() {
    return alrirexJNI.IntList_doSize(swigCPtr, this);
  }

  public static long getCPtr(IntList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(IntList obj) {
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      long ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      // Ownership was cleared just before, so delete() only zeroes the handle and the list
      // survives under the returned handle.
      obj.delete();
      return ptr;
    } else {
      return 0;
    }
  }

  public long capacity() {
    return alrirexJNI.IntList_capacity(swigCPtr, this);
  }

  public void clear() {
    alrirexJNI.IntList_clear(swigCPtr, this);
  }

  /**
   * Synchronized so finalize and explicit calls free the list at most once; later calls see a 0
   * handle and do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_IntList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public boolean isEmpty() {
    return alrirexJNI.IntList_isEmpty(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    modCount++; doRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long n) {
    alrirexJNI.IntList_reserve(swigCPtr, this, n);
  }

  public int size() {
    return doSize();
  }

}
