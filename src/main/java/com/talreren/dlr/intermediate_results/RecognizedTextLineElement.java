package com.talreren.dlr.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.intermediate_results.RegionObjectElement;
import com.talreren.dlr.CharacterResult;

/**
 *  <p> A RecognizedTextLineElement object contains information about a recognized text line.
 */
public class RecognizedTextLineElement extends RegionObjectElement
{
	/**
	 * Create RecognizedTextLineElement instance.
	*/
	public RecognizedTextLineElement() { super(nativeCreateInstance()); }

	/**
	 * Wraps an existing native pointer; private, so only native code or this class reaches it.
	 */
	private RecognizedTextLineElement(long cPtr) { super(cPtr); }

	/**
	 * Each element type supplies its own proxy subtype, so the casts to CppProxy in the accessors
	 * below hold.
	 */
	@Override
	protected CppProxy getCppProxy(long cPtr) { return CppProxy.createProxy(cPtr); }

	private static native long nativeCreateInstance();

	/**
	 * Get the details for each character of the text line.
	 * @return array of {@link CharacterResult} object instances.
	 */
	public CharacterResult[] getCharacterResults()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.getCharacterResults(proxy, proxy.mInstance);
	}

	/**
	 * Get the confidence score of the recognized text line.
	 * @return the confidence score of the recognized text line.
	 */
	public int getConfidence()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.getConfidence(proxy, proxy.mInstance);
	}

	/**
	 * Get the raw text value of the recognized text line.
	 * @return the raw text value of the recognized text line.
	 * @see #setText(String)
	 */
	public String getRawText()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		// The raw text comes from a separate native getter from getText, so the two values can
		// differ.
		return CppProxy.getRawText(proxy, proxy.mInstance);
	}

	/**
	 * Get the row number of the text line.
	 * @return the row number of the text line.
	 * @see #setLocation(Quadrilateral)
	 */
	public int getRowNumber()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.getRowNumber(proxy, proxy.mInstance);
	}

	/**
	 * Get the specification name used to recognize the text line.
	 * @return the specification name.
	 * @see #setText(String)
	 */
	public String getSpecificationName()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.getSpecificationName(proxy, proxy.mInstance);
	}

	/**
	 * Get the recognized text string value of the text line.
	 * @return a recognized text string value of the text line.
	 * @see #setText(String)
	 */
	public String getText()
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		return CppProxy.getText(proxy, proxy.mInstance);
	}

	/**
	 * Set the quadrilateral of the text line.
	 * @return Error code. Zero indicates success, other values indicate failure.
	 */
	public int setLocation(Quadrilateral location)
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		// Returns a native error code: zero means success. getRowNumber is read from the native
		// side.
		return CppProxy.setLocation(proxy, proxy.mInstance, location);
	}

	/**
	 * Set the recognized text value of the recognized text line.
	 * @param textValue the recognized text value.
	 * @see #getText()
	 */
	public void setText(String textValue)
	{
		CppProxy proxy = (CppProxy) this.cppInstance;
		// No result is returned, so failure to set the text cannot be seen from Java.
		CppProxy.setText(proxy, proxy.mInstance, textValue);
	}

	/**
	 * Static bridge to the native element; there are no setters for confidence, raw text, row
	 * number, specification name or character results.
	 */
	public static class CppProxy extends RegionObjectElement.CppProxy
	{
		protected CppProxy(long cPtr) { super(cPtr); }

		private static CppProxy lookupInstance(long cPtr) { return (CppProxy)getInstance(cPtr, CppProxy.class); }

		private native CharacterResult[] nativeGetCharacterResults(long cPtr);
		static CharacterResult[] getCharacterResults(CppProxy proxy, long cPtr) { return proxy.nativeGetCharacterResults(cPtr); }

		private native int nativeGetConfidence(long cPtr);
		static int getConfidence(CppProxy proxy, long cPtr) { return proxy.nativeGetConfidence(cPtr); }

		private native String nativeGetRawText(long cPtr);
		static String getRawText(CppProxy proxy, long cPtr) { return proxy.nativeGetRawText(cPtr); }

		private native int nativeGetRowNumber(long cPtr);
		static int getRowNumber(CppProxy proxy, long cPtr) { return proxy.nativeGetRowNumber(cPtr); }

		private native String nativeGetSpecificationName(long cPtr);
		static String getSpecificationName(CppProxy proxy, long cPtr) { return proxy.nativeGetSpecificationName(cPtr); }

		private native String nativeGetText(long cPtr);
		static String getText(CppProxy proxy, long cPtr) { return proxy.nativeGetText(cPtr); }

		private native int nativeSetLocation(long cPtr, Quadrilateral location);
		static int setLocation(CppProxy proxy, long cPtr, Quadrilateral location) { return proxy.nativeSetLocation(cPtr, location); }

		private native void nativeSetText(long cPtr, String textValue);
		static void setText(CppProxy proxy, long cPtr, String textValue) { proxy.nativeSetText(cPtr, textValue); }

		/**
		 * Goes through lookupInstance, so an existing proxy registered for the same pointer and
		 * class is reused.
		 */
		static CppProxy createProxy(long cPtr) { return lookupInstance(cPtr); }
	}
}
