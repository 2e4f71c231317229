package com.zennetec.sdk.rest.bodies

/** The answer of the instance to whether the analytics framework is disabled (nothing read yet). */
class AnalyticsFrameworkDisabledResult
