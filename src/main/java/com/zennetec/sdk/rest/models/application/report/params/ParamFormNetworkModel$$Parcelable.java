/*
 * Writes a ParamFormNetworkModel to an Android Parcel and reads it back field by field. Each
 * section goes to ParamFormSectionNetworkModel$$Parcelable and each policy to
 * PolicyModel$$Parcelable, with one IdentityCollection passed through the whole tree. That
 * collection lets an object met a second time be written as its identity number alone and read
 * back as the same instance. write and read must walk sections, policies and symbols in the same
 * order; if one side changes, every later value is misread.
 */
package com.zennetec.sdk.rest.models.application.report.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel;
import com.zennetec.sdk.rest.models.application.report.params.policies.PolicyModel$$Parcelable;
import com.zennetec.sdk.rest.models.application.report.params.policies.operand.Operand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Layout: identity int, then (first time only) the sections, the policies and the symbols; each
 * list or map starts with its size, -1 for null. Symbols are written as name and Parcelable operand.
 */
public class ParamFormNetworkModel$$Parcelable implements Parcelable, ParcelWrapper<ParamFormNetworkModel> {

    /**
     * The wrapped form, which getParcel returns unchanged; after createFromParcel it is the
     * freshly built instance.
     */
    private final ParamFormNetworkModel form;

    public static final Parcelable.Creator<ParamFormNetworkModel$$Parcelable> CREATOR = new Parcelable.Creator<ParamFormNetworkModel$$Parcelable>() {
        @Override
        public ParamFormNetworkModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts with a fresh identity collection, as writeToParcel does,
            // so identity numbers are only shared inside this one wrapper's data.
            return new ParamFormNetworkModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ParamFormNetworkModel$$Parcelable[] newArray(int size) {
            return new ParamFormNetworkModel$$Parcelable[size];
        }
    };

    public ParamFormNetworkModel$$Parcelable(ParamFormNetworkModel wrapped) {
        form = wrapped;
    }

    @Override
    public ParamFormNetworkModel getParcel() {
        return form;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(form, parcel, flags, new IdentityCollection());
    }

    public static void write(ParamFormNetworkModel form, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 when the form has not yet been written in this pass. For example, a form
        // reached twice writes its sections, policies and symbols the first time and only its
        // number the second time; the reader then returns the instance it already built.
        int identity = identityMap.getKey(form);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the identity before any child is written, so a child that leads back to this
        // form writes only that number.
        parcel.writeInt(identityMap.put(form));
        if (form.sections == null) {
            // -1 marks a null list so the reader can keep it null. An empty list writes 0 with
            // nothing after it and reads back as an empty ArrayList.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(form.sections.size());
            for (ParamFormSectionNetworkModel section : form.sections) {
                ParamFormSectionNetworkModel$$Parcelable.write(section, parcel, flags, identityMap);
            }
        }
        if (form.policies == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(form.policies.size());
            for (PolicyModel policy : form.policies) {
                PolicyModel$$Parcelable.write(policy, parcel, flags, identityMap);
            }
        }
        if (form.symbolsMap == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(form.symbolsMap.size());
            // Entries are written in the map's iteration order. The reader fills a HashMap, so
            // this order carries no meaning.
            for (Map.Entry<String, Operand> entry : form.symbolsMap.entrySet()) {
                parcel.writeString(entry.getKey());
                // Operands go through Parcel.writeParcelable, which records the class name and
                // lets each Operand's own Parcelable code write its data. They therefore do not
                // use the identity collection shared by the sections and policies.
                parcel.writeParcelable(entry.getValue(), flags);
            }
        }
    }

    public static ParamFormNetworkModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is still only reserved belongs to an object whose reading has not
            // finished higher up the stack. Returning it would hand out a half-built object, so
            // reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ParamFormNetworkModel) identityMap.get(identity);
        }
        // The new form is registered before its lists are read, so a later reference back to it
        // resolves to this instance instead of building a second copy.
        int reservation = identityMap.reserve();
        ParamFormNetworkModel entity = new ParamFormNetworkModel();
        identityMap.put(reservation, entity);
        int sections = parcel.readInt();
        // A negative count leaves the field null, keeping null and empty apart exactly as they
        // were written.
        if (sections >= 0) {
            entity.sections = new ArrayList<>(sections);
            for (int i = 0; i < sections; i++) {
                entity.sections.add(ParamFormSectionNetworkModel$$Parcelable.read(parcel, identityMap));
            }
        }
        int policies = parcel.readInt();
        if (policies >= 0) {
            entity.policies = new ArrayList<>(policies);
            for (int i = 0; i < policies; i++) {
                entity.policies.add(PolicyModel$$Parcelable.read(parcel, identityMap));
            }
        }
        int symbols = parcel.readInt();
        if (symbols >= 0) {
            entity.symbolsMap = new HashMap<>(symbols);
            for (int i = 0; i < symbols; i++) {
                String name = parcel.readString();
                // This wrapper's class loader is used to find the concrete Operand class named in
                // the parcel. Each entry reads a name first and then the operand, the same order
                // write uses.
                entity.symbolsMap.put(name, (Operand) parcel.readParcelable(ParamFormNetworkModel$$Parcelable.class.getClassLoader()));
            }
        }
        // Stores the finished form under the identity number read from the parcel, which is the
        // number any later reference to it carries.
        identityMap.put(identity, entity);
        return entity;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
