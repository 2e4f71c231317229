package com.talreren.dlr.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * A RawTextLinesUnit object contains an array of RawTextLine objects.
 */
public class RawTextLinesUnit extends IntermediateResultUnit
{
	@Override
	protected CppProxy getCppProxy(long cPtr) { return CppProxy.lookupInstance(cPtr); }

	RawTextLinesUnit(long cPtr) { super(cPtr); }

	/**
	 * Add a RawTextLine to the array of this object.
	 * <p>
	 * @param rawTextLine new RawTextLine object.
	 * @param matTemp Current TransForm matrix.
	 * @return 0 if success otherwise some error occurred.
	 * @see #removeRawTextLine(int)
	 */
	public int addRawTextLine(RawTextLine rawTextLine, Matrix matTemp)
	{
		// The cast holds because getCppProxy in this class returns RawTextLinesUnit.CppProxy.
		CppProxy proxy = (CppProxy) this.cppInstance;
		// Nine floats is the size Matrix.getValues fills: a 3x3 matrix in row-major order.
		float[] matrixValues = new float[9];
		// A null matrix is passed on as the identity matrix.
		(matTemp == null ? new Matrix() : matTemp).getValues(matrixValues);
		// The line is added along with the matrix values, so the native side gets the transform as
		// nine floats.
		return CppProxy.addRawTextLine(proxy, proxy.mInstance, rawTextLine, matrixValues);
	}

	/**
	 * Get the number of RawTextLine objects.
	 * @return the number of RawTextLine objects.
	 */
	public int getCount()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.getCount(proxy, proxy.mInstance);
	}

	/**
	 * Get a specified RawTextLine object based on index.
	 * @param index identifier for a RawTextLine: 0 <= index < {@link #getCount()}.
	 * @return the specified RawTextLine object.
	 * @see #addRawTextLine(RawTextLine, Matrix)
	 */
	public RawTextLine getRawTextLine(int index)
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		// The index is not checked in Java; the native side handles values outside 0 to getCount()
		// - 1.
		return CppProxy.getRawTextLine(proxy, proxy.mInstance, index);
	}

	/**
	 * Get an array of all RawTextLine objects.
	 * @return array of all RawTextLine objects.
	 */
	public RawTextLine[] getRawTextLines()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.getRawTextLines(proxy, proxy.mInstance);
	}

	/**
	 * Remove all the RawTextLine objects.
	 * @see #removeRawTextLine(int)
	 * @see #addRawTextLine(RawTextLine, Matrix)
	 */
	public void removeAllRawTextLines()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		// No result is returned, so a failed clear cannot be seen from Java.
		CppProxy.removeAllRawTextLines(proxy, proxy.mInstance);
	}

	/**
	 * Remove a specified RawTextLine object based on index.
	 * @param index identifier for a RawTextLine: 0 <= index < {@link #getCount()}.
	 * @return zero if success otherwise some error occurred.
	 * @see #removeAllRawTextLines()
	 * @see #addRawTextLine(RawTextLine, Matrix)
	 */
	public int removeRawTextLine(int index)
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		// Later indexes may shift after a removal, so re-read getCount() before indexing again.
		return CppProxy.removeRawTextLine(proxy, proxy.mInstance, index);
	}

	/**
	 * Set a specified RawTextLine object.
	 * @param index identifier for a RawTextLine: 0 <= index < {@link #getCount()}.
	 * @param rawTextLine A new RawTextLine object.
	 * @param matTemp A transform matrix.
	 * @return zero if success otherwise some error occurred.
	 * @see #addRawTextLine(RawTextLine, Matrix)
	 */
	public int setRawTextLine(int index, RawTextLine rawTextLine, Matrix matTemp)
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		// Same layout as in addRawTextLine; an identity matrix gives 1, 0, 0, 0, 1, 0, 0, 0, 1.
		float[] matrixValues = new float[9];
		// A null matrix is passed on as the identity matrix.
		(matTemp == null ? new Matrix() : matTemp).getValues(matrixValues);
		return CppProxy.setRawTextLine(proxy, proxy.mInstance, index, rawTextLine, matrixValues);
	}

	/**
	 * Mutators are synchronized on the proxy and reads are not, so a reader can see the list while
	 * it is changing.
	 */
	public static class CppProxy extends IntermediateResultUnit.CppProxy
	{
		protected CppProxy(long cPtr) { super(cPtr); }

		public static CppProxy lookupInstance(long cPtr) { return (CppProxy)getInstance(cPtr, CppProxy.class); }

		/**
		 * synchronized on an instance native method locks this proxy for the whole native call.
		 */
		private synchronized native int nativeAddRawTextLine(long cPtr, RawTextLine rawTextLine, float[] fMatrices);

		static int addRawTextLine(CppProxy proxy, long cPtr, RawTextLine rawTextLine, float[] fMatrices)
		{ return proxy.nativeAddRawTextLine(cPtr, rawTextLine, fMatrices); }

		/**
		 * Count and read methods take no lock, so concurrent writers can change the list during a
		 * read.
		 */
		private native int nativeGetCount(long cPtr);

		static int getCount(CppProxy proxy, long cPtr) { return proxy.nativeGetCount(cPtr); }

		private native RawTextLine nativeGetRawTextLine(long cPtr, int index);

		static RawTextLine getRawTextLine(CppProxy proxy, long cPtr, int index)
		{ return proxy.nativeGetRawTextLine(cPtr, index); }

		private native RawTextLine[] nativeGetRawTextLines(long cPtr);

		static RawTextLine[] getRawTextLines(CppProxy proxy, long cPtr)
		{ return proxy.nativeGetRawTextLines(cPtr); }

		private synchronized native void nativeRemoveAllRawTextLines(long cPtr);

		static void removeAllRawTextLines(CppProxy proxy, long cPtr)
		{ proxy.nativeRemoveAllRawTextLines(cPtr); }

		private synchronized native int nativeRemoveRawTextLine(long cPtr, int index);

		static int removeRawTextLine(CppProxy proxy, long cPtr, int index)
		{ return proxy.nativeRemoveRawTextLine(cPtr, index); }

		private synchronized native int nativeSetRawTextLine(long cPtr, int index, RawTextLine rawTextLine, float[] fMatrices);

		static int setRawTextLine(CppProxy proxy, long cPtr, int index, RawTextLine rawTextLine, float[] fMatrices)
		{ return proxy.nativeSetRawTextLine(cPtr, index, rawTextLine, fMatrices); }
	}
}
