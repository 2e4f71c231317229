package com.talreren.ddn.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.Edge;
import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * @exclude
 */
public class CandidateQuadEdgesUnit extends IntermediateResultUnit {
  /**
   * The base class calls this with a native handle to get the proxy that every method below casts
   * cppInstance to, so it must return this class's own CppProxy type or those casts fail.
   */
  @Override
  protected CppProxy getCppProxy(long pointer) {
    return CppProxy.fromHandle(pointer);
  }
  public CandidateQuadEdgesUnit(long pointer) {
    super(pointer);
  }
  /**
   * Adds a candidate quad edge to the intermediate result unit.
   * @param edge The target quad edge.
   * @param matrix The transformation matrix that maps the coordinates of the quad edge to local coordinates.
   * @return 0 indicates success, while a negative value indicates failure.
  */
  public int addCandidateQuadEdge(Edge edge, Matrix matrix) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    // Android's Matrix.getValues fills exactly nine floats, a 3x3 matrix in row-major order, and
    // the native side receives that array as the transform.
    float[] values = new float[9];
    // a null matrix is passed as the identity matrix
    (matrix == null ? new Matrix() : matrix).getValues(values);
    // The return code comes straight from native code: 0 means success and a negative value means
    // failure. Nothing is thrown on failure, so callers must check it.
    return CppProxy.invokeAddCandidateQuadEdge(cppProxy, cppProxy.mInstance, edge, values);
  }
  /**
   * Retrieves the candidate quad edge at the specified index.
   * @param index The index of the quad edge.
   * @return The target quad edge.
  */
  public Edge getCandidateQuadEdge(int index) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    // The index is passed through without a bounds check here; range handling is left to native
    // code.
    return CppProxy.invokeGetCandidateQuadEdge(cppProxy, cppProxy.mInstance, index);
  }
  /**
   * Retrieves the candidate quad edges for the intermediate result unit.
   * @return The candidate quad edges.
  */
  public Edge[] getCandidateQuadEdges() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeGetCandidateQuadEdges(cppProxy, cppProxy.mInstance);
  }
  /**
   * Returns the number of candidate quad edges in the intermediate result unit.
   * @return The number of candidate quad edges.
  */
  public int getCount() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeGetCount(cppProxy, cppProxy.mInstance);
  }
  /**
   * Removes all candidate quad edges from the intermediate result unit and resets their count to 0.
  */
  public void removeAllCandidateQuadEdges() {
    CppProxy cppProxy = (CppProxy) cppInstance;
    CppProxy.invokeRemoveAllCandidateQuadEdges(cppProxy, cppProxy.mInstance);
  }
  /**
   * Removes a candidate quad edge from the intermediate result unit.
   * @param index The index value of the candidate quad edge that needs to be removed.
   * @return 0 indicates success, while a negative value indicates failure.
  */
  public int removeCandidateQuadEdge(int index) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    return CppProxy.invokeRemoveCandidateQuadEdge(cppProxy, cppProxy.mInstance, index);
  }
  /**
   * Sets a candidate quad edge in the intermediate result unit.
   * @param index The index indicating the position where the quad edge will be stored.
   * @param edge The target quad edge.
   * @param matrix The transformation matrix that maps the coordinates of the quad edge to local coordinates.
   * @return 0 indicates success, while a negative value indicates failure.
  */
  public int setCandidateQuadEdge(int index, Edge edge, Matrix matrix) {
    CppProxy cppProxy = (CppProxy) cppInstance;
    float[] values = new float[9];
    // a null matrix is passed as the identity matrix
    (matrix == null ? new Matrix() : matrix).getValues(values);
    return CppProxy.invokeSetCandidateQuadEdge(cppProxy, cppProxy.mInstance, index, edge, values);
  }
  /**
   * This proxy holds the native handle, and every static invoke method forwards to an instance
   * native method on it. Mutating natives are synchronized on the proxy, so writes to one unit are
   * serialized. Reads are not synchronized and can run alongside a write.
   */
  public static class CppProxy extends IntermediateResultUnit.CppProxy {
    protected CppProxy(long pointer) {
      super(pointer);
    }
    public static CppProxy fromHandle(long pointer) {
      // getInstance is given this class so the returned proxy can be cast to this CppProxy type.
      return (CppProxy)IntermediateResultUnit.CppProxy.getInstance(pointer, CppProxy.class);
    }
    static int invokeAddCandidateQuadEdge(CppProxy cppProxy,long mInstance, Edge edge, float[] metadata) {
      return cppProxy.nativeAddCandidateQuadEdge(mInstance,edge,metadata);
    }
    static Edge invokeGetCandidateQuadEdge(CppProxy cppProxy,long mInstance, int index) {
      return cppProxy.nativeGetCandidateQuadEdge(mInstance,index);
    }
    static Edge[] invokeGetCandidateQuadEdges(CppProxy cppProxy,long mInstance) {
      return cppProxy.nativeGetCandidateQuadEdges(mInstance);
    }
    static int invokeGetCount(CppProxy cppProxy,long mInstance) {
      return cppProxy.nativeGetCount(mInstance);
    }
    static void invokeRemoveAllCandidateQuadEdges(CppProxy cppProxy,long mInstance) {
      cppProxy.nativeRemoveAllCandidateQuadEdges(mInstance);
    }
    static int invokeRemoveCandidateQuadEdge(CppProxy cppProxy,long mInstance, int index) {
      return cppProxy.nativeRemoveCandidateQuadEdge(mInstance,index);
    }
    static int invokeSetCandidateQuadEdge(CppProxy cppProxy,long mInstance, int index, Edge edge, float[] metadata) {
      return cppProxy.nativeSetCandidateQuadEdge(mInstance,index,edge,metadata);
    }
    /**
     * Writes lock the proxy; the getters below do not.
     */
    private synchronized native int nativeAddCandidateQuadEdge(long mInstance,Edge edge, float[] metadata);
    private  native Edge nativeGetCandidateQuadEdge(long mInstance,int index);
    private  native Edge[] nativeGetCandidateQuadEdges(long mInstance);
    private  native int nativeGetCount(long mInstance);
    private synchronized native void nativeRemoveAllCandidateQuadEdges(long mInstance);
    private synchronized native int nativeRemoveCandidateQuadEdge(long mInstance,int index);
    private synchronized native int nativeSetCandidateQuadEdge(long mInstance,int index, Edge edge, float[] metadata);
  }
}
