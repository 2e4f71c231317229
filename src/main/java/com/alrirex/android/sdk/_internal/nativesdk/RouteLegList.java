/*
 * Presents a list of Route.Leg elements held outside the Java heap as a random-access
 * java.util.List, forwarding every operation to alrirexJNI with the swigCPtr handle. Add, remove
 * and removeRange bump modCount before changing the list, so that iterators from AbstractList fail
 * fast. Get returns non-owning Leg views, while remove and set return owning ones. Ownership of
 * the list itself ends in delete, which finalize and swigRelease also reach.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * RandomAccess marks get(index) as cheap, so generic algorithms loop by index rather than through
 * an iterator.
 */
public class RouteLegList extends AbstractList<Route.Leg>
  implements RandomAccess {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public RouteLegList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  private void doAdd(Route.Leg x) {
    alrirexJNI.RouteLegList_doAdd__SWIG_0(swigCPtr, this, Route.Leg.getCPtr(x), x);
  }

  private void doAdd(int index, Route.Leg x) {
    alrirexJNI.RouteLegList_doAdd__SWIG_1(swigCPtr, this, index, Route.Leg.getCPtr(x), x);
  }

  @Override
  public Route.Leg get(int index) {
    return doGet(index);
  }

  @Override
  public Route.Leg remove(int index) {
    modCount++;
    return doRemove(index);
  }

  @Override
  public Route.Leg set(int index, Route.Leg e) {
    return doSet(index, e);
  }

  /**
   * Always returns true, since this list accepts every element it is given.
   */
  @Override
  public boolean add(Route.Leg o) {
    modCount++;
    doAdd(o);
    return true;
  }

  /**
   * Reserves capacity for the whole array before adding, then appends the elements in array order.
   */
  public RouteLegList(Route.Leg[] initial) {
    this();
    reserve(initial.length);

    for (Route.Leg element : initial) {
      add(element);
    }
  }

  @Override
  public void add(int index, Route.Leg e) {
    modCount++;
    doAdd(index, e);
  }

  /**
   * No size is known in advance, so nothing is reserved and the list grows as elements are added.
   */
  public RouteLegList(Iterable<Route.Leg> initial) {
    this();
    for (Route.Leg element : initial) {
      add(element);
    }
  }

public RouteLegList() {
    this(alrirexJNI.new_RouteLegList__SWIG_0(), true);
  }

  public RouteLegList(RouteLegList other) {
    this(alrirexJNI.new_RouteLegList__SWIG_1(RouteLegList.getCPtr(other), other), true);
  }

  /**
   * Builds count copies of value in one call, and the new list is owned by this wrapper.
   */
  public RouteLegList(int count, Route.Leg value) {
    this(alrirexJNI.new_RouteLegList__SWIG_2(count, Route.Leg.getCPtr(value), value), true);
  }

  private Route.Leg doGet(int index) {
    return new Route.Leg(alrirexJNI.RouteLegList_doGet(swigCPtr, this, index), false);
  }

  /**
   * The removed leg comes back as an owning wrapper, so that wrapper frees it on delete or
   * finalize.
   */
  private Route.Leg doRemove(int index) {
    return new Route.Leg(alrirexJNI.RouteLegList_doRemove(swigCPtr, this, index), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    alrirexJNI.RouteLegList_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  /**
   * Returns the replaced leg as an owning wrapper; this is not a structural change, so modCount is
   * left alone.
   */
  private Route.Leg doSet(int index, Route.Leg obj) {
    return new Route.Leg(alrirexJNI.RouteLegList_doSet(swigCPtr, this, index, Route.Leg.getCPtr(obj), obj), true);
  }

  private int doSize() {
    return alrirexJNI.RouteLegList_doSize(swigCPtr, this);
  }

  public static long getCPtr(RouteLegList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(RouteLegList obj) {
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
    return alrirexJNI.RouteLegList_capacity(swigCPtr, this);
  }

  @Override
  public void clear() {
    alrirexJNI.RouteLegList_clear(swigCPtr, this);
  }

  /**
   * Synchronized so that a delete and a finalize running at once cannot both free the list; once
   * swigCPtr is 0, further calls do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_RouteLegList(swigCPtr);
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
    return alrirexJNI.RouteLegList_isEmpty(swigCPtr, this);
  }

  /**
   * Counts as one structural change in modCount, however many legs the range removes.
   */
  @Override
  public void removeRange(int fromIndex, int toIndex) {
    modCount++;
    doRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long n) {
    alrirexJNI.RouteLegList_reserve(swigCPtr, this, n);
  }

  @Override
  public int size() {
    return doSize();
  }

}
