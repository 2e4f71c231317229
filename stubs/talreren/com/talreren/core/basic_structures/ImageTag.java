package com.talreren.core.basic_structures;

/**
 * Stand-in for the barcode vendor SDK class ImageTag (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls.
 */
public abstract class ImageTag {
    private int imageId;
    private int tagType;

    protected ImageTag(int imageId, int tagType, int reserved) {
        this.imageId = imageId;
        this.tagType = tagType;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getTagType() {
        return tagType;
    }
}
