/*
 * Wraps a native callbacks object so that native code and Java can call each other through
 * alrirexJNI. Each public method forwards to JNI with the native pointer and `this`, and returns
 * whatever the native side gives back. The nested DelayCallback, RequestCallback,
 * ExternalReadCallback, AssetReadCallback and Resolver classes each hold their own native pointer.
 * They are handed to native calls as that pointer together with the Java object. The ownership
 * flag decides whether delete frees native memory, and the no-argument constructor must link the
 * new object to the native side before native code can call into its overrides.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class Callbacks extends Outputs {
  /**
   * Native address of the full Callbacks object; it becomes 0 after delete, and getCPtr then
   * reports 0.
   */
  private transient long swigCPtr;

  public Callbacks(long cPtr, boolean cMemoryOwn) {
    // The base wrapper receives the address converted by Callbacks_SWIGUpcast, because the base
    // part of the native object may sit at a different address, while this class keeps the
    // unconverted one.
    super(alrirexJNI.Callbacks_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Callbacks obj) {
    // A null wrapper maps to 0 so JNI calls receive a null native pointer instead of throwing.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the native object over to the caller: it throws if this wrapper does not own it,
   * otherwise clears ownership first so delete only zeroes the pointer without freeing, then
   * returns the address; null input returns 0.
   */
  public static long swigRelease(Callbacks obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void finalize() {
    // Garbage-collection fallback; it frees native memory only if the wrapper still owns it and
    // delete has not already run.
    delete();
  }

  @Override
  public synchronized void delete() {
    // Synchronized and guarded so that a call from finalize racing an explicit call cannot free
    // twice; the flag is cleared before the native delete, and the pointer is zeroed so repeat
    // calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Callbacks(swigCPtr);
      }
      swigCPtr = 0;
    }
    // The base wrapper then releases its own state, and this runs even when this class's pointer
    // was already 0.
    super.delete();
  }

  /**
   * Wraps a native object passed to delay; calling onSuccess hands the result and its Resolver
   * back to native code.
   */
  public static class DelayCallback {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public DelayCallback(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(DelayCallback obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(DelayCallback obj) {
      long ptr = 0;
      if (obj != null) {
        if (!obj.swigCMemOwn)
          throw new RuntimeException("Cannot release ownership as memory is not owned");
        ptr = obj.swigCPtr;
        obj.swigCMemOwn = false;
        obj.delete();
      }
      return ptr;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_Callbacks_DelayCallback(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public void onSuccess(long arg0, Resolver arg1) {
      // The resolver goes in as both pointer and Java object, which keeps the Java wrapper
      // reachable for the length of the native call; a null resolver passes pointer 0.
      alrirexJNI.Callbacks_DelayCallback_onSuccess(swigCPtr, this, arg0, Resolver.getCPtr(arg1), arg1);
    }

  }

  public static class RequestCallback {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public RequestCallback(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(RequestCallback obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(RequestCallback obj) {
      long ptr = 0;
      if (obj != null) {
        if (!obj.swigCMemOwn)
          throw new RuntimeException("Cannot release ownership as memory is not owned");
        ptr = obj.swigCPtr;
        obj.swigCMemOwn = false;
        obj.delete();
      }
      return ptr;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_Callbacks_RequestCallback(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Reports a successful request with the response bytes; RequestCallback has this and
     * onFailure, and one of them carries each outcome to native code.
     */
    public void onSuccess(byte[] arg0, Resolver arg1) {
      alrirexJNI.Callbacks_RequestCallback_onSuccess(swigCPtr, this, arg0, Resolver.getCPtr(arg1), arg1);
    }

    public void onFailure(int arg0, String arg1, Resolver arg2) {
      // Failure carries an integer code and a message string alongside the resolver.
      alrirexJNI.Callbacks_RequestCallback_onFailure(swigCPtr, this, arg0, arg1, Resolver.getCPtr(arg2), arg2);
    }

  }

  public static class ExternalReadCallback {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public ExternalReadCallback(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(ExternalReadCallback obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(ExternalReadCallback obj) {
      long ptr = 0;
      if (obj != null) {
        if (!obj.swigCMemOwn)
          throw new RuntimeException("Cannot release ownership as memory is not owned");
        ptr = obj.swigCPtr;
        obj.swigCMemOwn = false;
        obj.delete();
      }
      return ptr;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_Callbacks_ExternalReadCallback(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Delivers the bytes read for a readExternal call to the native callback.
     */
    public void onSuccess(byte[] arg0) {
      alrirexJNI.Callbacks_ExternalReadCallback_onSuccess(swigCPtr, this, arg0);
    }

  }

  public static class AssetReadCallback {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public AssetReadCallback(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(AssetReadCallback obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(AssetReadCallback obj) {
      long ptr = 0;
      if (obj != null) {
        if (!obj.swigCMemOwn)
          throw new RuntimeException("Cannot release ownership as memory is not owned");
        ptr = obj.swigCPtr;
        obj.swigCMemOwn = false;
        obj.delete();
      }
      return ptr;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_Callbacks_AssetReadCallback(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Delivers the bytes read for a readAsset call to the native callback.
     */
    public void onSuccess(byte[] arg0) {
      alrirexJNI.Callbacks_AssetReadCallback_onSuccess(swigCPtr, this, arg0);
    }

  }

  public void uploadAndDelete(UploadList arg0) {
    // This method and the ones after it forward straight to the native object; none of them check
    // arguments in Java, and nested wrappers go in as pointer plus object.
    alrirexJNI.Callbacks_uploadAndDelete(swigCPtr, this, UploadList.getCPtr(arg0), arg0);
  }

  public void writeExternal(String arg0, byte[] arg1) {
    alrirexJNI.Callbacks_writeExternal(swigCPtr, this, arg0, arg1);
  }

  public void readExternal(String arg0, ExternalReadCallback arg1) {
    alrirexJNI.Callbacks_readExternal(swigCPtr, this, arg0, ExternalReadCallback.getCPtr(arg1), arg1);
  }

  public void readAsset(String arg0, AssetReadCallback arg1) {
    alrirexJNI.Callbacks_readAsset(swigCPtr, this, arg0, AssetReadCallback.getCPtr(arg1), arg1);
  }

  public void onSdkInit(boolean arg0) {
    alrirexJNI.Callbacks_onSdkInit(swigCPtr, this, arg0);
  }

  public Sdk.Config config() {
    // The returned Sdk.Config is built with ownership true, so that wrapper frees the native
    // object when deleted or finalized.
    return new Sdk.Config(alrirexJNI.Callbacks_config(swigCPtr, this), true);
  }

  public void startBleScanning(BeaconScanConfig arg0) {
    alrirexJNI.Callbacks_startBleScanning(swigCPtr, this, BeaconScanConfig.getCPtr(arg0), arg0);
  }

  public void stopBleScanning() {
    alrirexJNI.Callbacks_stopBleScanning(swigCPtr, this);
  }

  public void startWiFiScanning(int arg0, int arg1) {
    alrirexJNI.Callbacks_startWiFiScanning(swigCPtr, this, arg0, arg1);
  }

  public void stopWiFiScanning() {
    alrirexJNI.Callbacks_stopWiFiScanning(swigCPtr, this);
  }

  public void startLocationListening(LocationInput.Source arg0) {
    // Only the integer value of the source crosses to native code; a null source throws
    // NullPointerException before any JNI call.
    alrirexJNI.Callbacks_startLocationListening(swigCPtr, this, arg0.swigValue());
  }

  public void stopLocationListening() {
    alrirexJNI.Callbacks_stopLocationListening(swigCPtr, this);
  }

  public void delay(long arg0, DelayCallback arg1, Resolver arg2) {
    // The DelayCallback and Resolver given here are the objects later used to report completion
    // through DelayCallback.onSuccess.
    alrirexJNI.Callbacks_delay(swigCPtr, this, arg0, DelayCallback.getCPtr(arg1), arg1, Resolver.getCPtr(arg2), arg2);
  }

  public void request(Request arg0, byte[] arg1, RequestCallback arg2, Resolver arg3) {
    // The request, body bytes, callback and resolver travel together; RequestCallback.onSuccess or
    // onFailure later answers with that resolver.
    alrirexJNI.Callbacks_request(swigCPtr, this, Request.getCPtr(arg0), arg0, arg1, RequestCallback.getCPtr(arg2), arg2, Resolver.getCPtr(arg3), arg3);
  }

  public String cacheDirectory() {
    return alrirexJNI.Callbacks_cacheDirectory(swigCPtr, this);
  }

  public String filesDirectory() {
    return alrirexJNI.Callbacks_filesDirectory(swigCPtr, this);
  }

  public String sdkInitExtraJson() {
    return alrirexJNI.Callbacks_sdkInitExtraJson(swigCPtr, this);
  }

  public Device device() {
    // The returned Device owns its native object, so each call creates a separate wrapper that
    // frees its own copy.
    return new Device(alrirexJNI.Callbacks_device(swigCPtr, this), true);
  }

  /**
   * Unlike the other nested wrappers, Resolver can be created from Java; its no-argument
   * constructor allocates a native object and owns it.
   */
  public static class Resolver {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public Resolver(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public Resolver() {
      this(alrirexJNI.new_Callbacks_Resolver(), true);
    }

    public static long getCPtr(Resolver obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(Resolver obj) {
      long ptr = 0;
      if (obj != null) {
        if (!obj.swigCMemOwn)
          throw new RuntimeException("Cannot release ownership as memory is not owned");
        ptr = obj.swigCPtr;
        obj.swigCMemOwn = false;
        obj.delete();
      }
      return ptr;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_Callbacks_Resolver(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

  }

  public Callbacks() {
    // The pointer must be set by this(...) before director_connect, because the connect call
    // passes swigCPtr to link this Java object to the native one.
    this(alrirexJNI.new_Callbacks(), true);
    alrirexJNI.Callbacks_director_connect(this, swigCPtr, true, true);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes delete only zero the pointers here and in the base wrapper,
    // so the native object is not freed.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // The Java flag and the native side are both switched, so later delete calls from Java no
    // longer free the object.
    swigCMemOwn = false;
    alrirexJNI.Callbacks_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    // Mirrors swigReleaseOwnership: Java becomes responsible again for freeing through delete or
    // finalize.
    swigCMemOwn = true;
    alrirexJNI.Callbacks_change_ownership(this, swigCPtr, true);
  }

}
