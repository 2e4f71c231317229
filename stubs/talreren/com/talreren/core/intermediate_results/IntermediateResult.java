package com.talreren.core.intermediate_results;

/**
 * Stand-in for the barcode vendor SDK class IntermediateResult (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class IntermediateResult {
    public IntermediateResultUnit[] intermediateResultUnits;
}
