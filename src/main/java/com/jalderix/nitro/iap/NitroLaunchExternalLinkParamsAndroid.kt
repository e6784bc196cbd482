/*
 * A link that the store opens under a billing program.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroLaunchExternalLinkParamsAndroid(val program: BillingProgramAndroid, val url: String)
