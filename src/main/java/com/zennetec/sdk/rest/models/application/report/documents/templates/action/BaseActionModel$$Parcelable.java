/*
 * Lets a BaseActionModel travel through an Android Parcel by wrapping it in a Parcelable and
 * writing or reading its fields by hand with the Parceler library. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read. Other wrappers can call write and read with a shared collection, so one instance
 * referenced twice is written once and restored as one object. write and read walk the fields in
 * the same fixed order, and that order is the parcel format: changing one side without the other
 * misreads every later field.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcelable;

public class BaseActionModel$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel> {

    private com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel baseActionModel$$0;

    public BaseActionModel$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel baseActionModel$$2) {
        baseActionModel$$0 = baseActionModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(baseActionModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes only an identity number when this instance was already written through the same
     * collection; otherwise it writes a new identity followed by the fields.
     */
    public static void write(com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel baseActionModel$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection parcelableParcelerRepository$$0) {
        int identity$$0 = parcelableParcelerRepository$$0.getKey(baseActionModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        parcel$$1.writeInt(parcelableParcelerRepository$$0.put(baseActionModel$$1));
        // Booleans are sent as 1 or 0, and read turns them back with == 1.
        parcel$$1.writeInt(baseActionModel$$1.refreshParameterScreenAfterAction ? 1 : 0);
        parcel$$1.writeParcelable(baseActionModel$$1.buttonContext, flags$$0);
        parcel$$1.writeString(baseActionModel$$1.name);
        // A null list is written as count -1 so read can tell it from an empty list. Null gives -1
        // and comes back null, an empty list gives 0 and comes back as an empty ArrayList, and two
        // scripts give 2 followed by two parcelables.
        if (baseActionModel$$1.offlineScripts == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(baseActionModel$$1.offlineScripts.size());
            for (com.zennetec.sdk.rest.models.actions.OfflineScript offlineScript$$0 : baseActionModel$$1.offlineScripts) {
                parcel$$1.writeParcelable(offlineScript$$0, flags$$0);
            }

        }
        parcel$$1.writeParcelable(baseActionModel$$1.appScopeInfo, flags$$0);
        parcel$$1.writeInt(baseActionModel$$1.isAvailableOffline ? 1 : 0);
        parcel$$1.writeString(baseActionModel$$1.id);
        // The enum is sent as its constant name, or as a null string when type is null, and read
        // maps it back with Enum.valueOf.
        parcel$$1.writeString(baseActionModel$$1.type == null ? null : baseActionModel$$1.type.name());
        // isUnsupportedOffline is not written, so a model read back always has it false.
        parcel$$1.writeString(baseActionModel$$1.hiddenAttachmentSources);
    }

    @Override
    public com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel getParcel() {
        return baseActionModel$$0;
    }

    public static final Parcelable.Creator<BaseActionModel$$Parcelable> CREATOR = new Parcelable.Creator<BaseActionModel$$Parcelable>() {


        @Override
        public com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel$$Parcelable[size];
        }
    };

    /**
     * Reads one identity first; an identity already in the collection returns the object restored
     * earlier instead of reading the fields again.
     */
    public static com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection parcelableParcelerRepository$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (parcelableParcelerRepository$$1.containsKey(identity$$1)) {
            // A reserved identity means its object is still being built further up the same read.
            // The read stops with an exception instead of handing out a partial object.
            if (parcelableParcelerRepository$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel) parcelableParcelerRepository$$1.get(identity$$1);
        }
        // The empty model is registered under a reserved key before its fields are read, and it is
        // bound to the parcel's identity only at the end.
        int key$$0 = parcelableParcelerRepository$$1.reserve();
        com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel baseActionModel$$3 = new com.zennetec.sdk.rest.models.application.report.documents.templates.action.BaseActionModel();
        parcelableParcelerRepository$$1.put(key$$0, baseActionModel$$3);
        baseActionModel$$3.refreshParameterScreenAfterAction = parcel$$3.readInt() == 1;
        baseActionModel$$3.buttonContext = (com.zennetec.sdk.rest.models.application.report.documents.templates.action.ButtonContext) parcel$$3.readParcelable(BaseActionModel$$Parcelable.class.getClassLoader());
        baseActionModel$$3.name = parcel$$3.readString();
        int i$$0 = parcel$$3.readInt();
        java.util.ArrayList<com.zennetec.sdk.rest.models.actions.OfflineScript> list$$1;
        if (i$$0 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new java.util.ArrayList<com.zennetec.sdk.rest.models.actions.OfflineScript>(i$$0);
            for (int i_$$0 = 0; i_$$0 < i$$0; i_$$0++) {
                list$$1.add((com.zennetec.sdk.rest.models.actions.OfflineScript) parcel$$3.readParcelable(BaseActionModel$$Parcelable.class.getClassLoader()));
            }

        }
        baseActionModel$$3.offlineScripts = list$$1;
        baseActionModel$$3.appScopeInfo = (com.zennetec.sdk.rest.responces.AppScopeInfo) parcel$$3.readParcelable(BaseActionModel$$Parcelable.class.getClassLoader());
        baseActionModel$$3.isAvailableOffline = parcel$$3.readInt() == 1;
        baseActionModel$$3.id = parcel$$3.readString();
        java.lang.String enumName$$0 = parcel$$3.readString();
        // A name that is not a constant of ActionType makes Enum.valueOf throw
        // IllegalArgumentException.
        baseActionModel$$3.type = enumName$$0 == null ? null : (com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType) Enum.valueOf(com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType.class, enumName$$0);
        baseActionModel$$3.hiddenAttachmentSources = parcel$$3.readString();
        parcelableParcelerRepository$$1.put(identity$$1, baseActionModel$$3);
        return baseActionModel$$3;
    }

}
