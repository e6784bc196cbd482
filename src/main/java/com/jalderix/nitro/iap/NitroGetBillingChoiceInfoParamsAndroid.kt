/*
 * Names the billing program whose choice info is asked for.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroGetBillingChoiceInfoParamsAndroid(val program: BillingProgramAndroid)
