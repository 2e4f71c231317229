/*
 * Describes how one field gets its value through a source, a default JSON value and an input type,
 * all filled by Gson or by the Parcelable wrapper. Source and type are kept as raw strings and
 * mapped to InputSource and InputType only in the getters. Unknown values therefore survive
 * parceling unchanged even though they parse to a fallback constant.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Input {

    @SerializedName("Source")
    String source;

    @SerializedName("DefaultValue")
    JsonElement defaultValue;

    @SerializedName("Type")
    String type;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Input input = (Input) o;
        return Objects.equals(type, input.type) && Objects.equals(defaultValue, input.defaultValue)
                && Objects.equals(source, input.source);
    }

    /**
     * Package-private, so only code in this package reads the raw default value.
     */
    JsonElement getDefaultValue() {
        return defaultValue;
    }

    public InputSource getInputSource() {
        return InputSource.parse(source);
    }

    public InputType getInputType() {
        return InputType.parse(type);
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, defaultValue, source);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each constant carries the exact string from the data, for example "Subform" for SUB_FORM.
     */
    public enum InputType {
        UNSUPPORTED(""),
        LIST_PICKER("ListPicker"),
        SEARCH_LIST_PICKER("SearchListPicker"),
        INLINE_DATE_PICKER("InlineDatePicker"),
        INLINE_DATE_TIME_PICKER("InlineDateTimePicker"),
        CHECK_BOX("CheckBox"),
        INLINE_TEXT_FIELD("InlineTextField"),
        INLINE_TEXT_VIEW("InlineTextView"),
        TEXT_BOX("TextBox"),
        QR("QR"),
        IMAGE_PICKER("ImagePicker"),
        SIGNATURE_PICKER("SignaturePicker"),
        CURRENT_LOCATION("CurrentLocation"),
        CURRENT_DATE("CurrentDate"),
        SUB_FORM("Subform");

        private String value;

        InputType(String value) {
            this.value = value;
        }

        /**
         * Exact, case-sensitive match: "TextBox" gives TEXT_BOX, while "textbox", null or an
         * unknown name gives UNSUPPORTED.
         */
        public static InputType parse(String value) {
            for (InputType type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return UNSUPPORTED;
        }
    }

    public enum InputSource {
        USER("User"),
        SYSTEM("System");

        private String value;

        InputSource(String value) {
            this.value = value;
        }

        /**
         * Anything other than exactly "User", null included, falls back to SYSTEM rather than to a
         * separate unknown value.
         */
        public static InputSource parse(String value) {
            for (InputSource source : values()) {
                if (source.value.equals(value)) {
                    return source;
                }
            }
            return InputSource.SYSTEM;
        }
    }

}
