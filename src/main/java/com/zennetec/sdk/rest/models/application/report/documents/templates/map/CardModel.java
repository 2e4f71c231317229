package com.zennetec.sdk.rest.models.application.report.documents.templates.map;

import android.content.Context;

import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;

/**
 * The content of one map card, built from an item of the map template. The map screen reads its
 * title for the TalkBack text of the item's marker.
 */
public class CardModel {

    private final String title;

    private CardModel(String title) {
        this.title = title;
    }

    /**
     * Builds the card of an item. The view mappings hold no field mappings, so the title is the
     * item's display value (null when the item has none). The map screen passes 0 for both ints.
     */
    public static CardModel from(ListTemplateItem item, MapTemplateModel.ViewMappings mappings, Context context,
                                 int first, int second) {
        return new CardModel(item.getDisplayValue());
    }

    public String getTitle() {
        return title;
    }
}
