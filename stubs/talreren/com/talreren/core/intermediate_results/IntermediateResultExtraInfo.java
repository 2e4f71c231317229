package com.talreren.core.intermediate_results;

/**
 * Stand-in for the barcode vendor SDK class IntermediateResultExtraInfo (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class IntermediateResultExtraInfo {
    public String targetROIDefName;
    public String taskName;
    public boolean isSectionLevelResult;
    public int sectionType;
}
