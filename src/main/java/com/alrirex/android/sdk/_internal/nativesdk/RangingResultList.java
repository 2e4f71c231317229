/*
 * Exposes a list of RangingResult elements held outside the Java heap as a java.util.List. Every
 * List operation forwards to a static call on alrirexJNI together with the swigCPtr handle, so
 * this object keeps no element storage of its own. Add, remove and removeRange bump AbstractList's
 * modCount before the change so that iterators fail fast. Ownership of the underlying list is
 * tracked by swigCMemOwn and ends in delete, which finalize and swigRelease also reach.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.AbstractList;
import java.util.RandomAccess;

public class RangingResultList extends AbstractList<RangingResult>
  implements RandomAccess {
  /**
   * When true, delete frees the underlying list; a wrapper built from a borrowed pointer passes
   * false and delete only forgets the handle.
   */
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  /**
   * Wraps an existing handle as it is, and the caller decides ownership through cMemoryOwn.
   */
  public RangingResultList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  private void doAdd(RangingResult x) {
    alrirexJNI.RangingResultList_doAdd__SWIG_0(swigCPtr, this, RangingResult.getCPtr(x), x);
  }

  private void doAdd(int index, RangingResult x) {
    alrirexJNI.RangingResultList_doAdd__SWIG_1(swigCPtr, this, index, RangingResult.getCPtr(x), x);
  }

  @Override
  public RangingResult get(int index) {
    return doGet(index);
  }

  @Override
  public RangingResult remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  public RangingResult set(int index, RangingResult e) {
    return doSet(index, e);
  }

  @Override
  public boolean add(RangingResult o) {
    // The count is bumped before the element is appended, so an iterator opened earlier fails on
    // its next step.
    modCount++;
    doAdd(o);
    return true;
  }

  /**
   * Reserving initial.length up front lets the following adds fill the list without repeated
   * growth; a null array throws NullPointerException at the length read.
   */
  public RangingResultList(RangingResult[] initial) {
    this();
    reserve(initial.length);

    for (RangingResult element : initial) {
      add(element);
    }
  }

  @Override
  public void add(int index, RangingResult e) {
    modCount++;
    doAdd(index, e);
  }

  /**
   * An Iterable gives no size in advance, so no reserve is made and the list grows as elements are
   * added.
   */
  public RangingResultList(Iterable<RangingResult> initial) {
    this();
    for (RangingResult element : initial) {
      add(element);
    }
  }

public RangingResultList() {
    this(alrirexJNI.new_RangingResultList__SWIG_0(), true);
  }

  public RangingResultList(RangingResultList other) {
    this(alrirexJNI.new_RangingResultList__SWIG_1(RangingResultList.getCPtr(other), other), true);
  }

  public RangingResultList(int count, RangingResult value) {
    this(alrirexJNI.new_RangingResultList__SWIG_2(count, RangingResult.getCPtr(value), value), true);
  }

  /**
   * The element wrapper is built with ownership false, so deleting or finalizing it never frees
   * the element that still sits in this list.
   */
  private RangingResult doGet(int index) {
    return new RangingResult(alrirexJNI.RangingResultList_doGet(swigCPtr, this, index), false);
  }

  /**
   * The removed element is wrapped as owning, so the caller's wrapper frees it when deleted or
   * finalized.
   */
  private RangingResult doRemove(int index) {
    return new RangingResult(alrirexJNI.RangingResultList_doRemove(swigCPtr, this, index), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    alrirexJNI.RangingResultList_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * Returns the previous element as an owning wrapper, as doRemove does; set is not a structural
   * change, so it leaves modCount alone.
   */
  private RangingResult doSet(int index, RangingResult obj) {
    return new RangingResult(alrirexJNI.RangingResultList_doSet(swigCPtr, this, index, RangingResult.getCPtr(obj), obj), true);
  }

  private int doSize() {
    return alrirexJNI.RangingResultList_doSize(swigCPtr, this);
  }

  public static long getCPtr(RangingResultList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the handle to the caller: clearing swigCMemOwn before delete means delete only zeroes
   * swigCPtr, so the returned pointer is not freed here; it throws if this wrapper never owned the
   * list, and returns 0 for null.
   */
  public static long swigRelease(RangingResultList obj) {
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

  public long capacity() {
    return alrirexJNI.RangingResultList_capacity(swigCPtr, this);
  }

  @Override
  public void clear() {
    alrirexJNI.RangingResultList_clear(swigCPtr, this);
  }

  /**
   * Synchronized and idempotent: a second call sees swigCPtr 0 and does nothing, so a finalize
   * after an explicit delete cannot free the list twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_RangingResultList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public boolean isEmpty() {
    return alrirexJNI.RangingResultList_isEmpty(swigCPtr, this);
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long n) {
    alrirexJNI.RangingResultList_reserve(swigCPtr, this, n);
  }

  @Override
  public int size() {
    return doSize();
  }

}
