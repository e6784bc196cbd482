/*
 * Kind of custom link notice; only the other platform's store uses it.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class ExternalPurchaseCustomLinkNoticeTypeIOS { BROWSER }
