/*
 * Converts an Attachment to and from an Android Parcel, including the fields it inherits from
 * BaseActionModel, which are reached through BaseActionModel$$PackageHelper getters and setters.
 * The static write and read do the real work, while writeToParcel and CREATOR wrap them and each
 * starts a fresh IdentityCollection for one top-level object. Within one pass, an object that has
 * already been written is stored only as its integer identity. read consumes values in exactly the
 * order write produces them, so adding, removing or reordering a field means changing both methods
 * together.
 */
package com.zennetec.sdk.rest.models.general;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.actions.OfflineScript;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel$$PackageHelper;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ButtonContext;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class Attachment$$Parcelable implements Parcelable, ParcelWrapper<Attachment> {

    /**
     * Each createFromParcel call uses its own IdentityCollection, so shared instances are
     * recognised only inside a single parcel, not across separate parcels.
     */
    @SuppressWarnings({"hiding", "unchecked"})
    public static final Parcelable.Creator<Attachment$$Parcelable> CREATOR = new Creator<Attachment$$Parcelable>() {

        @Override
        public Attachment$$Parcelable createFromParcel(Parcel parcel) {
            return new Attachment$$Parcelable(Attachment$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Attachment$$Parcelable[] newArray(int size) {
            return new Attachment$$Parcelable[size];
        }
    };

    /**
     * The wrapped model, which is written out in writeToParcel and returned by getParcel.
     */
    private Attachment attachment;

    public Attachment$$Parcelable(Attachment parcel) {
        attachment = parcel;
    }

    @Override
    public Attachment getParcel() {
        return attachment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(attachment, parcel, flags, new IdentityCollection());
    }

    /**
     * If the context already holds this object, only its identity is written and the method stops.
     * read later resolves that identity to the same instance it built earlier.
     */
    public static void write(Attachment object, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The identity is registered before the fields are written, so a later reference to this
        // same object within the pass becomes a back-reference instead of a second full copy.
        identity = context.put(object);
        parcel.writeInt(identity);
        parcel.writeString(object.fileName);
        parcel.writeParcelable(object.uploadUrl, flags);
        parcel.writeInt(object.fileSize);
        parcel.writeParcelable(object.downloadUrl, flags);
        // Booleans travel as the ints 1 or 0, and read treats only 1 as true. The transient
        // encrypted flag is never written, so a rebuilt Attachment keeps the constructor's false.
        parcel.writeInt(object.isAllowEdit ? 1 : 0);
        parcel.writeString(object.contentType);
        parcel.writeInt(object.isAllowRemove ? 1 : 0);
        // From this point on, the values are the fields declared in BaseActionModel, written
        // through the package helper's field getters.
        parcel.writeInt(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$refreshParameterScreenAfterAction(object) ? 1 : 0);
        parcel.writeParcelable(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$buttonContext(object), flags);
        parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$name(object));
        // A null list is written as the count -1 and an empty list as 0, so read can tell the two
        // apart. For example, two scripts are written as 2 followed by two parcelables.
        if (BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts(object) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts(object).size());
            for (OfflineScript script : BaseActionModel$$PackageHelper.accessBaseActionModel$FG$offlineScripts(object)) {
                parcel.writeParcelable(script, flags);
            }
        }
        parcel.writeParcelable(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$appScopeInfo(object), flags);
        parcel.writeInt(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$isAvailableOffline(object) ? 1 : 0);
        parcel.writeString(BaseActionModel$$PackageHelper.accessBaseActionModel$FG$id(object));
        // The action type is stored by its constant name, or as null. Renaming an ActionType
        // constant therefore stops older parcels from reading back.
        ActionType type = BaseActionModel$$PackageHelper.accessBaseActionModel$FG$type(object);
        parcel.writeString(type == null ? null : type.name());
        parcel.writeString(object.hiddenAttachmentSources);
    }

    /**
     * Reads the identity first. A known identity that is still only reserved raises the loop
     * exception, and an identity that is already filled in returns the shared instance.
     */
    public static Attachment read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Attachment) context.get(identity);
        }
        // Attachment
        int reservation = context.reserve();
        // The new instance is put into the reserved slot before any field is read, so nested reads
        // that point back to it find an object rather than an empty reservation.
        Attachment attachment = new Attachment();
        context.put(reservation, attachment);
        attachment.fileName = parcel.readString();
        attachment.uploadUrl = (UrlModel) parcel.readParcelable(Attachment$$Parcelable.class.getClassLoader());
        attachment.fileSize = parcel.readInt();
        attachment.downloadUrl = (UrlModel) parcel.readParcelable(Attachment$$Parcelable.class.getClassLoader());
        attachment.isAllowEdit = parcel.readInt() == 1;
        attachment.contentType = parcel.readString();
        attachment.isAllowRemove = parcel.readInt() == 1;
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$refreshParameterScreenAfterAction(attachment, parcel.readInt() == 1);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$buttonContext(attachment, (ButtonContext) parcel.readParcelable(Attachment$$Parcelable.class.getClassLoader()));
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$name(attachment, parcel.readString());
        int offlineScriptsCount = parcel.readInt();
        List<OfflineScript> offlineScriptsList = null;
        // A negative count, which write produces only for a null list, leaves the list null. A
        // count of 0 gives an empty list.
        if (offlineScriptsCount >= 0) {
            offlineScriptsList = new ArrayList<OfflineScript>(offlineScriptsCount);
            for (int index = 0; index < offlineScriptsCount; index++) {
                offlineScriptsList.add((OfflineScript) parcel.readParcelable(Attachment$$Parcelable.class.getClassLoader()));
            }
        }
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$offlineScripts(attachment, offlineScriptsList);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$appScopeInfo(attachment, (AppScopeInfo) parcel.readParcelable(Attachment$$Parcelable.class.getClassLoader()));
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$isAvailableOffline(attachment, parcel.readInt() == 1);
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$id(attachment, parcel.readString());
        String action$type = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name matches no ActionType
        // constant.
        BaseActionModel$$PackageHelper.accessBaseActionModel$FS$type(attachment, action$type == null ? null : (ActionType) Enum.valueOf(ActionType.class, action$type));
        attachment.hiddenAttachmentSources = parcel.readString();
        // The finished object is registered under the identity read from the stream, so later
        // back-references to that identity resolve to this instance.
        context.put(identity, attachment);
        return attachment;
    }
}
