/*
 * Pairs an activity request code with its possibly null result Intent.
 */
package com.zennetec.mobilesky.utils

import android.content.Intent

class IntentResult(val requestCode: Int, val resultData: Intent?)
