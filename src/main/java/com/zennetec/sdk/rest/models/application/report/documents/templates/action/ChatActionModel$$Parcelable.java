/*
 * Carries a ChatActionModel through an Android Parcel by writing and reading its fields by hand
 * with the Parceler library. The subclass's private clientInputForm goes first, through the static
 * write and read of ChatActionModel$ClientInputForm$$Parcelable, which receive the same
 * IdentityCollection so identities stay unique across the nested object. The inherited fields
 * follow in the same order that BaseActionModel$$Parcelable uses. writeToParcel and
 * createFromParcel each start a new collection, and write and read must keep matching field orders
 * or every later value is misread.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcelable;

public class ChatActionModel$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel> {

    /**
     * The wrapped model that writeToParcel serializes and getParcel returns.
     */
    private com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel chatActionModel$$0;

    public ChatActionModel$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel chatActionModel$$2) {
        chatActionModel$$0 = chatActionModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(chatActionModel$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel chatActionModel$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection parcelableParcelerRepository$$0) {
        // An instance already seen in this collection is written as its identity number alone, and
        // read resolves that number to the object it has already restored.
        int identity$$0 = parcelableParcelerRepository$$0.getKey(chatActionModel$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        parcel$$1.writeInt(parcelableParcelerRepository$$0.put(chatActionModel$$1));
        // clientInputForm is private, so it is fetched by name through InjectionUtil.getField;
        // renaming the field breaks this string lookup.
        com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel$ClientInputForm$$Parcelable.write(org.parceler.InjectionUtil.getField(com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel.ClientInputForm.class, com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel.class, chatActionModel$$1, "clientInputForm"), parcel$$1, flags$$0, parcelableParcelerRepository$$0);
        // From here on the layout matches BaseActionModel$$Parcelable.write: refresh flag,
        // buttonContext, name, script count and scripts, appScopeInfo, offline flag, id, type
        // name, hiddenAttachmentSources.
        parcel$$1.writeInt(chatActionModel$$1.refreshParameterScreenAfterAction ? 1 : 0);
        parcel$$1.writeParcelable(chatActionModel$$1.buttonContext, flags$$0);
        parcel$$1.writeString(chatActionModel$$1.name);
        // Count -1 marks a null list, so after a round trip null stays null and an empty list
        // stays empty; three scripts are sent as 3 followed by three parcelables.
        if (chatActionModel$$1.offlineScripts == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(chatActionModel$$1.offlineScripts.size());
            for (com.zennetec.sdk.rest.models.actions.OfflineScript offlineScript$$0 : chatActionModel$$1.offlineScripts) {
                parcel$$1.writeParcelable(offlineScript$$0, flags$$0);
            }

        }
        parcel$$1.writeParcelable(chatActionModel$$1.appScopeInfo, flags$$0);
        parcel$$1.writeInt(chatActionModel$$1.isAvailableOffline ? 1 : 0);
        parcel$$1.writeString(chatActionModel$$1.id);
        // The type is sent as its constant name, or as null, and comes back through Enum.valueOf.
        parcel$$1.writeString(chatActionModel$$1.type == null ? null : chatActionModel$$1.type.name());
        parcel$$1.writeString(chatActionModel$$1.hiddenAttachmentSources);
    }

    @Override
    public com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel getParcel() {
        return chatActionModel$$0;
    }

    public static final Parcelable.Creator<ChatActionModel$$Parcelable> CREATOR = new Parcelable.Creator<ChatActionModel$$Parcelable>() {


        @Override
        public com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel$$Parcelable[] newArray(int size) {
            return new com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel$$Parcelable[size];
        }
    };

    /**
     * Reads the identity, then either returns the object already restored under it or builds a new
     * ChatActionModel from the fields that follow.
     */
    public static com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection parcelableParcelerRepository$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (parcelableParcelerRepository$$1.containsKey(identity$$1)) {
            // A reserved identity belongs to an object whose read has not finished, so returning
            // it would expose a partial model; the read throws instead.
            if (parcelableParcelerRepository$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel) parcelableParcelerRepository$$1.get(identity$$1);
        }
        // The model is registered under a reserved key before any field is read, and it is bound
        // to the parcel's identity only after the last field.
        int key$$0 = parcelableParcelerRepository$$1.reserve();
        com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel chatActionModel$$3 = new com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel();
        parcelableParcelerRepository$$1.put(key$$0, chatActionModel$$3);
        // The nested read uses the same collection and must consume exactly what the nested write
        // produced before the inherited fields are read.
        org.parceler.InjectionUtil.setField(com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel.class, chatActionModel$$3, "clientInputForm", com.zennetec.sdk.rest.models.application.report.documents.templates.action.ChatActionModel$ClientInputForm$$Parcelable.read(parcel$$3, parcelableParcelerRepository$$1));
        chatActionModel$$3.refreshParameterScreenAfterAction = parcel$$3.readInt() == 1;
        chatActionModel$$3.buttonContext = (com.zennetec.sdk.rest.models.application.report.documents.templates.action.ButtonContext) parcel$$3.readParcelable(ChatActionModel$$Parcelable.class.getClassLoader());
        chatActionModel$$3.name = parcel$$3.readString();
        int i$$0 = parcel$$3.readInt();
        java.util.ArrayList<com.zennetec.sdk.rest.models.actions.OfflineScript> list$$1;
        if (i$$0 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new java.util.ArrayList<com.zennetec.sdk.rest.models.actions.OfflineScript>(i$$0);
            for (int i_$$0 = 0; i_$$0 < i$$0; i_$$0++) {
                list$$1.add((com.zennetec.sdk.rest.models.actions.OfflineScript) parcel$$3.readParcelable(ChatActionModel$$Parcelable.class.getClassLoader()));
            }

        }
        chatActionModel$$3.offlineScripts = list$$1;
        chatActionModel$$3.appScopeInfo = (com.zennetec.sdk.rest.responces.AppScopeInfo) parcel$$3.readParcelable(ChatActionModel$$Parcelable.class.getClassLoader());
        // A boolean comes back true only for 1, matching the 1 or 0 that write sends.
        chatActionModel$$3.isAvailableOffline = parcel$$3.readInt() == 1;
        chatActionModel$$3.id = parcel$$3.readString();
        java.lang.String enumName$$0 = parcel$$3.readString();
        // An unknown constant name makes Enum.valueOf throw IllegalArgumentException.
        chatActionModel$$3.type = enumName$$0 == null ? null : (com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType) Enum.valueOf(com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType.class, enumName$$0);
        chatActionModel$$3.hiddenAttachmentSources = parcel$$3.readString();
        // isUnsupportedOffline is not part of the parcel, so the restored model keeps its initial
        // false.
        parcelableParcelerRepository$$1.put(identity$$1, chatActionModel$$3);
        return chatActionModel$$3;
    }

}
