package com.talreren.license.bean;

/**
 * Stand-in for the barcode vendor SDK class InnerData (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public class InnerData {
    /** What the SDK tells the license server about its host; empty here. */
    public static final InnerData remark = new InnerData();

    public String toJson() {
        return "{}";
    }
}
