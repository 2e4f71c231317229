package com.talreren.ddn;

import android.graphics.Matrix;

import com.talreren.core.basic_structures.CapturedResultBase;
import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.basic_structures.ImageTag;
import com.talreren.cvr.CapturedResult;

import java.util.ArrayList;

/**
 * Groups the document items of one CapturedResult by kind into three arrays, keeping the base
 * result's hash id, tag, matrix and error.
 */
public class ProcessedDocumentResult extends CapturedResultBase {
    /**
     * Get the result items of deskewed images.
     * @return Returns an array of result items of deskewed images.
     */
    public DeskewedImageResultItem[] getDeskewedImageResultItems() {
        return deskewedImageResultItems;
    }

    private DeskewedImageResultItem[] deskewedImageResultItems;

    /**
     * Get the result items of detected quadrilaterals.
     * @return Returns an array of result items of detected quadrilaterals.
     */
    public DetectedQuadResultItem[] getDetectedQuadResultItems() {
        return detectedQuadResultItems;
    }

    private DetectedQuadResultItem[] detectedQuadResultItems;

    /**
     * Get the result items of enhanced images.
     * @return Returns an array of result items of enhanced images.
     */
    public EnhancedImageResultItem[] getEnhancedImageResultItems() {
        return enhancedImageResultItems;
    }

    private EnhancedImageResultItem[] enhancedImageResultItems;

    /**
     * Please do not call this method directly.
     */
    public ProcessedDocumentResult(){}

    /**
     * Please do not call this constructor directly.
     */
    private ProcessedDocumentResult(String imageHashId, ImageTag imageTag, float[] rotationTransformMatrix, int errorCode, String errorMessage, DeskewedImageResultItem[] deskewedImageResultItems, DetectedQuadResultItem[] detectedQuadResultItems, EnhancedImageResultItem[] enhancedImageResultItems) {
        super(imageHashId, imageTag, rotationTransformMatrix, errorCode, errorMessage);
        this.deskewedImageResultItems = deskewedImageResultItems;
        this.detectedQuadResultItems = detectedQuadResultItems;
        this.enhancedImageResultItems = enhancedImageResultItems;
    }

    /**
     * Builds a document view of a captured result, or returns null when the result holds no
     * document items.
     */
    public static ProcessedDocumentResult transformFrom(CapturedResult result){
        ArrayList<DetectedQuadResultItem> detectedQuadResultItems = new ArrayList<>();
        ArrayList<DeskewedImageResultItem> deskewedImageResultItems = new ArrayList<>();
        ArrayList<EnhancedImageResultItem> enhancedImageResultItems = new ArrayList<>();

        // Items of other types are ignored. Each cast assumes the type code matches its class;
        // otherwise it throws ClassCastException.
        for (CapturedResultItem item : result.getItems()) {
            // Item types: 8 detected quad, 16 deskewed image, 64 enhanced image.
            switch (item.getType()){
                case 8:
                    detectedQuadResultItems.add((DetectedQuadResultItem) item);
                    break;
                case 16:
                    deskewedImageResultItems.add((DeskewedImageResultItem) item);
                    break;
                case 64:
                    enhancedImageResultItems.add((EnhancedImageResultItem) item);
                    break;
            }
        }

        // Returns null rather than an empty result when none of the three kinds is present.
        if (detectedQuadResultItems.isEmpty() && deskewedImageResultItems.isEmpty() && enhancedImageResultItems.isEmpty()) {
            return null;
        }

        // A missing rotation matrix is replaced by identity, giving {1,0,0,0,1,0,0,0,1}.
        float[] rotationTransformMatrix = new float[9];
        Matrix matrix = result.getRotationTransformMatrix();
        if (matrix == null) matrix = new Matrix();
        matrix.getValues(rotationTransformMatrix);

        // Each kind keeps the order of result.getItems(). A kind with no items becomes an empty
        // array, never null.
        return new ProcessedDocumentResult(
                result.getOriginalImageHashId(), result.getOriginalImageTag(), rotationTransformMatrix,
                result.getErrorCode(), result.getErrorMessage(),
                deskewedImageResultItems.toArray(new DeskewedImageResultItem[0]),
                detectedQuadResultItems.toArray(new DetectedQuadResultItem[0]),
                enhancedImageResultItems.toArray(new EnhancedImageResultItem[0])
        );
    }
}
