/*
 * Callback that receives the Option a user clicked, whatever its value type.
 */
package com.zennetec.nowchat.ui.controls.listpicker;

import com.zennetec.nowchat.ui.models.Option;

public interface OnOptionClickListener {
    void onOptionClick(Option<?> option);
}
