/*
 * Carries a nullable Variant_NullType_String value and a nullable NitroPurchaseError, and native
 * code creates it through fromCpp.
 */
package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroGetAppTransactionIOSOutcome(
  val value: Variant_NullType_String?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroGetAppTransactionIOSOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    // Hashing the same two fields with contentDeepHashCode keeps hashCode consistent with the
    // deepEquals-based equals, so equal outcomes hash alike in sets and maps.
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    // Called from native code to construct an instance.
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(
      value: Variant_NullType_String?,
      error: NitroPurchaseError?
    ): NitroGetAppTransactionIOSOutcome {
      return NitroGetAppTransactionIOSOutcome(value, error)
    }
  }
}
