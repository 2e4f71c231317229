package com.zennetec.sdk.rest.models.sgv.views;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * A video view of a server-defined layout; the video itself comes from the MediaCell named by
 * CellId.
 */
@Parcel
public class VideoSGVModel extends SGVModel implements CellSGV {
    @SerializedName("CellId")
    String cellId;

    @Override
    public String getCellId() {
        return cellId;
    }

    @Override
    public SGVType getType() {
        return SGVType.MEDIA_VIDEO;
    }
}
