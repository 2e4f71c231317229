package com.zennetec.mobilesky.ui.params;

/**
 * The activity hosting the parameter screens (ParamsActivity): the screens hand the entered values
 * over to it for submission.
 */
public interface ParamNavigationHost {
    /** Submits the current parameter values (returned to the caller or sent through ActionManager). */
    void submitParams();
}
