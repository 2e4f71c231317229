package com.talreren.cvr.native_crr;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the barcode vendor SDK class NativeClass (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. The JNI binding of the captured result broadcaster: handles are kept in Java, nothing is called natively.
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

    static void nativeSetObservedTypes(long handle, int types) {
    }

    /** The callback name and JNI argument types of one result type bit; null for unknown bits. */
    static String[] nativeGetMethodNameAndArgsName(int type) {
        String[] entry = CALLBACKS.get(type);
        return entry == null ? null : entry.clone();
    }

    private static final Map<Integer, String[]> CALLBACKS = new HashMap<>();

    static {
        CALLBACKS.put(1, new String[]{"onOriginalImageResultReceived", "Lcom/talreren/core/basic_structures/OriginalImageResultItem;"});
        CALLBACKS.put(2, new String[]{"onDecodedBarcodesReceived", "Lcom/talreren/dbr/DecodedBarcodesResult;"});
        CALLBACKS.put(4, new String[]{"onRecognizedTextLinesReceived", "Lcom/talreren/dlr/RecognizedTextLinesResult;"});
        CALLBACKS.put(8, new String[]{"onProcessedDocumentResultReceived", "Lcom/talreren/ddn/ProcessedDocumentResult;"});
        CALLBACKS.put(0x20, new String[]{"onParsedResultsReceived", "Lcom/talreren/dcp/ParsedResult;"});
    }
}
