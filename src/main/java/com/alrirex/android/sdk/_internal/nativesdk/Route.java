/*
 * Wraps a routing result held outside the Java heap: an Error status plus a RouteLegList. Each
 * nested Leg joins a begin Point and an end Point with a direction, length and edge index, and
 * each Point carries a Wgs84 coordinate, a floor and a node index. Route, Leg and Point share one
 * pattern: a swigCPtr handle, a swigCMemOwn flag that decides whether delete frees the object, and
 * field access through alrirexJNI. Getters for nested objects return null for a zero handle and
 * non-owning wrappers otherwise.
 */
package com.alrirex.android.sdk._internal.nativesdk;

import com.alrirex.android.sdk._internal.MessageJoiner;

public class Route {
  /**
   * Cleared by delete and swigRelease; only an owning wrapper frees the route.
   */
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public Route(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public Route() {
    this(alrirexJNI.new_Route(), true);
  }

  public static long getCPtr(Route obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static long swigRelease(Route obj) {
    if (obj != null) {
      if (!obj.swigCMemOwn)
        throw new RuntimeException("Cannot release ownership as memory is not owned");
      long ptr = obj.swigCPtr;
      obj.swigCMemOwn = false;
      obj.delete();
      return ptr;
    } else {
      return 0;
    }
  }

  /**
   * Zeroes swigCPtr even when not owning, so later accessor calls pass 0 instead of the old
   * handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_Route(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Maps the stored int through Error.swigToEnum, which throws IllegalArgumentException for any
   * value that none of the three constants holds.
   */
  public Error getError() {
    return Error.swigToEnum(alrirexJNI.Route_error_get(swigCPtr, this));
  }

  /**
   * The returned list is non-owning, so deleting it does not free the route's legs; a zero handle
   * yields null.
   */
  public RouteLegList getLegs() {
    long cPtr = alrirexJNI.Route_legs_get(swigCPtr, this);
    return (cPtr == 0) ? null : new RouteLegList(cPtr, false);
  }

  /**
   * A null Error throws NullPointerException at swigValue().
   */
  public void setError(Error value) {
    alrirexJNI.Route_error_set(swigCPtr, this, value.swigValue());
  }

  public void setLegs(RouteLegList value) {
    alrirexJNI.Route_legs_set(swigCPtr, this, RouteLegList.getCPtr(value), value);
  }

  public final static class Error {
    private final String swigName;
    private final int swigValue;
    /**
     * Counter that gives implicitly numbered constants consecutive values, starting at 0.
     */
    private static int swigNext = 0;

    private Error(String name) {
      swigName = name;
      swigValue = swigNext++;
    }

    private Error(String name, int value) {
      swigName = name;
      swigValue = value;
      swigNext = value + 1;
    }

    /**
     * Takes another constant's value as an alias and moves the counter past it.
     */
    private Error(String name, Error other) {
      swigName = name;
      swigValue = other.swigValue;
      swigNext = swigValue + 1;
    }

    public final int swigValue() {
      return swigValue;
    }

    @Override
    public String toString() {
      return swigName;
    }

    /**
     * Example: v = 2 passes the bounds check and swigValues[2], GRAPH_NOT_AVAILABLE, holds 2, so
     * it is returned at once; v = -1 skips the fast path, finds no match in the scan and throws.
     */
    public static Error swigToEnum(int v) {
      if (v < swigValues.length && v >= 0)
        if (swigValues[v].swigValue == v)
          return swigValues[v];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == v)
          return swigValues[i];
      throw new IllegalArgumentException(MessageJoiner.join("No enum ", Error.class, " with value ", v));
    }

    /**
     * Numbered 0, 1 and 2 in declaration order.
     */
    public static final Error NO_ERROR = new Error("NO_ERROR");
    public static final Error ROUTING_FAILED = new Error("ROUTING_FAILED");
    public static final Error GRAPH_NOT_AVAILABLE = new Error("GRAPH_NOT_AVAILABLE");

    /**
     * Declared after the constants so the array holds initialized references rather than nulls.
     */
    private static Error[] swigValues = { NO_ERROR, ROUTING_FAILED, GRAPH_NOT_AVAILABLE };

  }

  /**
   * One stretch of the route between two Points; the Legs that RouteLegList.get returns are
   * non-owning views.
   */
  public static class Leg {
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public Leg(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public Leg() {
      this(alrirexJNI.new_Route_Leg(), true);
    }

    public static long getCPtr(Leg obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    public static long swigRelease(Leg obj) {
      if (obj != null) {
        if (!obj.swigCMemOwn)
          throw new RuntimeException("Cannot release ownership as memory is not owned");
        long ptr = obj.swigCPtr;
        obj.swigCMemOwn = false;
        obj.delete();
        return ptr;
      } else {
        return 0;
      }
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_Route_Leg(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    @Override
    public void finalize() {
      delete();
    }

    /**
     * Null for a zero handle; otherwise a non-owning Point that deleting does not free.
     */
    public Point getBegin() {
      long cPtr = alrirexJNI.Route_Leg_begin_get(swigCPtr, this);
      return (cPtr == 0) ? null : new Point(cPtr, false);
    }

    public double getDirection() {
      return alrirexJNI.Route_Leg_direction_get(swigCPtr, this);
    }

    public int getEdgeIndex() {
      return alrirexJNI.Route_Leg_edgeIndex_get(swigCPtr, this);
    }

    public Point getEnd() {
      long cPtr = alrirexJNI.Route_Leg_end_get(swigCPtr, this);
      return (cPtr == 0) ? null : new Point(cPtr, false);
    }

    public double getLength() {
      return alrirexJNI.Route_Leg_length_get(swigCPtr, this);
    }

    /**
     * Passes 0 for a null Point through getCPtr, together with the wrapper itself.
     */
    public void setBegin(Point value) {
      alrirexJNI.Route_Leg_begin_set(swigCPtr, this, Point.getCPtr(value), value);
    }

    public void setDirection(double value) {
      alrirexJNI.Route_Leg_direction_set(swigCPtr, this, value);
    }

    public void setEdgeIndex(int value) {
      alrirexJNI.Route_Leg_edgeIndex_set(swigCPtr, this, value);
    }

    public void setEnd(Point value) {
      alrirexJNI.Route_Leg_end_set(swigCPtr, this, Point.getCPtr(value), value);
    }

    public void setLength(double value) {
      alrirexJNI.Route_Leg_length_set(swigCPtr, this, value);
    }

  }

  /**
   * A position on the route; a Point made with the no-argument constructor owns its object and
   * frees it on delete.
   */
  public static class Point {
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public Point(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    public Point() {
      this(alrirexJNI.new_Route_Point(), true);
    }

    public static long getCPtr(Point obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Throws when this wrapper does not own its object; otherwise ownership passes to the caller
     * along with the returned handle.
     */
    public static long swigRelease(Point obj) {
      if (obj != null) {
        if (!obj.swigCMemOwn)
          throw new RuntimeException("Cannot release ownership as memory is not owned");
        long ptr = obj.swigCPtr;
        obj.swigCMemOwn = false;
        obj.delete();
        return ptr;
      } else {
        return 0;
      }
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          alrirexJNI.delete_Route_Point(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    @Override
    public void finalize() {
      delete();
    }

    /**
     * Returns a non-owning Wgs84 view, or null when the stored handle is 0.
     */
    public Wgs84 getCoordinate() {
      long cPtr = alrirexJNI.Route_Point_coordinate_get(swigCPtr, this);
      return (cPtr == 0) ? null : new Wgs84(cPtr, false);
    }

    public int getFloor() {
      return alrirexJNI.Route_Point_floor_get(swigCPtr, this);
    }

    public int getNodeIndex() {
      return alrirexJNI.Route_Point_nodeIndex_get(swigCPtr, this);
    }

    public void setCoordinate(Wgs84 value) {
      alrirexJNI.Route_Point_coordinate_set(swigCPtr, this, Wgs84.getCPtr(value), value);
    }

    public void setFloor(int value) {
      alrirexJNI.Route_Point_floor_set(swigCPtr, this, value);
    }

    public void setNodeIndex(int value) {
      alrirexJNI.Route_Point_nodeIndex_set(swigCPtr, this, value);
    }

  }

}
