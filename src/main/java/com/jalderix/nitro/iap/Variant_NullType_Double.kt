/*
 * Holds one of its named types.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import com.jalderix.nitro.core.NullType

/**
 * Both cases are data classes, so Second(4.0) equals another Second(4.0) and hashes the same,
 * which OutcomeTest relies on.
 */
@DoNotStrip
@Keep
sealed class Variant_NullType_Double {
  data class First(val value: NullType) : Variant_NullType_Double()
  data class Second(val value: Double) : Variant_NullType_Double()
}
