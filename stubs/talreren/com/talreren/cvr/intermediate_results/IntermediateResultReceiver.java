/*
 * Declares each intermediate result callback as an empty default, so a receiver overrides only the
 * ones it needs. Each per-unit callback takes the unit and an IntermediateResultExtraInfo, and its
 * name matches a row of the NativeClass callback table; the target ROI and task callbacks take a
 * whole IntermediateResult and have no row there.
 */
package com.talreren.cvr.intermediate_results;

import com.talreren.core.intermediate_results.BinaryImageUnit;
import com.talreren.dbr.intermediate_results.CandidateBarcodeZonesUnit;
import com.talreren.ddn.intermediate_results.CandidateQuadEdgesUnit;
import com.talreren.core.intermediate_results.ColourImageUnit;
import com.talreren.dbr.intermediate_results.ComplementedBarcodeImageUnit;
import com.talreren.core.intermediate_results.ContoursUnit;
import com.talreren.ddn.intermediate_results.CornersUnit;
import com.talreren.dbr.intermediate_results.DecodedBarcodesUnit;
import com.talreren.dbr.intermediate_results.DeformationResistedBarcodeImageUnit;
import com.talreren.ddn.intermediate_results.DeskewedImageUnit;
import com.talreren.ddn.intermediate_results.DetectedQuadsUnit;
import com.talreren.core.intermediate_results.EnhancedGrayscaleImageUnit;
import com.talreren.ddn.intermediate_results.EnhancedImageUnit;
import com.talreren.core.intermediate_results.GrayscaleImageUnit;
import com.talreren.core.intermediate_results.IntermediateResult;
import com.talreren.core.intermediate_results.IntermediateResultExtraInfo;
import com.talreren.core.intermediate_results.LineSegmentsUnit;
import com.talreren.dbr.intermediate_results.LocalizedBarcodesUnit;
import com.talreren.dlr.intermediate_results.LocalizedTextLinesUnit;
import com.talreren.ddn.intermediate_results.LogicLinesUnit;
import com.talreren.ddn.intermediate_results.LongLinesUnit;
import com.talreren.core.intermediate_results.ObservationParameters;
import com.talreren.core.intermediate_results.PredetectedRegionsUnit;
import com.talreren.dlr.intermediate_results.RawTextLinesUnit;
import com.talreren.dlr.intermediate_results.RecognizedTextLinesUnit;
import com.talreren.dbr.intermediate_results.ScaledBarcodeImageUnit;
import com.talreren.core.intermediate_results.ScaledColourImageUnit;
import com.talreren.core.intermediate_results.ShortLinesUnit;
import com.talreren.core.intermediate_results.TextRemovedBinaryImageUnit;
import com.talreren.core.intermediate_results.TextZonesUnit;
import com.talreren.core.intermediate_results.TextureDetectionResultUnit;
import com.talreren.core.intermediate_results.TextureRemovedBinaryImageUnit;
import com.talreren.core.intermediate_results.TextureRemovedGrayscaleImageUnit;
import com.talreren.core.intermediate_results.TransformedGrayscaleImageUnit;

/**
 * Stand-in for the barcode vendor SDK class IntermediateResultReceiver (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The router calls the callbacks a receiver overrides.
 */
public interface IntermediateResultReceiver {
    /**
     * Null here means the receiver gives no observation parameters. An ObservationParameters with
     * no task added treats every task as observed.
     */
    default ObservationParameters getObservationParameters() {
        return null;
    }

    default void onTargetROIResultsReceived(IntermediateResult result, IntermediateResultExtraInfo info) {
    }

    default void onTaskResultsReceived(IntermediateResult result, IntermediateResultExtraInfo info) {
    }

    default void onColourImageUnitReceived(ColourImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onDeformationResistedBarcodeImageUnitReceived(DeformationResistedBarcodeImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onScaledColourImageUnitReceived(ScaledColourImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onScaledBarcodeImageUnitReceived(ScaledBarcodeImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onGrayscaleImageUnitReceived(GrayscaleImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onTransformedGrayscaleImageUnitReceived(TransformedGrayscaleImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onEnhancedGrayscaleImageUnitReceived(EnhancedGrayscaleImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onBinaryImageUnitReceived(BinaryImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onTextureDetectionResultUnitReceived(TextureDetectionResultUnit result, IntermediateResultExtraInfo info) {
    }

    default void onTextureRemovedGrayscaleImageUnitReceived(TextureRemovedGrayscaleImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onTextureRemovedBinaryImageUnitReceived(TextureRemovedBinaryImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onTextZonesUnitReceived(TextZonesUnit result, IntermediateResultExtraInfo info) {
    }

    default void onTextRemovedBinaryImageUnitReceived(TextRemovedBinaryImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onLocalizedBarcodesReceived(LocalizedBarcodesUnit result, IntermediateResultExtraInfo info) {
    }

    default void onCandidateBarcodeZonesUnitReceived(CandidateBarcodeZonesUnit result, IntermediateResultExtraInfo info) {
    }

    default void onDecodedBarcodesReceived(DecodedBarcodesUnit result, IntermediateResultExtraInfo info) {
    }

    default void onComplementedBarcodeImageUnitReceived(ComplementedBarcodeImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onContoursUnitReceived(ContoursUnit result, IntermediateResultExtraInfo info) {
    }

    default void onLineSegmentsUnitReceived(LineSegmentsUnit result, IntermediateResultExtraInfo info) {
    }

    default void onLongLinesUnitReceived(LongLinesUnit result, IntermediateResultExtraInfo info) {
    }

    default void onCornersUnitReceived(CornersUnit result, IntermediateResultExtraInfo info) {
    }

    default void onCandidateQuadEdgesUnitReceived(CandidateQuadEdgesUnit result, IntermediateResultExtraInfo info) {
    }

    default void onDetectedQuadsReceived(DetectedQuadsUnit result, IntermediateResultExtraInfo info) {
    }

    default void onLocalizedTextLinesReceived(LocalizedTextLinesUnit result, IntermediateResultExtraInfo info) {
    }

    default void onRecognizedTextLinesReceived(RecognizedTextLinesUnit result, IntermediateResultExtraInfo info) {
    }

    default void onDeskewedImageReceived(DeskewedImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onShortLinesUnitReceived(ShortLinesUnit result, IntermediateResultExtraInfo info) {
    }

    default void onLogicLinesUnitReceived(LogicLinesUnit result, IntermediateResultExtraInfo info) {
    }

    default void onRawTextLinesUnitReceived(RawTextLinesUnit result, IntermediateResultExtraInfo info) {
    }

    default void onEnhancedImageReceived(EnhancedImageUnit result, IntermediateResultExtraInfo info) {
    }

    default void onPredetectedRegionsReceived(PredetectedRegionsUnit result, IntermediateResultExtraInfo info) {
    }
}
