/*
 * Presents a native sequence of Radio records as a java.util List by routing get, set, add,
 * remove, removeRange and size through private do* methods that call alrirexJNI. Structural
 * changes increment AbstractList's modCount so its iterators fail fast on concurrent modification.
 * Elements passed in go over as native addresses, and elements coming out are wrapped with
 * ownership chosen per call.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import java.util.AbstractList;
import java.util.RandomAccess;

public class RadioNode extends AbstractList<Radio> implements RandomAccess {
    public transient boolean swigCMemOwn;

    public RadioNode(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    public RadioNode() {
        this(alrirexJNI.new_RadioNode__SWIG_0(), true);
    }

    public static long getCPtr(RadioNode obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(RadioNode obj) {
        if (obj != null) {
            if (!obj.swigCMemOwn) {
                throw new RuntimeException("Cannot release ownership as memory is not owned");
            }
            long ptr = obj.swigCPtr;
            obj.swigCMemOwn = false;
            obj.delete();
            return ptr;
        } else {
            return 0;
        }
    }

    @SuppressWarnings({"deprecation", "removal"})
    public void finalize() {
        delete();
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                alrirexJNI.delete_RadioNode(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    private void doAdd(Radio x) {
        alrirexJNI.RadioNode_doAdd__SWIG_0(swigCPtr, this, Radio.getCPtr(x), x);
    }

    private void doAdd(int index, Radio x) {
        alrirexJNI.RadioNode_doAdd__SWIG_1(swigCPtr, this, index, Radio.getCPtr(x), x);
    }

    private Radio doGet(int index) {
        // The returned Radio does not own its native memory, so deleting it leaves the list
        // unchanged.
        return new Radio(alrirexJNI.RadioNode_doGet(swigCPtr, this, index), false);
    }

    private Radio doRemove(int index) {
        // The removed element is returned as an owning wrapper, so its delete or finalize frees
        // its native memory.
        return new Radio(alrirexJNI.RadioNode_doRemove(swigCPtr, this, index), true);
    }

    private Radio doSet(int index, Radio val) {
        // Returns the element previously stored at index as an owning wrapper.
        return new Radio(alrirexJNI.RadioNode_doSet(swigCPtr, this, index, Radio.getCPtr(val), val), true);
    }

    private void doRemoveRange(int fromIndex, int toIndex) {
        alrirexJNI.RadioNode_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
    }

    private int doSize() {
        return alrirexJNI.RadioNode_doSize(swigCPtr, this);
    }

    public RadioNode(RadioNode other) {
        // Builds a new native sequence from other and owns it.
        this(alrirexJNI.new_RadioNode__SWIG_1(RadioNode.getCPtr(other), other), true);
    }

    public boolean isEmpty() {
        return alrirexJNI.RadioNode_isEmpty(swigCPtr, this);
    }

    public void reserve(long numElements) {
        alrirexJNI.RadioNode_reserve(swigCPtr, this, numElements);
    }

    public RadioNode(int count, Radio value) {
        this(alrirexJNI.new_RadioNode__SWIG_2(count, Radio.getCPtr(value), value), true);
    }

    public long capacity() {
        return alrirexJNI.RadioNode_capacity(swigCPtr, this);
    }

    public void clear() {
        alrirexJNI.RadioNode_clear(swigCPtr, this);
    }

    private transient long swigCPtr;

    public Radio get(int index) {
        return doGet(index);
    }

    public Radio remove(int index) {
        // Only changes to the size bump modCount; set leaves the size unchanged and so does not
        // bump it.
        modCount++;
        return doRemove(index);
    }

    public Radio set(int index, Radio val) {
        return doSet(index, val);
    }

    public boolean add(Radio o) {
        modCount++;
        doAdd(o);
        return true;
    }

    public RadioNode(Radio[] array) {
        this();
        // A null array throws NullPointerException here; reserving array.length first lets the
        // following adds skip reallocation.
        reserve(array.length);
        for (Radio o : array)
            add(o);
    }

    public RadioNode(Iterable<Radio> set) {
        this();
        // Unlike the array constructor, this one cannot know the count beforehand, so it does not
        // reserve.
        for (Radio o: set) 
            add(o);
    }

    
    public void add(int index, Radio element) {
        modCount++;
        doAdd(index, element);
    }

    public void removeRange(int start, int stop) {
        modCount++;
        doRemoveRange(start, stop);
    }
    
    public int size() {
        return doSize();
    }
    
}
