package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.Context;

/**
 * A cell that shows a text.
 */
public interface TextValueCell {
    CharSequence getText(Context context);
}
