package com.talreren.dlr.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.RegionObjectElement;

/**
 *  <p> A LocalizedTextLineElement object contains information about a localized text line.
 */
public class LocalizedTextLineElement extends RegionObjectElement
{
	/**
	 * Create LocalizedTextLineElement instance.
	*/
	public LocalizedTextLineElement() { super(nativeCreateInstance()); }

	/**
	 * Wraps an existing native pointer; reached only from native code or this class, since it is
	 * private.
	 */
	private LocalizedTextLineElement(long cPtr) { super(cPtr); }

	/**
	 * Each element type supplies its own proxy subtype, so the casts to CppProxy in the accessors
	 * below hold.
	 */
	@Override
	protected CppProxy getCppProxy(long cPtr) { return CppProxy.createProxy(cPtr); }

	private static native long nativeCreateInstance();

	/**
	 * Get the quadrilaterals of all the characters in the text line.
	 * @return array of {@link Quadrilateral} object instances.
	 * @see #setLocation(Quadrilateral)
	 */
	public Quadrilateral[] getCharacterQuads()
	{
		// The cast relies on getCppProxy having built this class's own CppProxy for cppInstance.
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.getCharacterQuads(proxy, proxy.mInstance);
	}

	/**
	 * Get the row number of the localized text line.
	 * @return the row number of the localized text line.
	 * @see #setLocation(Quadrilateral)
	 */
	public int getRowNumber()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.getRowNumber(proxy, proxy.mInstance);
	}

	/**
	 * Set the quadrilateral of the localized text line.
	 * @return Error code. Zero indicates success, other values indicate failure.
	 * @see #getCharacterQuads()
	 */
	public int setLocation(Quadrilateral location)
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.setLocation(proxy, proxy.mInstance, location);
	}

	/**
	 * Thin static bridge: every call passes the proxy and its mInstance pointer straight to a
	 * native method, with no checks in Java.
	 */
	public static class CppProxy extends RegionObjectElement.CppProxy
	{
		protected CppProxy(long cPtr) { super(cPtr); }

		private static CppProxy lookupInstance(long cPtr) { return (CppProxy)getInstance(cPtr, CppProxy.class); }

		private native Quadrilateral[] nativeGetCharacterQuads(long cPtr);
		static Quadrilateral[] getCharacterQuads(CppProxy proxy, long cPtr) { return proxy.nativeGetCharacterQuads(cPtr); }

		private native int nativeGetRowNumber(long cPtr);
		static int getRowNumber(CppProxy proxy, long cPtr) { return proxy.nativeGetRowNumber(cPtr); }

		private native int nativeSetLocation(long cPtr, Quadrilateral location);
		static int setLocation(CppProxy proxy, long cPtr, Quadrilateral location) { return proxy.nativeSetLocation(cPtr, location); }

		/**
		 * Goes through lookupInstance, so an existing proxy registered for the same pointer and
		 * class is reused rather than a new one being made.
		 */
		static CppProxy createProxy(long cPtr) { return lookupInstance(cPtr); }
	}
}
