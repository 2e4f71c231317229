/*
 * Fans out captured-result callbacks from a native counterpart to the registered receivers,
 * passing each receiver only the result kinds its class overrides. The constructor creates the
 * native instance with this object as its callback target, and finalize destroys it. addReceiver
 * uses reflection to build a bitmask for each receiver, stores it in observers and ORs it into
 * observedTypes. That union is pushed to native code after every add, remove or clear. Each on...
 * method walks observers and forwards only while gate reports active.
 */
package com.talreren.cvr.native_crr;

import com.talreren.core.basic_structures.OriginalImageResultItem;
import com.talreren.cvr.CapturedResult;
import com.talreren.cvr.CapturedResultReceiver;
import com.talreren.dbr.DecodedBarcodesResult;
import com.talreren.dcp.ParsedResult;
import com.talreren.ddn.ProcessedDocumentResult;
import com.talreren.dlr.RecognizedTextLinesResult;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.talreren.internal.CaptureRouterState;

public final class CapturedResultBroadcaster implements CapturedResultReceiver {

    /**
     * Handle to the native instance; set in the constructor and reset to 0 once finalize has
     * destroyed it.
     */
    public long nativeInstance;

    /**
     * Maps each receiver to its bitmask. Iteration over the concurrent map is weakly consistent,
     * so a receiver added or removed during a dispatch may or may not be seen by that dispatch.
     */
    public final ConcurrentHashMap<CapturedResultReceiver, Integer> observers = new ConcurrentHashMap<>();
    public int observedTypes = 0;
    public final CaptureRouterState gate;

    public CapturedResultBroadcaster(CaptureRouterState gate) {
        this.gate = gate;
        nativeInstance = NativeClass.nativeCreateInstance(this);
    }

    public void clearReceivers() {
        observers.clear();
        observedTypes = 0;
        NativeClass.nativeSetObservedTypes(nativeInstance, observedTypes);
    }

    public void addReceiver(CapturedResultReceiver receiver) {
        if (receiver == null)
            return;
        Class<?> clazz = receiver.getClass();
        // Collect the result types whose callbacks the receiver overrides.
        int types = 0;
        // Walks the seven single-bit types 1, 2, 4, ..., 0x40; for each one, native code supplies
        // the callback name followed by its argument type descriptors.
        for (int i = 1; i <= 0x40; i = i << 1) {
            String[] methodAndArgs = NativeClass.nativeGetMethodNameAndArgsName(i);
            assert methodAndArgs != null && methodAndArgs.length >= 1;
            String methodName = methodAndArgs[0];
            Class<?>[] argsClass = new Class[methodAndArgs.length - 1];
            try {
                for (int j = 1; j < methodAndArgs.length; j++) {
                    // Turns a descriptor into a class name, e.g. "Lcom/a/B;" becomes "com.a.B".
                    String name = methodAndArgs[j].replace("/", ".").replace(";", "");
                    if(name.startsWith("L")) {
                        name = name.substring(1);
                    }
                    argsClass[j - 1] = Class.forName(name);
                }
                Method methodDefault = CapturedResultReceiver.class.getMethod(methodName, argsClass);
                Method methodCurrent = clazz.getMethod(methodName, argsClass);
                // On the receiver's class, getMethod returns the interface's own method when the
                // class does not override it, so equality means the bit stays clear. A class or
                // method that cannot be resolved simply leaves that bit unset.
                boolean isOverride = methodDefault.equals(methodCurrent);
                types = isOverride ? types : types | i;
            } catch (ClassNotFoundException e) {
            } catch (NoSuchMethodException e) {
            }
        }
        try {
            Class<?>[] argsClass = new Class[1];
            argsClass[0] = CapturedResult.class;
            Method methodDefault = CapturedResultReceiver.class.getMethod("onCapturedResultReceived", argsClass);
            Method methodCurrent = clazz.getMethod("onCapturedResultReceived", CapturedResult.class);
            boolean isOverride = methodDefault.equals(methodCurrent);
            if(!isOverride) {
               // The top bit marks an override of the general onCapturedResultReceived callback.
               types |= 0x80000000;
            }
        } catch (NoSuchMethodException e) {
        }
        // Adding the same receiver again replaces its mask, but bits from the old mask stay in
        // observedTypes until removeReceiver rebuilds it.
        observers.put(receiver, types);
        observedTypes |= types;
        NativeClass.nativeSetObservedTypes(nativeInstance, observedTypes);
    }

