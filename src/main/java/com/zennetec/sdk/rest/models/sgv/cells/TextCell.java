/*
 * Holds one text cell: its display value, an optional icon and theme, a show-more label and flags
 * such as HTML rendering. Gson maps the JSON names and Parceler handles the parcel form. Equality
 * and hashing cover only the value, icon, theme, show-more label and the base Cell fields, while a
 * separate LiveData flag is set through setFulfilled.
 */
package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.sgv.SGVTheme;

import java.util.Map;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class TextCell extends Cell implements TextValueCell, ConditionCell {

    @SerializedName("DBValue")
    String dbValue;

    public boolean isExpanded = false;

    int clickCount;

    @SerializedName("IsHtml")
    boolean isHtml;

    @SerializedName("Icon")
    IconModel icon;

    @SerializedName("Theme")
    SGVTheme theme;

    @SerializedName("ShowMoreLabel")
    String showMoreLabel;

    @SerializedName("Value")
    String value;

    /**
     * Transient, so Gson skips it, and the parcel code does not write it; every new instance,
     * including one rebuilt from a parcel, starts at true.
     */
    private transient MutableLiveData<Boolean> isFulfilledLiveData = new MutableLiveData<>(true);

    public TextCell() {
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public int getClickCount() {
        return this.clickCount;
    }

    public IconModel getIcon() {
        return this.icon;
    }

    @Override public LiveData<Boolean> getIsFulfilledLiveData() {
        return isFulfilledLiveData;
    }

    @Override
    public void setFulfilled(boolean isFulfilled) {
        // MutableLiveData.setValue must be called on the main thread, and active observers then
        // receive the new value.
        isFulfilledLiveData.setValue(isFulfilled);
    }

    public boolean getIsHtml() {
        return this.isHtml;
    }

    public String getShowMoreLabel() {
        return this.showMoreLabel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base Cell fields must match before the text-specific fields are compared.
        if (!super.equals(o)) return false;

        TextCell textCell = (TextCell) o;

        // dbValue, isExpanded, clickCount and isHtml are left out, so cells that differ only in
        // those compare equal; hashCode uses the same fields to stay consistent.
        return Objects.equals(value, textCell.value)
                && Objects.equals(icon, textCell.icon)
                && Objects.equals(theme, textCell.theme)
                && Objects.equals(showMoreLabel, textCell.showMoreLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), value, icon, theme, showMoreLabel);
    }

    @Override
    public CharSequence getText(Context context) {
        // A null value is shown as an empty string, so this never returns null.
        return value != null ? value : "";
    }

    /**
     * Replaces each theme colour that is a key in pickList with its mapped value. For example, a
     * background of "accent" with the map {"accent": "#3366FF"} becomes "#3366FF". Colours not in
     * the map stay as they are, a null theme or map changes nothing, and the theme object is
     * edited in place.
     */
    public void setTheme(Map<String, String> pickList) {
        if(theme != null && pickList != null) {
            if(pickList.containsKey(theme.getBackgroundColor())) theme.setBackgroundColor(pickList.get(theme.getBackgroundColor()));
            if(pickList.containsKey(theme.getTextColor())) theme.setTextColor(pickList.get(theme.getTextColor()));
            if(pickList.containsKey(theme.getBorderColor())) theme.setBorderColor(pickList.get(theme.getBorderColor()));
        }
    }

    public SGVTheme getTheme() {
        return this.theme;
    }

    @Override
    public CellType getType() {
        return CellType.TEXT;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    @Override
    public boolean isEmpty() {
        // True for a null or zero-length value.
        return TextUtils.isEmpty(value);
    }
}
