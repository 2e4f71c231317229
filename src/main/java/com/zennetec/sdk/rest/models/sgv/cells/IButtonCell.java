package com.zennetec.sdk.rest.models.sgv.cells;

/**
 * A cell that is a button, named by its button id.
 */
public interface IButtonCell {
    String getButtonId();
}
