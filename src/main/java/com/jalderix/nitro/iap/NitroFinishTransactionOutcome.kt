/*
 * Pairs a nullable Variant_Boolean_NitroPurchaseResult with a nullable NitroPurchaseError, and
 * native code builds it through the private static fromCpp.
 */
package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroFinishTransactionOutcome(
  val value: Variant_Boolean_NitroPurchaseResult?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroFinishTransactionOutcome) return false
    // Objects.deepEquals treats two nulls as equal and otherwise defers to equals, so the variant
    // and error classes decide whether fields match.
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    // Called from native code to construct an instance.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(
      value: Variant_Boolean_NitroPurchaseResult?,
      error: NitroPurchaseError?
    ): NitroFinishTransactionOutcome {
      return NitroFinishTransactionOutcome(value, error)
    }
  }
}
