/*
 * Gson-mapped phone entry that keeps its type as a raw string and turns it into the nested Type
 * enum only when asked. equals and hashCode compare the raw string, so two phones whose types both
 * parse to LANDLINE can still differ.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Phone {
    @SerializedName("Label")
    String label;
    @SerializedName("Type")
    String type;
    @SerializedName("Number")
    String number;
    @SerializedName("SMS")
    String sms;

    public Phone() {
    }

    public String getLabel() {
        return label;
    }

    /**
     * The stored string is parsed on every call. A null or unrecognised value yields LANDLINE.
     */
    public Type getType() {
        return Type.parse(type);
    }

    public String getNumber() {
        return number;
    }

    public String getSms() {
        return sms;
    }

    public enum Type {
        LANDLINE("landline"),
        CELLULAR("Cellular");

        Type(String type) {
            this.value = type;
        }


        private String value;

        /**
         * Matching is exact and case-sensitive against each constant's value. For example,
         * "Cellular" gives CELLULAR, while "cellular" matches nothing and falls back to LANDLINE.
         */
        public static Type parse(String type) {
            for (Type value : values()) {
                if (value.value.equals(type)) {
                    return value;
                }
            }
            // The fallback for null, empty or unknown strings, because value.equals(null) is false
            // for every constant.
            return LANDLINE;
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This uses instanceof rather than a class comparison, so an instance of a Phone subclass
        // can equal a Phone.
        if (!(o instanceof Phone)) return false;

        Phone phone = (Phone) o;

        if (!Objects.equals(label, phone.label))
            return false;
        if (!Objects.equals(type, phone.type))
            return false;
        if (!Objects.equals(number, phone.number))
            return false;
        return Objects.equals(sms, phone.sms);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, type, number, sms);
    }

}
