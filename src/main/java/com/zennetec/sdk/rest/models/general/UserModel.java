/*
 * Gson-mapped user record that the UserModel$$Parcelable wrapper can also carry through Android
 * parcels. Values arrive through Gson, the nine-argument constructor or that wrapper, and after
 * that they are exposed only through getters. isEmpty tests a subset of the fields, while equals
 * and hashCode cover all nine.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class UserModel implements UserDisplayName {

    /**
     * Fields are package-private so UserModel$$Parcelable, in the same package, can read and set
     * them directly; Gson fills them by the JSON names given.
     */
    @SerializedName("user_sys_id")
    String id;

    @SerializedName("user_avatar")
    String avatar;

    @SerializedName("user_name")
    String name;

    @SerializedName("user_display_name")
    String displayName;

    @SerializedName("user_initials")
    String initials;

    /**
     * Starts as false when the no-argument constructor is used.
     */
    @SerializedName("user_ext")
    boolean isUserExt = false;

    @SerializedName("user_domain_display_value")
    String domainName;

    @SerializedName("user_domain_lineage_ids")
    String domainIdsLineage;

    @SerializedName("user_language")
    String instanceSessionLanguageCode;

    public UserModel() {}

    /**
     * The parameter order differs from the field order: avatar comes before id, and
     * domainDisplayValue is stored in domainName.
     */
    public UserModel(String avatar, String id, String name, String displayName, String initials, boolean isUserExt, String domainDisplayValue, String domainIdsLineage, String instanceSessionLanguageCode) {
        this.avatar = avatar;
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.initials = initials;
        this.isUserExt = isUserExt;
        this.domainName = domainDisplayValue;
        this.domainIdsLineage = domainIdsLineage;
        this.instanceSessionLanguageCode = instanceSessionLanguageCode;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public String getInitials() {
        return initials;
    }

    public boolean isUserExt() {
        return isUserExt;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getDomainIdsLineage() {
        return domainIdsLineage;
    }

    public String getInstanceSessionLanguageCode() {
        return instanceSessionLanguageCode;
    }

    /**
     * Checks only five fields, so a model holding just a domain name, a language code or isUserExt
     * set to true still counts as empty.
     */
    public boolean isEmpty() {
        return avatar == null && id == null && name == null && displayName == null && initials == null;
    }

    /**
     * Compares all nine fields, unlike isEmpty; Objects.equals boxes the boolean pair.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UserModel userModel = (UserModel) obj;
        return Objects.equals(avatar, userModel.avatar)
                && Objects.equals(id, userModel.id)
                && Objects.equals(name, userModel.name)
                && Objects.equals(displayName, userModel.displayName)
                && Objects.equals(initials, userModel.initials)
                && Objects.equals(isUserExt, userModel.isUserExt)
                && Objects.equals(domainName, userModel.domainName)
                && Objects.equals(domainIdsLineage, userModel.domainIdsLineage)
                && Objects.equals(instanceSessionLanguageCode, userModel.instanceSessionLanguageCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(avatar, id, name, displayName, initials, isUserExt, domainName, domainIdsLineage, instanceSessionLanguageCode);
    }
}
