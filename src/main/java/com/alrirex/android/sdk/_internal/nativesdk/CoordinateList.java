/*
 * Presents a native vector of Wgs84 as a java.util.List by routing the AbstractList methods to
 * private do* JNI calls. Structural changes through add, remove and removeRange bump modCount, so
 * AbstractList iterators can detect changes made during iteration.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.AbstractList;
import java.util.RandomAccess;

public class CoordinateList extends AbstractList<Wgs84> implements RandomAccess {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public CoordinateList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(CoordinateList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(CoordinateList obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_CoordinateList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private Wgs84 doGet(int index) {
    // The element wrapper is created with ownership false, so deleting it never frees the element
    // inside the native vector.
    return new Wgs84(alrirexJNI.CoordinateList_doGet(swigCPtr, this, index), false);
  }

  private void doAdd(Wgs84 object) {
    alrirexJNI.CoordinateList_doAdd__SWIG_0(swigCPtr, this, Wgs84.getCPtr(object), object);
  }

  private int doSize() {
    return alrirexJNI.CoordinateList_doSize(swigCPtr, this);
  }

  private Wgs84 doRemove(int index) {
    // The removed element comes back as an owned wrapper, so the caller's wrapper frees it.
    return new Wgs84(alrirexJNI.CoordinateList_doRemove(swigCPtr, this, index), true);
  }

  private void doAdd(int index, Wgs84 object) {
    alrirexJNI.CoordinateList_doAdd__SWIG_1(swigCPtr, this, index, Wgs84.getCPtr(object), object);
  }

  private Wgs84 doSet(int index, Wgs84 object) {
    // Returns an owned wrapper of the value previously stored at index, as List.set requires.
    return new Wgs84(alrirexJNI.CoordinateList_doSet(swigCPtr, this, index, Wgs84.getCPtr(object), object), true);
  }

  public boolean isEmpty() {
    return alrirexJNI.CoordinateList_isEmpty(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    // Counts as one structural change whatever the size of the range.
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public void clear() {
    alrirexJNI.CoordinateList_clear(swigCPtr, this);
  }

  public long capacity() {
    return alrirexJNI.CoordinateList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    alrirexJNI.CoordinateList_reserve(swigCPtr, this, n);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    alrirexJNI.CoordinateList_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public CoordinateList(CoordinateList other) {
    // Copies every element of other into a new native vector owned by this wrapper.
    this(alrirexJNI.new_CoordinateList__SWIG_1(CoordinateList.getCPtr(other), other), true);
  }

  public Wgs84 get(int index) {
    return doGet(index);
  }

  public Wgs84 set(int index, Wgs84 val) {
    return doSet(index, val);
  }

  public boolean add(Wgs84 object) {
    modCount++;
    doAdd(object);
    // Always true, as Collection.add requires for a list that accepts every element.
    return true;
  }

  public Wgs84 remove(int index) {
    modCount++;
    return doRemove(index);
  }

  public void add(int index, Wgs84 object) {
    modCount++;
    doAdd(index, object);
  }

  public int size() {
    return doSize();
  }

  public CoordinateList(Iterable<Wgs84> initial) {
    this();
    // Starts from an empty native vector and appends each element in iteration order.
    for (Wgs84 element : initial) {
      add(element);
    }
  }

  public CoordinateList(Wgs84[] initial) {
    this();
    // Reserving the full length first avoids repeated regrowth; for example, 10 elements means one
    // reserve(10), then 10 appends. A null array throws here.
    reserve(initial.length);
    for (Wgs84 element : initial) {
      add(element);
    }
  }

  public CoordinateList(int count, Wgs84 value) {
    // Builds a native vector holding count copies of value.
    this(alrirexJNI.new_CoordinateList__SWIG_2(count, Wgs84.getCPtr(value), value), true);
  }

  public CoordinateList() {
    this(alrirexJNI.new_CoordinateList__SWIG_0(), true);
  }

}
