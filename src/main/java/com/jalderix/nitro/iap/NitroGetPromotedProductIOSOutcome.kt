/*
 * Pairs a nullable Variant_NullType_NitroProduct with a nullable NitroPurchaseError, and native
 * code constructs it through fromCpp.
 */
package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroGetPromotedProductIOSOutcome(
  val value: Variant_NullType_NitroProduct?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroGetPromotedProductIOSOutcome) return false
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
      value: Variant_NullType_NitroProduct?,
      error: NitroPurchaseError?
    ): NitroGetPromotedProductIOSOutcome {
      return NitroGetPromotedProductIOSOutcome(value, error)
    }
  }
}
