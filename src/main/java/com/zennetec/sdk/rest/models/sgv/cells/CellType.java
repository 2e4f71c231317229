package com.zennetec.sdk.rest.models.sgv.cells;

/**
 * Kinds of cell, as named in a cell's "Type", and the Cell class each one is parcelled as. Kinds
 * whose class is not part of the app yet have none (getClassOf returns null).
 */
public enum CellType {
    TEXT("Text", TextCell.class),
    BUTTON("Button", ButtonCell.class),
    ATTACHMENT("Attachment", AttachmentCell.class),
    CHECKLIST("Checklist", ChecklistCell.class),
    WORKFLOW("Workflow", WorkflowCell.class),
    MEDIA("Media", MediaCell.class),
    IMAGE("Image", ImageCell.class),
    SELECT_RATING("SelectRating", RatingCell.class),
    SPANNABLE_RATING("SpannableRating", RatingCell.class),
    BOOLEAN("Boolean", BooleanCell.class),
    MEDIA_PDF("MediaPdf", PdfMediaCell.class);

    private final String value;
    private final Class<? extends Cell> classOf;

    CellType(String value, Class<? extends Cell> classOf) {
        this.value = value;
        this.classOf = classOf;
    }

    public String getValue() {
        return value;
    }

    public Class<? extends Cell> getClassOf() {
        return classOf;
    }

    /**
     * The kind named by a type text (its JSON name or the constant's name, any case); null for
     * null or an unknown text.
     */
    public static CellType parse(String type) {
        if (type == null) {
            return null;
        }
        for (CellType cellType : values()) {
            if (cellType.value.equalsIgnoreCase(type) || cellType.name().equalsIgnoreCase(type)) {
                return cellType;
            }
        }
        return null;
    }
}
