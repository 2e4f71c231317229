/*
 * Wraps a native detected-quadrilateral element, letting Java read its confidence as a document
 * boundary and set its location quadrilateral. Each public method casts the inherited proxy to the
 * nested type and passes its native handle to a matching native method. The public constructor
 * creates a new native object, while the private one wraps an existing handle.
 */
package com.talreren.ddn.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.RegionObjectElement;

/**
 * @exclude
 */
public class DetectedQuadElement extends RegionObjectElement {
  public DetectedQuadElement() {
    // The handle from nativeCreateInstance is passed up, so the native object exists before any
    // proxy is built on it.
    super(nativeCreateInstance());
  }

  private DetectedQuadElement(long pointer) {
    super(pointer);
  }

  @Override
  protected CppProxy getCppProxy(long pointer) {
    // Returning the nested subtype is what lets the casts in getConfidenceAsDocumentBoundary and
    // setLocation succeed.
    return CppProxy.wrapHandle(pointer);
  }

  private static native long nativeCreateInstance();

  /**
   * Retrieves confidence as document boundary.
   *
   * @return Confidence as document boundary.
   */
  public int getConfidenceAsDocumentBoundary() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeGetConfidenceAsDocumentBoundary(cppProxy, cppProxy.mInstance);
  }

  /**
   * Sets the coordinates of its location.
   *
   * @param quad The target quadrilateral.
   * @return 0 indicates success, while a negative value indicates failure.
   */
  public int setLocation(Quadrilateral quad) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeSetLocation(cppProxy, cppProxy.mInstance, quad);
  }

  public static class CppProxy extends RegionObjectElement.CppProxy {
    protected CppProxy(long pointer) {
      super(pointer);
    }

    private static CppProxy fromHandle(long pointer) {
      return (CppProxy) RegionObjectElement.CppProxy.getInstance(pointer, CppProxy.class);
    }

    static int invokeGetConfidenceAsDocumentBoundary(CppProxy cppProxy,long mInstance) {
      return cppProxy.nativeGetConfidenceAsDocumentBoundary(mInstance);
    }

    static int invokeSetLocation(CppProxy cppProxy,long mInstance, Quadrilateral quad) {
      return cppProxy.nativeSetLocation(mInstance,quad);
    }

    /**
     * Package-visible entry to the private fromHandle.
     */
    static CppProxy wrapHandle(long pointer) {
      return fromHandle(pointer);
    }

    /**
     * Unlike the natives of the two image elements, neither native here is synchronized, so
     * concurrent calls through one proxy are not serialized in Java.
     */
    private native int nativeGetConfidenceAsDocumentBoundary(long mInstance);

    private native int nativeSetLocation(long mInstance,Quadrilateral quad);
  }
}
