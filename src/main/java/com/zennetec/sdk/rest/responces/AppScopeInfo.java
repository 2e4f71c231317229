/*
 * Holds a scope id and a display name, filled by Gson from the JSON keys "Scope" and "Name" and
 * carried between Android components as a Parcelable. The parcel constructor and writeToParcel
 * must use the same field order, scope then name, because CREATOR rebuilds each instance through
 * that constructor. Equality and hash code are based on both fields, and either field may be null.
 */
package com.zennetec.sdk.rest.responces;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The application scope (scope id and app name) a tab, document or action belongs to; sent in
 * the transaction source headers and the analytics events.
 */
public class AppScopeInfo implements Parcelable {

    @SerializedName("Scope")
    String scope;

    @SerializedName("Name")
    String name;

    public AppScopeInfo() {
    }

    public AppScopeInfo(String scope, String name) {
        this.scope = scope;
        this.name = name;
    }

    /**
     * Reads in the order writeToParcel writes. Reordering either side would put the name into
     * scope and the scope into name.
     */
    protected AppScopeInfo(Parcel in) {
        scope = in.readString();
        name = in.readString();
    }

    public String getScope() {
        return scope;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scope);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppScopeInfo that = (AppScopeInfo) o;
        // Objects.equals counts two nulls as equal, so two instances made with the no-argument
        // constructor are equal.
        return Objects.equals(scope, that.scope) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scope, name);
    }

    public static final Creator<AppScopeInfo> CREATOR = new Creator<AppScopeInfo>() {
        @Override
        public AppScopeInfo createFromParcel(Parcel in) {
            return new AppScopeInfo(in);
        }

        @Override
        public AppScopeInfo[] newArray(int size) {
            return new AppScopeInfo[size];
        }
    };
}
