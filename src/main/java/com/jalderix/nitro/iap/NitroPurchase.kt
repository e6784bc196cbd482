/*
 * An owned purchase.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * getAvailablePurchases builds one per owned purchase, in-app ones before subscriptions.
 */
@DoNotStrip
@Keep
data class NitroPurchase(val productId: String, val purchaseToken: String, val isAcknowledged: Boolean)
