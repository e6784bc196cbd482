/*
 * Finishes a purchase: a consumable is consumed, anything else acknowledged.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroFinishTransactionParams(val purchaseToken: String, val isConsumable: Boolean)
