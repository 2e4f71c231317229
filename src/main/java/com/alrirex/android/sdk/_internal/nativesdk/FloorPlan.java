/*
 * Wraps a native floor-plan record reached through alrirexJNI. Each Java object holds a raw native
 * address in swigCPtr and a flag saying whether it must free that memory. FloorPlan and its nested
 * OptionalFloat and Rect share one lifetime scheme: no-argument constructors allocate native
 * memory and take ownership, delete or finalize frees it at most once, and swigRelease hands the
 * address to native code without freeing it. Every property getter and setter forwards to one JNI
 * call keyed by swigCPtr. Getters for struct-valued fields return wrappers that do not own their
 * memory.
 */
package com.alrirex.android.sdk._internal.nativesdk;

public class FloorPlan {
  /**
   * Native address of the wrapped object; zero once delete has run, or when the wrapper was built
   * from a zero address.
   */
  private transient long swigCPtr;
  /**
   * True when delete must free the native object; delete and swigRelease clear it so the memory is
   * freed at most once.
   */
  public transient boolean swigCMemOwn;

  /**
   * Adopts an existing native address; with cMemoryOwn false the object is only a view, and delete
   * zeroes the address without freeing anything.
   */
  public FloorPlan(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a missing wrapper reaches JNI as a zero address.
   */
  public static long getCPtr(FloorPlan obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Hands the native address over without freeing it. For an owned object at address P it returns
   * P and leaves the wrapper with address 0 and no ownership; null yields 0, and a non-owning
   * wrapper throws because it has nothing to give up.
   */
  public static long swigRelease(FloorPlan obj) {
    long ptr = 0;
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      ptr = obj.swigCPtr;
      // Must be cleared before delete, otherwise delete would free the very memory being handed
      // over.
      obj.swigCMemOwn = false;
      obj.delete();
    }
    return ptr;
  }

  /**
   * Frees owned memory when the garbage collector reclaims the wrapper; the collector picks the
   * timing, so calling delete directly frees memory sooner.
   */
  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the first call frees owned memory and zeroes the address, and
   * later calls see 0 and return, so delete followed by finalize never frees twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_FloorPlan(swigCPtr);
      }
      // Zeroed for owning and non-owning wrappers alike, detaching this object from the native
      // memory.
      swigCPtr = 0;
    }
  }

  /**
   * Native float with a separate hasValue flag, each read and written through its own JNI call;
   * the Java side never ties the flag to the value.
   */
  public static class OptionalFloat {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public OptionalFloat(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(OptionalFloat obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(OptionalFloat obj) {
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

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_FloorPlan_OptionalFloat(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Allocates a new native object that this wrapper owns and frees on delete.
     */
    public OptionalFloat() {
      this(alrirexJNI.new_FloorPlan_OptionalFloat(), true);
    }

    public void setHasValue(boolean value) {
      alrirexJNI.FloorPlan_OptionalFloat_hasValue_set(swigCPtr, this, value);
    }

    public boolean getHasValue() {
      return alrirexJNI.FloorPlan_OptionalFloat_hasValue_get(swigCPtr, this);
    }

    public void setValue(float value) {
      alrirexJNI.FloorPlan_OptionalFloat_value_set(swigCPtr, this, value);
    }

    public float getValue() {
      return alrirexJNI.FloorPlan_OptionalFloat_value_get(swigCPtr, this);
    }

  }

  /**
   * Native rectangle given by four Wgs84 corners, a centre and a bearing; each coordinate getter
   * returns a non-owning Wgs84 view, or null when native code returns address 0.
   */
  public static class Rect {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public Rect(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public static long getCPtr(Rect obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(Rect obj) {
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

    @Override
    @SuppressWarnings("deprecation")
    public void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_FloorPlan_Rect(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    public Rect() {
      this(alrirexJNI.new_FloorPlan_Rect(), true);
    }

    public void setTopLeft(Wgs84 value) {
      // Passes the Wgs84's native address; a null value becomes address 0.
      alrirexJNI.FloorPlan_Rect_topLeft_set(swigCPtr, this, Wgs84.getCPtr(value), value);
    }

    public Wgs84 getTopLeft() {
      long cPtr = alrirexJNI.FloorPlan_Rect_topLeft_get(swigCPtr, this);
      // The view does not own its memory, so deleting it never frees the coordinate.
      return (cPtr == 0) ? null : new Wgs84(cPtr, false);
    }

    public void setTopRight(Wgs84 value) {
      alrirexJNI.FloorPlan_Rect_topRight_set(swigCPtr, this, Wgs84.getCPtr(value), value);
    }

    public Wgs84 getTopRight() {
      long cPtr = alrirexJNI.FloorPlan_Rect_topRight_get(swigCPtr, this);
      return (cPtr == 0) ? null : new Wgs84(cPtr, false);
    }

    public void setBottomLeft(Wgs84 value) {
      alrirexJNI.FloorPlan_Rect_bottomLeft_set(swigCPtr, this, Wgs84.getCPtr(value), value);
    }

    public Wgs84 getBottomLeft() {
      long cPtr = alrirexJNI.FloorPlan_Rect_bottomLeft_get(swigCPtr, this);
      return (cPtr == 0) ? null : new Wgs84(cPtr, false);
    }

    public void setBottomRight(Wgs84 value) {
      alrirexJNI.FloorPlan_Rect_bottomRight_set(swigCPtr, this, Wgs84.getCPtr(value), value);
    }

    public Wgs84 getBottomRight() {
      long cPtr = alrirexJNI.FloorPlan_Rect_bottomRight_get(swigCPtr, this);
      return (cPtr == 0) ? null : new Wgs84(cPtr, false);
    }

    public void setCenter(Wgs84 value) {
      alrirexJNI.FloorPlan_Rect_center_set(swigCPtr, this, Wgs84.getCPtr(value), value);
    }

    public Wgs84 getCenter() {
      long cPtr = alrirexJNI.FloorPlan_Rect_center_get(swigCPtr, this);
      return (cPtr == 0) ? null : new Wgs84(cPtr, false);
    }

    public void setBearing(double value) {
      alrirexJNI.FloorPlan_Rect_bearing_set(swigCPtr, this, value);
    }

    public double getBearing() {
      return alrirexJNI.FloorPlan_Rect_bearing_get(swigCPtr, this);
    }

  }

  public void setId(String value) {
    alrirexJNI.FloorPlan_id_set(swigCPtr, this, value);
  }

  public String getId() {
    return alrirexJNI.FloorPlan_id_get(swigCPtr, this);
  }

  public void setFloorNumber(int value) {
    alrirexJNI.FloorPlan_floorNumber_set(swigCPtr, this, value);
  }

  public int getFloorNumber() {
    return alrirexJNI.FloorPlan_floorNumber_get(swigCPtr, this);
  }

  public void setName(String value) {
    alrirexJNI.FloorPlan_name_set(swigCPtr, this, value);
  }

  public String getName() {
    return alrirexJNI.FloorPlan_name_get(swigCPtr, this);
  }

  /**
   * A null OptionalFloat reaches native code as address 0.
   */
  public void setFloorAltitude(OptionalFloat value) {
    alrirexJNI.FloorPlan_floorAltitude_set(swigCPtr, this, OptionalFloat.getCPtr(value), value);
  }

  public OptionalFloat getFloorAltitude() {
    long cPtr = alrirexJNI.FloorPlan_floorAltitude_get(swigCPtr, this);
    // Non-owning view: deleting it zeroes the wrapper but leaves the native altitude in place.
    return (cPtr == 0) ? null : new OptionalFloat(cPtr, false);
  }

  public void setImageUrl(String value) {
    alrirexJNI.FloorPlan_imageUrl_set(swigCPtr, this, value);
  }

  public String getImageUrl() {
    return alrirexJNI.FloorPlan_imageUrl_get(swigCPtr, this);
  }

  public void setImageWidth(long value) {
    alrirexJNI.FloorPlan_imageWidth_set(swigCPtr, this, value);
  }

  public long getImageWidth() {
    return alrirexJNI.FloorPlan_imageWidth_get(swigCPtr, this);
  }

  public void setImageHeight(long value) {
    alrirexJNI.FloorPlan_imageHeight_set(swigCPtr, this, value);
  }

  public long getImageHeight() {
    return alrirexJNI.FloorPlan_imageHeight_get(swigCPtr, this);
  }

  public void setHeightMeters(double value) {
    alrirexJNI.FloorPlan_heightMeters_set(swigCPtr, this, value);
  }

  public double getHeightMeters() {
    return alrirexJNI.FloorPlan_heightMeters_get(swigCPtr, this);
  }

  public void setWidthMeters(double value) {
    alrirexJNI.FloorPlan_widthMeters_set(swigCPtr, this, value);
  }

  public double getWidthMeters() {
    return alrirexJNI.FloorPlan_widthMeters_get(swigCPtr, this);
  }

  public void setRotation(double value) {
    alrirexJNI.FloorPlan_rotation_set(swigCPtr, this, value);
  }

  public double getRotation() {
    return alrirexJNI.FloorPlan_rotation_get(swigCPtr, this);
  }

  /**
   * Six-element double array passed by native address; this getter and getPixelToWgs return
   * non-owning DoubleArray6 views, or null for address 0.
   */
  public void setWgsToPixel(DoubleArray6 value) {
    alrirexJNI.FloorPlan_wgsToPixel_set(swigCPtr, this, DoubleArray6.getCPtr(value), value);
  }

  public DoubleArray6 getWgsToPixel() {
    long cPtr = alrirexJNI.FloorPlan_wgsToPixel_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DoubleArray6(cPtr, false);
  }

  public void setPixelToWgs(DoubleArray6 value) {
    alrirexJNI.FloorPlan_pixelToWgs_set(swigCPtr, this, DoubleArray6.getCPtr(value), value);
  }

  public DoubleArray6 getPixelToWgs() {
    long cPtr = alrirexJNI.FloorPlan_pixelToWgs_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DoubleArray6(cPtr, false);
  }

  /**
   * Allocates a new native floor plan owned by this wrapper and freed on delete.
   */
  public FloorPlan() {
    this(alrirexJNI.new_FloorPlan(), true);
  }

  /**
   * Writes its result into the caller's Rect instead of returning one, so the caller supplies res
   * (for example from new Rect()) and keeps ownership of it.
   */
  public void getMapRect(Rect res) {
    alrirexJNI.FloorPlan_getMapRect(swigCPtr, this, Rect.getCPtr(res), res);
  }

  public double meters2pixels(double v) {
    return alrirexJNI.FloorPlan_meters2pixels(swigCPtr, this, v);
  }

  public double pixels2meters(double v) {
    return alrirexJNI.FloorPlan_pixels2meters(swigCPtr, this, v);
  }

}
