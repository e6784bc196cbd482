/*
 * The purchase to check, and the outside provider that checks it.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroVerifyPurchaseWithProviderProps(val provider: String, val sku: String, val purchaseToken: String)
