/*
 * Wraps a native tag-filter record that is reached through a long handle and holds an include tag
 * set and an exclude tag set, each paired with a Mode stored as its integer value. The constructor
 * fixes the handle and an ownership flag, and every getter and setter passes that handle to
 * alrirexJNI. delete, finalize and swigRelease all clear the handle, so the record is freed at
 * most once, and only when this wrapper owns it. The set getters build wrappers with ownership
 * false, so deleting those frees nothing.
 */
package com.alrirex.android.sdk._internal.nativesdk;

/**
 * Include and exclude tag filters for fentelin.
 */
public class FentelinTags {
  /**
   * Native address of the wrapped record, and what getCPtr returns. It becomes zero after delete,
   * so later calls pass 0.
   */
  private transient long swigCPtr;
  /**
   * When true, delete frees the native record. Both swigRelease and delete set it to false before
   * the record is handed on or freed.
   */
  public transient boolean swigCMemOwn;

  /**
   * How tags are matched: any of them or all of them.
   */
  public static final class Mode {
    /**
     * The one-argument constructor draws values from swigNext in declaration order, so ANY gets 0
     * and ALL gets 1.
     */
    public final static Mode ANY = new Mode("ANY");
    public final static Mode ALL = new Mode("ALL");

    public final int swigValue() {
      return swigValue;
    }

    @Override
    public String toString() {
      return swigName;
    }

    /**
     * The fast path indexes swigValues directly when the value equals its position, so 1 returns
     * ALL. Otherwise it scans every entry, and it throws IllegalArgumentException for a value with
     * no match, such as 2 or -1.
     */
    public static Mode swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Mode.class + " with value " + swigValue);
    }

    private Mode(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private Mode(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Mode(String swigName, Mode swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    /**
     * The array order must match the assigned values, or the direct lookup in swigToEnum misses
     * and falls back to the scan.
     */
    private static Mode[] swigValues = { ANY, ALL };
    /**
     * Static initializers run in text order, so ANY and ALL are built while swigNext still holds
     * its default of zero. This line then resets it to 0 after they have used 0 and 1.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }


  public FentelinTags(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(FentelinTags obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Passes the native pointer out to the caller. It throws if this wrapper does not own the
   * pointer, and it clears ownership so that delete only zeroes the handle instead of freeing it.
   * It returns the old pointer, or 0 for null.
   */
  public static long swigRelease(FentelinTags obj) {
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

  @Override
  @SuppressWarnings({"deprecation", "removal"})
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that calls from several threads, including finalize, free the record only
   * once. Ownership is cleared before the native free call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        alrirexJNI.delete_FentelinTags(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setIncludeTags(StringSet value) {
    // A null set reaches the native call as pointer 0 through getCPtr.
    alrirexJNI.FentelinTags_includeTags_set(swigCPtr, this, StringSet.getCPtr(value), value);
  }

  public StringSet getIncludeTags() {
    long cPtr = alrirexJNI.FentelinTags_includeTags_get(swigCPtr, this);
    // A zero pointer gives null. Otherwise the wrapper does not own the pointer, so deleting it
    // never frees the native set.
    return (cPtr == 0) ? null : new StringSet(cPtr, false);
  }

  public void setIncludeMode(Mode value) {
    // A null mode throws NullPointerException here, before any native call is made.
    alrirexJNI.FentelinTags_includeMode_set(swigCPtr, this, value.swigValue());
  }

  public Mode getIncludeMode() {
    // Throws IllegalArgumentException if the native value is neither 0 nor 1.
    return Mode.swigToEnum(alrirexJNI.FentelinTags_includeMode_get(swigCPtr, this));
  }

  public void setExcludeTags(StringSet value) {
    alrirexJNI.FentelinTags_excludeTags_set(swigCPtr, this, StringSet.getCPtr(value), value);
  }

  public StringSet getExcludeTags() {
    long cPtr = alrirexJNI.FentelinTags_excludeTags_get(swigCPtr, this);
    return (cPtr == 0) ? null : new StringSet(cPtr, false);
  }

  public void setExcludeMode(Mode value) {
    alrirexJNI.FentelinTags_excludeMode_set(swigCPtr, this, value.swigValue());
  }

  public Mode getExcludeMode() {
    return Mode.swigToEnum(alrirexJNI.FentelinTags_excludeMode_get(swigCPtr, this));
  }

  public FentelinTags() {
    // Allocates a new native record and takes ownership of it.
    this(alrirexJNI.new_FentelinTags(), true);
  }

}
