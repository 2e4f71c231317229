/*
 * Converts a ParamFieldModel to and from an Android Parcel, writing and reading every field in one
 * fixed order that read must mirror exactly, since a Parcel carries no field names. An
 * IdentityCollection shared across one write or read call tree gives each model an integer
 * identity, so a model met again is written as that identity alone and read back as the same
 * instance. Nested objects go through their own write and read helpers with the same context, and
 * grouped fields recurse into this class. Each list is written as its size followed by its
 * elements, with -1 standing for a null list.
 */
package com.zennetec.sdk.rest.models.application.report.params.field;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.rest.models.application.report.params.ParamList$$Parcelable;
import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class ParamFieldModel$$Parcelable implements Parcelable, ParcelWrapper<com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel> {

    /**
     * The wrapped model, handed out by getParcel and written by writeToParcel.
     */
    private ParamFieldModel paramFieldModel;

    public ParamFieldModel$$Parcelable(com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel model) {
        paramFieldModel = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new IdentityCollection, so identities are numbered per
        // parcel, not across parcels.
        ParamFieldModel$$Parcelable.write(paramFieldModel, parcel, flags, new IdentityCollection());
    }

    public static void write(com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel model, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey gives -1 when this model has not yet been written in this context.
        int identity = parcelContext.getKey(model);
        if (identity != -1) {
            // Repeat occurrence: only the identity goes out, and read returns the instance it
            // already built for that identity.
            parcel.writeInt(identity);
        } else {
            // The model is registered before its fields are written, so a reference back to it
            // from inside, for example through groupedFields, is written as an identity instead of
            // recursing without end.
            identity = parcelContext.put(model);
            parcel.writeInt(identity);
            Visualization$$Parcelable.write(model.visualization, parcel, flags, parcelContext);
            if (model.validationRules == null) {
                // -1 keeps a null list distinct from an empty one, which is written as size 0 with
                // no elements.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.validationRules.size());
                for (ValidationRule validationRule : model.validationRules) {
                    ValidationRule$$Parcelable.write(validationRule, parcel, flags, parcelContext);
                }
            }
            parcel.writeString(model.encryptionField);
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(model.isVisible ? 1 : 0);
            parcel.writeString(model.type);
            parcel.writeString(model.message);
            if (model.dependencies == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.dependencies.size());
                for (FieldDependency fieldDependency : model.dependencies) {
                    FieldDependency$$Parcelable.write(fieldDependency, parcel, flags, parcelContext);
                }
            }
            parcel.writeString(model.searchParamName);
            parcel.writeString(model.listId);
            Input$$Parcelable.write(model.input, parcel, flags, parcelContext);
            parcel.writeInt(model.isMultiEntry ? 1 : 0);
            parcel.writeInt(model.maxEntries);
            parcel.writeString(model.name);
            ParamList$$Parcelable.write(model.paramList, parcel, flags, parcelContext);
            if (model.groupedFields == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.groupedFields.size());
                for (ParamFieldModel groupedField : model.groupedFields) {
                    // Grouped fields recurse with the same context, so a field shared between
                    // groups is written once.
                    write(groupedField, parcel, flags, parcelContext);
                }
            }
            parcel.writeString(model.encryptionTable);
            parcel.writeString(model.id);
            parcel.writeInt(model.isMandatory ? 1 : 0);
            parcel.writeInt(model.ordinal);
            // encryptionContext is written last through the JSON adapter, and read must consume it
            // last too.
            new JsonElementParcelAdapter().writeElement(model.encryptionContext, parcel);
        }
    }

    public static final Parcelable.Creator<ParamFieldModel$$Parcelable> CREATOR = new Creator<ParamFieldModel$$Parcelable>() {
        @Override
        public ParamFieldModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel is read with a fresh context, matching the fresh one used in
            // writeToParcel.
            return new ParamFieldModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ParamFieldModel$$Parcelable[] newArray(int size) {
            return new ParamFieldModel$$Parcelable[size];
        }
    };

    public static com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel read(Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // A known identity is either a finished model, which is returned as is, or a reserved slot
        // whose model is still being filled, which throws.
        if(parcelContext.containsKey(identity)) {
            if(parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel) parcelContext.get(identity);
            }
        } else {
            // The empty model is stored under a reserved key before its fields are read, so nested
            // back-references can resolve to this instance while it is still being filled.
            int reservation = parcelContext.reserve();
            // The no-argument constructor runs dependency injection through RestClient, so reading
            // needs that client set up.
            com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel model = new com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel();
            parcelContext.put(reservation, model);
            model.visualization = Visualization$$Parcelable.read(parcel, parcelContext);
            int size = parcel.readInt();
            ArrayList<ValidationRule> validationRules;
            // A negative size restores null, mirroring the -1 that write uses.
            if (size < 0) {
                validationRules = null;
            } else {
                validationRules = new ArrayList<ValidationRule>(size);
                for (int i = 0; i < size; i++) {
                    validationRules.add(ValidationRule$$Parcelable.read(parcel, parcelContext));
                }
            }
            model.validationRules = validationRules;
            model.encryptionField = parcel.readString();
            model.isVisible = parcel.readInt() == 1;
            model.type = parcel.readString();
            model.message = parcel.readString();
            size = parcel.readInt();
            ArrayList<FieldDependency> dependencies;
            if (size < 0) {
                dependencies = null;
            } else {
                dependencies = new ArrayList<FieldDependency>(size);
                for (int i = 0; i < size; i++) {
                    dependencies.add(FieldDependency$$Parcelable.read(parcel, parcelContext));
                }
            }
            model.dependencies = dependencies;
            model.searchParamName = parcel.readString();
            model.listId = parcel.readString();
            model.input = Input$$Parcelable.read(parcel, parcelContext);
            model.isMultiEntry = parcel.readInt() == 1;
            model.maxEntries = parcel.readInt();
            model.name = parcel.readString();
            model.paramList = ParamList$$Parcelable.read(parcel, parcelContext);
            size = parcel.readInt();
            ArrayList<ParamFieldModel> groupedFields;
            if (size < 0) {
                groupedFields = null;
            } else {
                groupedFields = new ArrayList<ParamFieldModel>(size);
                for (int i = 0; i < size; i++) {
                    groupedFields.add(read(parcel, parcelContext));
                }
            }
            model.groupedFields = groupedFields;
            model.encryptionTable = parcel.readString();
            model.id = parcel.readString();
            model.isMandatory = parcel.readInt() == 1;
            model.ordinal = parcel.readInt();
            model.encryptionContext = new JsonElementParcelAdapter().fromParcel(parcel);
            // Storing the model under its written identity finishes it, so later back-references
            // return it without tripping the reserved check.
            parcelContext.put(identity, model);
            return model;
        }
    }

    @Override
    public com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel getParcel() {
        return paramFieldModel;
    }
}
