/*
 * A store response code and its message.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroBillingResultAndroid(val responseCode: Double, val debugMessage: String)
