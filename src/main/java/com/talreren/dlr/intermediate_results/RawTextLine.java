package com.talreren.dlr.intermediate_results;

import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.dlr.CharacterResult;

/**
 *  <p> A RawTextLine object contains information about a text line.
 */
public class RawTextLine
{
	/**
	 * Create RawTextLine instance.
	*/
	public RawTextLine() { this(nativeCreateInstance()); }

	/**
	 * Every wrapper takes its own native reference here; finalize gives it back. Keep this pair
	 * balanced or the native object is leaked or freed early.
	 */
	private RawTextLine(long cPtr)
	{
		// mInstance is set before the retain call, and it is never reassigned afterwards, so
		// retain and release always see the same pointer.
		mInstance = cPtr;
		nativeRetain(mInstance);
	}

	private static native long nativeCreateInstance();

	private native void nativeRetain(long cPtr);

	private native void nativeRelease(long cPtr);

	private native CharacterResult[] nativeGetCharacterResults(long cPtr);

	private native int nativeGetConfidence(long cPtr);

	private native Quadrilateral nativeGetLocation(long cPtr);

	private native int nativeGetRowNumber(long cPtr);

	private native String nativeGetSpecificationName(long cPtr);

	private native int nativeGetStatus(long cPtr);

	private native String nativeGetText(long cPtr);

	private native int nativeSetCharacterResults(long cPtr, CharacterResult[] charactersArray);

	private native int nativeSetLocation(long cPtr, Quadrilateral location);

	private native int nativeSetRowNumber(long cPtr, int rowNum);

	private native int nativeSetSpecificationName(long cPtr, String nameValue);

	private native void nativeSetText(long cPtr, String textValue);

	/**
	 * Native pointer to the wrapped text line, shared by every accessor below.
	 */
	private long mInstance;

	/**
	 * The release happens only when the garbage collector finalizes this object, so the native
	 * memory lives until then.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		// Pairs with the nativeRetain call in the constructor.
		nativeRelease(mInstance);
	}

	/**
	 * Get the details for each character of the text line.
	 * @return array of {@link CharacterResult} object instances.
	 * @see #setCharacterResults(CharacterResult[])
	 */
	public CharacterResult[] getCharacterResults() { return nativeGetCharacterResults(mInstance); }

	/**
	 * Get the confidence score of the text line.
	 * @return the confidence score of the text line.
	 */
	public int getConfidence() { return nativeGetConfidence(mInstance); }

	/**
	 * Get the quadrilateral of the text line.
	 * @return the quadrilateral of the text line.
	 * @see #setLocation(Quadrilateral)
	 */
	public Quadrilateral getLocation() { return nativeGetLocation(mInstance); }

	/**
	 * Get the row number of the text line.
	 * @return the row number of the text line.
	 * @see #setRowNumber(int)
	 */
	public int getRowNumber() { return nativeGetRowNumber(mInstance); }

	/**
	 * Get the specification name used to recognize the current text line.
	 * @return the specification name.
	 * @see #setSpecificationName(String)
	 */
	public String getSpecificationName() { return nativeGetSpecificationName(mInstance); }

	/**
	 * Get the status of the text line.
	 * @return the status of the text line.
	 */
	public int getStatus() { return nativeGetStatus(mInstance); }

	/**
	 * Get the recognized text string value from the text line,
	 * @return the recognized text string value.
	 * @see #setText(String)
	 */
	public String getText() { return nativeGetText(mInstance); }

	/**
	 * Set the details for each character of the text line.
	 * @param charactersArray details for each character of the text line.
	 * @return Error code. Zero indicates success, other values indicate failure.
	 * @see #getCharacterResults()
	 */
	public int setCharacterResults(CharacterResult[] charactersArray) { return nativeSetCharacterResults(mInstance, charactersArray); }

	/**
	 * Set the quadrilateral of the text line.
	 * @param location the quadrilateral of the text line.
	 * @return Error code. Zero indicates success, other values indicate failure.
	 * @see #getLocation()
	 */
	public int setLocation(Quadrilateral location) { return nativeSetLocation(mInstance, location); }

	/**
	 * Set the row number of the text line.
	 * @param rowNum the row number of the text line.
	 * @return Error code. Zero indicates success, other values indicate failure.
	 * @see #getRowNumber()
	 */
	public int setRowNumber(int rowNum) { return nativeSetRowNumber(mInstance, rowNum); }

	/**
	 * Set the used specification name for the text line.
	 * @param nameValue the used specification name for the text line.
	 * @return Error code. 0: success.
	 * @see #getSpecificationName()
	 */
	public int setSpecificationName(String nameValue) { return nativeSetSpecificationName(mInstance, nameValue); }

	/**
	 * Set the recognized text string value of the text line.
	 * @param textValue the recognized text string value.
	 * @see #getText()
	 */
	public void setText(String textValue) { nativeSetText(mInstance, textValue); }
}
