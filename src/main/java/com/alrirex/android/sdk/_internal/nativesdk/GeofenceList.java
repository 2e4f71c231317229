/*
 * Wraps a list of Geofence values, reached through a long handle, as a java.util.List, so Java
 * code can index, add, replace and remove entries while each operation is forwarded to alrirexJNI.
 * Public List methods delegate to private do* helpers, which pass the handle and this wrapper to
 * the matching alrirexJNI call; methods that change the size also bump modCount so AbstractList
 * iterators detect the change. The swigCMemOwn flag decides whether delete() frees the underlying
 * list, and delete, swigRelease and finalize all go through that one method, leaving the handle at
 * 0 afterwards.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.AbstractList;
import java.util.RandomAccess;

public class GeofenceList extends AbstractList<Geofence> implements RandomAccess {
  /**
   * Handle to the underlying list; delete() sets it to 0, and getCPtr reports 0 for a null
   * wrapper.
   */
  private transient long swigCPtr;
  /**
   * When true, delete() frees the underlying list; swigRelease clears it to hand the list to
   * another owner.
   */
  public transient boolean swigCMemOwn;

  public GeofenceList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  private void doAdd(Geofence value) {
    alrirexJNI.GeofenceList_doAdd__SWIG_0(swigCPtr, this, Geofence.getCPtr(value), value);
  }

  private void doAdd(int index, Geofence value) {
    alrirexJNI.GeofenceList_doAdd__SWIG_1(swigCPtr, this, index, Geofence.getCPtr(value), value);
  }

  public Geofence get(int index) {
    return doGet(index);
  }

  public Geofence remove(int index) {
    // The modCount bump makes an open iterator throw ConcurrentModificationException after this
    // removal.
    modCount++; return doRemove(index);
  }

  public Geofence set(int index, Geofence e) {
    // No modCount bump here because replacing an element keeps the size unchanged.
    return doSet(index, e);
  }

  public boolean add(Geofence e) {
    modCount++; doAdd(e); return true;
  }

  public GeofenceList(Geofence[] initialElements) {
    this();
    // Reserving first lets the list hold every element before the loop starts, for example room
    // for 5 before 5 add calls.
    reserve(initialElements.length);

    for (Geofence element : initialElements) {
      add(element);
    }
  }

  public void add(int index, Geofence e) {
    modCount++; doAdd(index, e);
  }

  public GeofenceList(Iterable<Geofence> initialElements) {
    this();
    for (Geofence element : initialElements) {
      add(element);
    }
  }

  public GeofenceList() {
    this(alrirexJNI.new_GeofenceList__SWIG_0(), true);
  }

  public GeofenceList(GeofenceList other) {
    this(alrirexJNI.new_GeofenceList__SWIG_1(getCPtr(other), other), true);
  }

  public GeofenceList(int count, Geofence value) {
    this(alrirexJNI.new_GeofenceList__SWIG_2(count, Geofence.getCPtr(value), value), true);
  }

  private Geofence doGet(int index) {
    // The Geofence is built with ownership false, so deleting it leaves the element in the list.
    return new Geofence(alrirexJNI.GeofenceList_doGet(swigCPtr, this, index), false);
  }

  private Geofence doRemove(int index) {
    // The removed element comes back with ownership true, so the returned Geofence frees it when
    // deleted or finalized.
    return new Geofence(alrirexJNI.GeofenceList_doRemove(swigCPtr, this, index), true);
  }

  private void doRemoveRange(int fromIndex, int toIndex) {
    alrirexJNI.GeofenceList_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  private Geofence doSet(int index, Geofence value) {
    // The previous element is returned with ownership true, so the caller is responsible for it.
    return new Geofence(alrirexJNI.GeofenceList_doSet(swigCPtr, this, index, Geofence.getCPtr(value), value), true);
  }

  private int doSize() {
    return alrirexJNI.GeofenceList_doSize(swigCPtr, this);
  }

  public static long getCPtr(GeofenceList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(GeofenceList obj) {
    if (obj != null) {
      // Release is refused unless this wrapper owns the list, so the same list cannot be handed
      // out twice.
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      long ptr = obj.swigCPtr;
      // Clearing ownership before delete() makes delete only zero the handle, so the returned
      // value is not freed.
      obj.swigCMemOwn = false;
      obj.delete();
      return ptr;
    } else {
      return 0;
    }
  }

  public long capacity() {
    return alrirexJNI.GeofenceList_capacity(swigCPtr, this);
  }

  public void clear() {
    alrirexJNI.GeofenceList_clear(swigCPtr, this);
  }

  /**
   * Synchronized so a finalize() and an explicit delete() cannot both reach the free call; the
   * second caller finds the handle at 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_GeofenceList(swigCPtr);
      }
      // The handle is zeroed even when the list was not owned, so this wrapper stops referring to
      // it in either case.
      swigCPtr = 0;
    }
  }

  public void finalize() {
    delete();
  }

  public boolean isEmpty() {
    return alrirexJNI.GeofenceList_isEmpty(swigCPtr, this);
  }

  public void removeRange(int fromIndex, int toIndex) {
    modCount++; doRemoveRange(fromIndex, toIndex);
  }

  public void reserve(long n) {
    alrirexJNI.GeofenceList_reserve(swigCPtr, this, n);
  }

  public int size() {
    return doSize();
  }

}
