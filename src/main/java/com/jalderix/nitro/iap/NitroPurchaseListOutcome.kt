/*
 * Pairs a list of purchases with a purchase error as one value that native code builds through
 * fromCpp. Both fields are nullable and are stored as given.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Outcome of a purchase list read, carrying either a `value` or an `error`.
 */
@DoNotStrip
@Keep
data class NitroPurchaseListOutcome(
  val value: Array<NitroPurchase>?,
  val error: NitroPurchaseError?
) {
  /**
   * Overridden because a data class compares Array fields by reference; deepEquals compares the
   * purchase arrays element by element instead.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroPurchaseListOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  @DoNotStrip
  @Keep
  companion object {
    /**
     * Called from native code.
     */
    @DoNotStrip
    @Keep
    @JvmStatic
    private fun fromCpp(value: Array<NitroPurchase>?, error: NitroPurchaseError?): NitroPurchaseListOutcome {
      return NitroPurchaseListOutcome(value, error)
    }

  }
}
