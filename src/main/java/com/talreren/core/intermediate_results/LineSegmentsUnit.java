/*
 * Wraps a native, index-addressed list of line segments. The list can be read whole or by index,
 * appended to, overwritten, removed from and cleared. Each method casts the proxy held by the base
 * class and passes its native handle, plus any index, straight to a native call. So the valid
 * index ranges and the meaning of the int results are decided on the native side. A write also
 * sends the caller's Android Matrix as nine floats, using the identity when the matrix is null.
 */
package com.talreren.core.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.LineSegment;

public class LineSegmentsUnit extends IntermediateResultUnit{
  public static class CppProxy extends IntermediateResultUnit.CppProxy {
    public static final int defaultCode;

    static {
      defaultCode = 0;
    }

    protected CppProxy(long mInstance) {
      super(mInstance);
    }

    static LineSegment[] fetchSegments(CppProxy cppProxy , long instance) {
      return cppProxy.nativeGetLineSegments(instance);
    }

    static LineSegment fetchSegment(CppProxy cppProxy , long instance , int index){
      return cppProxy.nativeGetLineSegment(instance , index);
    }

    static void clearSegments(CppProxy cppProxy , long instance){
      cppProxy.nativeRemoveAllLineSegments(instance);
    }

    static int addSegment(CppProxy cppProxy ,
                          long instance ,
                          LineSegment segment ,
                          float[] metaData){
      return cppProxy.nativeAddLineSegment(instance , segment , metaData);
    }

    static int updateSegment(CppProxy cppProxy ,
                             long instance,
                             int index,
                             LineSegment segment,
                             float[] metaData){
      return cppProxy.nativeSetLineSegment(instance , index , segment , metaData);
    }

    static int removeSegment(CppProxy cppProxy , long instance, int index){
      return cppProxy.nativeRemoveLineSegment(instance , index);
    }

    static int fetchCount(CppProxy cppProxy , long instance){
      return cppProxy.nativeGetCount(instance);
    }

    private native LineSegment[] nativeGetLineSegments(long instance);

    private native LineSegment nativeGetLineSegment(long instance , int index);

    private native void nativeRemoveAllLineSegments(long instance);

    private native int nativeAddLineSegment(long instance , LineSegment segment , float[] metaData);

    private native int nativeSetLineSegment(long instance ,
                                            int index ,
                                            LineSegment segment ,
                                            float[] metaData);

    private native int nativeRemoveLineSegment(long instance , int index);

    private native int nativeGetCount(long instance);
  }

  @Override
  protected CppProxy getCppProxy(long cppInstance) {
    // Shared proxy lookup for this handle. A proxy cached under another nested type for the same
    // handle would make the cast fail.
    return (CppProxy) IntermediateResultUnit.CppProxy.getInstance(cppInstance , CppProxy.class);
  }

  private LineSegmentsUnit(long cppInstance){
    super(cppInstance);
  }

  private LineSegment[] lineSegments;

  public LineSegment[] getLineSegments() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.fetchSegments(cppProxy , cppProxy.mInstance);
  }

  /**
   * Clears on the native side and returns nothing, unlike the other writers, which pass back the
   * native int result.
   */
  public void removeAllLineSegments(){
    CppProxy cppProxy = (CppProxy) cppInstance;
    CppProxy.clearSegments(cppProxy , cppProxy.mInstance);
  }

  public int addLineSegment(LineSegment lineSegment , Matrix transformMatrix){
    CppProxy cppProxy = (CppProxy)cppInstance;
    float[] m = new float[9];
    // Matrix.getValues fills all nine slots in row-major order. With a null transform the array
    // becomes 1,0,0,0,1,0,0,0,1.
    transformMatrix = transformMatrix == null ? new Matrix() : transformMatrix;
    transformMatrix.getValues(m);
    return CppProxy.addSegment(cppProxy , cppProxy.mInstance , lineSegment , m);
  }

  public int setLineSegment(int index ,
                            LineSegment lineSegment,
                            Matrix transformMatrix){
    CppProxy cppProxy = (CppProxy)cppInstance;
    float[] m = new float[9];
    // Follows the same null-to-identity rule as addLineSegment. For example, setting index 2 with
    // no transform sends the identity values along with the segment.
    transformMatrix = transformMatrix == null ? new Matrix() : transformMatrix;
    transformMatrix.getValues(m);
    return CppProxy.updateSegment(cppProxy , cppProxy.mInstance , index , lineSegment , m);
  }

  /**
   * No bounds check is done here; the index goes to the native side as given.
   */
  public LineSegment getLineSegment(int index){
    CppProxy cppProxy = (CppProxy)cppInstance;
    return CppProxy.fetchSegment(cppProxy , cppProxy.mInstance , index);
  }

  public int removeLineSegment(int index){
    CppProxy cppProxy = (CppProxy)cppInstance;
    return CppProxy.removeSegment(cppProxy , cppProxy.mInstance , index);
  }

  /**
   * Reports the native count, not the length of any array that getLineSegments returned earlier.
   */
  public int getCount(){
    CppProxy cppProxy = (CppProxy)cppInstance;
    return CppProxy.fetchCount(cppProxy , cppProxy.mInstance);
  }
}
