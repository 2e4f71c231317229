package com.talreren.cvr;

import androidx.annotation.NonNull;

import com.talreren.core.basic_structures.CapturedResultBase;
import com.talreren.core.basic_structures.CapturedResultItem;
import com.talreren.core.basic_structures.ImageTag;
import com.talreren.dbr.DecodedBarcodesResult;
import com.talreren.dcp.ParsedResult;
import com.talreren.ddn.ProcessedDocumentResult;
import com.talreren.dlr.RecognizedTextLinesResult;

/**
 The CapturedResult class represents the Captured Result, which contains all the information of image capturing and processing.
 */

public class CapturedResult extends CapturedResultBase {

  /**
   * Never null: the no-arg constructor installs an empty array, so callers can iterate without a
   * check.
   */
  private CapturedResultItem[] items;

  public CapturedResult() {
    items = new CapturedResultItem[0];
  }

  /**
   * Native-side constructor; the items array is stored as given, so its contents are whatever the
   * caller built.
   */
  protected CapturedResult(@NonNull String resultId, @NonNull ImageTag imageTag,
                           @NonNull CapturedResultItem[] items, @NonNull float[] errorsHashSet,
                           int errorCode, @NonNull String errorString) {
    super(resultId, imageTag, errorsHashSet, errorCode, errorString);
    this.items = items;
  }

  /**
   * Gets the DecodedBarcodesResult of the Captured Result.
   * @return DecodedBarcodesResult instance.
   */

  public DecodedBarcodesResult getDecodedBarcodesResult() {
    // Each typed getter derives its result from this object on every call; nothing is cached here.
    return DecodedBarcodesResult.transformFrom(this);
  }

  /**
   * Gets the captured result items of the content of the captured images.
   * @return CapturedResultItem array instance.
   */

  @NonNull
  public CapturedResultItem[] getItems() {
    // Returns the stored array itself, so changes made by a caller are seen by later calls.
    return this.items;
  }

  /**
   * Gets the ParsedResult of the Captured Result.
   * @return ParsedResult instance.
   */

  public ParsedResult getParsedResult() {
    return ParsedResult.transformFrom(this);
  }

  /**
   * Gets the ProcessedDocumentResult of the Captured Result.
   * @return ProcessedDocumentResult instance.
   */

  public ProcessedDocumentResult getProcessedDocumentResult() {
    return ProcessedDocumentResult.transformFrom(this);
  }

  /**
   * Gets the RecognizedTextLinesResult of the Captured Result.
   * @return RecognizedTextLinesResult instance.
   */

  public RecognizedTextLinesResult getRecognizedTextLinesResult() {
    return RecognizedTextLinesResult.transformFrom(this);
  }

}
