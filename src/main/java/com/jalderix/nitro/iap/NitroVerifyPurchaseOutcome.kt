/*
 * Packages a verification value and a purchase error into one value that native code builds
 * through fromCpp. Equality and hashing both use the two fields.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

/**
 * Outcome of a purchase verification, carrying either a `value` or an `error`.
 */
@DoNotStrip
@Keep
data class NitroVerifyPurchaseOutcome(
  val value: Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon?,
  val error: NitroPurchaseError?
) {
  /**
   * An identity check short-circuits first; otherwise value and error must each match under
   * deepEquals, where null equals only null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroVerifyPurchaseOutcome) return false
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
    private fun fromCpp(value: Variant_NitroPurchaseVerificationResultIOS_NitroPurchaseVerificationResultAndroid_NitroPurchaseVerificationResultHorizon?, error: NitroPurchaseError?): NitroVerifyPurchaseOutcome {
      // Stores the arguments as given, including when both are null or both are set.
      return NitroVerifyPurchaseOutcome(value, error)
    }

  }
}
