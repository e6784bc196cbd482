/*
 * Carries a nullable array of NitroProduct alongside a nullable NitroPurchaseError, and native
 * code creates it through fromCpp.
 */
package com.jalderix.nitro.iap

import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroProductListOutcome(
  val value: Array<NitroProduct>?,
  val error: NitroPurchaseError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroProductListOutcome) return false
    // deepEquals compares the arrays element by element, so [p1, p2] equals a separate array [p1,
    // p2], whereas a data class default would compare array references.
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
      value: Array<NitroProduct>?,
      error: NitroPurchaseError?
    ): NitroProductListOutcome {
      return NitroProductListOutcome(value, error)
    }
  }
}
