package com.talreren.cvr;

import com.talreren.core.basic_structures.OriginalImageResultItem;
import com.talreren.dbr.DecodedBarcodesResult;
import com.talreren.dcp.ParsedResult;
import com.talreren.ddn.ProcessedDocumentResult;
import com.talreren.dlr.RecognizedTextLinesResult;

/**
 * Stand-in for the barcode vendor SDK class CapturedResultFilter (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public interface CapturedResultFilter {
    default void onOriginalImageResultReceived(OriginalImageResultItem item) {
    }

    default void onDecodedBarcodesReceived(DecodedBarcodesResult result) {
    }

    default void onRecognizedTextLinesReceived(RecognizedTextLinesResult result) {
    }

    default void onProcessedDocumentResultReceived(ProcessedDocumentResult result) {
    }

    default void onParsedResultsReceived(ParsedResult result) {
    }
}
