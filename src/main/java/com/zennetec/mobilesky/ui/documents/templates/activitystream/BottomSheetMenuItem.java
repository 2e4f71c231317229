/*
 * Describes one bottom sheet menu action by its ButtonType and maps that type to an icon code
 * string and a string resource. The Parceler annotations let the item and its enum travel in a
 * Parcel through the wrapper classes in this package.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

import org.parceler.Parcel;

import com.zennetec.mobilesky.R;

@org.parceler.Parcel
public class BottomSheetMenuItem {
    @Parcel
    public enum ButtonType {
        RECORD_VIDEO,
        OPEN_GALLERY,
        TAKE_PHOTO,
        ATTACH_FILE,
        ADD_COMMENT,
        WORD_NOTE,
    }

    /**
     * Package-private, so the Parcel wrapper in this package reads and sets it directly.
     */
    ButtonType type;

    /**
     * Defaults to WORD_NOTE. The Parcel reader calls this constructor and then overwrites type.
     */
    public BottomSheetMenuItem() {
        type = ButtonType.WORD_NOTE;
    }

    public BottomSheetMenuItem(ButtonType type) {
        this.type = type;
    }

    /**
     * WORD_NOTE and default share one branch, so a constant with no case of its own gets that
     * code. A null type throws NullPointerException at the switch.
     */
    public String getIconCode(){
        switch (type){
            case RECORD_VIDEO:{
                return "e109";
            }
            case OPEN_GALLERY:{
                return "e106";
            }
            case TAKE_PHOTO:{
                return "e107";
            }
            case ATTACH_FILE:{
                return "e108";
            }
            case ADD_COMMENT:{
                return "e105";
            }
            case WORD_NOTE:
            default:{
                return "e104";
            }
        }
    }

    /**
     * Returns a string resource id, which still has to be resolved with a Context. It uses the
     * same branch layout as getIconCode, with WORD_NOTE as the fallback.
     */
    public int getTextSource() {
        switch (type){
            case RECORD_VIDEO:{
                return R.string.file_attachments_action_record_video;
            }
            case OPEN_GALLERY:{
                return R.string.file_attachments_action_open_gallery;
            }
            case TAKE_PHOTO:{
                return R.string.common_take_photo;
            }
            case ATTACH_FILE:{
                return R.string.common_action_attach_file;
            }
            case ADD_COMMENT:{
                return R.string.activity_stream_action_add_comment;
            }
            case WORD_NOTE:
            default:{
                return R.string.activity_stream_hint_work_notes;
            }
        }
    }

    public ButtonType getType() {
        return type;
    }
}
