package com.talreren.dcp;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.CapturedResultBase;
import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.basic_structures.ImageTag;
import com.talreren.cvr.CapturedResult;

import java.util.ArrayList;

/**
 * Stand-in for the barcode vendor SDK class ParsedResult (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Built like DecodedBarcodesResult, from the parsed items of a capture.
 */
public class ParsedResult extends CapturedResultBase {
    private ParsedResultItem[] items;

    public ParsedResult() {
        this.items = new ParsedResultItem[0];
    }

    private ParsedResult(String originalImageHashId, ImageTag originalImageTag, ParsedResultItem[] items, float[] rotationTransformMatrix, int errorCode, String errorString) {
        super(originalImageHashId, originalImageTag, rotationTransformMatrix, errorCode, errorString);
        this.items = items;
    }

    public ParsedResultItem[] getItems() {
        return this.items;
    }

    /** The items of type 32 of a captured result, or null when it has none. */
    public static ParsedResult transformFrom(CapturedResult cap) {
        ArrayList<ParsedResultItem> newItems = new ArrayList<>();
        for (CapturedResultItem item : cap.getItems()) {
            if (item.getType() == 32) {
                newItems.add((ParsedResultItem) item);
            }
        }
        if (newItems.isEmpty()) {
            return null;
        }
        float[] matrix = new float[9];
        Matrix m = cap.getRotationTransformMatrix();
        (m == null ? new Matrix() : m).getValues(matrix);
        return new ParsedResult(cap.getOriginalImageHashId(), cap.getOriginalImageTag(), newItems.toArray(new ParsedResultItem[0]), matrix, cap.getErrorCode(), cap.getErrorMessage());
    }
}
