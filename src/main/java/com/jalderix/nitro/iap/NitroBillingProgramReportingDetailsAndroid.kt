/*
 * The token that reports a purchase made under a billing program.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroBillingProgramReportingDetailsAndroid(val program: BillingProgramAndroid, val externalTransactionToken: String)
