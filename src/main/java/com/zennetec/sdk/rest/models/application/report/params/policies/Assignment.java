/*
 * Holds one assignment rule: a trigger flag, the property it targets (Mandatory or Visible) and
 * the value to give that property. Gson maps it to JSON, and Assignment$$Parcelable passes it
 * between Android components.
 */
package com.zennetec.sdk.rest.models.application.report.params.policies;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Assignment {

    public enum PropertyType {
        Mandatory,
        Visible
    }

    /**
     * The fields are package-private so Assignment$$Parcelable, in the same package, can read and
     * write them directly.
     */
    @SerializedName("TriggerValue")
    boolean triggerValue;

    @SerializedName("Property")
    PropertyType propertyType;

    @SerializedName("Value")
    boolean propertyValue;

    public Assignment(boolean triggerValue, PropertyType propertyType, boolean propertyValue) {
        this.triggerValue = triggerValue;
        this.propertyType = propertyType;
        this.propertyValue = propertyValue;
    }

    /**
     * Assignment$$Parcelable.read needs this no-argument constructor to build an empty instance
     * before it fills the fields.
     */
    public Assignment() {
    }

    public PropertyType getPropertyType() {
        return propertyType;
    }

    public boolean isPropertyValue() {
        return propertyValue;
    }

    public boolean isTriggerValue() {
        return triggerValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Assignment that = (Assignment) o;
        return triggerValue == that.triggerValue && propertyValue == that.propertyValue && propertyType == that.propertyType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(triggerValue, propertyType, propertyValue);
    }
}
