/*
 * Holds the home page definition that Gson reads from JSON through the serialized names, and lets
 * it move between Android components as a Parcelable. The parcel constructor reads the fields in
 * the same order that writeToParcel writes them. The parameter document map has arbitrary JSON
 * values, so it travels as one JSON string and is rebuilt with a TypeToken for Map<String,
 * JsonElement>. Equality and the hash cover all six fields.
 */
package com.zennetec.sdk.rest.models.clp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.Map;
import java.util.Objects;

/**
 * A home page (applet launcher, "ALP") as the instance defines it: its id and title, header,
 * body of sections, the application scope it belongs to and the parameter documents its actions
 * open. Its dynamic data comes separately (AlpFeeds).
 */
public class AlpModel implements Parcelable {

    @SerializedName("Id")
    String id;

    @SerializedName("Title")
    String title;

    @SerializedName("Header")
    AlpHeaderModel alpHeaderModel;

    @SerializedName("Body")
    AlpBodyModel alpBodyModel;

    @SerializedName("AppScopeInfo")
    AppScopeInfo appScopeInfo;

    /**
     * Values are kept as raw JsonElement trees and are not bound to any model class, so each
     * document keeps whatever shape the server sent.
     */
    @SerializedName("ParameterDocuments")
    Map<String, JsonElement> parameterDocuments;

    public AlpModel() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: id, title, header, body, scope info,
     * then the documents string. Any mismatch would shift every later field.
     */
    protected AlpModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        alpHeaderModel = in.readParcelable(AlpHeaderModel.class.getClassLoader());
        alpBodyModel = in.readParcelable(AlpBodyModel.class.getClassLoader());
        appScopeInfo = in.readParcelable(AppScopeInfo.class.getClassLoader());
        // A null string marks an absent map, so a page without documents comes back with null, not
        // an empty map. For example, the text {"d1":{"a":1}} is parsed back into a map with one
        // entry, keyed "d1".
        String documents = in.readString();
        parameterDocuments = documents != null
                ? new Gson().fromJson(documents, new TypeToken<Map<String, JsonElement>>() { }.getType())
                : null;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public AlpHeaderModel getAlpHeaderModel() {
        return alpHeaderModel;
    }

    public AlpBodyModel getAlpBodyModel() {
        return alpBodyModel;
    }

    public AppScopeInfo getAppScopeInfo() {
        return appScopeInfo;
    }

    /** The parameter documents by document id; null when the page has none. */
    public Map<String, JsonElement> getParameterDocuments() {
        return parameterDocuments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeParcelable(alpHeaderModel, flags);
        dest.writeParcelable(alpBodyModel, flags);
        dest.writeParcelable(appScopeInfo, flags);
        // The map is written as a single JSON string, or as a null string when there is none, so
        // the constructor can tell an absent map from an empty one ("{}").
        dest.writeString(parameterDocuments != null ? new Gson().toJson(parameterDocuments) : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain AlpModel, even with
        // the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        AlpModel alpModel = (AlpModel) o;
        return Objects.equals(id, alpModel.id) && Objects.equals(title, alpModel.title)
                && Objects.equals(alpHeaderModel, alpModel.alpHeaderModel)
                && Objects.equals(alpBodyModel, alpModel.alpBodyModel)
                && Objects.equals(appScopeInfo, alpModel.appScopeInfo)
                && Objects.equals(parameterDocuments, alpModel.parameterDocuments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, alpHeaderModel, alpBodyModel, appScopeInfo, parameterDocuments);
    }

    public static final Creator<AlpModel> CREATOR = new Creator<AlpModel>() {
        @Override
        public AlpModel createFromParcel(Parcel in) {
            return new AlpModel(in);
        }

        @Override
        public AlpModel[] newArray(int size) {
            return new AlpModel[size];
        }
    };
}
