package com.zennetec.velvirex;

import com.google.gson.annotations.SerializedName;

/**
 * An attachment record as the page describes it in a viewFile message.
 */
class NOWAttachment {
    @SerializedName(value = "sys_id", alternate = {"sysId"})
    private String sysId;

    String getSysId() {
        return sysId;
    }
}
