/*
 * Carries an EmbeddedTemplate across an Android Parcel. write emits an id and then each field, and
 * read rebuilds the object by consuming the fields in the identical order. template and
 * redirection go through their own wrappers with the shared IdentityCollection. formSegment,
 * document and appScopeInfo use Android's writeParcelable, which records the concrete class so
 * that readParcelable can recreate it.
 */
package com.zennetec.sdk.rest.models.application.report.documents;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormSegmentItem;
import com.zennetec.sdk.rest.models.general.Redirection$$Parcelable;
import com.zennetec.sdk.rest.responces.AppScopeInfo;

import org.parceler.ParcelerRuntimeException;

public class EmbeddedTemplate$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate> {

    private com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate embeddedTemplate$$0;

    public EmbeddedTemplate$$Parcelable(com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate embeddedTemplate$$2) {
        embeddedTemplate$$0 = embeddedTemplate$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(embeddedTemplate$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate embeddedTemplate$$1, Parcel parcel$$3, int flags, IdentityCollection identity$$275) {
        int identity$$277 = identity$$275.getKey(embeddedTemplate$$1);
        // A repeat reference writes only its existing id.
        if (identity$$277 != -1) {
            parcel$$3.writeInt(identity$$277);
        } else {
            parcel$$3.writeInt(identity$$275.put(embeddedTemplate$$1));
            TemplateModel$$Parcelable.write(embeddedTemplate$$1.template, parcel$$3, flags, identity$$275);
            // writeParcelable writes the class name before the object, and a null field reads back
            // as null; these three types must therefore be Parcelable.
            parcel$$3.writeParcelable(embeddedTemplate$$1.formSegment, flags);
            parcel$$3.writeParcelable(embeddedTemplate$$1.document, flags);
            parcel$$3.writeParcelable(embeddedTemplate$$1.appScopeInfo, flags);
            parcel$$3.writeString(embeddedTemplate$$1.id);
            // The enum travels by constant name, and a null fetchType is written as a null string;
            // renaming a FetchType constant changes what is written.
            parcel$$3.writeString(embeddedTemplate$$1.fetchType == null ? null : embeddedTemplate$$1.fetchType.name());
            Redirection$$Parcelable.write(embeddedTemplate$$1.redirection, parcel$$3, flags, identity$$275);
            // ordinal here is the model's own int field, not an enum ordinal.
            parcel$$3.writeInt(embeddedTemplate$$1.ordinal);
        }
    }

    public static final Parcelable.Creator<EmbeddedTemplate$$Parcelable> CREATOR = new Parcelable.Creator<EmbeddedTemplate$$Parcelable>() {

        @Override
        public EmbeddedTemplate$$Parcelable[] newArray(int size) {
            return new EmbeddedTemplate$$Parcelable[size];
        }

        @Override
        public EmbeddedTemplate$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new EmbeddedTemplate$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }
    };

    public static com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate read(Parcel parcel$$3, IdentityCollection identity$$276) {
        int identity$$278 = parcel$$3.readInt();
        // A known id returns the instance already built. A reserved id means the object is still
        // under construction, and the read fails.
        if (identity$$276.containsKey(identity$$278)) {
            if (identity$$276.isReserved(identity$$278)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate) identity$$276.get(identity$$278));
        }
        int identity$$279 = identity$$276.reserve();
        com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate embeddedTemplate$$3 = new com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate();
        // Registering the empty instance first lets nested reads that point back to it resolve.
        identity$$276.put(identity$$279, embeddedTemplate$$3);
        embeddedTemplate$$3.template = TemplateModel$$Parcelable.read(parcel$$3, identity$$276);
        embeddedTemplate$$3.formSegment = (FormSegmentItem) parcel$$3.readParcelable(EmbeddedTemplate$$Parcelable.class.getClassLoader());
        embeddedTemplate$$3.document = (FullDocumentNetworkModel) parcel$$3.readParcelable(EmbeddedTemplate$$Parcelable.class.getClassLoader());
        embeddedTemplate$$3.appScopeInfo = (AppScopeInfo) parcel$$3.readParcelable(EmbeddedTemplate$$Parcelable.class.getClassLoader());
        embeddedTemplate$$3.id = parcel$$3.readString();
        String name$$19 = parcel$$3.readString();
        // valueOf needs the exact constant name, such as "OnDemand"; an unknown name throws
        // IllegalArgumentException.
        embeddedTemplate$$3.fetchType = name$$19 == null ? null : (com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate.FetchType) Enum.valueOf(com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate.FetchType.class, name$$19);
        embeddedTemplate$$3.redirection = Redirection$$Parcelable.read(parcel$$3, identity$$276);
        embeddedTemplate$$3.ordinal = parcel$$3.readInt();
        // Stores the finished object under the id read at the start of this call.
        identity$$276.put(identity$$278, embeddedTemplate$$3);
        return embeddedTemplate$$3;
    }

    @Override
    public com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate getParcel() {
        return embeddedTemplate$$0;
    }
}
