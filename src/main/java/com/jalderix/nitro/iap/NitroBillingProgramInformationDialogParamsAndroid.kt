/*
 * Names the billing program whose information dialog is shown.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroBillingProgramInformationDialogParamsAndroid(val program: BillingProgramAndroid)
