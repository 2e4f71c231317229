package com.talreren.camera;

/**
 * Stand-in for the barcode vendor SDK class Note (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. A named text attached to a drawing item.
 */
public class Note {
    public final String name;
    public final String content;

    public Note(String name, String content) {
        this.name = name;
        this.content = content;
    }
}
