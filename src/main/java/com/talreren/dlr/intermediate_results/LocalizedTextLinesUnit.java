package com.talreren.dlr.intermediate_results;

import android.graphics.Matrix;

import com.talreren.core.intermediate_results.IntermediateResultUnit;

/**
 * A LocalizedTextLinesUnit object contains an array of LocalizedTextLineElement objects.
 */
public class LocalizedTextLinesUnit extends IntermediateResultUnit
{
	/**
	 * Units are looked up by pointer, so a unit built over the same native pointer shares one
	 * proxy.
	 */
	@Override
	protected CppProxy getCppProxy(long cPtr) { return CppProxy.lookupInstance(cPtr); }

	/**
	 * Package-private: units over existing native pointers are made only within this package.
	 */
	LocalizedTextLinesUnit(long cPtr) { super(cPtr); }

	/**
	 * Add a LocalizedTextLineElement to the array of this object.
	 * <p>
	 * @param element new LocalizedTextLineElement object.
	 * @param matTemp Current TransForm matrix.
	 * @return 0 if success otherwise some error occurred.
	 * @see #removeLocalizedTextLine(int)
	 */
	public int addLocalizedTextLine(LocalizedTextLineElement element, Matrix matTemp)
	{
		// The cast holds because getCppProxy in this class returns
		// LocalizedTextLinesUnit.CppProxy.
		CppProxy proxy = (CppProxy) this.cppInstance;
		// Nine floats is the size Matrix.getValues fills: a 3x3 matrix in row-major order.
		float[] matrixValues = new float[9];
		// A null matrix is passed on as the identity matrix.
		(matTemp == null ? new Matrix() : matTemp).getValues(matrixValues);
		// The element is added along with the matrix values, so the native side gets the transform
		// as nine floats rather than as a Matrix object.
		return CppProxy.addLocalizedTextLine(proxy, proxy.mInstance, element, matrixValues);
	}

	/**
	 * Get the number of LocalizedTextLineElement objects.
	 * @return the number of LocalizedTextLineElement objects.
	 */
	public int getCount()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.getCount(proxy, proxy.mInstance);
	}

	/**
	 * Get a specified LocalizedTextLineElement object based on index.
	 * @param index identifier for a LocalizedTextLineElement: 0 <= index < {@link #getCount()}.
	 * @return the specified LocalizedTextLineElement object.
	 * @see #addLocalizedTextLine(LocalizedTextLineElement, Matrix)
	 */
	public LocalizedTextLineElement getLocalizedTextLine(int index)
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		// The index is not checked here; values outside 0 to getCount() - 1 are left to the native
		// side.
		return CppProxy.getLocalizedTextLine(proxy, proxy.mInstance, index);
	}

	/**
	 * Get an array of all LocalizedTextLineElement objects.
	 * @return array of all LocalizedTextLineElement objects.
	 */
	public LocalizedTextLineElement[] getLocalizedTextLines()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.getLocalizedTextLines(proxy, proxy.mInstance);
	}

	/**
	 * Remove all the LocalizedTextLineElement objects.
	 * @see #removeLocalizedTextLine(int)
	 * @see #addLocalizedTextLine(LocalizedTextLineElement, Matrix)
	 */
	public void removeAllLocalizedTextLines()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		// No result is returned, so a failed clear cannot be seen from Java.
		CppProxy.removeAllLocalizedTextLines(proxy, proxy.mInstance);
	}

	/**
	 * Remove a specified LocalizedTextLineElement object based on index.
	 * @param index identifier for a LocalizedTextLineElement: 0 <= index < {@link #getCount()}.
	 * @return zero if success otherwise some error occurred.
	 * @see #removeAllLocalizedTextLines()
	 * @see #addLocalizedTextLine(LocalizedTextLineElement, Matrix)
	 */
	public int removeLocalizedTextLine(int index)
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		// Indexes after the removed one may shift, so indexes taken before the call may no longer
		// match.
		return CppProxy.removeLocalizedTextLine(proxy, proxy.mInstance, index);
	}

	/**
	 * Set a specified LocalizedTextLineElement object.
	 * @param index identifier for a LocalizedTextLineElement: 0 <= index < {@link #getCount()}.
	 * @param element A new LocalizedTextLineElement object.
	 * @param matTemp A transform matrix.
	 * @return zero if success otherwise some error occurred.
	 * @see #addLocalizedTextLine(LocalizedTextLineElement, Matrix)
	 */
	public int setLocalizedTextLine(int index, LocalizedTextLineElement element, Matrix matTemp)
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		// Same nine-float layout as in addLocalizedTextLine; an identity matrix gives 1, 0, 0, 0,
		// 1, 0, 0, 0, 1.
		float[] matrixValues = new float[9];
		// A null matrix is passed on as the identity matrix.
		(matTemp == null ? new Matrix() : matTemp).getValues(matrixValues);
		return CppProxy.setLocalizedTextLine(proxy, proxy.mInstance, index, element, matrixValues);
	}

	/**
	 * The add, set, remove and clear calls are synchronized on the proxy, so two of these mutators
	 * never run at once on one proxy. Reads are not synchronized.
	 */
	public static class CppProxy extends IntermediateResultUnit.CppProxy
	{
		protected CppProxy(long cPtr) { super(cPtr); }

		public static CppProxy lookupInstance(long cPtr) { return (CppProxy)getInstance(cPtr, CppProxy.class); }

		/**
		 * synchronized on an instance native method locks this proxy object for the whole native
		 * call.
		 */
		private synchronized native int nativeAddLocalizedTextLine(long cPtr, LocalizedTextLineElement element, float[] fMatrices);

		static int addLocalizedTextLine(CppProxy proxy, long cPtr, LocalizedTextLineElement element, float[] fMatrices)
		{ return proxy.nativeAddLocalizedTextLine(cPtr, element, fMatrices); }

		/**
		 * Count and read methods are not synchronized, so a count read while another thread
		 * removes lines may already be out of date.
		 */
		private native int nativeGetCount(long cPtr);

		static int getCount(CppProxy proxy, long cPtr) { return proxy.nativeGetCount(cPtr); }

		private native LocalizedTextLineElement nativeGetLocalizedTextLine(long cPtr, int index);

		static LocalizedTextLineElement getLocalizedTextLine(CppProxy proxy, long cPtr, int index)
		{ return proxy.nativeGetLocalizedTextLine(cPtr, index); }

		private native LocalizedTextLineElement[] nativeGetLocalizedTextLines(long cPtr);

		static LocalizedTextLineElement[] getLocalizedTextLines(CppProxy proxy, long cPtr)
		{ return proxy.nativeGetLocalizedTextLines(cPtr); }

		private synchronized native void nativeRemoveAllLocalizedTextLines(long cPtr);

		static void removeAllLocalizedTextLines(CppProxy proxy, long cPtr)
		{ proxy.nativeRemoveAllLocalizedTextLines(cPtr); }

		private synchronized native int nativeRemoveLocalizedTextLine(long cPtr, int index);

		static int removeLocalizedTextLine(CppProxy proxy, long cPtr, int index)
		{ return proxy.nativeRemoveLocalizedTextLine(cPtr, index); }

		private synchronized native int nativeSetLocalizedTextLine(long cPtr, int index, LocalizedTextLineElement element, float[] fMatrices);

		static int setLocalizedTextLine(CppProxy proxy, long cPtr, int index, LocalizedTextLineElement element, float[] fMatrices)
		{ return proxy.nativeSetLocalizedTextLine(cPtr, index, element, fMatrices); }
	}
}
