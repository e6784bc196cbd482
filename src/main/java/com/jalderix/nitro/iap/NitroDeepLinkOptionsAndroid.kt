/*
 * Narrows the store's subscriptions page to one product and package, when given.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroDeepLinkOptionsAndroid(val sku: String?, val packageName: String?)
