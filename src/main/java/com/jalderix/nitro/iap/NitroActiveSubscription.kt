/*
 * An owned subscription.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * Built by getActiveSubscriptions for each owned subscription that passes the id filter.
 */
@DoNotStrip
@Keep
data class NitroActiveSubscription(val productId: String, val purchaseToken: String)
