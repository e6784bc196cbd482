/*
 * The store's answer after showing in-app messages.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
@Keep
data class NitroInAppMessageResultAndroid(val responseCode: Double)
