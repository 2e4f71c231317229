/*
 * Fans intermediate-result callbacks from a native instance out to any number of registered Java
 * receivers, delivering each callback only to receivers that override it. addReceiver reflects
 * over a receiver's class to build a 64-bit mask: bits 0 to 30 for the result-unit callbacks, bit
 * 63 for onTaskResultsReceived and bit 62 for onTargetROIResultsReceived. It stores the mask in
 * the receivers map and pushes the union of all masks to the native instance created in the
 * constructor. removeReceiver rebuilds that union from the masks that remain. Each on...Received
 * method walks the map and forwards to receivers that pass the mask test, shouldDispatchTask and
 * guard.isActive.
 */
package com.talreren.cvr.intermediate_results.native_irr;

import com.talreren.core.intermediate_results.BinaryImageUnit;
import com.talreren.core.intermediate_results.ColourImageUnit;
import com.talreren.core.intermediate_results.ContoursUnit;
import com.talreren.core.intermediate_results.EnhancedGrayscaleImageUnit;
import com.talreren.core.intermediate_results.GrayscaleImageUnit;
import com.talreren.core.intermediate_results.IntermediateResult;
import com.talreren.core.intermediate_results.IntermediateResultExtraInfo;
import com.talreren.core.intermediate_results.LineSegmentsUnit;
import com.talreren.core.intermediate_results.ObservationParameters;
import com.talreren.core.intermediate_results.PredetectedRegionsUnit;
import com.talreren.core.intermediate_results.ScaledColourImageUnit;
import com.talreren.core.intermediate_results.ShortLinesUnit;
import com.talreren.core.intermediate_results.TextRemovedBinaryImageUnit;
import com.talreren.core.intermediate_results.TextZonesUnit;
import com.talreren.core.intermediate_results.TextureDetectionResultUnit;
import com.talreren.core.intermediate_results.TextureRemovedBinaryImageUnit;
import com.talreren.core.intermediate_results.TextureRemovedGrayscaleImageUnit;
import com.talreren.core.intermediate_results.TransformedGrayscaleImageUnit;
import com.talreren.cvr.intermediate_results.IntermediateResultReceiver;
import com.talreren.dbr.intermediate_results.CandidateBarcodeZonesUnit;
import com.talreren.dbr.intermediate_results.ComplementedBarcodeImageUnit;
import com.talreren.dbr.intermediate_results.DecodedBarcodesUnit;
import com.talreren.dbr.intermediate_results.DeformationResistedBarcodeImageUnit;
import com.talreren.dbr.intermediate_results.LocalizedBarcodesUnit;
import com.talreren.dbr.intermediate_results.ScaledBarcodeImageUnit;
import com.talreren.ddn.intermediate_results.CandidateQuadEdgesUnit;
import com.talreren.ddn.intermediate_results.CornersUnit;
import com.talreren.ddn.intermediate_results.DeskewedImageUnit;
import com.talreren.ddn.intermediate_results.DetectedQuadsUnit;
import com.talreren.ddn.intermediate_results.EnhancedImageUnit;
import com.talreren.ddn.intermediate_results.LogicLinesUnit;
import com.talreren.ddn.intermediate_results.LongLinesUnit;
import com.talreren.dlr.intermediate_results.LocalizedTextLinesUnit;
import com.talreren.dlr.intermediate_results.RawTextLinesUnit;
import com.talreren.dlr.intermediate_results.RecognizedTextLinesUnit;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.talreren.internal.CaptureRouterState;

/**
 * Acts as one receiver toward native code while holding many Java receivers behind it.
 */
public final class ResultDispatcher implements IntermediateResultReceiver
{
    /**
     * Keys are the registered receivers and values their Long masks from addReceiver. The iterator
     * of a ConcurrentHashMap is weakly consistent, so adding or removing a receiver during a
     * dispatch loop never throws ConcurrentModificationException. That loop may or may not see the
     * change, and the map gives no ordering guarantee for delivery.
     */
    public final ConcurrentHashMap receivers = new ConcurrentHashMap();
    /**
     * Bitwise OR of every stored mask, sent to native after each add and remove. addReceiver only
     * ORs into it, while removeReceiver rebuilds it from zero, so bits held only by the removed
     * receiver drop out.
     */
    public long observedTypes = 0;

/**
 * Set by nativeCreateInstance in the constructor and passed to every NativeClass setter; finalize
 * destroys it and then sets it to 0.
 */
public long nativeHandle;

