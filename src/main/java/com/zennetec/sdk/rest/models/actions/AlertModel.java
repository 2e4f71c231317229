/*
 * Holds an alert with a type, an optional redirection, a title and a body, mapped from JSON by
 * Gson. The @Parcel annotation lets it travel in a Parcel through AlertModel$$Parcelable, which
 * reads and writes the package-private fields directly.
 */
package com.zennetec.sdk.rest.models.actions;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.Redirection;

import org.parceler.Parcel;

@Parcel
public class AlertModel {
    @SerializedName("Type")
    AlertType type;
    @SerializedName("Redirection")
    Redirection redirection;
    @SerializedName("Title")
    String title;
    @SerializedName("Body")
    String body;

    /**
     * Gson matches these constants by their exact lowercase names. info and success both have
     * priority 4, so priority alone does not tell them apart.
     */
    public enum AlertType {
        info (4),
        error (1),
        warning (2),
        success (4);

        private int priority;

        AlertType(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }
    }

    // Required empty bean constructor
    AlertModel() {

    }

    /**
     * Leaves the title null.
     */
    public AlertModel(String body, Redirection redirection, AlertType type) {
        this.body = body;
        this.redirection = redirection;
        this.type = type;
    }

    /**
     * Leaves the redirection null.
     */
    public AlertModel(String title, String body, AlertType type) {
        this.title = title;
        this.body = body;
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public Redirection getRedirection() {
        return redirection;
    }

    public String getTitle() {
        return title;
    }

    public AlertType getType() {
        return type;
    }
}
