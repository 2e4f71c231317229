/*
 * Exposes a native list of floor plans as a java.util.List. AbstractList builds iteration,
 * contains and similar methods on top of get, size, set, add and remove, which forward through
 * private do* helpers to alrirexJNI. Ownership follows the same flag scheme as FloorPlan, and
 * structural changes bump modCount so AbstractList iterators can detect modification during
 * iteration.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.AbstractList;
import java.util.RandomAccess;

public class FloorPlanList extends AbstractList<FloorPlan> implements RandomAccess {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public FloorPlanList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FloorPlanList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(FloorPlanList obj) {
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

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_FloorPlanList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private int doSize() {
    return alrirexJNI.FloorPlanList_doSize(swigCPtr, this);
  }

  /**
   * Reserves room for the whole array first, so adding elements one by one does not grow the
   * native storage repeatedly.
   */
  public FloorPlanList(FloorPlan[] values) {
    this();
    reserve(values.length);
    for (FloorPlan value : values) add(value);
  }

  /**
   * No reserve here, because an Iterable does not give its element count in advance.
   */
  public FloorPlanList(Iterable<FloorPlan> values) {
    this();
    for (FloorPlan value : values) add(value);
  }

  /**
   * Returns an owning wrapper: the removed element belongs to the caller and is freed when that
   * wrapper is deleted or collected.
   */
  private FloorPlan doRemove(int index) {
    return new FloorPlan(alrirexJNI.FloorPlanList_doRemove(swigCPtr, this, index), true);
  }

  /**
   * Returns a non-owning view; deleting it never frees the element.
   */
  private FloorPlan doGet(int index) {
    return new FloorPlan(alrirexJNI.FloorPlanList_doGet(swigCPtr, this, index), false);
  }

  /**
   * Like doRemove, the returned wrapper owns the element the native call hands back for the
   * replaced slot.
   */
  private FloorPlan doSet(int index, FloorPlan e) {
    return new FloorPlan(alrirexJNI.FloorPlanList_doSet(swigCPtr, this, index, FloorPlan.getCPtr(e), e), true);
  }

  private void doAdd(FloorPlan e) {
    alrirexJNI.FloorPlanList_doAdd__SWIG_0(swigCPtr, this, FloorPlan.getCPtr(e), e);
  }

  private void doAdd(int index, FloorPlan e) {
    alrirexJNI.FloorPlanList_doAdd__SWIG_1(swigCPtr, this, index, FloorPlan.getCPtr(e), e);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    alrirexJNI.FloorPlanList_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public FloorPlanList() {
    this(alrirexJNI.new_FloorPlanList__SWIG_0(), true);
  }

  /**
   * Builds a separate native list from other's address; a null other passes address 0.
   */
  public FloorPlanList(FloorPlanList other) {
    this(alrirexJNI.new_FloorPlanList__SWIG_1(getCPtr(other), other), true);
  }

  public long capacity() {
    return alrirexJNI.FloorPlanList_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    alrirexJNI.FloorPlanList_reserve(swigCPtr, this, n);
  }

  public FloorPlanList(int n, FloorPlan value) {
    this(alrirexJNI.new_FloorPlanList__SWIG_2(n, FloorPlan.getCPtr(value), value), true);
  }

  @Override
  public boolean isEmpty() {
    return alrirexJNI.FloorPlanList_isEmpty(swigCPtr, this);
  }

  @Override
  public void clear() {
    alrirexJNI.FloorPlanList_clear(swigCPtr, this);
  }

  /**
   * Returns true on every call, as List.add requires for an append.
   */
  @Override
  public boolean add(FloorPlan e) {
    modCount++;
    doAdd(e);
    return true;
  }

  @Override
  public FloorPlan get(int index)  {
    return doGet(index);
  }

  @Override
  public int size() {
    return doSize();
  }

  /**
   * No modCount change: replacing an element is not a structural change for AbstractList
   * iterators.
   */
  @Override
  public FloorPlan set(int index, FloorPlan e) {
    return doSet(index, e);
  }

  @Override
  public void add(int index, FloorPlan e) {
    modCount++;
    doAdd(index, e);
  }

  @Override
  public FloorPlan remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

}
