/*
 * Lists the tab kinds, the JSON name Gson maps to each, and the model class whose class loader a
 * Parcel reader uses. PROMINENT_ACTION and UNKNOWN carry no SerializedName, and UNKNOWN has no
 * class, so getClassOf returns null for it.
 */
package com.zennetec.sdk.rest.models.dynamic_menu;

import com.google.gson.annotations.SerializedName;

public enum TabType {
    @SerializedName("ALP")
    ALP(AlpTabModel.class),
    @SerializedName("Screen")
    SCREEN(ScreenTabModel.class),
    @SerializedName("Notifications")
    NOTIFICATIONS(StaticTabModel.class),
    @SerializedName("Settings")
    SETTINGS(StaticTabModel.class),
    @SerializedName("Applications")
    APPLICATIONS(StaticTabModel.class),
    @SerializedName("Favorites")
    FAVORITES(StaticTabModel.class),
    @SerializedName("SGVMock")
    SGV_MOCK_LIST(StaticTabModel.class),
    PROMINENT_ACTION(StaticTabModel.class),
    UNKNOWN;

    private Class<?> classOf;

    TabType(Class<?> clazz){
        classOf = clazz;
    }

    TabType(){}

    public Class<?> getClassOf(){
        return classOf;
    }
}
