/*
 * Describes the operator part of a text or list filter: its id, its search parameter, an optional
 * reference to a list, and the search box hint. Each class here writes its fields to a parcel in
 * declaration order, and its protected Parcel constructor reads them back in that same order.
 * ListFilterRef is nested as a parcelable that may be null. equals and hashCode cover every field
 * and treat null members as equal to each other.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The "Operator" of a text or list filter: the server parameter the selection is sent as and,
 * for reference lists, the list the values come from.
 */
public class Operator implements Parcelable {

    /** The list a reference list filter searches in (its id is the table name). */
    public static class ListFilterRef implements Parcelable {
        @SerializedName("Id")
        private String id;

        public ListFilterRef() {
        }

        protected ListFilterRef(Parcel in) {
            id = in.readString();
        }

        public String getId() {
            return id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            // Two refs match when their ids are equal, both null included, and no other type
            // matches.
            return o instanceof ListFilterRef && Objects.equals(id, ((ListFilterRef) o).id);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(id);
        }

        public static final Creator<ListFilterRef> CREATOR = new Creator<ListFilterRef>() {
            @Override
            public ListFilterRef createFromParcel(Parcel in) {
                return new ListFilterRef(in);
            }

            @Override
            public ListFilterRef[] newArray(int size) {
                return new ListFilterRef[size];
            }
        };
    }

    @SerializedName("Id")
    private String id;
    @SerializedName("SearchParameter")
    private String searchParameter;
    @SerializedName("ListFilter")
    private ListFilterRef listFilter;
    @SerializedName("Placeholder")
    private String placeholder;

    public Operator() {
    }

    protected Operator(Parcel in) {
        id = in.readString();
        searchParameter = in.readString();
        // Must be read at the same place writeParcelable wrote it, between searchParameter and
        // placeholder. A null reference reads back as null.
        listFilter = in.readParcelable(ListFilterRef.class.getClassLoader());
        placeholder = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getSearchParameter() {
        return searchParameter;
    }

    public ListFilterRef getListFilter() {
        return listFilter;
    }

    /** Hint text shown in the empty search box of a text filter. */
    public String getPlaceholder() {
        return placeholder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(searchParameter);
        dest.writeParcelable(listFilter, flags);
        dest.writeString(placeholder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Operator)) return false;
        Operator op = (Operator) o;
        // Objects.equals makes two null members equal, so a freshly created Operator equals any
        // other Operator with no fields set.
        return Objects.equals(id, op.id) && Objects.equals(searchParameter, op.searchParameter)
                && Objects.equals(listFilter, op.listFilter)
                && Objects.equals(placeholder, op.placeholder);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal operators hash alike.
        return Objects.hash(id, searchParameter, listFilter, placeholder);
    }

    public static final Creator<Operator> CREATOR = new Creator<Operator>() {
        @Override
        public Operator createFromParcel(Parcel in) {
            return new Operator(in);
        }

        @Override
        public Operator[] newArray(int size) {
            return new Operator[size];
        }
    };
}
