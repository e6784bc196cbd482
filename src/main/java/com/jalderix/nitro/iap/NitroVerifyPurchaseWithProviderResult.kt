/*
 * An outside provider's verdict on a purchase.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroVerifyPurchaseWithProviderResult(val provider: String, val isValid: Boolean)
