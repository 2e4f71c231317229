/*
 * Derives each cell's fulfilled flag from its content, walking the list once and picking a rule by
 * the cell's type tag. Attachment and checklist cells are judged from their own data. Text cells
 * with a link action and video media cells also ask the DocumentRepository whether their URL is
 * recorded, and if so mark a click or play count of 1 first. Cells of other types, or whose class
 * does not match their tag, are left unchanged.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.LinkActionModel;
import com.zennetec.sdk.rest.models.general.Link;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.rest.models.sgv.cells.Cell;
import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.rest.models.sgv.cells.TextCell;

import java.util.List;

public class CellFulfillmentUpdater {

    private final DocumentRepository repository;

    @javax.inject.Inject
    CellFulfillmentUpdater(DocumentRepository repository) {
        this.repository = repository;
    }

    /**
     * Mutates the given cells in place; a null list is ignored, but every element must be non-null
     * since its type is read straight away.
     */
    void updateFulfillment(List<Cell> cells) {
        if (cells == null) {
            return;
        }
        for (Cell cell : cells) {
            switch (cell.getType()) {
                case ATTACHMENT:
                    if (cell instanceof AttachmentCell) {
                        AttachmentCell attachmentCell = (AttachmentCell) cell;
                        // An empty attachment list counts like a missing one, so zero attachments
                        // gives false.
                        boolean isFulfilled = attachmentCell.getAttachments() != null &&
                                !attachmentCell.getAttachments().isEmpty();
                        attachmentCell.setFulfilled(isFulfilled);
                    }
                    break;
                case CHECKLIST:
                    if (cell instanceof ChecklistCell) {
                        ChecklistCell checklist = (ChecklistCell) cell;
                        // getItems() must not return null here because its size is read next; with
                        // three items of which two are checked, the cell ends up unfulfilled.
                        List<ChecklistCell.Item> items = checklist.getItems();
                        // With no items there is nothing for the user to do,
                        // so the cell counts as fulfilled
                        boolean isFulfilled = items.size() == 0 || org.apache.commons.collections4.IterableUtils.matchesAll(items, ChecklistCell.Item::isChecked);
                        checklist.setFulfilled(isFulfilled);
                    }
                    break;
                case TEXT:
                    if (cell instanceof TextCell) {
                        TextCell textCell = (TextCell) cell;
                        ActionModel action = cell.getAction();
                        // Fulfillment is only recomputed for link actions; a text cell with any
                        // other action keeps its previous flag.
                        if (action instanceof LinkActionModel) {
                            Link link = ((LinkActionModel) action).getLink();
                            // Only ever raises the click count to 1; a count already above zero
                            // stays, so the cell stays fulfilled even when the URL is not found.
                            if (link != null && link.getUrl() != null && repository.containsUrl(link.getUrl())) {
                                textCell.setClickCount(1);
                            }
                            textCell.setFulfilled(textCell.getClickCount() > 0);
                        }
                    }
                    break;
                case MEDIA:
                case MEDIA_PDF:
                    if (cell instanceof MediaCell) {
                        MediaCell mediaCell = (MediaCell) cell;
                        MediaModel media = mediaCell.getMedia();
                        boolean isFulfilled;
                        // getMedia() must be non-null; only video depends on a recorded play, and
                        // every other media type is marked fulfilled unconditionally, whichever of
                        // the two media tags the cell has.
                        if (media.getType() == MediaModel.Type.VIDEO) {
                            UrlModel videoUrl = media.getUrl();
                            if (videoUrl != null && repository.containsUrl(videoUrl)) {
                                mediaCell.setPlayCount(1);
                            }
                            isFulfilled = mediaCell.getPlayCount() > 0;
                            mediaCell.setFulfilled(isFulfilled);
                        } else {
                            mediaCell.setFulfilled(true);
                        }
                    }
                    break;
            }
        }
    }

}
