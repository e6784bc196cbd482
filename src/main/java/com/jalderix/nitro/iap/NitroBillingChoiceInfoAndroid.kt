/*
 * A billing program's availability in the user's store country.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroBillingChoiceInfoAndroid(val program: BillingProgramAndroid, val isAvailable: Boolean, val countryCode: String)
