package com.zennetec.sdk.rest.bodies

/** The report configuration body (no fields used yet). */
open class ReportConfigurationBody
