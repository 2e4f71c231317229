/*
 * Wraps the user model that Gson reads from the reply's result key; null when absent.
 */
package com.zennetec.sdk.rest.responces;

import com.google.gson.annotations.SerializedName;

import com.zennetec.sdk.rest.models.general.UserModel;

public class UserResponse {

    @SerializedName("result")
    private UserModel userModel;

    public UserModel getUserModel() {
        return userModel;
    }
}
