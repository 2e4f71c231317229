package com.talreren.dlr;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.CapturedResultBase;
import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.basic_structures.ImageTag;
import com.talreren.cvr.CapturedResult;

import java.util.ArrayList;

/**
 * Stand-in for the barcode vendor SDK class RecognizedTextLinesResult (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Built like DecodedBarcodesResult, from the text line items of a capture.
 */
public class RecognizedTextLinesResult extends CapturedResultBase {
    private TextLineResultItem[] items;

    public RecognizedTextLinesResult() {
        this.items = new TextLineResultItem[0];
    }

    private RecognizedTextLinesResult(String originalImageHashId, ImageTag originalImageTag, TextLineResultItem[] items, float[] rotationTransformMatrix, int errorCode, String errorString) {
        super(originalImageHashId, originalImageTag, rotationTransformMatrix, errorCode, errorString);
        this.items = items;
    }

    public TextLineResultItem[] getItems() {
        return this.items;
    }

    /** The items of type 4 of a captured result, or null when it has none. */
    public static RecognizedTextLinesResult transformFrom(CapturedResult cap) {
        ArrayList<TextLineResultItem> newItems = new ArrayList<>();
        for (CapturedResultItem item : cap.getItems()) {
            if (item.getType() == 4) {
                newItems.add((TextLineResultItem) item);
            }
        }
        if (newItems.isEmpty()) {
            return null;
        }
        float[] matrix = new float[9];
        Matrix m = cap.getRotationTransformMatrix();
        (m == null ? new Matrix() : m).getValues(matrix);
        return new RecognizedTextLinesResult(cap.getOriginalImageHashId(), cap.getOriginalImageTag(), newItems.toArray(new TextLineResultItem[0]), matrix, cap.getErrorCode(), cap.getErrorMessage());
    }
}
