/*
 * A purchase that the Android store has just granted.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class PurchaseAndroid(val productId: String, val purchaseToken: String)
