/*
 * Wraps the three-field NitroExternalPurchaseLinkResult together with a nullable
 * NitroPurchaseError, so one object can carry either a result or an error.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroExternalPurchaseLinkResultOutcome(
  @Keep
  val value: NitroExternalPurchaseLinkResult?,
  @Keep
  val error: NitroPurchaseError?
) {
  // Fields are compared and hashed deeply, so array contents count too
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroExternalPurchaseLinkResultOutcome) return false
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    // For the wrapped value this calls its own hashCode, which is built from platform, reportToken
    // and status, so outcomes that compare equal also hash equally.
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    @Keep
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(value: NitroExternalPurchaseLinkResult?, error: NitroPurchaseError?): NitroExternalPurchaseLinkResultOutcome {
      return NitroExternalPurchaseLinkResultOutcome(value, error)
    }
  }
}
