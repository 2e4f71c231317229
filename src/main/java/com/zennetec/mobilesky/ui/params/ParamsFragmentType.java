/*
 * Lists seven fragment kinds as constants; the enum carries no fields or behaviour beyond its
 * names.
 */
package com.zennetec.mobilesky.ui.params;

/**
 * Type of fragment to display.
 */
public enum ParamsFragmentType {
    PARAMS_FRAGMENT,
    PARAMS_MULTI_ENTRY_FRAGMENT,
    PARAMS_MULTI_ENTRY_REVIEW_FRAGMENT,
    PARAM_INPUT_LIST_FRAGMENT,
    PARAM_INPUT_SEARCH_LIST_FRAGMENT,
    PARAM_INPUT_EDIT_TEXT_FRAGMENT,
    PARAM_INPUT_SIGNATURE_FRAGMENT,
    ;

}
