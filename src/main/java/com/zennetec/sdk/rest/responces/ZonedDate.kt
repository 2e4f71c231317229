/*
 * A Date subtype built from epoch milliseconds, giving the adapter its own type.
 */
package com.zennetec.sdk.rest.responces

import java.util.Date

class ZonedDate(date: Long) : Date(date)
