/*
 * Whether an external purchase link was opened.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
enum class ExternalPurchaseLinkStatus { OPENED, FAILED }
