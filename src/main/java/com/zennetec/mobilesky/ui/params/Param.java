/*
 * Holds one report parameter: its field model, its current value, and its loading, active,
 * mandatory and camera-icon flags. The Parcel annotation lets Param$$Parcelable read and write the
 * package-private fields directly. The id comes from the field model. Equality and hashing cover
 * the field model, the value and three boolean flags, but not the camera-icon flag.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.databinding.ObservableBoolean;

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.values.MultiEntryParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.Identifiable;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * Class representing metadata of a parameter. Holds information about a parameter, such as its data model and current value, loading status and whether it is mandatory.
 */
@Parcel
public class Param implements Identifiable {
	// Flag that indicates the param is loading.
	boolean isLoading = false;
	boolean isActive = true;
	// Declaring parameter data metadata
	ParamFieldModel paramField;
	// Value of parameter
	ParamValue<?> paramValue;
	// Boolean representing whether a value is required.
	boolean isMandatory;
	// Flag that indicates if Param should show camera icon
	ObservableBoolean isCameraIconShown = new ObservableBoolean(false);

	/**
	 * Required by Param$$Parcelable.read, which builds an empty Param and then fills its fields.
	 */
	public Param() { }

	@Override
	public Param clone() {
		// The field model is shared rather than copied, and isCameraIconShown is not copied, so
		// the clone starts with its own false flag.
		final Param clone = new Param();
		clone.paramField = this.paramField;
		if(this.paramValue != null) {
			clone.paramValue = this.paramValue.clone();
		}
		clone.isMandatory = this.isMandatory;
		clone.isLoading = this.isLoading;
		clone.isActive = this.isActive;
		return clone;
	}

	public Param(final ParamFieldModel paramField, final ParamValue<?> paramValue) {
		// Mandatory comes from the field model and loading starts false; a null paramField throws
		// here.
		this(paramField, paramValue, paramField.isMandatory(), false);
	}

	private Param(final ParamFieldModel paramField, final ParamValue<?> paramValue, final boolean isMandatory, final boolean isLoading) {
		this.paramField = paramField;
		this.paramValue = paramValue;
		this.isMandatory = isMandatory;
		this.isLoading = isLoading;
	}

	public static Param create(final ParamFieldModel paramField, final ParamValue<?> paramValue) {
		final ParamFieldModel paramFieldClone = paramField.clone();
		final ParamValue<?> paramValueClone = paramValue == null ? null : paramValue.clone();
		// For a multi-entry field, any non-null value is replaced by a new MultiEntryParamValue
		// built from the original field model, so only the value's nullness is kept, and a null
		// value stays null. For other fields the cloned value is used as is.
		final ParamValue<?> paramValueInstance = paramField.isMultiEntry()
		        ? (paramValueClone == null ? null : new MultiEntryParamValue(paramField))
		        : paramValueClone;
		return new Param(paramFieldClone, paramValueInstance);
	}

	@Override
	public boolean equals(final Object o) {
		if(this == o) {
			return true;
		}

		if(o == null || getClass() != o.getClass()) {
			return false;
		}

		final Param param = (Param) o;

		return this.isMandatory == param.isMandatory &&
		        this.isLoading == param.isLoading &&
		        this.isActive == param.isActive &&
		        Objects.equals(this.paramField, param.paramField) &&
		        Objects.equals(this.paramValue, param.paramValue);
	}

	@Override
	public String getId() {
		// Requires paramField to be set; a Param from the no-argument constructor without a field
		// model throws here.
		return this.paramField.getId();
	}

	public ParamFieldModel getParamField() {
		return this.paramField;
	}

	public ParamValue<?> getParamValue() {
		return this.paramValue;
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.paramField, this.paramValue, this.isMandatory, this.isLoading, this.isActive);
	}

	public boolean isActive() {
		return this.isActive;
	}

	public boolean isEmpty() {
		return (this.paramValue == null) || this.paramValue.isEmpty();
	}

	public boolean isLoading() {
		return this.isLoading;
	}

	public boolean isMandatory() {
		return this.isMandatory;
	}

	public void setIsCameraIconShown(final boolean isShown) {
		this.isCameraIconShown.set(isShown);
	}

	public void setMandatory(final boolean mandatory) {
		this.isMandatory = mandatory;
	}

	public void setParamValue(final ParamValue paramValue) {
		this.paramValue = paramValue;
	}

	@Override
	public String toString() {
		// A null value prints as an empty string.
		return this.paramValue == null ? "" : this.paramValue.toString();
	}
}
