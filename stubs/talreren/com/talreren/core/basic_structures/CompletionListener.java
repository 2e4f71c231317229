package com.talreren.core.basic_structures;

/**
 * Stand-in for the barcode vendor SDK class CompletionListener (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public interface CompletionListener {
    void onSuccess();

    void onFailure(int errorCode, String errorString);
}
