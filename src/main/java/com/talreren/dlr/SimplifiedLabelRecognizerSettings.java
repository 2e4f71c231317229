package com.talreren.dlr;

import com.talreren.core.json.JsonParserProxy;

import java.util.Arrays;

/**
 * Plain data holder with public fields, filled either directly or through JSON.
 */
public class SimplifiedLabelRecognizerSettings {

    /**
     * Sets the name of the character model to be used for Simplified LabelRecognizerSettings.
     */
    public String characterModelName;
    /**
     * Sets a RegEx pattern for filtering the characters in the text line.
     */
    public String lineStringRegExPattern;
    /**
     * Sets the maximum number of threads allowed in a recognition task.
     */
    public int maxThreadsInOneTask;
    /**
     * Sets the grayscale transformation modes for Simplified LabelRecognizerSettings.
     */
    public int[] grayscaleTransformationModes;
    /**
     * Sets the grayscale enhancement modes for Simplified LabelRecognizerSettings.
     */
    public int[] grayscaleEnhancementModes;
    /**
     * Sets the threshold for scaling down the input image.
     */
    public int scaleDownThreshold;


    /**
     * Leaves the strings and arrays null and the ints 0; JSON parsing starts from this state.
     */
    public SimplifiedLabelRecognizerSettings() {
    }

    /**
     * Arrays are kept as given, not copied, so the caller and this object share them.
     */
    public SimplifiedLabelRecognizerSettings(String characterModelName, String lineStringRegExPattern,
                                             int maxThreadsInOneTask, int[] grayscaleTransformationModes,
                                             int[] grayscaleEnhancementModes, int scaleDownThreshold) {
        this.characterModelName = characterModelName;
        this.lineStringRegExPattern = lineStringRegExPattern;
        this.maxThreadsInOneTask = maxThreadsInOneTask;
        this.grayscaleTransformationModes = grayscaleTransformationModes;
        this.grayscaleEnhancementModes = grayscaleEnhancementModes;
        this.scaleDownThreshold = scaleDownThreshold;
    }

    /**
     * Converts a JSON string to an object of the SimplifiedLabelRecognizerSettings class.
     *
     * @param json the JSON string to convert.
     * @return the converted object of SimplifiedLabelRecognizerSettings.
     */
    public static SimplifiedLabelRecognizerSettings fromJson(String json) {
        // A new default parser proxy is made on every call, so no parser state is shared between
        // calls.
        return JsonParserProxy.newDefaultProxy()
                .fromJson(json, SimplifiedLabelRecognizerSettings.class);
    }

    /**
     * Converts the object of SimplifiedLabelRecognizerSettings to its corresponding JSON string.
     *
     * @return the JSON string representation of the object.
     */
    public String toJson() {
        return JsonParserProxy.newDefaultProxy()
                .toJson(this);
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array, so this never throws on unset fields.
        return "SimplifiedLabelRecognizerSettings{" +
                "characterModelName='" + characterModelName + '\'' +
                ", lineStringRegExPattern='" + lineStringRegExPattern + '\'' +
                ", maxThreadsInOneTask=" + maxThreadsInOneTask +
                ", grayscaleTransformationModes=" + Arrays.toString(grayscaleTransformationModes) +
                ", grayscaleEnhancementModes=" + Arrays.toString(grayscaleEnhancementModes) +
                ", scaleDownThreshold=" + scaleDownThreshold +
                '}';
    }

}
