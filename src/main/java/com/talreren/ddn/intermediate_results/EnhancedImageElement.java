/*
 * Wraps a native enhanced-image element whose only Java-side operation is setting its image data.
 * The call is routed through a nested proxy that carries the native handle.
 */
package com.talreren.ddn.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.intermediate_results.RegionObjectElement;

/**
 * @exclude
 */
public class EnhancedImageElement extends RegionObjectElement {
  public EnhancedImageElement() {
    // Allocates the native object first and hands its handle to the superclass.
    super(nativeCreateInstance());
  }

  private EnhancedImageElement(long pointer) {
    super(pointer);
  }

  @Override
  protected CppProxy getCppProxy(long pointer) {
    // Returns this class's proxy, so the cast in setImageData holds.
    return CppProxy.wrapHandle(pointer);
  }

  private static native long nativeCreateInstance();

  /**
   * Sets image data.
   *
   * @param image The image data.
   * @return 0 indicates success, while a negative value indicates failure.
   */
  public int setImageData(ImageData image) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeSetImageData(cppProxy, cppProxy.mInstance, image);
  }

  public static class CppProxy extends RegionObjectElement.CppProxy {
    protected CppProxy(long pointer) {
      super(pointer);
    }

    private static CppProxy fromHandle(long pointer) {
      // Obtains the proxy from the inherited getInstance for this pointer and class, then narrows
      // it.
      return (CppProxy) RegionObjectElement.CppProxy.getInstance(pointer, CppProxy.class);
    }

    static int invokeSetImageData(CppProxy cppProxy,long mInstance, ImageData image) {
      return cppProxy.nativeSetImageData(mInstance,image);
    }

    static CppProxy wrapHandle(long pointer) {
      return fromHandle(pointer);
    }

    /**
     * Synchronized on the proxy, so concurrent setImageData calls through one proxy run one at a
     * time.
     */
    private synchronized native int nativeSetImageData(long mInstance,ImageData image);
  }
}
