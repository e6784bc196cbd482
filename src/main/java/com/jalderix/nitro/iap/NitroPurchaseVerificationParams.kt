/*
 * The purchase to check against the store's record of it.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroPurchaseVerificationParams(val sku: String, val purchaseToken: String)
