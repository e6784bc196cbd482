/*
 * The store's category of in-app messages to show.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroInAppMessageParamsAndroid(val category: Double)
