/*
 * Holds document-normalizer settings in public fields. It converts to and from JSON through the
 * default JSON parser proxy, and toString prints it field by field. The package-private
 * constructor sets every field at once. The public no-argument constructor leaves the arrays null
 * and the numbers zero.
 */
package com.talreren.ddn;

import com.talreren.core.json.JsonParserProxy;

import java.util.Arrays;

public class SimplifiedDocumentNormalizerSettings {
    public int[] grayscaleTransformationModes;
    public int[] grayscaleEnhancementModes;
    public int colourMode;
    public int[] pageSize;
    public int brightness;
    public int contrast;
    public int maxThreadsInOneTask;
    public int scaleDownThreshold;
    public int minQuadrilateralAreaRatio;
    public int expectedDocumentsCount;

    public SimplifiedDocumentNormalizerSettings() {
    }

    /**
     * Takes values in field order; the arrays are stored by reference, not copied.
     */
    SimplifiedDocumentNormalizerSettings(int[] grayscaleTransformationModes, int[] grayscaleEnhancementModes, int colourMode, int[] pageSize, int brightness, int contrast, int maxThreadsInOneTask, int scaleDownThreshold, int minQuadrilateralAreaRatio, int expectedDocumentsCount) {
        this.grayscaleTransformationModes = grayscaleTransformationModes;
        this.grayscaleEnhancementModes = grayscaleEnhancementModes;
        this.colourMode = colourMode;
        this.pageSize = pageSize;
        this.brightness = brightness;
        this.contrast = contrast;
        this.maxThreadsInOneTask = maxThreadsInOneTask;
        this.scaleDownThreshold = scaleDownThreshold;
        this.minQuadrilateralAreaRatio = minQuadrilateralAreaRatio;
        this.expectedDocumentsCount = expectedDocumentsCount;
    }

    public static SimplifiedDocumentNormalizerSettings fromJson(String json) {
        // Calls the proxy with no naming-policy argument, so key names follow the proxy's default
        // rather than the upper-camel-case policy used for parse results.
        return JsonParserProxy.newDefaultProxy().fromJson(json, SimplifiedDocumentNormalizerSettings.class);
    }

    public String toJson() {
        return JsonParserProxy.newDefaultProxy().toJson(this);
    }

    @Override
    public String toString() {
        // Arrays.toString prints the three arrays element by element, and prints a null array as
        // null instead of throwing.
        return "SimplifiedDocumentNormalizerSettings{" +
                "grayscaleTransformationModes=" + Arrays.toString(grayscaleTransformationModes) +
                ", grayscaleEnhancementModes=" + Arrays.toString(grayscaleEnhancementModes) +
                ", colourMode=" + colourMode +
                ", pageSize=" + Arrays.toString(pageSize) +
                ", brightness=" + brightness +
                ", contrast=" + contrast +
                ", maxThreadsInOneTask=" + maxThreadsInOneTask +
                ", scaleDownThreshold=" + scaleDownThreshold +
                ", minQuadrilateralAreaRatio=" + minQuadrilateralAreaRatio +
                ", expectedDocumentsCount=" + expectedDocumentsCount +
                '}';
    }
}
