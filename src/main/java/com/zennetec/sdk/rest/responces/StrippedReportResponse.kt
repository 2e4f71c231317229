package com.zennetec.sdk.rest.responces

/** A report series without its data (not read yet). */
class StrippedReportResponse
