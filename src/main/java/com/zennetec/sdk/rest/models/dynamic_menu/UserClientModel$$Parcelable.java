/*
 * Wraps a UserClientModel for Android Parcels by writing every field in a fixed sequence and
 * reading it back in the same sequence. Nested Parceler models go through their own static write
 * and read with the shared IdentityCollection. Lists are written as a count followed by one
 * Parcelable per element, and the two JsonElement fields go through JsonElementParcelAdapter.
 * write and read must change together: the parcel holds no field names, so any change in order or
 * type shifts every later value.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import com.zennetec.sdk.properties.ServerProperties$$Parcelable;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.general.UserModel$$Parcelable;
import com.zennetec.sdk.rest.models.theme.ThemesData;
import com.zennetec.sdk.rest.models.theme.ThemesVariableMap;
import com.zennetec.sdk.utils.JsonElementParcelAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class UserClientModel$$Parcelable
    implements Parcelable, ParcelWrapper<UserClientModel>
{

    private UserClientModel userClientModel;
    /**
     * Each createFromParcel starts a new IdentityCollection, so repeated instances are recognized
     * only within one parcel.
     */
    public final static Parcelable.Creator<UserClientModel$$Parcelable> CREATOR = new Creator<UserClientModel$$Parcelable>() {


        @Override
        public UserClientModel$$Parcelable createFromParcel(Parcel parcel) {
            return new UserClientModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public UserClientModel$$Parcelable[] newArray(int size) {
            return new UserClientModel$$Parcelable[size] ;
        }

    }
    ;

    public UserClientModel$$Parcelable(UserClientModel model) {
        userClientModel = model;
    }

    @Override
    public UserClientModel getParcel() {
        return userClientModel;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(userClientModel, parcel, flags, new IdentityCollection());
    }

    public static void write(UserClientModel model, Parcel parcel, int flags, IdentityCollection context) {
        // -1 means this model has not been written in this pass; otherwise only its earlier id is
        // written and its fields are skipped.
        int identity = context .getKey(model);
        if (identity != -1) {
            parcel .writeInt(identity);
            return;
        }
        // put assigns the next id and records the model before its children are written, so a
        // child pointing back here writes just the id.
        parcel .writeInt(context .put(model));
        // The shared context is passed down, so an instance reached through several fields is
        // written only once.
        ServerProperties$$Parcelable.write(model .systemProperties, parcel, flags, context);
        TabBarModel$$Parcelable.write(model .tabBarModel, parcel, flags, context);
        // A null list is written as -1 so the reader can tell it apart from an empty list, which
        // is written as 0 with no elements.
        if (model .themes == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(model .themes.size());
            for (ThemesVariableMap map : model .themes) {
                // writeParcelable records each element's class name ahead of its data, which
                // readParcelable needs to rebuild it.
                parcel .writeParcelable(map, flags);
            }
        }
        ScriptsLibrary$$Parcelable.write(model .scriptsLibrary, parcel, flags, context);
        // The JSON tree goes through the adapter rather than Parcelable, and the reader must
        // consume it at exactly this position, between scriptsLibrary and prominentActionButton.
        new JsonElementParcelAdapter().writeElement(model .eventResults, parcel);
        parcel .writeParcelable(model .prominentActionButton, flags);
        if (model .themesData == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(model .themesData.size());
            for (ThemesData data : model .themesData) {
                parcel .writeParcelable(data, flags);
            }
        }
        if (model .documentsMetadata == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(model .documentsMetadata.size());
            for (DocumentMetadata metadata : model .documentsMetadata) {
                parcel .writeParcelable(metadata, flags);
            }
        }
        new JsonElementParcelAdapter().writeElement(model .metadataModel, parcel);
        if (model .actionsMetadata == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(model .actionsMetadata.size());
            for (ActionMetadataModel action : model .actionsMetadata) {
                parcel .writeParcelable(action, flags);
            }
        }
        // user is the last value written, and read ends with it as well.
        UserModel$$Parcelable.write(model .user, parcel, flags, context);
    }

    public static UserClientModel read(Parcel parcel, IdentityCollection context) {
        int identity = parcel .readInt();
        // A known id means the instance was already read in this pass; if that id is still
        // reserved, the instance's read is still in progress, and this is treated as an
        // unresolvable loop.
        if (context .containsKey(identity)) {
            if (context .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((UserClientModel) context .get(identity));
        }
        // An id is reserved and the empty model stored under it before any child is read. A child
        // that refers back to this object then receives this same, partly filled instance instead
        // of starting another read.
        int reservedId = context .reserve();
        UserClientModel model;
        model = new UserClientModel();
        context .put(reservedId, model);
        model .systemProperties = ServerProperties$$Parcelable.read(parcel, context);
        model .tabBarModel = TabBarModel$$Parcelable.read(parcel, context);
        // Mirrors the list encoding: a negative count restores null, 0 gives an empty list, and n
        // reads n elements. For example, a count of 2 reads two ThemesVariableMap values.
        int themesSize = parcel .readInt();
        List<ThemesVariableMap> themes;
        if (themesSize < 0) {
            themes = null;
        } else {
            themes = new ArrayList<ThemesVariableMap>(themesSize);
            for (int i = 0; (i <themesSize); i ++) {
                // Elements are loaded with this class's class loader, and the cast relies on the
                // parcel holding the type written at this position.
                themes .add(((ThemesVariableMap) parcel .readParcelable(UserClientModel$$Parcelable.class.getClassLoader())));
            }
        }
        model .themes = themes;
        model .scriptsLibrary = ScriptsLibrary$$Parcelable.read(parcel, context);
        // Reads follow the write order: eventResults, then prominentActionButton, themesData,
        // documentsMetadata, metadataModel, actionsMetadata and finally user.
        model .eventResults = new JsonElementParcelAdapter().fromParcel(parcel);
        model .prominentActionButton = ((ActionButtonModel) parcel .readParcelable(UserClientModel$$Parcelable.class.getClassLoader()));
        int themesDataSize = parcel .readInt();
        List<ThemesData> themesData;
        if (themesDataSize < 0) {
            themesData = null;
        } else {
            themesData = new ArrayList<ThemesData>(themesDataSize);
            for (int i = 0; (i <themesDataSize); i ++) {
                themesData .add(((ThemesData) parcel .readParcelable(UserClientModel$$Parcelable.class.getClassLoader())));
            }
        }
        model .themesData = themesData;
        int documentsSize = parcel .readInt();
        List<DocumentMetadata> documentsMetadata;
        if (documentsSize < 0) {
            documentsMetadata = null;
        } else {
            documentsMetadata = new ArrayList<DocumentMetadata>(documentsSize);
            for (int i = 0; (i <documentsSize); i ++) {
                documentsMetadata .add(((DocumentMetadata) parcel .readParcelable(UserClientModel$$Parcelable.class.getClassLoader())));
            }
        }
        model .documentsMetadata = documentsMetadata;
        model .metadataModel = new JsonElementParcelAdapter().fromParcel(parcel);
        int actionsSize = parcel .readInt();
        List<ActionMetadataModel> actionsMetadata;
        if (actionsSize < 0) {
            actionsMetadata = null;
        } else {
            actionsMetadata = new ArrayList<ActionMetadataModel>(actionsSize);
            for (int i = 0; (i <actionsSize); i ++) {
                actionsMetadata .add(((ActionMetadataModel) parcel .readParcelable(UserClientModel$$Parcelable.class.getClassLoader())));
            }
        }
        model .actionsMetadata = actionsMetadata;
        model .user = UserModel$$Parcelable.read(parcel, context);
        // Registers the finished model under the id read from the stream, so later references to
        // that id resolve to it.
        context .put(identity, model);
        return model;
    }

}