    public void removeReceiver(CapturedResultReceiver receiver) {
        if (receiver == null)
            return;
        observers.remove(receiver);
        // Rebuilds the union from scratch, because an OR cannot be undone for a single receiver;
        // an empty map leaves 0.
        observedTypes = 0;
        for (Map.Entry<CapturedResultReceiver, Integer> entry : observers.entrySet()) {
            observedTypes |= entry.getValue();
        }
        NativeClass.nativeSetObservedTypes(nativeInstance, observedTypes);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        NativeClass.nativeDestroyInstance(nativeInstance);
        nativeInstance = 0;
    }

    @Override
    public void onCapturedResultReceived(com.talreren.cvr.CapturedResult capturedResult) {
        // Forwards to every receiver whatever its mask. The gate is checked before each call, so a
        // gate that turns inactive mid-loop skips the remaining receivers.
        for (Map.Entry<CapturedResultReceiver, Integer> entry : observers.entrySet()) {
            if(this.gate.isActive())
            {
                entry.getKey().onCapturedResultReceived(capturedResult);
            }
        }
    }

    @Override
    public void onDecodedBarcodesReceived(com.talreren.dbr.DecodedBarcodesResult decodedBarcodesResult) {
        for (Map.Entry<CapturedResultReceiver, Integer> entry : observers.entrySet()) {
            if ((entry.getValue() & 2) != 0 && this.gate.isActive()) {
                entry.getKey().onDecodedBarcodesReceived(decodedBarcodesResult);
            }
        }
    }

    @Override
    public void onOriginalImageResultReceived(com.talreren.core.basic_structures.OriginalImageResultItem originalImageResultItem) {
        for (Map.Entry<CapturedResultReceiver, Integer> entry : observers.entrySet()) {
            if ((entry.getValue() & 1) != 0 && this.gate.isActive()) {
                entry.getKey().onOriginalImageResultReceived(originalImageResultItem);
            }
        }
    }

    @Override
    public void onParsedResultsReceived(com.talreren.dcp.ParsedResult parsedResult) {
        for (Map.Entry<CapturedResultReceiver, Integer> entry : observers.entrySet()) {
            if ((entry.getValue() & 0x20) != 0 && this.gate.isActive()) {
                entry.getKey().onParsedResultsReceived(parsedResult);
            }
        }
    }

    @Override
    public void onProcessedDocumentResultReceived(com.talreren.ddn.ProcessedDocumentResult processedDocumentResult) {
        for (Map.Entry<CapturedResultReceiver, Integer> entry : observers.entrySet()) {
            // 0x58 is bits 0x08, 0x10 and 0x40, so a receiver whose mask has any of them gets
            // processed-document results.
            if ((entry.getValue() & 0x58) != 0 && this.gate.isActive()) {
                entry.getKey().onProcessedDocumentResultReceived(processedDocumentResult);
            }
        }
    }

    @Override
    public void onRecognizedTextLinesReceived(com.talreren.dlr.RecognizedTextLinesResult recognizedTextLinesResult) {
        for (Map.Entry<CapturedResultReceiver, Integer> entry : observers.entrySet()) {
            if ((entry.getValue() & 4) != 0 && this.gate.isActive()) {
                entry.getKey().onRecognizedTextLinesReceived(recognizedTextLinesResult);
            }
        }
    }
}
