/*
 * Holds the capture settings and converts them to and from JSON: the original-image flag, region
 * of interest, parallel task count, timeout and capture interval, plus optional barcode, label and
 * document sub-settings. A static block checks at class load whether the document settings class
 * can be loaded. When all three kinds of sub-settings are available, the whole object is mapped as
 * one JSON document. Otherwise the basic values go through SettingsBasicValues, and each available
 * sub-settings object is read or written as a separate named member.
 */
package com.talreren.cvr;

import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talreren.core.basic_structures.Quadrilateral;
import com.talreren.core.json.JsonParserProxy;
import com.talreren.dbr.SimplifiedBarcodeReaderSettings;
import com.talreren.ddn.SimplifiedDocumentNormalizerSettings;
import com.talreren.dlr.SimplifiedLabelRecognizerSettings;

public class SimplifiedCaptureVisionSettings {

  /**
   * The barcode and label flags start true and nothing here changes them, so only
   * hasDocumentSettings varies, and the static block below sets it.
   */
  static private boolean hasBarcodeSettings = true;
  static private boolean hasLabelSettings = true;
  static private boolean hasDocumentSettings = false;

  static {
    try {
      // Class.forName throws ClassNotFoundException when the class is not on the classpath, which
      // leaves document support off.
      Class.forName("com.talreren.ddn.SimplifiedDocumentNormalizerSettings");
      hasDocumentSettings = true;
    } catch (ClassNotFoundException e) {
      hasDocumentSettings = false;
    }
  }

  public boolean outputOriginalImage;
  public Quadrilateral roi;
  public boolean roiMeasuredInPercentage;
  public int maxParallelTasks;
  public int timeout;
  public int minImageCaptureInterval;
  public @Nullable SimplifiedBarcodeReaderSettings barcodeSettings;
  public @Nullable SimplifiedLabelRecognizerSettings labelSettings;
  public @Nullable SimplifiedDocumentNormalizerSettings documentSettings;

  /**
   * The default region covers the whole image, with corners (0,0) to (100,100). These are read as
   * percentages because roiMeasuredInPercentage is true.
   */
  public SimplifiedCaptureVisionSettings() {
    roi = new Quadrilateral(new Point(0, 0),
        new Point(100, 0),
        new Point(100, 100),
        new Point(0, 100));
    roiMeasuredInPercentage = true;
  }

  private SimplifiedCaptureVisionSettings(boolean outputOriginalImage, Quadrilateral roi,
                                          boolean roiMeasuredInPercentage, int maxParallelTasks,
                                          int timeout, int minImageCaptureInterval) {
    // The passed roi overwrites this default below, so a null roi argument leaves roi null.
    this.roi = new Quadrilateral(new Point(0, 0),
        new Point(100, 0),
        new Point(100, 100),
        new Point(0, 100));
    this.outputOriginalImage = outputOriginalImage;
    this.roi = roi;
    this.roiMeasuredInPercentage = roiMeasuredInPercentage;
    this.maxParallelTasks = maxParallelTasks;
    this.timeout = timeout;
    this.minImageCaptureInterval = minImageCaptureInterval;
  }

  @NonNull
  public static SimplifiedCaptureVisionSettings fromJson(String jsonString) {
    final JsonParserProxy jsonParser = JsonParserProxy.newDefaultProxy();
    // When every sub-settings class is present, the parser maps the whole JSON string straight
    // onto this class.
    if (hasBarcodeSettings && hasLabelSettings && hasDocumentSettings) {
      return jsonParser.fromJson(jsonString, SimplifiedCaptureVisionSettings.class);
    } else {
      SimplifiedCaptureVisionSettings simplifiedCaptureVisionSettings;
      // The basic fields are parsed first, and then each present sub-settings member is read by
      // name from the same string.
      SettingsBasicValues settingsBasicValues = jsonParser
          .fromJson(jsonString, SettingsBasicValues.class);
      simplifiedCaptureVisionSettings = settingsBasicValues
          .toSimplifiedCaptureVisionSettings();
      if (hasBarcodeSettings) {
        simplifiedCaptureVisionSettings.barcodeSettings = jsonParser
            .fromJsonMember(jsonString, "barcodeSettings", SimplifiedBarcodeReaderSettings.class);
      }
      if (hasLabelSettings) {
        simplifiedCaptureVisionSettings.labelSettings = jsonParser
            .fromJsonMember(jsonString, "labelSettings", SimplifiedLabelRecognizerSettings.class);
      }
      if (hasDocumentSettings) {
        simplifiedCaptureVisionSettings.documentSettings = jsonParser
            .fromJsonMember(jsonString, "documentSettings", SimplifiedDocumentNormalizerSettings.class);
      }
      return simplifiedCaptureVisionSettings;
    }
  }

