/*
 * The store's answer to consuming a purchase.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroPurchaseResult(val responseCode: Double, val purchaseToken: String)
