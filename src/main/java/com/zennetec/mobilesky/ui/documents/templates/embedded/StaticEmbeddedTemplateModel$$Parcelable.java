/*
 * Converts a StaticEmbeddedTemplateModel to and from a Parcel. write emits an identity key, then
 * the nested template through TemplateModel's own parcel helper using the same IdentityCollection,
 * then appScopeInfo as a Parcelable, then id, itemId and title. read consumes these in exactly
 * that order. The private fields appScopeInfo and id are reached by name through InjectionUtil, so
 * renaming either field breaks both directions. The shared context means an object referenced
 * twice in one pass is written once and restored as a single instance.
 */
package com.zennetec.mobilesky.ui.documents.templates.embedded;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel$$Parcelable;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.ParcelerRuntimeException;

public class StaticEmbeddedTemplateModel$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel> {
private com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel staticEmbeddedTemplateModel$$0;

    public StaticEmbeddedTemplateModel$$Parcelable(com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel model) {
        this.staticEmbeddedTemplateModel$$0 = model;
    }
    
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(staticEmbeddedTemplateModel$$0, parcel, flags, new IdentityCollection());
    }
    public static void write(com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel model, android.os.Parcel parcel, int flags, IdentityCollection context) {
        // An instance already written in this pass is emitted as its key alone, and none of its
        // fields are written again.
        int existingKey = context.getKey(model);
        if (existingKey != -1) {
            parcel.writeInt(existingKey);
            return;
        }
        parcel.writeInt(context.put(model));
        {
            {
                // Passing the same context keeps keys unique across nested objects; the nested
                // helper writes its own key before its fields.
                TemplateModel$$Parcelable.write(model.template, parcel, flags, context);
            }
            // writeParcelable records the class name along with the data, so readParcelable can
            // rebuild the AppScopeInfo, or return null if null was written.
            parcel.writeParcelable(InjectionUtil.getField(com.zennetec.sdk.rest.responces.AppScopeInfo.class, com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel.class, model, "appScopeInfo"), flags);
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel.class, model, "id"));
            parcel.writeString(model.itemId);
            parcel.writeString(model.title);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel getParcel() {
        return staticEmbeddedTemplateModel$$0;
    }

    public static final android.os.Parcelable.Creator<StaticEmbeddedTemplateModel$$Parcelable> CREATOR = new android.os.Parcelable.Creator<StaticEmbeddedTemplateModel$$Parcelable>() {
        @Override
        public StaticEmbeddedTemplateModel$$Parcelable[] newArray(int size) {
            return new StaticEmbeddedTemplateModel$$Parcelable[size];
        }

        @Override
        public StaticEmbeddedTemplateModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new StaticEmbeddedTemplateModel$$Parcelable(read(parcel, new IdentityCollection()));
        }
    };
    public static com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel read(android.os.Parcel parcel, IdentityCollection context) {
        int key = parcel.readInt();
        // A key seen earlier in this pass returns the stored instance unless its slot is only
        // reserved, which signals an instance still under construction.
        if (context.containsKey(key)) {
            if (context.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel) context.get(key);
        }
        com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel instance0;
        // The empty instance is registered in a reserved slot before the nested template is read,
        // so it is already in the context during the nested read.
        int reservation = context.reserve();
        instance0 = new com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel();
        context.put(reservation, instance0);
        // The nested template is read first because write emitted it before the other fields, and
        // it consumes its own identity key from the shared context.
        instance0.template = TemplateModel$$Parcelable.read(parcel, context);
        // The class loader of this wrapper class is used to resolve the AppScopeInfo class named
        // in the parcel.
        InjectionUtil.setField(com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel.class, instance0, "appScopeInfo", (com.zennetec.sdk.rest.responces.AppScopeInfo)parcel.readParcelable(StaticEmbeddedTemplateModel$$Parcelable.class.getClassLoader()));
        InjectionUtil.setField(com.zennetec.mobilesky.ui.documents.templates.embedded.StaticEmbeddedTemplateModel.class, instance0, "id", parcel.readString());
        instance0.itemId = parcel.readString();
        instance0.title = parcel.readString();
        // Registering under the parcel key lets later references to this key in the same pass
        // return this instance.
        context.put(key, instance0);
        return instance0;
    }
}
