/*
 * Whether a billing program is available.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroBillingProgramAvailabilityResultAndroid(val program: BillingProgramAndroid, val isAvailable: Boolean)
