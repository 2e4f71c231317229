/*
 * Describes a section of static cards: Gson fills the card ids and the item view, and the card
 * models are attached afterwards with setCards. Because it is transient, the card list is skipped
 * by Gson but is still written to and read from a parcel. It goes after the parent's fields, in
 * the same order in both directions. Emptiness depends on the attached cards, not on the ids, and
 * clone builds a fresh section through copyFrom.
 */
package com.zennetec.sdk.rest.models.clp.sections;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.clp.AlpCardModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A section of static cards: the ids of the body's cards it shows and the item view they are
 * drawn with. The cards themselves are set when the section is built.
 */
public class AlpCardSectionModel extends AlpSectionModel {

    @SerializedName("CardIds")
    List<String> cardIds;

    @SerializedName("ItemView")
    ItemView itemView;

    /**
     * Stays null until setCards or copyFrom fills it; getCards then reads as empty.
     */
    transient List<AlpCardModel> cards;

    public AlpCardSectionModel() {
        super();
    }

    protected AlpCardSectionModel(Parcel parcel) {
        super(parcel);
        cardIds = parcel.createStringArrayList();
        itemView = SectionParcels.readWrapped(parcel);
        cards = parcel.createTypedArrayList(AlpCardModel.CREATOR);
    }

    public List<String> getCardIds() {
        // A missing list yields a new empty list on each call, so adding to the result does not
        // change the section.
        return cardIds != null ? cardIds : new ArrayList<>();
    }

    public ItemView getItemView() {
        return itemView;
    }

    public List<AlpCardModel> getCards() {
        return cards != null ? cards : new ArrayList<>();
    }

    public void setCards(List<AlpCardModel> cards) {
        this.cards = cards;
    }

    @Override
    public boolean isEmpty() {
        // A section whose ids name cards that were never attached still counts as empty.
        return getCards().isEmpty();
    }

    @Override
    public AlpSectionModel clone() {
        AlpCardSectionModel copy = new AlpCardSectionModel();
        copy.copyFrom(this);
        return copy;
    }

    @Override
    public void copyFrom(AlpSectionModel source) {
        super.copyFrom(source);
        // When the source is another kind of section, only the parent's fields are copied.
        if (source instanceof AlpCardSectionModel) {
            AlpCardSectionModel other = (AlpCardSectionModel) source;
            // The lists are copied, but their elements and the item view are shared with the
            // source.
            cardIds = other.cardIds != null ? new ArrayList<>(other.cardIds) : null;
            itemView = other.itemView;
            cards = other.cards != null ? new ArrayList<>(other.cards) : null;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeStringList(cardIds);
        SectionParcels.writeWrapped(parcel, itemView, flags);
        parcel.writeTypedList(cards);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        AlpCardSectionModel that = (AlpCardSectionModel) o;
        return Objects.equals(cardIds, that.cardIds) && Objects.equals(itemView, that.itemView)
                && Objects.equals(cards, that.cards);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), cardIds, itemView, cards);
    }

    public static final Creator<AlpCardSectionModel> CREATOR = new Creator<AlpCardSectionModel>() {
        @Override
        public AlpCardSectionModel createFromParcel(Parcel in) {
            return new AlpCardSectionModel(in);
        }

        @Override
        public AlpCardSectionModel[] newArray(int size) {
            return new AlpCardSectionModel[size];
        }
    };
}