    public final void addReceiver(IntermediateResultReceiver receiver)
    {
        // The probe loop below shifts a long from 1 up to 0x40000000, so it checks bits 0 through
        // 30, 31 probes in all, without overflow.
        long types = 0;
        Class class1 = receiver.getClass();

        // Each bit stands for one result unit callback; it is set when the receiver overrides that callback.
        for (long i = 1; i <= 0x40000000; i = (i << 1) )
        {
            // The result is read as a signature: element 0 is the method name and the rest are
            // parameter type descriptors. A null or empty array leaves this bit clear.
            String[] mi = NativeClass.nativeGetMethodNameAndArgsName(i);
            if (mi != null && mi.length >= 1)
            {
                String name = mi[0];
                // One slot per descriptor, so a one-element array probes a method with no
                // parameters.
                Class[] args = new Class[mi.length - 1];
                try
                {
                    for (int index = 1; index < mi.length; ++index)
                    {
                        String str_type = mi[index];
                        // Turns a JVM object descriptor into a binary class name for
                        // Class.forName. For example,
                        // "Lcom/talreren/core/intermediate_results/ColourImageUnit;" has its
                        // slashes turned into dots and its semicolon removed, then loses the
                        // leading L, giving
                        // com.talreren.core.intermediate_results.ColourImageUnit.
                        str_type = str_type.replace("/", ".");
                        str_type = str_type.replace(";", "");
                        if (str_type.startsWith("L"))
                            str_type = str_type.substring(1);

                        args[index - 1] = Class.forName(str_type);
                    }                        
                    // Called on the interface, getMethod returns the interface's own declaration.
                    // Called on the receiver class, it returns the override when that class or a
                    // superclass declares one. Method.equals also compares the declaring class, so
                    // the two differ only when the callback is overridden, and only then is bit i
                    // set.
                    if (!IntermediateResultReceiver.class.getMethod(name, args).equals(class1.getMethod(name, args)))
                        types |= i;
                }
                catch (ClassNotFoundException | NoSuchMethodException e)
                {
                    // An unresolvable signature (unknown class or no such public method) leaves
                    // only this bit clear; registration goes on with the next bit instead of
                    // failing.
                    continue;
                }
            }
        }

        try
        {
            // The task callback is probed directly instead of through native signatures. Its flag
            // 0x8000000000000000L is bit 63, the sign bit, so a receiver that overrides it gets a
            // negative mask.
            Class[] args = {IntermediateResult.class, IntermediateResultExtraInfo.class};
            String name = "onTaskResultsReceived";
            if (!IntermediateResultReceiver.class.getMethod(name, args).equals(class1.getMethod(name, args)))
                types |= 0x8000000000000000L;
        }
        catch (NoSuchMethodException e)
        {

        }

        try
        {
            // Same direct probe for the ROI callback, which sets bit 62 (0x4000000000000000L).
            Class[] args = {IntermediateResult.class, IntermediateResultExtraInfo.class};
            String name = "onTargetROIResultsReceived";
            if (!IntermediateResultReceiver.class.getMethod(name, args).equals(class1.getMethod(name, args)))
                types |= 0x4000000000000000L;
        }
        catch (NoSuchMethodException e)
        {

        }

        // Re-adding an equal receiver replaces its stored mask instead of adding a second entry. A
        // null receiver has already thrown at getClass before reaching this point.
        receivers.put(receiver, types);
        // OR-ing in before the native call means native gets the union including this receiver.
        // For example, masks 0x80001 and 0x4 give 0x80005.
        observedTypes |= types;
        NativeClass.nativeSetObservedTypes(nativeHandle,observedTypes);
        // Only the newly added receiver's ObservationParameters are consulted, and only when
        // non-null. removeReceiver never sends this setting again.
        ObservationParameters op = receiver.getObservationParameters();
        if (op != null)
            NativeClass.nativeSetResultUnitTypesOnlyForInput(nativeHandle, op.getResultUnitTypesOnlyForInput());
    }
    
    /**
     * Read on every delivery; while isActive is false no receiver is called, though each loop
     * still runs over the map.
     */
    public final CaptureRouterState guard;
    public ResultDispatcher(CaptureRouterState guard){
        // The native instance is created with a reference to this dispatcher before guard is
        // assigned. Its handle is the target of every later NativeClass call.
        nativeHandle = NativeClass.nativeCreateInstance(this);
        this.guard = guard;
    }

    /**
     * Consults the dispatcher's own getObservationParameters, not any receiver's. Null parameters
     * let every task through; otherwise isTaskObserved decides. Each dispatch loop calls this
     * again for every receiver that passes the mask test.
     */
    public final boolean shouldDispatchTask(String taskName) {
        ObservationParameters op = getObservationParameters();
        return op == null || op.isTaskObserved(taskName);
    }

    /**
     * Worked example: with masks 0x80001 and 0x4 registered, removing the first leaves
     * observedTypes at 0x4. Removing the last leaves 0, which is still sent to native. Removing a
     * receiver that was never added just recomputes the same union.
     */
    public final void removeReceiver(IntermediateResultReceiver receiver){
        receivers.remove(receiver);
        observedTypes = 0;
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            // Unboxing is sound because a ConcurrentHashMap holds no null values, and every value
            // put in is a Long.
            observedTypes |= (Long)entry.getValue();
        }

