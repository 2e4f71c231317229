package com.zennetec.mobilesky.utils

import javax.inject.Inject

/**
 * Held by AppBootstrap for the whole process; nothing in the tree asks it for colors, so it has no
 * members beyond its injectable constructor.
 */
class ThemeColorRandomizer @Inject constructor()
