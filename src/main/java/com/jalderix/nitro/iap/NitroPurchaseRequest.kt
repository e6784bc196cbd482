/*
 * Asks to buy the product with this id.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroPurchaseRequest(val sku: String)
