/*
 * Wraps a native region element that exposes a label id, a label name and a mode name, and accepts
 * a new location as a Quadrilateral. It can wrap an existing native handle, or, through the public
 * constructor, a new one made by nativeCreateInstance. Each getter and setLocation casts the held
 * proxy and passes its handle to a native call.
 */
package com.talreren.core.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;

public class PredetectedRegionElement extends RegionObjectElement{
  public static class CppProxy extends RegionObjectElement.CppProxy {
    public static final int defaultCode;

    static {
      defaultCode = 0;
    }

    protected CppProxy(long mInstance) {
      super(mInstance);
    }

    static int fetchLabelId(CppProxy proxy , long instance){
      return proxy.nativeGetLabelId(instance);
    }

    static String fetchLabelName(CppProxy proxy , long instance){
      return proxy.nativeGetLabelName(instance);
    }

    static String fetchModeName(CppProxy proxy , long instance){
      return proxy.nativeGetModeName(instance);
    }

    static int storeLocation(CppProxy proxy , long instance , Quadrilateral location){
      return proxy.nativeSetLocation(instance , location);
    }

    private native int nativeGetLabelId(long instance);

    private native String nativeGetLabelName(long instance);

    private native String nativeGetModeName(long instance);

    private native int nativeSetLocation(long instance , Quadrilateral location);
  }

  @Override
  protected CppProxy getCppProxy(long cppInstance) {
    // Asks RegionObjectElement.CppProxy.getInstance for the proxy of this handle as this nested
    // type, then casts the result.
    return (CppProxy) RegionObjectElement.CppProxy.getInstance(cppInstance , CppProxy.class);
  }

  private PredetectedRegionElement(long cppInstance){
    super(cppInstance);
  }

  private static native long nativeCreateInstance();

  public PredetectedRegionElement(){
    // nativeCreateInstance is evaluated before the superclass constructor runs, so the new handle
    // is what the superclass receives.
    super(nativeCreateInstance());
  }

  public int getLabelId(){
    CppProxy cppProxy = (CppProxy)cppInstance;
    return CppProxy.fetchLabelId(cppProxy , cppProxy.mInstance);
  }

  public String getLabelName(){
    CppProxy cppProxy = (CppProxy)cppInstance;
    return CppProxy.fetchLabelName(cppProxy , cppProxy.mInstance);
  }

  public String getModeName(){
    CppProxy cppProxy = (CppProxy)cppInstance;
    return CppProxy.fetchModeName(cppProxy , cppProxy.mInstance);
  }

  /**
   * Returns the native int result unchanged.
   */
  public int setLocation(Quadrilateral location){
    CppProxy cppProxy = (CppProxy)cppInstance;
    return CppProxy.storeLocation(cppProxy , cppProxy.mInstance , location);
  }
}
