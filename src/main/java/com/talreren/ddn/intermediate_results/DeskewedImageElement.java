/*
 * Wraps a native deskewed-image element so Java can read the quadrilateral the image was deskewed
 * from and set its image data. Every call goes through a nested proxy that pairs the native handle
 * with instance-level native methods. The public constructor allocates a new native object, while
 * the private one takes a handle that already exists.
 */
package com.talreren.ddn.intermediate_results;

import com.talreren.core.basic_structures.ImageData;
import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.RegionObjectElement;

/**
 * @exclude
 */
public class DeskewedImageElement extends RegionObjectElement {
  public DeskewedImageElement() {
    // nativeCreateInstance runs before the superclass constructor, so the new native handle is
    // what the superclass receives.
    super(nativeCreateInstance());
  }

  private DeskewedImageElement(long pointer) {
    super(pointer);
  }

  @Override
  protected CppProxy getCppProxy(long pointer) {
    // Supplies this class's proxy subtype; the casts in getSourceDeskewQuad and setImageData hold
    // only if cppInstance is this type.
    return CppProxy.wrapHandle(pointer);
  }

  private static native long nativeCreateInstance();

  /**
   * Retrieves the source quadrilateral from which the image was deskewed.
   *
   * @return The source deskew quadrilateral.
   */
  public Quadrilateral getSourceDeskewQuad() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeGetSourceDeskewQuad(cppProxy, cppProxy.mInstance);
  }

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

    /**
     * Obtains the proxy from the inherited getInstance for this pointer and this class, then
     * narrows it.
     */
    private static CppProxy fromHandle(long pointer) {
      return (CppProxy) RegionObjectElement.CppProxy.getInstance(pointer, CppProxy.class);
    }

    static Quadrilateral invokeGetSourceDeskewQuad(CppProxy cppProxy,long mInstance) {
      return cppProxy.nativeGetSourceDeskewQuad(mInstance);
    }

    static int invokeSetImageData(CppProxy cppProxy,long mInstance, ImageData image) {
      return cppProxy.nativeSetImageData(mInstance,image);
    }

    /**
     * Package-visible route to the private fromHandle.
     */
    static CppProxy wrapHandle(long pointer) {
      return fromHandle(pointer);
    }

    /**
     * Both natives are synchronized on the proxy, so a read and a write through one proxy never
     * run at the same time.
     */
    private synchronized native Quadrilateral nativeGetSourceDeskewQuad(long mInstance);

    private synchronized native int nativeSetImageData(long mInstance,ImageData image);
  }
}
