/*
 * Gives out handles from an atomic counter starting at 1 and keeps each receiver in a concurrent
 * map until its handle is destroyed. The two type setters ignore their arguments, so no mask they
 * are given changes what the lookup returns.
 */
package com.talreren.cvr.intermediate_results.native_irr;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the barcode vendor SDK class NativeClass (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The JNI binding of the intermediate result dispatcher: handles are kept in Java, nothing is called natively.
 */
final class NativeClass {
    private static final AtomicLong handles = new AtomicLong();
    private static final Map<Long, Object> receivers = new ConcurrentHashMap<>();

    private NativeClass() {
    }

    static long nativeCreateInstance(Object receiver) {
        long handle = handles.incrementAndGet();
        receivers.put(handle, receiver);
        return handle;
    }

    static void nativeDestroyInstance(long handle) {
        receivers.remove(handle);
    }

    static void nativeSetObservedTypes(long handle, long types) {
    }

    static void nativeSetResultUnitTypesOnlyForInput(long handle, long types) {
    }

    /** The callback name and JNI argument types of one result type bit; null for unknown bits. */
    static String[] nativeGetMethodNameAndArgsName(long type) {
        // A mask with more than one bit set, such as 3L, has no row and gives null. The clone
        // keeps a caller from editing the shared row.
        String[] entry = CALLBACKS.get(type);
        return entry == null ? null : entry.clone();
    }

    /**
     * Each row holds an IntermediateResultReceiver callback name and the JNI type descriptors of
     * its two parameters, the unit class and IntermediateResultExtraInfo. Each key is a single
     * bit; for example, 0x40L gives onBinaryImageUnitReceived.
     */
    private static final Map<Long, String[]> CALLBACKS = new HashMap<>();

    static {
        CALLBACKS.put(1L, new String[]{"onColourImageUnitReceived", "Lcom/talreren/core/intermediate_results/ColourImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x20000L, new String[]{"onDeformationResistedBarcodeImageUnitReceived", "Lcom/talreren/dbr/intermediate_results/DeformationResistedBarcodeImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(2L, new String[]{"onScaledColourImageUnitReceived", "Lcom/talreren/core/intermediate_results/ScaledColourImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x10000L, new String[]{"onScaledBarcodeImageUnitReceived", "Lcom/talreren/dbr/intermediate_results/ScaledBarcodeImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(4L, new String[]{"onGrayscaleImageUnitReceived", "Lcom/talreren/core/intermediate_results/GrayscaleImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(8L, new String[]{"onTransformedGrayscaleImageUnitReceived", "Lcom/talreren/core/intermediate_results/TransformedGrayscaleImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x10L, new String[]{"onEnhancedGrayscaleImageUnitReceived", "Lcom/talreren/core/intermediate_results/EnhancedGrayscaleImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x40L, new String[]{"onBinaryImageUnitReceived", "Lcom/talreren/core/intermediate_results/BinaryImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x80L, new String[]{"onTextureDetectionResultUnitReceived", "Lcom/talreren/core/intermediate_results/TextureDetectionResultUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x100L, new String[]{"onTextureRemovedGrayscaleImageUnitReceived", "Lcom/talreren/core/intermediate_results/TextureRemovedGrayscaleImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x200L, new String[]{"onTextureRemovedBinaryImageUnitReceived", "Lcom/talreren/core/intermediate_results/TextureRemovedBinaryImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x1000L, new String[]{"onTextZonesUnitReceived", "Lcom/talreren/core/intermediate_results/TextZonesUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x2000L, new String[]{"onTextRemovedBinaryImageUnitReceived", "Lcom/talreren/core/intermediate_results/TextRemovedBinaryImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x8000L, new String[]{"onLocalizedBarcodesReceived", "Lcom/talreren/dbr/intermediate_results/LocalizedBarcodesUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x4000L, new String[]{"onCandidateBarcodeZonesUnitReceived", "Lcom/talreren/dbr/intermediate_results/CandidateBarcodeZonesUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x80000L, new String[]{"onDecodedBarcodesReceived", "Lcom/talreren/dbr/intermediate_results/DecodedBarcodesUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x40000L, new String[]{"onComplementedBarcodeImageUnitReceived", "Lcom/talreren/dbr/intermediate_results/ComplementedBarcodeImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x400L, new String[]{"onContoursUnitReceived", "Lcom/talreren/core/intermediate_results/ContoursUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x800L, new String[]{"onLineSegmentsUnitReceived", "Lcom/talreren/core/intermediate_results/LineSegmentsUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x100000L, new String[]{"onLongLinesUnitReceived", "Lcom/talreren/ddn/intermediate_results/LongLinesUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x200000L, new String[]{"onCornersUnitReceived", "Lcom/talreren/ddn/intermediate_results/CornersUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x400000L, new String[]{"onCandidateQuadEdgesUnitReceived", "Lcom/talreren/ddn/intermediate_results/CandidateQuadEdgesUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x800000L, new String[]{"onDetectedQuadsReceived", "Lcom/talreren/ddn/intermediate_results/DetectedQuadsUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x1000000L, new String[]{"onLocalizedTextLinesReceived", "Lcom/talreren/dlr/intermediate_results/LocalizedTextLinesUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x2000000L, new String[]{"onRecognizedTextLinesReceived", "Lcom/talreren/dlr/intermediate_results/RecognizedTextLinesUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x4000000L, new String[]{"onDeskewedImageReceived", "Lcom/talreren/ddn/intermediate_results/DeskewedImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x8000000L, new String[]{"onShortLinesUnitReceived", "Lcom/talreren/core/intermediate_results/ShortLinesUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x20000000L, new String[]{"onLogicLinesUnitReceived", "Lcom/talreren/ddn/intermediate_results/LogicLinesUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x10000000L, new String[]{"onRawTextLinesUnitReceived", "Lcom/talreren/dlr/intermediate_results/RawTextLinesUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x40000000L, new String[]{"onEnhancedImageReceived", "Lcom/talreren/ddn/intermediate_results/EnhancedImageUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
        CALLBACKS.put(0x20L, new String[]{"onPredetectedRegionsReceived", "Lcom/talreren/core/intermediate_results/PredetectedRegionsUnit;", "Lcom/talreren/core/intermediate_results/IntermediateResultExtraInfo;"});
    }
}
