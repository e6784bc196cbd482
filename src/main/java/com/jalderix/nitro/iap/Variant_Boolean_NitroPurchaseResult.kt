/*
 * Holds one of its named types.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip

/**
 * finishTransaction answers First(true) once it acknowledges a subscription; both cases are data
 * classes, so they compare by the wrapped value.
 */
@DoNotStrip
@Keep
sealed class Variant_Boolean_NitroPurchaseResult {
  data class First(val value: Boolean) : Variant_Boolean_NitroPurchaseResult()
  data class Second(val value: NitroPurchaseResult) : Variant_Boolean_NitroPurchaseResult()
}
