/*
 * Filled only by another platform's store; on Android it is never built.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
class ExternalPurchaseLinkIosProps
