/*
 * A store product; offerToken is set for a subscription's offer.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroProduct(val id: String, val title: String, val type: String, val displayPrice: String, val offerToken: String?)
