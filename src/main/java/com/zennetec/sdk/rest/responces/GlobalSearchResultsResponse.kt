package com.zennetec.sdk.rest.responces

/** The results of a global search (not read yet). */
class GlobalSearchResultsResponse
