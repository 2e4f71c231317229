/*
 * Wraps a native set of contours and their hierarchy entries. It reads them back as Contour and
 * Vector4 arrays and writes both in one native call. Each method casts the proxy held by the base
 * class and passes its native handle to a native method. A write also carries the caller's Android
 * Matrix flattened to nine floats.
 */
package com.talreren.core.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.Contour;
import com.talreren.core.basic_structures.Vector4;

public class ContoursUnit extends IntermediateResultUnit{
  public static class CppProxy extends IntermediateResultUnit.CppProxy {
    public static final int defaultCode;

    static {
      defaultCode = 0;
    }

    protected CppProxy(long mInstance) {
      super(mInstance);
    }

    static Contour[] fetchContours(CppProxy cppProxy, long instance) {
      return cppProxy.nativeGetContours(instance);
    }

    static int fetchCount(CppProxy cppProxy, long instance) {
      return cppProxy.nativeGetCount(instance);
    }

    static Vector4[] fetchHierarchies(CppProxy cppProxy,long instance) {
      return cppProxy.nativeGetHierarchies(instance);
    }

    static int storeContours(CppProxy cppProxy ,
                             long instance ,
                             Contour[] contours,
                             Vector4[] hierarchies,
                             float[] metadata) {
      return cppProxy.nativeSetContours(instance , contours, hierarchies, metadata);
    }

    private native Contour[] nativeGetContours(long instance);

    private native int nativeGetCount(long instance);

    private native Vector4[] nativeGetHierarchies(long instance);

    private native int nativeSetContours(long instance,
                                         Contour[] contours,
                                         Vector4[] hierarchies,
                                         float[] metadata);
  }

  @Override
  protected CppProxy getCppProxy(long cppInstance) {
    // Returns the proxy cached for this handle, or builds one of this nested type if none is
    // alive. A proxy cached under another type for the same handle would make this cast fail.
    return (CppProxy) IntermediateResultUnit.CppProxy.getInstance(cppInstance , CppProxy.class);
  }

  private ContoursUnit(long cppInstance){
    super(cppInstance);
  }

  public int setContours(Contour[] contours, Vector4[] hierarchies, Matrix transformMatrix){
    CppProxy cppProxy = (CppProxy)cppInstance;
    float[] m = new float[9];
    // A null matrix becomes a new Matrix, which is the identity. Matrix.getValues fills all nine
    // slots in row-major order, so the native side then receives 1,0,0,0,1,0,0,0,1 and never a
    // missing array.
    transformMatrix = transformMatrix == null ? new Matrix() : transformMatrix;
    transformMatrix.getValues(m);
    return CppProxy.storeContours(cppProxy , cppProxy.mInstance , contours, hierarchies, m);
  }

  public Contour[] getContours(){
    CppProxy cppProxy = (CppProxy)cppInstance;
    return CppProxy.fetchContours(cppProxy , cppProxy.mInstance);
  }

  public Vector4[] getHierarchies(){
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.fetchHierarchies(cppProxy , cppProxy.mInstance);
  }

  /**
   * Package-private, unlike the other accessors. The count comes from the native side, not from
   * the length of a fetched array.
   */
  int getCount(){
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.fetchCount(cppProxy , cppProxy.mInstance);
  }
}
