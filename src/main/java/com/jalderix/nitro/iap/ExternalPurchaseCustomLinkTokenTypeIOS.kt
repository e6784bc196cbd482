/*
 * Kind of custom link token; only the other platform's store uses it.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class ExternalPurchaseCustomLinkTokenTypeIOS { ACQUISITION, SERVICES }
