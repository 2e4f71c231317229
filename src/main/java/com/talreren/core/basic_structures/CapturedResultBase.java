/*
 * Carries the fields shared by captured results: an error code and message, the source image's
 * hash id and tag, and a rotation matrix, all set in the protected constructor and read through
 * getters.
 */
package com.talreren.core.basic_structures;

import android.graphics.Matrix;

public class CapturedResultBase
{
    private int errorCode;
    private String errorMessage;
    private String originalImageHashId;
    private ImageTag originalImageTag;
    private Matrix rotationTransformMatrix;

    /**
     * Leaves every field unset, including the matrix, which stays null; the protected constructor
     * always creates a matrix.
     */
    public CapturedResultBase() {
    }

    protected CapturedResultBase(final String originalImageHashId, final ImageTag originalImageTag, final float[] array, final int errorCode, final String errorMessage) {
        this.originalImageHashId = originalImageHashId;
        this.originalImageTag = originalImageTag;
        this.rotationTransformMatrix = new Matrix();
        // Only a 9-value array, the 3x3 layout Matrix uses, is loaded; any other array, or null,
        // leaves the new matrix at identity.
        if (array != null && array.length == 9) {
            this.rotationTransformMatrix.setValues(array);
        }
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getOriginalImageHashId() {
        return this.originalImageHashId;
    }

    public ImageTag getOriginalImageTag() {
        return this.originalImageTag;
    }

    /**
     * Returns the stored matrix itself, so any change the caller makes to it shows up in this
     * result.
     */
    public Matrix getRotationTransformMatrix() {
        return this.rotationTransformMatrix;
    }
}
