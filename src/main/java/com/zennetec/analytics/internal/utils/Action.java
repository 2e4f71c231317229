/*
 * Declares a single callback that takes no arguments and returns nothing, run through perform.
 */
package com.zennetec.analytics.internal.utils;

public interface Action
{
    void perform();
}
