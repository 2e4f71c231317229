/*
 * Lets a PreAuthResponse travel through an Android Parcel by way of the Parceler runtime. write
 * emits an identity key and then, only for an instance not seen before in the same
 * IdentityCollection, each field in a fixed order, pulling private fields by name through
 * InjectionUtil. read consumes the same sequence in the same order and pushes the values into a
 * new instance. The nested Android object is handed to PreAuthResponse$Android$$Parcelable with
 * the shared context, so repeated references resolve to one instance. Any change to the field list
 * or its order must be made identically in write and read.
 */
package com.zennetec.sdk.rest.responces;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth;
import com.zennetec.custom_properties.CustomProperties;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PreAuthResponse$$Parcelable implements Parcelable, ParcelWrapper<PreAuthResponse> {
    /**
     * The wrapped instance, handed out by getParcel and written by writeToParcel.
     */
    private PreAuthResponse preAuthResponse;

    public static final Creator<PreAuthResponse$$Parcelable> CREATOR = new Parcelable.Creator<PreAuthResponse$$Parcelable>() {
        @SuppressWarnings("unchecked")
        @Override
        public PreAuthResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts a fresh IdentityCollection, so identity keys are only
            // shared within one parcel read.
            return new PreAuthResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PreAuthResponse$$Parcelable[] newArray(int size) {
            return new PreAuthResponse$$Parcelable[size];
        }
    };

    public PreAuthResponse$$Parcelable(PreAuthResponse preAuthResponse) {
        this.preAuthResponse = preAuthResponse;
    }

    @Override
    public PreAuthResponse getParcel() {
        return preAuthResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new context per call means identity reuse only spans the objects reached from this one
        // write.
        write(preAuthResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(PreAuthResponse preAuthResponse, Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey yields -1 for an instance not yet recorded; any other value means it was already
        // written, so only its key goes out and its fields are not repeated.
        int identity = parcelContext.getKey(preAuthResponse);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(preAuthResponse));
            // Fields are looked up by their declared names in PreAuthResponse, so renaming a field
            // there breaks this at run time rather than at compile time.
            parcel.writeParcelable(InjectionUtil.getField(CustomProperties.class, PreAuthResponse.class, preAuthResponse, "customProperties"), flags);
            PreAuthResponse$Android$$Parcelable.write(InjectionUtil.getField(PreAuthResponse.Android.class, PreAuthResponse.class, preAuthResponse, "android"), parcel, flags, parcelContext);

            parcel.writeString(InjectionUtil.getField(String.class, PreAuthResponse.class, preAuthResponse, "allowedMobileApps"));
            parcel.writeString(InjectionUtil.getField(String.class, PreAuthResponse.class, preAuthResponse,  "themeId"));
            parcel.writeParcelable(InjectionUtil.getField(PreAuthMobileProperties.class, PreAuthResponse.class, preAuthResponse, "mobileProperties"), flags);
            // Booleans go out as ints, 1 for true and 0 for false; read treats exactly 1 as true
            // and anything else as false.
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, PreAuthResponse.class, preAuthResponse, "isDataMetadataSeparationModeEnabled") ? 1 : 0);
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, PreAuthResponse.class, preAuthResponse, "isMobileHopEnabled") ? 1 : 0);
            parcel.writeInt(InjectionUtil.getField(Boolean.TYPE, PreAuthResponse.class, preAuthResponse, "forceLocalLogin") ? 1 : 0);
            parcel.writeParcelable(InjectionUtil.getField(com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth.class, PreAuthResponse.class, preAuthResponse, "deviceTrust"), flags);
        }
    }

    public static PreAuthResponse read(Parcel parcel, IdentityCollection parcelContext) {
        boolean dataMetadataSeparationModeEnabled;
        boolean mobileHopEnabled;
        boolean forceLocalLogin;

        // The first int is the identity key written by write; a key already in the context means
        // the instance was read earlier and is returned as is.
        int identity = parcel.readInt();
        if (parcelContext.containsKey(identity)) {
            // A key that is only reserved points at an instance whose fields are still being read,
            // so returning it would hand out a half-built object.
            if (parcelContext.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (PreAuthResponse)parcelContext.get(identity);
        }
        // Reserve a slot so nested reads can refer back to this instance.
        int reservation = parcelContext.reserve();
        PreAuthResponse preAuthResponse = new PreAuthResponse();
        parcelContext.put(reservation, preAuthResponse);

        // Reads must follow write's order exactly: custom properties, the nested Android object,
        // the two strings, mobile properties, the three booleans, then device trust.
        CustomProperties customProperties = (CustomProperties) parcel.readParcelable(PreAuthResponse$$Parcelable.class.getClassLoader());
        InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "customProperties", customProperties);
        PreAuthResponse.Android android = PreAuthResponse$Android$$Parcelable.read(parcel, parcelContext);
        InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "android", android);
        String string = parcel.readString();
        InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "allowedMobileApps", string);
        string = parcel.readString();
        InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "themeId", string);
        PreAuthMobileProperties mobileProperties = (PreAuthMobileProperties) parcel.readParcelable(PreAuthResponse$$Parcelable.class.getClassLoader());
        InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "mobileProperties", mobileProperties);
        if (parcel.readInt() == 1) {
            dataMetadataSeparationModeEnabled = true;
        } else {
            dataMetadataSeparationModeEnabled = false;
        }
        InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "isDataMetadataSeparationModeEnabled", dataMetadataSeparationModeEnabled);
        if (parcel.readInt() == 1) {
            mobileHopEnabled = true;
        } else {
            mobileHopEnabled = false;
        }
        InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "isMobileHopEnabled", mobileHopEnabled);
        if (parcel.readInt() == 1) {
            forceLocalLogin = true;
        } else {
            forceLocalLogin = false;
        }
        InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "forceLocalLogin", forceLocalLogin);
        com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth deviceTrust = (com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth) parcel.readParcelable(PreAuthResponse$$Parcelable.class.getClassLoader());
        InjectionUtil.setField(PreAuthResponse.class, preAuthResponse, "deviceTrust", deviceTrust);
        // Registering under the key from the parcel lets later occurrences of that key in this
        // read resolve to this same instance.
        parcelContext.put(identity, preAuthResponse);

        return preAuthResponse;
    }

}
