/*
 * Holds a nullable Variant_NullType_NitroPurchase and a nullable NitroPurchaseError, and native
 * code builds it through fromCpp.
 */
package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroOpenRedeemOfferCodeOutcome(
  val value: Variant_NullType_NitroPurchase?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroOpenRedeemOfferCodeOutcome) return false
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
      value: Variant_NullType_NitroPurchase?,
      error: NitroPurchaseError?
    ): NitroOpenRedeemOfferCodeOutcome {
      // Both arguments pass through unchanged, so a native caller that supplies a value and an
      // error gets an instance holding both.
      return NitroOpenRedeemOfferCodeOutcome(value, error)
    }
  }
}
