package com.talreren.ddn.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.Corner;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * @exclude
 */
public class CornersUnit extends IntermediateResultUnit {
  /**
   * This must return this class's CppProxy, because every accessor casts cppInstance to that type.
   */
  @Override
  protected CppProxy getCppProxy(long pointer) {
    return CppProxy.fromHandle(pointer);
  }
  public CornersUnit(long pointer) {
    super(pointer);
  }
  /**
   * Adds a corner to the intermediate result unit.
   * @param corner The target corner.
   * @param matrix The transformation matrix that maps the coordinates of the corner to local coordinates.
   * @return 0 indicates success, while a negative value indicates failure.
  */
  public int addCorner(Corner corner, Matrix matrix) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    // Nine slots match the 3x3 values that Matrix.getValues writes; a null matrix is sent as the
    // identity.
    float[] values = new float[9];
    // a null matrix is passed as the identity matrix
    (matrix == null ? new Matrix() : matrix).getValues(values);
    // A negative native result signals failure and is returned as is, with no exception.
    return CppProxy.invokeAddCorner(cppProxy, cppProxy.mInstance, corner, values);
  }
  /**
   * Retrieves the corner at a specified index.
   * @param index The index of the corner.
   * @return The target corner.
  */
  public Corner getCorner(int index) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    // The index is not checked in Java; an out-of-range index is handled only by native code.
    return CppProxy.invokeGetCorner(cppProxy, cppProxy.mInstance, index);
  }
  /**
   * Retrieves the extracted corners for the intermediate result unit.
   * @return The extracted corners.
  */
  public Corner[] getCorners() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeGetCorners(cppProxy, cppProxy.mInstance);
  }
  /**
   * Returns the number of corners in the intermediate result unit.
   * @return The number of corners.
  */
  public int getCount() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeGetCount(cppProxy, cppProxy.mInstance);
  }
  /**
   * Removes all corners from the intermediate result unit and resets their count to 0.
  */
  public void removeAllCorners() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    CppProxy.invokeRemoveAllCorners(cppProxy, cppProxy.mInstance);
  }
  /**
   * Removes a corner from the intermediate result unit.
   * @param index The index of the corner to be removed.
   * @return 0 indicates success, while a negative value indicates failure.
  */
  public int removeCorner(int index) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeRemoveCorner(cppProxy, cppProxy.mInstance, index);
  }
  /**
   * Sets a corner in the intermediate result unit.
   * @param index The index indicating the position where the corner will be stored.
   * @param corner The target corner.
   * @param matrix The transformation matrix that maps the coordinates of the corner to local coordinates.
   * @return 0 indicates success, while a negative value indicates failure.
  */
  public int setCorner(int index, Corner corner, Matrix matrix) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    float[] values = new float[9];
    // a null matrix is passed as the identity matrix
    (matrix == null ? new Matrix() : matrix).getValues(values);
    return CppProxy.invokeSetCorner(cppProxy, cppProxy.mInstance, index, corner, values);
  }
  /**
   * The natives that add, set or remove corners are synchronized on this proxy, while the count
   * and get calls are not, so a read can overlap a write.
   */
  public static class CppProxy extends IntermediateResultUnit.CppProxy {
    protected CppProxy(long pointer) {
      super(pointer);
    }
    public static CppProxy fromHandle(long pointer) {
      return (CppProxy)IntermediateResultUnit.CppProxy.getInstance(pointer, CppProxy.class);
    }
    static int invokeAddCorner(CppProxy cppProxy,long mInstance, Corner corner, float[] metadata) {
      return cppProxy.nativeAddCorner(mInstance,corner,metadata);
    }
    static Corner invokeGetCorner(CppProxy cppProxy,long mInstance, int index) {
      return cppProxy.nativeGetCorner(mInstance,index);
    }
    static Corner[] invokeGetCorners(CppProxy cppProxy,long mInstance) {
      return cppProxy.nativeGetCorners(mInstance);
    }
    static int invokeGetCount(CppProxy cppProxy,long mInstance) {
      return cppProxy.nativeGetCount(mInstance);
    }
    static void invokeRemoveAllCorners(CppProxy cppProxy,long mInstance) {
      cppProxy.nativeRemoveAllCorners(mInstance);
    }
    static int invokeRemoveCorner(CppProxy cppProxy,long mInstance, int index) {
      return cppProxy.nativeRemoveCorner(mInstance,index);
    }
    static int invokeSetCorner(CppProxy cppProxy,long mInstance, int index, Corner corner, float[] metadata) {
      return cppProxy.nativeSetCorner(mInstance,index,corner,metadata);
    }
    /**
     * Writes lock the proxy; reads do not.
     */
    private synchronized native int nativeAddCorner(long mInstance,Corner corner, float[] metadata);
    private  native Corner nativeGetCorner(long mInstance,int index);
    private  native Corner[] nativeGetCorners(long mInstance);
    private  native int nativeGetCount(long mInstance);
    private synchronized native void nativeRemoveAllCorners(long mInstance);
    private synchronized native int nativeRemoveCorner(long mInstance,int index);
    private synchronized native int nativeSetCorner(long mInstance,int index, Corner corner, float[] metadata);
  }
}
