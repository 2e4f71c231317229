/*
 * Base for Java wrappers around native intermediate results. Each wrapper holds a proxy that owns
 * one native handle. The constructor calls the overridable getCppProxy: subclasses return a proxy
 * of their own nested type from the shared cache, while the base version returns null. Proxies are
 * shared per handle through a weakly held map. Each proxy retains its handle when built and
 * releases it when finalized.
 */
package com.talreren.core.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.ImageTag;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;

public abstract class IntermediateResultUnit {

  public static abstract class CppProxy {

    /** Global reference holder. Used to provide globally preserving weak references. */
    protected static final WeakHashMap<Long, WeakReference<CppProxy>> cppProxyMap =
            new WeakHashMap<Long, WeakReference<CppProxy>>();
    /**
     * Native handle wrapped by this proxy; it is also the value that getInstance uses to find the
     * proxy in the cache.
     */
    public final long mInstance;
    /** Map key held strongly by the proxy so its cache entry lives as long as the proxy does. */
    private final Long mKey;
    protected CppProxy(long mInstance) {
      this.mInstance = mInstance;
      // Each construction calls nativeRetain once, balanced by the nativeRelease in finalize.
      this.mKey = Long.valueOf(mInstance);
      nativeRetain(mInstance);
    }

    static String hashIdOf(CppProxy cppProxy){
      return cppProxy.getHashId();
    }

    static String originalHashIdOf(CppProxy cppProxy){
      return cppProxy.getOriginalImageHashId();
    }

    static ImageTag originalTagOf(CppProxy cppProxy){
      return cppProxy.getOriginalImageTag();
    }

    static Matrix transformMatrixOf(CppProxy cppProxy , int index){
      return cppProxy.getTransformMatrix(index);
    }

    static long typeOf(CppProxy cppProxy){
      return cppProxy.getType();
    }

    static int replaceWith(CppProxy cppProxy , IntermediateResultUnit another){
      return cppProxy.replace(another);
    }

    private String getHashId(){
      return nativeGetHashId(mInstance);
    }

    private long cloneInstance(){
      return nativeCloneInstance(mInstance);
    }

    private void releaseClone(){
      nativeRelease(mInstance);
    }

    private int replace(IntermediateResultUnit another){
      return nativeReplace(mInstance, another);
    }

    /**
     * Synchronizing on the map makes lookup and insertion one step, so two callers for the same
     * handle share one proxy. If the entry is missing or its weak reference has been cleared, the
     * proxy is built through the class's long constructor, made accessible because those
     * constructors are protected. On any reflection failure the trace is printed and null is
     * returned.
     */
    protected static CppProxy getInstance(long instance, Class<? extends CppProxy> clz) {
      synchronized (cppProxyMap) {
        WeakReference<CppProxy> ret = cppProxyMap.get(instance);
        CppProxy cppProxy = null;
        if (ret == null || ((cppProxy = ret.get()) == null)) {
          // no such cpp proxy, add to cache
          try {
            Constructor<? extends CppProxy> constructor =
                    clz.getDeclaredConstructor(long.class);
            constructor.setAccessible(true);
            cppProxy = constructor.newInstance(instance);
          } catch (IllegalAccessException | InstantiationException
                  | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
          }
          // Removing the entry first means the new key is the proxy's own mKey. Because the proxy
          // holds that Long strongly, the weak map keeps the entry until the proxy becomes
          // unreachable.
          cppProxyMap.remove(instance);
          cppProxyMap.put(cppProxy != null ? cppProxy.mKey : Long.valueOf(instance),
                  new WeakReference<>(cppProxy));
        }
        return cppProxy;
      }
    }

    private String getOriginalImageHashId(){
      return nativeGetOriginalImageHashId(mInstance);
    }

    private ImageTag getOriginalImageTag(){
      return nativeGetImageTag(mInstance);
    }

    /**
     * Builds a fresh Matrix from the floats returned for this index. Matrix.setValues reads the
     * first nine of them in row-major order.
     */
    private Matrix getTransformMatrix(int index){
      Matrix mat = new Matrix();
      float[] f = nativeGetTransformMatrixValues(mInstance , index);
      mat.setValues(f);
      return mat;
    }

    private long getType(){
      return nativeGetType(mInstance);
    }

    private native String nativeGetHashId(long instance);

    private native long nativeCloneInstance(long instance);

    private native int nativeReplace(long instance , IntermediateResultUnit another);

    private native void nativeRetain(long instance);

    private native void nativeRelease(long instance);

    private native String nativeGetOriginalImageHashId(long instance);

    private native ImageTag nativeGetImageTag(long instance);

    private native float[] nativeGetTransformMatrixValues (long instance , int index);

    private native long nativeGetType(long instance);

    @Override
    protected void finalize() throws Throwable {
      super.finalize();
      nativeRelease(mInstance);
    }
  }

  protected CppProxy cppInstance;

  public String getHashId(){
    return CppProxy.hashIdOf(cppInstance);
  }

  public String getOriginalImageHashId(){
    return CppProxy.originalHashIdOf(cppInstance);
  }

  public ImageTag getOriginalImageTag(){
    return CppProxy.originalTagOf(cppInstance);
  }

  public Matrix getTransformMatrix(int index){
    return CppProxy.transformMatrixOf(cppInstance , index);
  }

  @Override
  public IntermediateResultUnit clone(){
    return nativeClone();
  }

  public long getType(){
    return CppProxy.typeOf(cppInstance);
  }

  protected IntermediateResultUnit(long instance){
    // This runs before the subclass constructor body, so an override of getCppProxy must not rely
    // on subclass fields.
    cppInstance = getCppProxy(instance);
  }

  protected CppProxy getCppProxy(long instance){
    return null;
  }

  private long getInstance(){
    return cppInstance.mInstance;
  }

  public int replace(IntermediateResultUnit another){
    return CppProxy.replaceWith(cppInstance , another);
  }

  private native IntermediateResultUnit nativeClone();
}
