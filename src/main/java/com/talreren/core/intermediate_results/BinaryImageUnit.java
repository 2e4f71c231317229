/*
 * Wraps a native binary image result. The base constructor gets a shared proxy from getCppProxy,
 * and getImageData and setImageData cast that proxy and hand its native handle to a native call.
 * Image data goes in and comes out as an ImageData object, and the int result of a write is
 * returned unchanged.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.ImageData;

public class BinaryImageUnit extends IntermediateResultUnit{
  public static class CppProxy extends IntermediateResultUnit.CppProxy {
    public static final int defaultCode;

    static {
      defaultCode = 0;
    }

    protected CppProxy(long mInstance) {
      super(mInstance);
    }

    static ImageData fetchImageData(CppProxy cppProxy, long mInstance) {

      return cppProxy.nativeGetImageData(mInstance);
    }

    static int storeImageData(CppProxy cppProxy, long mInstance , ImageData imageData) {

      return cppProxy.nativeSetImageData(mInstance , imageData);
    }

    private native ImageData nativeGetImageData(long instance);

    private native int nativeSetImageData(long instance , ImageData imageData);
  }

  @Override
  protected CppProxy getCppProxy(long cppInstance) {
    // Gets the cached proxy for this handle, building one of this nested type if no live proxy
    // exists. The cast requires that any proxy already cached for the handle was built as this
    // same type.
    return (CppProxy) IntermediateResultUnit.CppProxy.getInstance(cppInstance , CppProxy.class);
  }

  private BinaryImageUnit(long cppInstance){
    super(cppInstance);
  }

  public ImageData getImageData() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.fetchImageData(cppProxy , cppProxy.mInstance);
  }

  public int setImageData(ImageData imageData){
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.storeImageData(cppProxy , cppProxy.mInstance , imageData);
  }
}