  @NonNull
  public String toJson() {
    final JsonParserProxy jsonParser = JsonParserProxy.newDefaultProxy();
    // Mirrors fromJson: it uses the flat mapping when all classes are present, and otherwise
    // writes the basic values first and appends each present sub-settings object under its member
    // name.
    if (hasBarcodeSettings && hasLabelSettings && hasDocumentSettings) {
      return jsonParser.toJson(this);
    } else {
      String jsonString = jsonParser.toJson(new SettingsBasicValues(this));
      if (hasBarcodeSettings) {
        jsonString = jsonParser.addMemberToJson(this.barcodeSettings, "barcodeSettings", jsonString);
      }
      if (hasLabelSettings) {
        jsonString = jsonParser.addMemberToJson(this.labelSettings, "labelSettings", jsonString);
      }
      if (hasDocumentSettings) {
        jsonString = jsonParser.addMemberToJson(this.documentSettings, "documentSettings", jsonString);
      }
      return jsonString;
    }
  }

  @NonNull
  @Override
  public String toString() {
    // Sub-settings whose module flag is false print as null, whatever the field holds.
    return "SimplifiedCaptureVisionSettings{" +
        "outputOriginalImage=" + outputOriginalImage +
        ", roi=" + roi +
        ", roiMeasuredInPercentage=" + roiMeasuredInPercentage +
        ", maxParallelTasks=" + maxParallelTasks +
        ", timeout=" + timeout +
        ", minImageCaptureInterval=" + minImageCaptureInterval +
        ", barcodeSettings=" + (hasBarcodeSettings ? barcodeSettings : "null") +
        ", labelSettings=" + (hasLabelSettings ? labelSettings : "null") +
        ", documentSettings=" + (hasDocumentSettings ? documentSettings : "null") +
        '}';
  }

  /**
   * Carries only the six basic fields with the same whole-image percentage default, so parsing
   * JSON into it never touches the sub-settings classes.
   */
  public static class SettingsBasicValues {
    public boolean outputOriginalImage;
    public Quadrilateral roi = new Quadrilateral(new Point(0, 0),
        new Point(100, 0),
        new Point(100, 100),
        new Point(0, 100));
    public boolean roiMeasuredInPercentage = true;
    public int maxParallelTasks;
    public int timeout;
    public int minImageCaptureInterval;

    public SettingsBasicValues() {
    }

    /**
     * A null argument keeps the defaults: zeros, false and the whole-image percentage roi.
     */
    public SettingsBasicValues(SimplifiedCaptureVisionSettings settings) {
      if (settings != null) {
        this.outputOriginalImage = settings.outputOriginalImage;
        this.roi = settings.roi;
        this.roiMeasuredInPercentage = settings.roiMeasuredInPercentage;
        this.maxParallelTasks = settings.maxParallelTasks;
        this.timeout = settings.timeout;
        this.minImageCaptureInterval = settings.minImageCaptureInterval;
      }
    }

    /**
     * Builds the outer object through its private constructor, and the sub-settings fields stay
     * null until fromJson fills them.
     */
    public SimplifiedCaptureVisionSettings toSimplifiedCaptureVisionSettings() {
      return new SimplifiedCaptureVisionSettings(
          this.outputOriginalImage, this.roi, this.roiMeasuredInPercentage,
          this.maxParallelTasks, this.timeout, this.minImageCaptureInterval);
    }
  }
}
