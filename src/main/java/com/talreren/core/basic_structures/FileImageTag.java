/*
 * Tags an image with a file path, a page number and a page total, and passes zeros to ImageTag's
 * constructor.
 */
package com.talreren.core.basic_structures;

public class FileImageTag extends ImageTag
{
    private String filePath;
    private int pageNumber;
    private int totalPages;

    public FileImageTag(final String filePath, final int pageNumber, final int totalPages) {
        super(0, 0, 0);
        this.filePath = filePath;
        this.pageNumber = pageNumber;
        this.totalPages = totalPages;
    }

    /**
     * Package-private variant that sets the image id after the public constructor's zeroed super
     * call.
     */
    FileImageTag(final int imageId, final String filePath, final int pageNumber, final int totalPages) {
        this(filePath, pageNumber, totalPages);
        super.setImageId(imageId);
    }

    public String getFilePath() {
        return this.filePath;
    }

    public int getPageNumber() {
        return this.pageNumber;
    }

    public int getTotalPages() {
        return this.totalPages;
    }

    @Override
    public String toString() {
        // Also prints the imageId and tagType held by ImageTag.
        return "FileImageTag{filePath='" + this.filePath + '\'' + ", pageNumber=" + this.pageNumber + ", totalPages=" + this.totalPages + ", imageId=" + super.getImageId() + ", tagType=" + super.getTagType() + '}';
    }
}
