/*
 * How the developer bills a purchase made outside the store, told to the store when reporting.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class DeveloperBillingTypeAndroid { EXTERNAL_PAYMENTS, LINK_OUT }
