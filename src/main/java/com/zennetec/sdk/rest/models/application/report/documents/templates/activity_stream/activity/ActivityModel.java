/*
 * Holds one entry of an activity stream that Gson fills from JSON keys such as Type, Date and
 * Title, and that Parceler makes parcelable. The type is kept as a raw string and is mapped to an
 * ActivityType only when getType is called. The two converters let a list or a single value of
 * this model or its subclasses cross a Parcel. Each writes a type name ahead of the wrapped object
 * so the reader can take the class loader of that type's class before reading it. equals and
 * hashCode cover all seven stored fields, including the isModifiedOffline flag, which has no
 * SerializedName.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import org.parceler.ParcelConverter;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ParticipantModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel
public class ActivityModel {

    /**
     * Same string as the SerializedName of the type field.
     */
    public static final String KEY_TYPE = "Type";

    /**
     * Converts a List to a Parcel
     */
    public static class ActivityModelListConverter implements ParcelConverter<List<ActivityModel>> {

        @Override
        public void toParcel(List<ActivityModel> input, android.os.Parcel parcel) {
            // A null list is written as size -1 so that fromParcel returns null rather than an
            // empty list.
            if (input == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(input.size());
                for (ActivityModel item : input) {
                    // fromParcel reads this back with ActivityType.valueOf, so the enum constant's
                    // name is written here rather than the raw type string.
                    parcel.writeString(item.getType().name());
                    // Parcels.wrap picks the wrapper for the item's own class, so a subclass item
                    // carries its own fields too.
                    parcel.writeParcelable(Parcels.wrap(item), 0);
                }
            }
        }

        @Override
        public List<ActivityModel> fromParcel(android.os.Parcel parcel) {
            // A size of -1 gives null. A size of 2 makes the loop read two pairs of type name and
            // wrapped item, in the order toParcel wrote them.
            int size = parcel.readInt();
            if (size == -1) {
                return null;
            } else {
                List<ActivityModel> output = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // The type name must be read before the parcelable, because it chooses the
                    // class loader used to load the wrapper class.
                    ActivityModel item = Parcels.unwrap(parcel.readParcelable(ActivityType.valueOf(parcel.readString()).getClassOf().getClassLoader()));
                    output.add(item);
                }
                return output;
            }
        }
    }

    /**
     * Single-value counterpart of the list converter. It writes the raw type string and reads it
     * back through ActivityType.parse, the same mapping that getType uses.
     */
    static class ActivityModelConverter implements ParcelConverter<ActivityModel> {
        @Override
        public void toParcel(ActivityModel input, android.os.Parcel parcel) {
            // the type is written first so the reader can pick the subclass' class loader
            parcel.writeString(input.type);
            parcel.writeParcelable(Parcels.wrap(input), 0);
        }

        @Override
        public ActivityModel fromParcel(android.os.Parcel parcel) {
            // Reads in the order toParcel wrote, type string first and then the wrapped model,
            // which is unwrapped back to the model.
            return Parcels.unwrap(parcel.readParcelable(ActivityType.parse(parcel.readString()).getClassOf().getClassLoader()));
        }
    }

    /**
     * Raw type string; getType maps it afresh on each call.
     */
    @SerializedName("Type")
    String type;
    @SerializedName("Participant")
    ParticipantModel participant;
    /**
     * Milliseconds since the epoch, turned into a Date by getDate.
     */
    @SerializedName("Date")
    long date;
    @SerializedName("Color")
    String color;
    @SerializedName("CollaborationChatMessagePost")
    CollaborationChatMessagePostModel collabChatMessagePost;
    @SerializedName("Title")
    String title;

    /**
     * Local flag with no SerializedName. It defaults to false and is changed through
     * setModifiedOffline.
     */
    boolean isModifiedOffline = false;

    public CollaborationChatMessagePostModel getCollabChatMessagePost() {
        return collabChatMessagePost;
    }

    /**
     * Returns the color exactly as received, without parsing it.
     */
    public String getColorRaw() {
        return color;
    }

    /**
     * Builds a new Date on each call, so changing the returned Date does not change the model.
     */
    public Date getDate() {
        return new Date(date);
    }

    public ParticipantModel getParticipant() {
        return participant;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Parses on each call; what comes back for a null or unknown string depends on
     * ActivityType.parse.
     */
    public ActivityType getType() {
        return ActivityType.parse(type);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Runtime classes are compared, so an ActivityModel never equals a subclass instance that
        // has the same base fields.
        if (o == null || getClass() != o.getClass()) return false;
        final ActivityModel that = (ActivityModel) o;
        return date == that.date
                && isModifiedOffline == that.isModifiedOffline
                && Objects.equals(participant, that.participant)
                && Objects.equals(collabChatMessagePost, that.collabChatMessagePost)
                && Objects.equals(color, that.color)
                && Objects.equals(title, that.title)
                && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal models give equal hashes.
        return Objects.hash(participant, date, color, collabChatMessagePost, title, type, isModifiedOffline);
    }

    public boolean isModifiedOffline() {
        return isModifiedOffline;
    }

    public void setModifiedOffline(boolean modifiedOffline) {
        isModifiedOffline = modifiedOffline;
    }
}
