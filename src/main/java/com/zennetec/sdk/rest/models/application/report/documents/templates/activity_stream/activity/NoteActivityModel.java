package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A note of the activity stream (a note, a work note or an additional comment): its text, which
 * may hold HTML.
 */
public class NoteActivityModel extends ActivityModel {

    @SerializedName("Text")
    String text;

    /** Never null: a note without text gives "". */
    public String getText() {
        return text == null ? "" : text;
    }

    /** Work notes are marked in the stream (a tinted dot next to the participant). */
    public boolean isWorkNote() {
        return getType() == ActivityType.WORK_NOTE;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        NoteActivityModel that = (NoteActivityModel) o;
        return Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), text);
    }
}
