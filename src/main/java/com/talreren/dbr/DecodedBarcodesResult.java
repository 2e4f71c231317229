/*
 * Builds a barcode-only result from a general captured result. It keeps the barcode items and
 * copies the source's image hash id, image tag, rotation matrix and error fields into the base
 * class. The public constructor gives an empty, non-null item array, while transformFrom uses the
 * private constructor.
 */
package com.talreren.dbr;

import com.talreren.core.basic_structures.CapturedResultBase;
import com.talreren.core.basic_structures.ImageTag;

import java.util.ArrayList;

public class DecodedBarcodesResult extends CapturedResultBase {
    /**
     * getItems hands out this array itself, so callers share it with the result.
     */
    private BarcodeResultItem[] items;

    public DecodedBarcodesResult() {
        this.items = new BarcodeResultItem[0];
    }

    private DecodedBarcodesResult(String originalImageHashId, ImageTag originalImageTag, BarcodeResultItem[] items, float[] rotationTransformMatrix, int errorCode, String errorString) {
        super(originalImageHashId, originalImageTag, rotationTransformMatrix, errorCode, errorString);
        this.items = items;
    }

    public BarcodeResultItem[] getItems() {
        return this.items;
    }


    /**
     * Returns null rather than an empty result when no item has type code 2, so callers must check
     * for null. The cast assumes every item with that code is a BarcodeResultItem.
     */
    public static DecodedBarcodesResult transformFrom(com.talreren.cvr.CapturedResult cap){
        ArrayList<com.talreren.dbr.BarcodeResultItem> newItems = new ArrayList<com.talreren.dbr.BarcodeResultItem>();
        for(com.talreren.core.basic_structures.CapturedResultItem item : cap.getItems()){
            if(item.getType() == 2){
                newItems.add((com.talreren.dbr.BarcodeResultItem) item);
            }
        }
        if(newItems.isEmpty()){
            return null;
        }else{
            float[] matrix = new float[9];
            // A missing rotation matrix is replaced by a new android Matrix, which is the
            // identity. In that case the copied array is 1,0,0,0,1,0,0,0,1 in row-major order.
            android.graphics.Matrix m = cap.getRotationTransformMatrix();
            if(m == null){
                m = new android.graphics.Matrix();
            }
            m.getValues(matrix);
            return new DecodedBarcodesResult(cap.getOriginalImageHashId(), cap.getOriginalImageTag(), newItems.toArray(new com.talreren.dbr.BarcodeResultItem[0]), matrix, cap.getErrorCode(), cap.getErrorMessage());
        }
    }
}
