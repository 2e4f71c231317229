package com.talreren.ddn.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * @exclude
 */
public class DeskewedImageUnit extends IntermediateResultUnit {
  @Override
  protected CppProxy getCppProxy(long pointer) {
    // The typed proxy returned here is what getDeskewedImage and setDeskewedImage cast cppInstance
    // to.
    return CppProxy.fromHandle(pointer);
  }
  public DeskewedImageUnit(long pointer) {
    super(pointer);
  }
  /**
   * Retrieves the intermediate result element of a deskewed image.
   * @return The deskewed image element.
  */
  public DeskewedImageElement getDeskewedImage() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeGetDeskewedImage(cppProxy, cppProxy.mInstance);
  }
  /**
   * Sets the element of a deskewed image.
   * @param element The source deskewed image element.
   * @param matrix The transformation matrix that maps the coordinates of the deskewed image to local coordinates.
   * @return 0 indicates success, while a negative value indicates failure.
  */
  public int setDeskewedImage(DeskewedImageElement element, Matrix matrix) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    // Matrix.getValues writes nine row-major floats; when the matrix is null, the identity matrix
    // is used.
    float[] values = new float[9];
    // a null matrix is passed as the identity matrix
    (matrix == null ? new Matrix() : matrix).getValues(values);
    // The unit holds a single deskewed image, so this sets that one element and takes no index.
    // The native code returns 0 on success and a negative value on failure.
    return CppProxy.invokeSetDeskewedImage(cppProxy, cppProxy.mInstance, element, values);
  }
  public static class CppProxy extends IntermediateResultUnit.CppProxy {
    protected CppProxy(long pointer) {
      super(pointer);
    }
    public static CppProxy fromHandle(long pointer) {
      return (CppProxy)IntermediateResultUnit.CppProxy.getInstance(pointer, CppProxy.class);
    }
    static DeskewedImageElement invokeGetDeskewedImage(CppProxy cppProxy,long mInstance) {
      return cppProxy.nativeGetDeskewedImage(mInstance);
    }
    static int invokeSetDeskewedImage(CppProxy cppProxy,long mInstance, DeskewedImageElement element, float[] metadata) {
      return cppProxy.nativeSetDeskewedImage(mInstance,element,metadata);
    }
    /**
     * Both get and set lock the proxy, unlike the list-style units whose reads are unlocked.
     */
    private synchronized native DeskewedImageElement nativeGetDeskewedImage(long mInstance);
    private synchronized native int nativeSetDeskewedImage(long mInstance,DeskewedImageElement element, float[] metadata);
  }
}
