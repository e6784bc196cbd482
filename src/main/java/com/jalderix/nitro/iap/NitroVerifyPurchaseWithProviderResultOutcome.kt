/*
 * Holds either a provider verdict or a NitroPurchaseError, both nullable, with deep equality over
 * the two fields and a private static factory kept from shrinking.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroVerifyPurchaseWithProviderResultOutcome(
  @Keep
  val value: NitroVerifyPurchaseWithProviderResult?,
  @Keep
  val error: NitroPurchaseError?
) {
  // Fields are compared and hashed deeply, so array contents count too
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseWithProviderResultOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  /**
   * Null fields hash as zero, so an instance with both null gives 31 * (31 + 0) + 0 = 961.
   */
  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    @Keep
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(value: NitroVerifyPurchaseWithProviderResult?, error: NitroPurchaseError?): NitroVerifyPurchaseWithProviderResultOutcome {
      return NitroVerifyPurchaseWithProviderResultOutcome(value, error)
    }
  }
}
