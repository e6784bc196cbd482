/*
 * Pairs an optional NitroBillingResultAndroid with an optional NitroPurchaseError, as returned by
 * the two information-dialog methods of the protocol spec.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroBillingResultAndroidOutcome(
  val value: NitroBillingResultAndroid?,
  val error: NitroPurchaseError?
) {
  /**
   * The identity check short-circuits first, then the type check rejects other outcome classes
   * even when their fields match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroBillingResultAndroidOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    @JvmStatic
    @DoNotStrip
    @Keep
    private fun fromCpp(value: NitroBillingResultAndroid?, error: NitroPurchaseError?): NitroBillingResultAndroidOutcome {
        return NitroBillingResultAndroidOutcome(value, error)
    }
  }
}
