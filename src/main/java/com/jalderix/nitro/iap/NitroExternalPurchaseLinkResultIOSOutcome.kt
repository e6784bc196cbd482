/*
 * Holds a nullable ExternalPurchaseLinkResultIOS value and a nullable NitroPurchaseError, in the
 * same value-or-error shape as the other outcome classes, with deep equality and a private static
 * factory.
 */
package com.jalderix.nitro.iap

import androidx.annotation.Keep
import com.facebook.proguard.annotations.DoNotStrip
import java.util.Objects

data class NitroExternalPurchaseLinkResultIOSOutcome(
  @Keep
  val value: ExternalPurchaseLinkResultIOS?,
  @Keep
  val error: NitroPurchaseError?
) {
  // Fields are compared and hashed deeply, so array contents count too
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NitroExternalPurchaseLinkResultIOSOutcome) return false
    // && short-circuits, so error is compared only when the values already match, and two null
    // values count as a match.
    return Objects.deepEquals(value, other.value) && Objects.deepEquals(error, other.error)
  }

  override fun hashCode(): Int {
    return arrayOf<Any?>(value, error).contentDeepHashCode()
  }

  companion object {
    @Keep
    @JvmStatic
    @DoNotStrip
    private fun fromCpp(value: ExternalPurchaseLinkResultIOS?, error: NitroPurchaseError?): NitroExternalPurchaseLinkResultIOSOutcome {
      return NitroExternalPurchaseLinkResultIOSOutcome(value, error)
    }
  }
}
