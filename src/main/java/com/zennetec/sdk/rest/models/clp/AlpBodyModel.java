/*
 * Holds the home page body read from JSON and moves it through a Parcel. The sections are written
 * one by one with writeParcelable, which records each section's class, so each is read back as its
 * own subclass. The other lists are written as typed lists through their CREATORs. The list
 * getters never return null. getSections builds a new list without null entries, and the other
 * getters give a new empty list when a field is null. The constructor must read in the order
 * writeToParcel writes: sections, cards, icons, navigations, media, chart metadata.
 */
package com.zennetec.sdk.rest.models.clp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadata;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;
import com.zennetec.sdk.rest.models.general.MediaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The body of a home page ("Body"): its sections in display order, and the static cards,
 * navigation entries, icons, media and charts the sections name by id.
 */
public class AlpBodyModel implements Parcelable {

    @SerializedName("Sections")
    List<AlpSectionModel> sections;

    @SerializedName("Cards")
    List<AlpCardModel> cards;

    @SerializedName("Icons")
    List<AlpNavigationModel> icons;

    @SerializedName("Navigations")
    List<AlpNavigationModel> navigations;

    @SerializedName("Media")
    List<MediaModel> media;

    @SerializedName("ChartMetadata")
    List<ChartMetadata> chartMetadata;

    public AlpBodyModel() {
    }

    protected AlpBodyModel(Parcel in) {
        // The count comes first. -1 means sections was null, and the field then stays null.
        int sectionCount = in.readInt();
        if (sectionCount >= 0) {
            sections = new ArrayList<>(sectionCount);
            for (int i = 0; i < sectionCount; i++) {
                // A null written by writeParcelable reads back as null and is skipped here, so a
                // list holding nulls comes back shorter.
                AlpSectionModel section = in.readParcelable(AlpSectionModel.class.getClassLoader());
                if (section != null) {
                    sections.add(section);
                }
            }
        }
        // createTypedArrayList gives null for a list that writeTypedList wrote as null, so each of
        // these fields keeps its null or non-null state.
        cards = in.createTypedArrayList(AlpCardModel.CREATOR);
        icons = in.createTypedArrayList(AlpNavigationModel.CREATOR);
        navigations = in.createTypedArrayList(AlpNavigationModel.CREATOR);
        media = in.createTypedArrayList(MediaModel.CREATOR);
        chartMetadata = in.createTypedArrayList(ChartMetadata.CREATOR);
    }

    /** The sections, without those of a type this app does not know (read as null). */
    public List<AlpSectionModel> getSections() {
        // A new list on each call, so adding to or removing from it does not change the model.
        List<AlpSectionModel> known = new ArrayList<>();
        if (sections != null) {
            for (AlpSectionModel section : sections) {
                if (section != null) {
                    known.add(section);
                }
            }
        }
        return known;
    }

    /** The section with this id, or null. */
    public AlpSectionModel getSection(String sectionId) {
        // Linear search over the non-null sections. If ids repeat, the first match wins, and a
        // null sectionId matches a section whose id is null.
        for (AlpSectionModel section : getSections()) {
            if (section != null && Objects.equals(section.getId(), sectionId)) {
                return section;
            }
        }
        return null;
    }

    public List<AlpCardModel> getCards() {
        // A non-null list is returned as is, so changes made through it reach the model. The empty
        // fallback is a new list each time and is not stored.
        return cards != null ? cards : new ArrayList<>();
    }

    public List<AlpNavigationModel> getIcons() {
        return icons != null ? icons : new ArrayList<>();
    }

    public List<AlpNavigationModel> getNavigations() {
        return navigations != null ? navigations : new ArrayList<>();
    }

    public List<MediaModel> getMedia() {
        return media != null ? media : new ArrayList<>();
    }

    public List<ChartMetadata> getChartMetadata() {
        return chartMetadata != null ? chartMetadata : new ArrayList<>();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (sections == null) {
            // -1 marks a null list, matching the check in the parcel constructor.
            dest.writeInt(-1);
        } else {
            dest.writeInt(sections.size());
            for (AlpSectionModel section : sections) {
                // Written with its class name so the reader can pick the right subclass CREATOR. A
                // null section is written as null.
                dest.writeParcelable(section, flags);
            }
        }
        dest.writeTypedList(cards);
        dest.writeTypedList(icons);
        dest.writeTypedList(navigations);
        dest.writeTypedList(media);
        dest.writeTypedList(chartMetadata);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlpBodyModel that = (AlpBodyModel) o;
        // Compares the raw fields. A null list and an empty list differ here, even though the
        // getters show both as empty.
        return Objects.equals(sections, that.sections) && Objects.equals(cards, that.cards)
                && Objects.equals(icons, that.icons) && Objects.equals(navigations, that.navigations)
                && Objects.equals(media, that.media) && Objects.equals(chartMetadata, that.chartMetadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sections, cards, icons, navigations, media, chartMetadata);
    }

    public static final Creator<AlpBodyModel> CREATOR = new Creator<AlpBodyModel>() {
        @Override
        public AlpBodyModel createFromParcel(Parcel in) {
            return new AlpBodyModel(in);
        }

        @Override
        public AlpBodyModel[] newArray(int size) {
            return new AlpBodyModel[size];
        }
    };
}
