/*
 * Extends a group with paging data: a next-page token, whose absence marks the last page, and poll
 * data. clone copies the base group through super.clone and carries over the same token and the
 * same PollData reference. equals and hashCode add only the token to the base comparison, so
 * pollData never affects equality.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.bodies.PollData;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class SearchGroup<I extends SGVItem> extends SGVGroup<I> {

    @SerializedName("PollData")
    PollData pollData;

    @SerializedName("NextPageToken")
    String nextPageToken;

    // Required for serialization and Parcelable
    SearchGroup() {
    }

    /**
     * The base fields come from the given group through the SGVGroup copy constructor.
     */
    public SearchGroup(final SGVGroup<I> group, final String nextPageToken, final PollData pollData) {
        super(group);
        this.nextPageToken = nextPageToken;
        this.pollData = pollData;
    }

    @Override
    public SearchGroup<I> clone() {
        return new SearchGroup<>(super.clone(), this.nextPageToken, this.pollData);
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        if (!super.equals(object)) return false;
        final SearchGroup<?> that = (SearchGroup<?>) object;
        return Objects.equals(nextPageToken, that.nextPageToken);
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public PollData getPollData() {
        return pollData;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), nextPageToken);
    }

    @Override
    public boolean isLast() {
        // Derived from the token rather than a stored flag, so setting the token to null marks the
        // group as last.
        return nextPageToken == null;
    }

    public void setNextPageToken(final String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public void setPollData(final PollData pollData) {
        this.pollData = pollData;
    }
}
