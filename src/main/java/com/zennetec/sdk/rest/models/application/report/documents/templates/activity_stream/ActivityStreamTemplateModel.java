/*
 * Models an activity stream screen as Gson reads it from the template JSON, on top of the fields
 * BaseTemplateModel carries. getGroups hands out a list that is never null, while isEmpty reads
 * the raw field, so a template counts as empty when groups is null or an empty list. The nested
 * CustomRedirections holds the two redirections, and equals and hashCode cover every field here
 * plus the base class's.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An activity stream screen: groups of activities (notes, field changes, attachments), the URL
 * attachments are uploaded to, the URL that looks up users for @-mentions, the redirections that
 * post a work note or an additional comment, and which attachment sources are hidden.
 */
public class ActivityStreamTemplateModel extends BaseTemplateModel {

    @SerializedName("Groups")
    List<ActivityStreamGroup> groups;

    @SerializedName("UploadUrl")
    UrlModel uploadUrl;

    @SerializedName("AtMentionUrl")
    UrlModel atMentionUrl;

    /**
     * Null when the JSON has no CustomRedirections object; callers must check before asking for
     * either redirection.
     */
    @SerializedName("CustomRedirections")
    CustomRedirections customRedirections;

    @SerializedName("AddAttachmentActionId")
    String addAttachmentActionId;

    @SerializedName("Context")
    String context;

    /**
     * Kept as the raw string the server sends; nothing here splits or parses it.
     */
    @SerializedName("HiddenAttachmentSources")
    String hiddenAttachmentSources;

    /**
     * Never null: a template without groups gives an empty list.
     */
    public List<ActivityStreamGroup> getGroups() {
        // The fallback list is new on each call and is not stored, so items added to it are lost;
        // when groups is set, the stored list itself is returned.
        return groups == null ? new ArrayList<>() : groups;
    }

    public UrlModel getUploadUrl() {
        return uploadUrl;
    }

    public UrlModel getAtMentionUrl() {
        return atMentionUrl;
    }

    public CustomRedirections getCustomRedirections() {
        return customRedirections;
    }

    public String getAddAttachmentActionId() {
        return addAttachmentActionId;
    }

    public String getContext() {
        return context;
    }

    public String getHiddenAttachmentSources() {
        return hiddenAttachmentSources;
    }

    @Override
    public boolean isEmpty() {
        // Reads the field rather than getGroups, but both give the same answer: a missing or empty
        // list means nothing to show.
        return groups == null || groups.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The base class's equals must agree before the fields declared here are compared.
        if (!super.equals(o)) return false;
        ActivityStreamTemplateModel that = (ActivityStreamTemplateModel) o;
        return Objects.equals(groups, that.groups) && Objects.equals(uploadUrl, that.uploadUrl)
                && Objects.equals(atMentionUrl, that.atMentionUrl)
                && Objects.equals(customRedirections, that.customRedirections)
                && Objects.equals(addAttachmentActionId, that.addAttachmentActionId)
                && Objects.equals(context, that.context)
                && Objects.equals(hiddenAttachmentSources, that.hiddenAttachmentSources);
    }

    @Override
    public int hashCode() {
        // Folds in super.hashCode so the hash follows the same fields that equals compares.
        return Objects.hash(super.hashCode(), groups, uploadUrl, atMentionUrl, customRedirections,
                addAttachmentActionId, context, hiddenAttachmentSources);
    }

    /**
     * The redirections that post a work note and an additional comment; either may be missing.
     */
    public static class CustomRedirections {
        @SerializedName("WorkNote")
        Redirection workNoteRedirection;

        @SerializedName("AdditionalComment")
        Redirection additionalCommentRedirection;

        public Redirection getWorkNoteRedirection() {
            return workNoteRedirection;
        }

        public Redirection getAdditionalCommentRedirection() {
            return additionalCommentRedirection;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CustomRedirections that = (CustomRedirections) o;
            // Equal when both redirections match, a pair of nulls included.
            return Objects.equals(workNoteRedirection, that.workNoteRedirection)
                    && Objects.equals(additionalCommentRedirection, that.additionalCommentRedirection);
        }

        @Override
        public int hashCode() {
            return Objects.hash(workNoteRedirection, additionalCommentRedirection);
        }
    }
}
