package com.zennetec.sdk.rest.models.sgv.cells;

import org.parceler.Parcel;

/**
 * A media cell showing a document (cell type MediaPdf, and FILE media): besides the media it keeps
 * what the app learns while showing it, none of it parceled or compared: the key of the downloaded
 * file in the file store, the path of the rendered first-page image, the page count and the height
 * the first page is rendered at.
 */
@Parcel
public class PdfMediaCell extends MediaCell {

    /** Height in pixels of the view the first page is rendered into. */
    static final int DEFAULT_PAGE_HEIGHT = 1200;

    transient String cachedFileKey;

    transient String[] cachedFileImagePath;

    transient int pagesCount;

    public String getCachedFileKey() {
        return cachedFileKey;
    }

    public void setCachedFileKey(String cachedFileKey) {
        this.cachedFileKey = cachedFileKey;
    }

    public String[] getCachedFileImagePath() {
        return cachedFileImagePath;
    }

    public void setCachedFileImagePath(String[] cachedFileImagePath) {
        this.cachedFileImagePath = cachedFileImagePath;
    }

    public int getPagesCount() {
        return pagesCount;
    }

    public void setPagesCount(int pagesCount) {
        this.pagesCount = pagesCount;
    }

    public int getCalculatedPageHeight() {
        return DEFAULT_PAGE_HEIGHT;
    }

    /**
     * True once the document is in the file store, so the preview can be rendered from there
     * without downloading it again.
     */
    public boolean hasAllRequiredData() {
        return cachedFileKey != null;
    }

    @Override
    public CellType getType() {
        return CellType.MEDIA_PDF;
    }
}
