package com.zennetec.sdk.auth.rest.responses;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.properties.ServerProperties;

/** The answer of GET api/now/sg/properties: the instance's system properties under "result". */
public class ServerPropertiesResponse {

    @SerializedName("result")
    public ServerProperties serverProperties;

    public ServerProperties getServerProperties() {
        return serverProperties;
    }
}
