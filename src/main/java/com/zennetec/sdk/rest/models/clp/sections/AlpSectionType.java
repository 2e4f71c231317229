package com.zennetec.sdk.rest.models.clp.sections;

import com.google.gson.annotations.SerializedName;

/**
 * The kind of a home page section ("Type"), and the model class its JSON is read into.
 */
public enum AlpSectionType {
    @SerializedName("Card")
    CARD(AlpCardSectionModel.class),
    @SerializedName("Icon")
    ICON(AlpNavigationSectionModel.class),
    @SerializedName("Navigation")
    NAVIGATION(AlpNavigationSectionModel.class),
    @SerializedName("Item")
    ITEM(AlpItemSectionModel.class),
    @SerializedName("Chart")
    CHART(AlpChartSectionModel.class),
    @SerializedName("DataVisualization")
    DATA_VISUALIZATION(AlpVisualizationSectionModel.class),
    @SerializedName("Content")
    CONTENT(AlpCarouselSectionModel.class),
    @SerializedName("Media")
    MEDIA(AlpMediaSectionModel.class),
    UNKNOWN(null);

    private final Class<? extends AlpSectionModel> classOf;

    AlpSectionType(Class<? extends AlpSectionModel> classOf) {
        this.classOf = classOf;
    }

    /** The model class of this type; null for UNKNOWN. */
    public Class<? extends AlpSectionModel> getClassOf() {
        return classOf;
    }
}
