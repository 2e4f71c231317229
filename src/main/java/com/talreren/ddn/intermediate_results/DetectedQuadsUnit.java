package com.talreren.ddn.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * @exclude
 */
public class DetectedQuadsUnit extends IntermediateResultUnit {
  /**
   * The constructor is private, so this unit is built only from an existing native handle and
   * never directly by callers.
   */
  private DetectedQuadsUnit(long pointer) {
    super(pointer);
  }

  /**
   * Adds a detected quad to the intermediate result unit.
   *
   * @param element The target detected quad.
   * @param matrix The transformation matrix that maps the coordinates of the detected quad to its local coordinates.
   * @return 0 indicates success, while a negative value indicates failure.
   */
  public int addDetectedQuad(DetectedQuadElement element, Matrix matrix) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    // The nine floats are the row-major 3x3 values from Matrix.getValues, with identity standing
    // in for null.
    float[] values = new float[9];
    // a null matrix is passed as the identity matrix
    (matrix == null ? new Matrix() : matrix).getValues(values);
    // The native result is returned unchanged: 0 on success, negative on failure.
    return CppProxy.invokeAddDetectedQuad(cppProxy, cppProxy.mInstance, element, values);
  }

  /**
   * Get the number of detected quads.
   *
   * @return The number of detected quads.
   */
  public int getCount() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeGetCount(cppProxy, cppProxy.mInstance);
  }

  @Override
  protected IntermediateResultUnit.CppProxy getCppProxy(long pointer) {
    return CppProxy.fromHandle(pointer);
  }

  /**
   * Retrieves the detected quad at a specified index.
   *
   * @param index The index of the detected quad.
   * @return The target quad.
   */
  public DetectedQuadElement getDetectedQuad(int index) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    // The index is not validated in Java.
    return CppProxy.invokeGetDetectedQuad(cppProxy, cppProxy.mInstance, index);
  }

  /**
   * Retrieves the detected quads for the intermediate result unit.
   *
   * @return The detected quads.
   */
  public DetectedQuadElement[] getDetectedQuads() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeGetDetectedQuads(cppProxy, cppProxy.mInstance);
  }

  /**
   * Removes all detected quads from the intermediate result unit and resets their count to 0.
   */
  public void removeAllDetectedQuads() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    CppProxy.invokeRemoveAllDetectedQuads(cppProxy, cppProxy.mInstance);
  }

  /**
   * Removes a detected quad at a specified index from the intermediate result unit.
   *
   * @param index The index of the detected quad to be removed.
   * @return 0 indicates success, while a negative value indicates failure.
   */
  public int removeDetectedQuad(int index) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeRemoveDetectedQuad(cppProxy, cppProxy.mInstance, index);
  }

  /**
   * Sets a detected quad at a specified index.
   *
   * @param index The index indicating the position where the detected quad will be stored.
   * @param element The target detected quad.
   * @param matrix The transformation matrix that maps the coordinates of the detected quad to local coordinates.
   * @return 0 indicates success, while a negative value indicates failure.
   */
  public int setDetectedQuad(int index, DetectedQuadElement element, Matrix matrix) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    float[] values = new float[9];
    // a null matrix is passed as the identity matrix
    (matrix == null ? new Matrix() : matrix).getValues(values);
    return CppProxy.invokeSetDetectedQuad(cppProxy, cppProxy.mInstance, index, element, values);
  }

  /**
   * The natives that add, set or remove quads are synchronized on this proxy. getCount and the
   * getters are not, so a count read during a write may be stale.
   */
  public static class CppProxy extends IntermediateResultUnit.CppProxy {
    protected CppProxy(long pointer) {
      super(pointer);
    }

    public static CppProxy fromHandle(long pointer) {
      return (CppProxy) IntermediateResultUnit.CppProxy.getInstance(pointer, CppProxy.class);
    }

    static int invokeAddDetectedQuad(CppProxy cppProxy,long mInstance, DetectedQuadElement element, float[] metadata) {
      return cppProxy.nativeAddDetectedQuad(mInstance,element,metadata);
    }

    static int invokeGetCount(CppProxy cppProxy,long mInstance) {
      return cppProxy.nativeGetCount(mInstance);
    }

    static DetectedQuadElement invokeGetDetectedQuad(CppProxy cppProxy,long mInstance, int index) {
      return cppProxy.nativeGetDetectedQuad(mInstance,index);
    }

    static DetectedQuadElement[] invokeGetDetectedQuads(CppProxy cppProxy,long mInstance) {
      return cppProxy.nativeGetDetectedQuads(mInstance);
    }

    static void invokeRemoveAllDetectedQuads(CppProxy cppProxy,long mInstance) {
      cppProxy.nativeRemoveAllDetectedQuads(mInstance);
    }

    static int invokeRemoveDetectedQuad(CppProxy cppProxy,long mInstance, int index) {
      return cppProxy.nativeRemoveDetectedQuad(mInstance,index);
    }

    static int invokeSetDetectedQuad(CppProxy cppProxy,long mInstance, int index, DetectedQuadElement element, float[] metadata) {
      return cppProxy.nativeSetDetectedQuad(mInstance,index,element,metadata);
    }

    private synchronized native int nativeAddDetectedQuad(long mInstance,DetectedQuadElement element, float[] metadata);

    private native int nativeGetCount(long mInstance);

    private native DetectedQuadElement nativeGetDetectedQuad(long mInstance,int index);

    private native DetectedQuadElement[] nativeGetDetectedQuads(long mInstance);

    private synchronized native void nativeRemoveAllDetectedQuads(long mInstance);

    private synchronized native int nativeRemoveDetectedQuad(long mInstance,int index);

    private synchronized native int nativeSetDetectedQuad(long mInstance,int index, DetectedQuadElement element, float[] metadata);
  }
}