        NativeClass.nativeSetObservedTypes(nativeHandle,observedTypes);
    }

    @Override
    public final void finalize() throws Throwable
    {
        // Runs the inherited finalize first, then frees the native instance. Zeroing the handle
        // afterward means any later NativeClass call from this object passes 0.
        super.finalize();
        NativeClass.nativeDestroyInstance(nativeHandle);
        nativeHandle = 0;
    }

    @Override
    public final void onTargetROIResultsReceived(IntermediateResult result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if (shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onTargetROIResultsReceived(result, info);
        }
    }

    @Override
    public final void onTaskResultsReceived(IntermediateResult result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if (shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onTaskResultsReceived(result, info);
        }
    }

    @Override
    public final void onColourImageUnitReceived(ColourImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 1L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onColourImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onDeformationResistedBarcodeImageUnitReceived(DeformationResistedBarcodeImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x20000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onDeformationResistedBarcodeImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onScaledColourImageUnitReceived(ScaledColourImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 2L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onScaledColourImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onScaledBarcodeImageUnitReceived(ScaledBarcodeImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x10000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onScaledBarcodeImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onGrayscaleImageUnitReceived(GrayscaleImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 4L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onGrayscaleImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onTransformedGrayscaleImageUnitReceived(TransformedGrayscaleImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 8L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onTransformedGrayscaleImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onEnhancedGrayscaleImageUnitReceived(EnhancedGrayscaleImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x10L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onEnhancedGrayscaleImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onBinaryImageUnitReceived(BinaryImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x40L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onBinaryImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onTextureDetectionResultUnitReceived(TextureDetectionResultUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x80L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onTextureDetectionResultUnitReceived(result, info);
        }
    }

    @Override
    public final void onTextureRemovedGrayscaleImageUnitReceived(TextureRemovedGrayscaleImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x100L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onTextureRemovedGrayscaleImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onTextureRemovedBinaryImageUnitReceived(TextureRemovedBinaryImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x200L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onTextureRemovedBinaryImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onTextZonesUnitReceived(TextZonesUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x1000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onTextZonesUnitReceived(result, info);
        }
    }

    @Override
    public final void onTextRemovedBinaryImageUnitReceived(TextRemovedBinaryImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x2000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onTextRemovedBinaryImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onLocalizedBarcodesReceived(LocalizedBarcodesUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x8000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onLocalizedBarcodesReceived(result, info);
        }
    }

    @Override
    public final void onCandidateBarcodeZonesUnitReceived(CandidateBarcodeZonesUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x4000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onCandidateBarcodeZonesUnitReceived(result, info);
        }
    }

    @Override
    public final void onDecodedBarcodesReceived(DecodedBarcodesUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x80000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onDecodedBarcodesReceived(result, info);
        }
    }

    @Override
    public final void onComplementedBarcodeImageUnitReceived(ComplementedBarcodeImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x40000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onComplementedBarcodeImageUnitReceived(result, info);
        }
    }

    @Override
    public final void onContoursUnitReceived(ContoursUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x400L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onContoursUnitReceived(result, info);
        }
    }

    @Override
    public final void onLineSegmentsUnitReceived(LineSegmentsUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x800L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onLineSegmentsUnitReceived(result, info);
        }
    }

    @Override
    public final void onLongLinesUnitReceived(LongLinesUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x100000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onLongLinesUnitReceived(result, info);
        }
    }

    @Override
    public final void onCornersUnitReceived(CornersUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x200000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onCornersUnitReceived(result, info);
        }
    }

    @Override
    public final void onCandidateQuadEdgesUnitReceived(CandidateQuadEdgesUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x400000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onCandidateQuadEdgesUnitReceived(result, info);
        }
    }

    @Override
    public final void onDetectedQuadsReceived(DetectedQuadsUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x800000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onDetectedQuadsReceived(result, info);
        }
    }

    @Override
    public final void onLocalizedTextLinesReceived(LocalizedTextLinesUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x1000000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onLocalizedTextLinesReceived(result, info);
        }
    }

    @Override
    public final void onRecognizedTextLinesReceived(RecognizedTextLinesUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x2000000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onRecognizedTextLinesReceived(result, info);
        }
    }

    @Override
    public final void onDeskewedImageReceived(DeskewedImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x4000000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onDeskewedImageReceived(result, info);
        }
    }

    @Override
    public final void onShortLinesUnitReceived(ShortLinesUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x8000000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onShortLinesUnitReceived(result, info);
        }
    }

    @Override
    public final void onLogicLinesUnitReceived(LogicLinesUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x20000000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onLogicLinesUnitReceived(result, info);
        }
    }

    @Override
    public final void onRawTextLinesUnitReceived(RawTextLinesUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x10000000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onRawTextLinesUnitReceived(result, info);
        }
    }

    @Override
    public final void onEnhancedImageReceived(EnhancedImageUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x40000000L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onEnhancedImageReceived(result, info);
        }
    }

    @Override
    public final void onPredetectedRegionsReceived(PredetectedRegionsUnit result, IntermediateResultExtraInfo info) {
        for (Iterator it = receivers.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            IntermediateResultReceiver irr = (IntermediateResultReceiver)entry.getKey();
            if ( ( ((Long)entry.getValue()).longValue() & 0x20L ) != 0 && shouldDispatchTask(info.taskName) && guard.isActive())
                irr.onPredetectedRegionsReceived(result, info);
        }
    }
}
