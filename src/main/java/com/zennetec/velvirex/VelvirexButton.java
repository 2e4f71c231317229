/*
 * Holds the data for one button, with Gson names on the two non-default style constants and on the
 * callback field so Gson maps those JSON names onto them. Getters put in defaults for a missing
 * title or style. menuId is the one field changed after construction, through setMenuId. equals
 * and hashCode use the same eleven fields, so two buttons are equal only when every field, menuId
 * included, matches.
 */
package com.zennetec.velvirex;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class VelvirexButton {

    /**
     * Gson reads and writes OVERFLOW and REPLACE_BACK_BUTTON under the names in their annotations,
     * while DEFAULT keeps its constant name.
     */
    public enum Style {
        DEFAULT,
        @SerializedName("moreMenuButtonStyle") OVERFLOW,
        @SerializedName("replaceBackButtonStyle") REPLACE_BACK_BUTTON
    }

    String accessibilityLabel;
    String accessibilityValue;
    String backgroundColor;
    Integer badgeCount;
    Style buttonStyle;
    /**
     * Starts true, so a button that Gson builds through the no-arg constructor stays enabled when
     * the JSON has no enabled value.
     */
    boolean enabled = true;
    @SerializedName("callbackScript")
    String javascriptCallback;
    /**
     * Private and left out of the JSON names, yet it takes part in equals and hashCode like every
     * other field.
     */
    private int menuId;
    String textColor;
    String title;
    String imageName;

    public VelvirexButton() {
    }

    public VelvirexButton(String title, String imageName) {
        this.title = title;
        this.imageName = imageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VelvirexButton that = (VelvirexButton) o;
        // The enum is compared by identity and the nullable fields with Objects.equals, so two
        // nulls count as equal.
        return enabled == that.enabled &&
                menuId == that.menuId &&
                Objects.equals(textColor, that.textColor) &&
                Objects.equals(title, that.title) &&
                Objects.equals(backgroundColor, that.backgroundColor) &&
                Objects.equals(imageName, that.imageName) &&
                Objects.equals(badgeCount, that.badgeCount) &&
                Objects.equals(javascriptCallback, that.javascriptCallback) &&
                buttonStyle == that.buttonStyle &&
                Objects.equals(accessibilityLabel, that.accessibilityLabel) &&
                Objects.equals(accessibilityValue, that.accessibilityValue);
    }

    public String getAccessibilityLabel() {
        return accessibilityLabel;
    }

    public String getAccessibilityValue() {
        return accessibilityValue;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getBadgeCount() {
        return badgeCount;
    }

    public Style getButtonStyle() {
        // A style left null reads as DEFAULT, so callers never get null from this getter.
        return buttonStyle == null ? Style.DEFAULT : buttonStyle;
    }

    public String getImageName() {
        return imageName;
    }

    public String getJavascriptCallback() {
        return javascriptCallback;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        // A null title comes back as an empty string.
        return title != null ? title : "";
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal buttons always hash alike.
        return Objects.hash(enabled, textColor, title, backgroundColor, imageName, badgeCount, javascriptCallback,
                buttonStyle, accessibilityLabel, accessibilityValue, menuId);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Changing the id changes equals and hashCode, so a button already stored in a hash-based
     * collection would no longer be found under its old hash.
     */
    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }
}
