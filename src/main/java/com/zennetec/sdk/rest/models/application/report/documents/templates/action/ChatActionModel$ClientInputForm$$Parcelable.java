/*
 * Carries a ChatActionModel.ClientInputForm through an Android Parcel, either alone through its
 * Parcelable wrapper or nested inside ChatActionModel$$Parcelable. In the nested case it is
 * written and read through the static write and read, which share the caller's IdentityCollection.
 * All three fields are private, so they are read and set by name through Parceler's InjectionUtil.
 * The JsonElement values go through the JsonElementParcelAdapter and JsonElementItemParcelizer
 * classes. The write order of context, actionId and params is the parcel format, and read must
 * follow it.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.action;

import android.os.Parcelable;

public class ChatActionModel$ClientInputForm$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<ChatActionModel.ClientInputForm> {

    private ChatActionModel.ClientInputForm clientInputForm$$0;

    public ChatActionModel$ClientInputForm$$Parcelable(ChatActionModel.ClientInputForm clientInputForm$$2) {
        clientInputForm$$0 = clientInputForm$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(clientInputForm$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    public static void write(ChatActionModel.ClientInputForm clientInputForm$$1, android.os.Parcel parcel$$1, int flags$$0, org.parceler.IdentityCollection parcelableParcelerRepository$$0) {
        // A form already written through this collection is sent as its identity only, so two
        // models that share one form restore to one shared form.
        int identity$$0 = parcelableParcelerRepository$$0.getKey(clientInputForm$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
            return;
        }
        parcel$$1.writeInt(parcelableParcelerRepository$$0.put(clientInputForm$$1));
        // context is written before actionId even though the class declares actionId first, and
        // read takes them in this same order.
        new com.zennetec.sdk.utils.JsonElementParcelAdapter().toParcel(org.parceler.InjectionUtil.getField(com.google.gson.JsonElement.class, ChatActionModel.ClientInputForm.class, clientInputForm$$1, "context"), parcel$$1);
        parcel$$1.writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, ChatActionModel.ClientInputForm.class, clientInputForm$$1, "actionId"));
        // The list is fetched through a GenericType so that getField can be typed as
        // List<JsonElement>.
        new com.zennetec.sdk.utils.JsonElementItemParcelizer().toParcel(org.parceler.InjectionUtil.getField(new org.parceler.InjectionUtil.GenericType<java.util.List<com.google.gson.JsonElement>>(), ChatActionModel.ClientInputForm.class, clientInputForm$$1, "params"), parcel$$1);
    }

    @Override
    public ChatActionModel.ClientInputForm getParcel() {
        return clientInputForm$$0;
    }

    public static final Parcelable.Creator<ChatActionModel$ClientInputForm$$Parcelable> CREATOR = new Parcelable.Creator<ChatActionModel$ClientInputForm$$Parcelable>() {


        @Override
        public ChatActionModel$ClientInputForm$$Parcelable createFromParcel(android.os.Parcel parcel$$2) {
            return new ChatActionModel$ClientInputForm$$Parcelable(read(parcel$$2, new org.parceler.IdentityCollection()));
        }

        @Override
        public ChatActionModel$ClientInputForm$$Parcelable[] newArray(int size) {
            return new ChatActionModel$ClientInputForm$$Parcelable[size];
        }
    };

    /**
     * Returns the form already restored for a known identity, throws when that identity is still
     * reserved, and otherwise builds a new form from the next three values.
     */
    public static ChatActionModel.ClientInputForm read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection parcelableParcelerRepository$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (parcelableParcelerRepository$$1.containsKey(identity$$1)) {
            if (parcelableParcelerRepository$$1.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ChatActionModel.ClientInputForm) parcelableParcelerRepository$$1.get(identity$$1);
        }
        // The form is registered under a reserved key before its fields are read, and it is bound
        // to the parcel's identity after the last one.
        int key$$0 = parcelableParcelerRepository$$1.reserve();
        ChatActionModel.ClientInputForm clientInputForm$$3 = new ChatActionModel.ClientInputForm();
        parcelableParcelerRepository$$1.put(key$$0, clientInputForm$$3);
        // The adapter and parcelizer are created new for each call and must consume exactly what
        // their toParcel calls wrote, or actionId and params are read from the wrong bytes.
        org.parceler.InjectionUtil.setField(ChatActionModel.ClientInputForm.class, clientInputForm$$3, "context", new com.zennetec.sdk.utils.JsonElementParcelAdapter().fromParcel(parcel$$3));
        org.parceler.InjectionUtil.setField(ChatActionModel.ClientInputForm.class, clientInputForm$$3, "actionId", parcel$$3.readString());
        org.parceler.InjectionUtil.setField(ChatActionModel.ClientInputForm.class, clientInputForm$$3, "params", new com.zennetec.sdk.utils.JsonElementItemParcelizer().fromParcel(parcel$$3));
        parcelableParcelerRepository$$1.put(identity$$1, clientInputForm$$3);
        return clientInputForm$$3;
    }

}
