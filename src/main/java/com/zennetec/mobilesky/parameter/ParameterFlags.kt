package com.zennetec.mobilesky.parameter

import app.support.AlwaysDisabledFlag
import app.support.FeatureFlag

/**
 * The switch [ParameterViewModel.areAllStringsNotLoading] reads: while it is enabled the loading
 * state of the string inputs is not checked. Nothing in the app turns it on, so it reports
 * disabled, as the app's [AlwaysDisabledFlag] does, and the loading check stays in force.
 */
object ParameterFlags : FeatureFlag by AlwaysDisabledFlag()
