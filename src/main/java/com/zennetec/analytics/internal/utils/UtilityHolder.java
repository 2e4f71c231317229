package com.zennetec.analytics.internal.utils;

import android.annotation.SuppressLint;

// Disallow instantiation of this class.
@SuppressLint({"UnusedDeclaration", "WeakerAccess"})
final class UtilityHolder {
    private UtilityHolder() { }
}
