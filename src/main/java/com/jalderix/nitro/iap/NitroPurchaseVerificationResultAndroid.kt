/*
 * Whether the store holds a record of the purchase.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroPurchaseVerificationResultAndroid(val isValid: Boolean, val productId: String)
